// Stand-in for PictureSelector 2.2 (not served by any registry): only the members this app calls.
package com.luck.picture.lib.config;

import android.text.TextUtils;

/**
 * Media kinds: what the gallery offers, and the kind of a picked file.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Open the gallery on images only. */
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /** The kind of a picked file from its MIME type ("video/mp4" etc.): TYPE_VIDEO, TYPE_AUDIO or TYPE_IMAGE. */
    public static int pictureToVideo(String pictureType) {
        if (!TextUtils.isEmpty(pictureType)) {
            if (pictureType.startsWith("video")) {
                return PictureConfig.TYPE_VIDEO;
            }
            if (pictureType.startsWith("audio")) {
                return PictureConfig.TYPE_AUDIO;
            }
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
