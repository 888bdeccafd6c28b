package com.rensalor.xhr.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensalor.xhr.app.MyApplication;
import com.rensalor.xhr.http.Instance;
import com.rensalor.xhr.mvp.entity.XhrLoginBean;

/**
 * Holds the logged-in user (token and user info) as JSON in SharedPreferences. Callers change a
 * bean they got and store it again with setXhrLoginUserInfoBean; logging out stores an empty bean.
 */
public class XhrLoginUserInfoUtil {

    private static final String FILE_NAME = "xhr_login";
    private static final String KEY_LOGIN_BEAN = "xhrLoginBean";

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Never returns null. Nothing stored, or a stored value that fails to load, yields an empty
     * XhrLoginBean (its token is then empty).
     */
    public static XhrLoginBean getXhrLoginUserInfoBean() {
        try {
            String json = sp().getString(KEY_LOGIN_BEAN, null);
            if (json != null) {
                XhrLoginBean bean = Instance.gson.fromJson(json, XhrLoginBean.class);
                if (bean != null) {
                    return bean;
                }
            }
        } catch (Exception e) {
            XhrLogUtil.e("XhrLoginUserInfoUtil", "" + e.getMessage());
        }
        return new XhrLoginBean();
    }

    public static void setXhrLoginUserInfoBean(XhrLoginBean xhrLoginBean) {
        sp().edit().putString(KEY_LOGIN_BEAN, Instance.gson.toJson(xhrLoginBean)).apply();
    }
}
