// Stand-in for the Umeng share SDK's SnsPlatform (not served by any registry): only the field this app
// reads.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
}
