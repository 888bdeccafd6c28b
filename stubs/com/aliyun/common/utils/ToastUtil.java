// Stand-in for the Aliyun short-video demo module com.aliyun.common (not served by any registry): only the members this app calls.
package com.aliyun.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
