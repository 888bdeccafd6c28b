/*
 * Persists the login record as Gson JSON and the notes flag as plain text in one private
 * preferences file, fetched from the application on every call.
 */
package com.rensalor.xhr.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.http.Instance;
import com.rensalor.xhr.mvp.entity.LoginBean;

/**
 * SharedPreferences storage for the older LoginBean (read through LoginUserInfoUtil) and for the
 * promotion-order notes flag ("1" = don't show the notes again, "" = show them).
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "xhr_user";
    private static final String KEY_LOGIN_BEAN = "loginBean";
    private static final String KEY_PROMOTION_NOTES = "promotionNotes";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing is stored.
     */
    public static LoginBean getLoginUserInfoBean() {
        String json = sp().getString(KEY_LOGIN_BEAN, null);
        // Without this check a missing key would reach Gson as null.
        if (json == null) {
            return null;
        }
        return Instance.gson.fromJson(json, LoginBean.class);
    }

    public static void saveLoginUserInfoBean(LoginBean loginBean) {
        // apply updates the in-memory copy at once and writes the file in the background, so a
        // read right after sees the new value.
        sp().edit().putString(KEY_LOGIN_BEAN, Instance.gson.toJson(loginBean)).apply();
    }

    public static String getPromotionNotes() {
        // An unset flag reads as empty, so the notes show until a value is saved.
        return sp().getString(KEY_PROMOTION_NOTES, "");
    }

    public static void savePromotionNotes(String promotionNotes) {
        sp().edit().putString(KEY_PROMOTION_NOTES, promotionNotes).apply();
    }
}
