package com.talmedex.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the booking and message screens. Timestamps of ten digits are seconds (the server's
 * create_time), longer ones milliseconds, as CommonUtils.formatTime3 reads them.
 */
public final class TimeUtils {

    /** "yyyy-MM-dd HH:mm", one instance per thread (SimpleDateFormat is not thread-safe). */
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_THIRD =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE));

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeUtils() {
    }

    private static long millis(long time) {
        return Long.toString(time).length() == 10 ? time * 1000 : time;
    }

    public static String getTime(long time, SimpleDateFormat format) {
        return format.format(new Date(millis(time)));
    }

    /** The day of time as "yyyy-MM-dd". */
    public static String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date(millis(time)));
    }

    /** The day of time as "yyyy-MM-dd", the date part of the booking time text. */
    public static String getMonthYearInMillisecond(long time) {
        return getDate(time);
    }

    /** The weekday of time, "周一" ... "周日". */
    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis(time));
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Today at 00:00 local time, in milliseconds. */
    public static long getTodayTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
