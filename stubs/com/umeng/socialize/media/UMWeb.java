// Stand-in for the Umeng share SDK's UMWeb (not served by any registry): only the members this app calls.
// Nothing is shared, so the link card is not kept.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
