package com.rensalor.xhr.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.rensalor.xhr.app.MyApplication;

/**
 * Toasts over the given activity, or over the application when none is given (or the given one
 * is null, e.g. getActivity() of a detached fragment).
 */
public class XhrToastUtil {

    public static void TextToast(String msg) {
        show(null, msg, Toast.LENGTH_SHORT);
    }

    public static void TextToast(Activity activity, String msg) {
        show(activity, msg, Toast.LENGTH_SHORT);
    }

    public static void showTextToastShort(Activity activity, String msg) {
        show(activity, msg, Toast.LENGTH_SHORT);
    }

    public static void showTextToastLong(Activity activity, String msg) {
        show(activity, msg, Toast.LENGTH_LONG);
    }

    private static void show(Activity activity, String msg, int duration) {
        Context context = activity != null ? activity : MyApplication.getInstance();
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}
