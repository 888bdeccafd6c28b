package com.rensalor.xhr.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display text for counts and comment times.
 */
public class VideoUtil {

    /**
     * Sales/like/comment counts: below 10000 as they are, from 10000 on in 万 with one decimal
     * (12345 gives "1.2万"). Empty or non-numeric text gives "0".
     */
    public static String BuyCount(String count) {
        return toTenThousands(count, "万");
    }

    /**
     * Like/share counts: like BuyCount, but from 10000 on with "w" (12345 gives "1.2w").
     */
    public static String toWatchCount(String count) {
        return toTenThousands(count, "w");
    }

    private static String toTenThousands(String count, String unit) {
        BigDecimal value;
        try {
            value = new BigDecimal(count.trim());
        } catch (Exception e) {
            return "0";
        }
        if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return value.stripTrailingZeros().toPlainString();
        }
        return value.divide(BigDecimal.valueOf(10000)).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + unit;
    }

    /**
     * Comment time relative to now: 刚刚, n分钟前, n小时前, n天前 (below 7 days), else the date
     * "yyyy-MM-dd". The time is a millisecond timestamp or "yyyy-MM-dd HH:mm:ss"; other text is
     * returned unchanged.
     */
    public static String toCommentDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        if (TextUtils.isDigitsOnly(time)) {
            date = new Date(Long.parseLong(time));
        } else {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            } catch (ParseException e) {
                return time;
            }
        }
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 7 * day) {
            return diff / day + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
