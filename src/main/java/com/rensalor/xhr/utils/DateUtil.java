package com.rensalor.xhr.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for display.
 */
public class DateUtil {

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Re-formats a server time with the wanted pattern. The time is either a millisecond
     * timestamp or "yyyy-MM-dd HH:mm:ss"; anything else is returned unchanged.
     */
    public static String getWantDate(String time, String wantPattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(time)) {
            return date2String(new Date(Long.parseLong(time)), wantPattern);
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            return date2String(date, wantPattern);
        } catch (ParseException e) {
            return time;
        }
    }
}
