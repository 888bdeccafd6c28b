/*
 * Reads the saved login bean through SharedPreferenceUtil. It returns a new empty LoginBean when
 * the stored value is null or reading it throws, so callers get an object in every case. The
 * setter passes the bean straight to storage.
 */
package com.rensalor.xhr.utils;

import com.rensalor.xhr.mvp.entity.LoginBean;

public class LoginUserInfoUtil {

    public static LoginBean getLoginUserInfoBean(){
        try {
            LoginBean loginBean = SharedPreferenceUtil.getLoginUserInfoBean();
            if (loginBean != null){
                return loginBean;
            }
            return new LoginBean();
        } catch (Exception e) {
            return new LoginBean();
        }
    }

    public static void setLoginUserInfoBean(LoginBean loginUserInfoBean) {
        SharedPreferenceUtil.saveLoginUserInfoBean(loginUserInfoBean);

    }

}
