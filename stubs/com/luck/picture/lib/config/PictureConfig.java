// Stand-in for PictureSelector 2.2 (not served by any registry): only the members this app calls.
package com.luck.picture.lib.config;

/**
 * Request code, media types and the extras the picker Activity reads and returns.
 */
public final class PictureConfig {
    /** The request code the app passes to forResult. */
    public static final int CHOOSE_REQUEST = 188;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** Result extra: the picked media, an ArrayList of LocalMedia (Serializable). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    /** Request extras given to the picker Activity. */
    public static final String EXTRA_MIME_TYPE = "extra_mime_type";
    public static final String EXTRA_MAX_SELECT_NUM = "extra_max_select_num";
    public static final String EXTRA_IS_CAMERA = "extra_is_camera";
    public static final String EXTRA_COMPRESS = "extra_compress";
    /** The media already picked, an ArrayList of LocalMedia (Serializable). */
    public static final String EXTRA_SELECT_LIST = "extra_select_list";

    private PictureConfig() {
    }
}
