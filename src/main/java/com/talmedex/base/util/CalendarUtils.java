/*
 * Static helpers over java.util.Calendar in the device's default time zone: fields of the current
 * time, fields of a given timestamp, weekday names, month lengths, and a month's first and last
 * days. Timestamps pass through completeMilliseconds, so 10-digit second values are accepted as
 * well as millisecond ones. Month parameters run 1–12 and are shifted to Calendar's zero-based
 * months internally, whereas getWhatMonth returns the zero-based value.
 */
package com.talmedex.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CalendarUtils {
    /**
     * Values for the form argument of getWhatWeekDay; any value other than CH_FORM, EN_FORM and
     * CH_NUM, EN_FULL_FORM included, yields the full English name.
     */
    public static final int CH_FORM = 0;
    public static final int EN_FORM = 1;
    public static final int EN_FULL_FORM = 2;
    public static final int CH_NUM = 3;

    /**
     * 10位秒值补全为毫秒值
     */
    public static long completeMilliseconds(long timeInMillis) {
        // Decides by digit count alone: 1600000000 has 10 digits and becomes 1600000000000, while
        // 13-digit millisecond values and any other length pass through unchanged.
        int length = Long.toString(timeInMillis).length();
        if (length == 10) {
            timeInMillis *= 1000L;
        }
        return timeInMillis;
    }

    /**
     * Truncating to midnight leaves year, month and day as they were, and those are the only
     * fields the callers read.
     */
    private static Calendar zeroFromHour(long date) {
        Calendar retVal = Calendar.getInstance();
        retVal.setTimeInMillis(completeMilliseconds(date));
        zeroFromHour(retVal);
        return retVal;
    }

    private static void zeroFromHour(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 获取当前时（24小时制）
     */
    public static int getCurrentHour() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);// 小时
        return hour;
    }

    /**
     * 获取当前时（12小时制）
     */
    public static int getCurrentHour2() {
        Calendar cal = Calendar.getInstance();
        // Calendar.HOUR runs 0–11, so both noon and midnight return 0.
        int hour = cal.get(Calendar.HOUR);// 小时
        return hour;
    }

    /**
     * 获取当前分
     */
    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);// 分钟
    }


    /**
     * 获取日
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * 获取当前月份（1-12）
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 获取当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取年份
     */
    public static int getWhatYear(long date) {
        Calendar cal = zeroFromHour(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * 获取月份（0-11）
     */
    public static int getWhatMonth(long date) {
        Calendar cal = zeroFromHour(date);
        // Zero-based, unlike getMonth(): January returns 0.
        return cal.get(Calendar.MONTH);
    }

    /**
     * 获取日期
     */
    public static int getWhatDayNum(long date) {
        Calendar cal = zeroFromHour(date);
        return cal.get(Calendar.DATE);
    }

    /**
     * 获取星期
     */
    public static String getWhatWeekDay(long date, int form) {
        Calendar cal = zeroFromHour(date);
        String weekDay = "";
        // Exactly one of the seven separate checks matches, since DAY_OF_WEEK is 1–7; e.g. a
        // Saturday with CH_NUM gives "六", and with form 2 gives "Saturday".
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
            weekDay = form == CH_FORM ? "星期六"
                    : form == EN_FORM ? "Sat" : form == CH_NUM ? "六" : "Saturday";
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            weekDay = form == CH_FORM ? "星期日"
                    : form == EN_FORM ? "Sun" : form == CH_NUM ? "日" : "Sunday";
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
            weekDay = form == CH_FORM ? "星期一"
                    : form == EN_FORM ? "Mon" : form == CH_NUM ? "一" : "Monday";
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
            weekDay = form == CH_FORM ? "星期二"
                    : form == EN_FORM ? "Tue" : form == CH_NUM ? "二" : "Tuesday";
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
            weekDay = form == CH_FORM ? "星期三"
                    : form == EN_FORM ? "Wed" : form == CH_NUM ? "三" : "Wednesday";
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
            weekDay = form == CH_FORM ? "星期四"
                    : form == EN_FORM ? "Thu" : form == CH_NUM ? "四" : "Thursday";
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
            weekDay = form == CH_FORM ? "星期五"
                    : form == EN_FORM ? "Fri" : form == CH_NUM ? "五" : "Friday";
        return weekDay;
    }

    /**
     * 获取指定月的天数
     *
     * @param _day yyyy-MM
     */
    public static int getDaysOfMonth(String _day) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            Calendar c = Calendar.getInstance();
            // Null or unparseable text is caught below, logged, and gives 0; a parsed month lands
            // on its first day, so getActualMaximum returns that month's length.
            Date date = format.parse(_day);
            c.setTime(date);
            return c.getActualMaximum(Calendar.DATE);
        } catch (Exception e) {
            LogTool.writeDebug("Error", e);
        }
        return 0;
    }

    /**
     * 获取指定年月的天数
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        // Setting day 1 before the roll keeps a current date such as the 31st from pushing a
        // 30-day month into the next one; rolling DATE back by one then wraps inside the month to
        // its last day, e.g. month 4 gives 30.
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        System.out.println(maxDate);
        return maxDate;
    }

    /**
     * 获取当月的天数
     */
    public static int getCurrentDaysByYearMonth() {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, getYear());
        a.set(Calendar.MONTH, getMonth() - 1);
        a.set(Calendar.DATE, 1);
        // Same steps as getDaysByYearMonth for the current year and month, and the result is also
        // printed to standard output.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        System.out.println(maxDate);
        return maxDate;
    }

    /**
     * 获取指定月的第一天
     */
    public static Date getSupportBeginDayOfMonth(int year, int month) {
        // Produces midnight on day 1 of the given month; MILLISECOND is not reset, so the result
        // keeps the milliseconds of the current time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date date = cal.getTime();
        date.getDate();
        return date;
    }

    /**
     * 获取指定月的最后一天
     */
    public static Date getSupportEndDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // The 1–12 month is used directly as Calendar's zero-based index, so it selects the
        // following month: month 2 becomes March 1, and the step back gives the last day of
        // February at 23:59:59. Month 12 becomes January of the next year, so the result is still
        // 31 December.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);// 把日期设置为下个月第一天
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        cal.add(Calendar.DATE, -1);// 日期减一,取得指定月
        // 最后一天.
        Date date = cal.getTime();
        return date;
    }

    /**
     * 获取指定月的1号是星期几
     */
    public static int getWeekOfBeginDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Returns Calendar.SUNDAY (1) through Calendar.SATURDAY (7).
        return cal.get(Calendar.DAY_OF_WEEK);
    }
}
