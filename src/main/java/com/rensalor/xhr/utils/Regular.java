package com.rensalor.xhr.utils;

import android.text.TextUtils;

/**
 * Input checks for phone numbers and ID card numbers.
 */
public class Regular {

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}");
    }

    /**
     * ID card number: 15 digits, or 17 digits followed by a digit or X.
     */
    public static boolean checkIdCard(String idCard) {
        return !TextUtils.isEmpty(idCard) && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
