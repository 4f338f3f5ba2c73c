/*
 * Returns today's date as year-month-day text, using the device's default locale and time zone.
 */
package com.ixvera.boshalilive.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppDate {

    /**
     * 今天的日期，如 2019-05-20
     */
    public static String getTodayDateTimes() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
