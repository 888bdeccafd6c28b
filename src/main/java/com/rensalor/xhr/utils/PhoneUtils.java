/*
 * Converts dp to pixels using the context's display density.
 */
package com.rensalor.xhr.utils;

import android.content.Context;

/**
 * Screen unit conversion.
 */
public class PhoneUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds half up.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
