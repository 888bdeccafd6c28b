package com.rensalor.xhr.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date/String conversion for the date pickers.
 */
public class DateTimeHelper {

    /**
     * Patterns tried in turn by parseStringToDate, e.g. "1970-01-01" and "2040-01".
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM"};

    public static String formatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Throws ParseException when the text matches none of the patterns.
     */
    public static Date parseStringToDate(String text) throws ParseException {
        ParseException last = null;
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException e) {
                last = e;
            }
        }
        throw last;
    }
}
