package com.rensalor.xhr.constants;

/**
 * SharedPreferences keys used through SPUtils.
 */
public class SpConstant {

    /** boolean: the first-run guide was shown. */
    public static final String ISFIRST_STR_KEY = "isFirst";
    /** String: the user's signature. */
    public static final String TV_SIGNATURE = "tvSignature";
    /** int: who may see a new dynamic (1, 2 or 3). */
    public static final String DYNAMIC_OPEN_TYPE = "dynamicOpenType";
    /** int: whether a dynamic draft is kept (0 or 1). */
    public static final String DYNAMIC_SAVE_TYPE = "dynamicSaveType";
    /** String: the saved dynamic draft as JSON. */
    public static final String SP_DYNAMIC_CONTENT = "dynamicContent";
    /** App update: download url, version and update state. */
    public static final String SP_DOWNLOAD_URL = "downloadUrl";
    public static final String SP_UPDATA_VERSION = "updataVersion";
    public static final String SP_UPDATA_TYPE = "updataType";
}
