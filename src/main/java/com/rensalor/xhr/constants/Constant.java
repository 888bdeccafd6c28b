package com.rensalor.xhr.constants;

/**
 * Intent extra keys, third-party SDK keys and share page addresses.
 */
public class Constant {

    // Intent extra keys
    public static final String ID = "id";
    public static final String PHONE = "phone";
    public static final String CAPTCHA = "captcha";
    public static final String INVITERCODE = "inviterCode";
    public static final String ACTIVITYTAG = "activityTag";
    public static final String SEARCHTAG = "searchTag";
    public static final String LABEL = "label";

    // Third-party SDK keys: placeholders, not real keys
    public static final String UMENG_ID = "demo-umeng-key";
    public static final String BUGLY_ID = "demo-bugly-id";
    public static final String SEVEN_FISH_KEY = "demo-qiyu-app-key";
    public static final String WEIXIN_ID = "demo-weixin-app-id";
    public static final String WEIXIN_SECRET = "demo-weixin-app-secret";
    public static final String QQ_ID = "demo-qq-app-id";
    public static final String QQ_SECRET = "demo-qq-app-key";
    public static final String WEIBO_ID = "demo-weibo-app-key";
    public static final String WEIBO_SECRET = "demo-weibo-app-secret";
    /** WeChat app id used to open the pay mini program (placeholder). */
    public static final String YYB_APPID = "demo-weixin-app-id";
    /** Original id of the pay mini program (placeholder). */
    public static final String XCX_APPID = "demo-mini-program-id";

    // Share pages; the query ("busId=...") is appended directly
    public static final String URL_SHARE_GOOD = HttpConstant.SERVER + "order/page/gooddetails?";
    public static final String URL_SHARE_PIN = HttpConstant.SERVER + "order/page/tuan?";
    public static final String URL_SHARE_JIFEN = HttpConstant.SERVER + "share/jifen.html?";
    public static final String URL_SHARE_TANGYUAN = HttpConstant.SERVER + "share/tangyuan.html?";
}
