// Stand-in for the Qiyu customer-service SDK's UnicornImageLoader (not served by any registry): the image
// loader the app hands to Unicorn.init (implemented by the app's utils.PicassoImageLoader).
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
    /** Loads uri at width x height and reports the bitmap, or the failure, to listener. */
    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
