/*
 * Converts a Unix time in seconds to milliseconds by multiplying by 1000, then formats it with
 * SimpleDateFormat in the default time zone, using either a fixed pattern or one the caller
 * supplies.
 */
package com.talmedex.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间操作类
 */

public class DateUtil {

    /**
     * 将秒数时间值转为“yyyy年MM月dd日 HH:mm”格式
     *
     * @param second 秒值
     */
    public static String getDateToString(long second) {
        Date date = new Date(second * 1000);
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
    }

    /**
     * 将秒数时间值转为“format”格式
     *
     * @param second 秒值
     */
    public static String getDateToString(long second, String format) {
        Date date = new Date(second * 1000);
        return new SimpleDateFormat(format).format(date);
    }
}
