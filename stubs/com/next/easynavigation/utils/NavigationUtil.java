// Stand-in for EasyNavigation (not served by any registry): only the members this app calls.
package com.next.easynavigation.utils;

import android.content.Context;

public class NavigationUtil {
    private NavigationUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
