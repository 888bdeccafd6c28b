/*
 * Sends debug and error messages to logcat; other classes, such as the login store and ZXingUtils,
 * log failures through e with their own class name as the tag.
 */
package com.rensalor.xhr.utils;

import android.util.Log;

/**
 * android.util.Log wrappers; the one-argument forms log under TAG.
 */
public class XhrLogUtil {

    private static final String TAG = "xhr";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
