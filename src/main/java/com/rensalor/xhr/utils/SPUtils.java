package com.rensalor.xhr.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensalor.xhr.app.MyApplication;

/**
 * Key/value settings in one SharedPreferences file (keys in SpConstant). setParam stores by the
 * value's type; getParam reads by the default value's type and returns the same type.
 */
public class SPUtils {

    private static final String FILE_NAME = "xhr_sp";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Integer, Boolean and String values keep their type; anything else is stored as its
     * String.valueOf text.
     */
    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Returns an Integer for an Integer default, a Boolean for a Boolean default, else a String.
     */
    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /**
     * Removes every key of this file.
     */
    public static void clearAll() {
        sp().edit().clear().apply();
    }
}
