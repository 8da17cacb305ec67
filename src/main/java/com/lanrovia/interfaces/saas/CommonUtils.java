/*
 * Shared holder for a font and formatters that turn timestamps into date strings. All three
 * formatters reuse one static Date and the static SimpleDateFormat instances, so concurrent calls
 * share mutable state.
 */
package com.lanrovia.interfaces.saas;

import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils
{
    public static Typeface SaasFont;
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    public static final SimpleDateFormat TIME_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    public static Date date = new Date();

    public static String formatTime(long time) {
        date.setTime(time * 1000);
        return TIME_FORMAT.format(date);
    }
    public static String formatTime2(long time)
    {
        date.setTime(time * 1000);
        return TIME_FORMAT2.format(date);
    }
    /**
     * Accepts seconds or milliseconds: 1700000000 becomes 1700000000000, a 13-digit value passes
     * unchanged, and any other length is taken as milliseconds.
     */
    public static String formatTime3(long time){
        long t = time;
        // 10-digit values are seconds, convert to milliseconds
        if(Long.toString(time).length()==10)
        {
            t = time*1000;
        }
        date.setTime(t);
        return TIME_FORMAT.format(date);
    }
}
