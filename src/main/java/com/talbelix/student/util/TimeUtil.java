/*
 * Formats the current moment as text in fixed patterns with the China locale; getTime and
 * getCurrentMonthDayHour return the same minute-precision text.
 */
package com.talbelix.student.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间的文字形式：getTime() 为 “yyyy-MM-dd HH:mm”（考试记录的时间），
 * getCurrentMonthDay() 为 “yyyy-MM-dd”，getCurrentMonthDayHour() 为 “yyyy-MM-dd HH:mm”。
 */
public class TimeUtil {

    private static String format(String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String getTime() {
        return format("yyyy-MM-dd HH:mm");
    }

    public static String getCurrentMonthDay() {
        return format("yyyy-MM-dd");
    }

    public static String getCurrentMonthDayHour() {
        return format("yyyy-MM-dd HH:mm");
    }
}
