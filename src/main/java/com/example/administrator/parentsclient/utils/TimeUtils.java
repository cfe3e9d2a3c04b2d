/*
 * Formats a millisecond timestamp as a date string in the device's default locale and time zone;
 * each call builds its own SimpleDateFormat, so the methods share no formatter state.
 */
package com.example.administrator.parentsclient.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 毫秒时间 -> 2018.05.20
     */
    public static String parseDate2(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 毫秒时间 -> 2018-05-20 08:30
     */
    public static String parseDate3(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
