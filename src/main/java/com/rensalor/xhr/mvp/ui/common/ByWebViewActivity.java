package com.rensalor.xhr.mvp.ui.common;

import android.app.Activity;
import android.content.Intent;

/**
 * Titled web page for live and playback links: the CommonTitleWebViewActivity screen (its layout
 * and binding). With a null title the page's own title is shown.
 */
public class ByWebViewActivity extends CommonTitleWebViewActivity {

    /**
     * state is not used by this screen; the callers pass 0.
     */
    public static void loadUrl(Activity activity, String url, String title, int state) {
        Intent intent = new Intent(activity, ByWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
