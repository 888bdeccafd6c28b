// Stand-in for the NiceVideoPlayer fork com.lk.playvideolibrary2 (not served by any registry): only the members this app calls.
package com.lk.playvideolibrary2;

import android.content.Context;

public class NiceUtil {
    private NiceUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
