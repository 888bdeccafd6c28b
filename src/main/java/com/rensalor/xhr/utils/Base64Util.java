package com.rensalor.xhr.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

/**
 * The server sends rich-text HTML (goods details, rules, notes) Base64 encoded; decode turns it
 * back into the HTML text for a WebView.
 */
public class Base64Util {

    public static String decode(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        return new String(Base64.decode(encoded, Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}
