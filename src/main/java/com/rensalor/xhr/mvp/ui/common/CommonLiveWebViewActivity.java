package com.rensalor.xhr.mvp.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

/**
 * Titled web page for live-room and application pages: the CommonTitleWebViewActivity screen
 * (its layout and binding), opened with a url and a title.
 */
public class CommonLiveWebViewActivity extends CommonTitleWebViewActivity {

    public static void jumpToCommonWebViewActivity(Activity activity, String url, String title) {
        activity.startActivity(buildIntent(activity, url, title));
    }

    /**
     * The page's outcome comes back to the caller's onActivityResult under requestCode: the page
     * calls xhr.finishPage() when it is done, which gives RESULT_OK; closing the page with back
     * gives RESULT_CANCELED.
     */
    public static void jumpToCommonWebViewActivityForResult(Activity activity, String url, int requestCode, String title) {
        activity.startActivityForResult(buildIntent(activity, url, title), requestCode);
    }

    private static Intent buildIntent(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, CommonLiveWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void finishPage() {
                runOnUiThread(() -> {
                    setResult(RESULT_OK);
                    finish();
                });
            }
        }, "xhr");
        super.initData(savedInstanceState);
    }
}
