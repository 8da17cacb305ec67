package com.car.lanrovia.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts for the store screens. Server times come as "yyyy-MM-dd HH:mm:ss" (or shorter forms of it,
 * or epoch seconds/milliseconds); a text that is none of these is shown as it came.
 */
object DateUtils2 {

    private val inputs = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd")

    private fun fmt(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)

    private fun parse(text: String?): Date? {
        val t = text?.trim()
        if (t.isNullOrEmpty()) return null
        t.toLongOrNull()?.let { return Date(if (t.length <= 10) it * 1000 else it) }
        for (p in inputs) {
            try {
                return fmt(p).apply { isLenient = false }.parse(t)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    private fun format(text: String?, pattern: String): String = parse(text)?.let { fmt(pattern).format(it) } ?: (text ?: "")

    @JvmStatic fun formatDashDate(text: String?) = format(text, "yyyy-MM-dd")
    @JvmStatic fun formatDotDate(text: String?) = format(text, "yyyy.MM.dd")
    @JvmStatic fun formatSlashDate(text: String?) = format(text, "yyyy/MM/dd")
    @JvmStatic fun formatDashDateTime(text: String?) = format(text, "yyyy-MM-dd HH:mm")
    @JvmStatic fun formatDotDateTime(text: String?) = format(text, "yyyy.MM.dd HH:mm")
    @JvmStatic fun formatTime(text: String?) = format(text, "HH:mm")
    @JvmStatic fun StringToYearAndMonthAndDayTwo(text: String) = format(text, "yyyy-MM-dd")

    /** The day after the given one, "yyyy-MM-dd". */
    @JvmStatic
    fun getNextDay(text: String?): String {
        val d = parse(text) ?: return text ?: ""
        return fmt("yyyy-MM-dd").format(Date(d.time + 24L * 3600 * 1000))
    }

    /** Today moved by days, "yyyy-MM-dd" (the form the calendar's days print as). */
    @JvmStatic
    fun getDayOffset(days: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, days)
        return fmt("yyyy-MM-dd").format(c.time)
    }

    @JvmStatic fun getCurrentDate(): String = fmt("yyyy-MM-dd").format(Date())
    @JvmStatic fun getCurrentDateTime(): String = fmt("yyyy-MM-dd HH:mm:ss").format(Date())
    @JvmStatic fun getCurrentDateTimeMinute(): String = fmt("yyyy-MM-dd HH:mm").format(Date())
    @JvmStatic fun getCurrentMonth(): String = fmt("yyyy-MM").format(Date())
    @JvmStatic fun getCurrentYearMonth(): String = fmt("yyyy年MM月").format(Date())

    @JvmStatic
    val currentMonthDay: String
        get() = fmt("MM月dd日").format(Date())

    /** millis as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic fun stampToDate(millis: Long): String = fmt("yyyy-MM-dd HH:mm:ss").format(Date(millis))

    /** a is earlier than b (date and time); false when either can't be read. */
    @JvmStatic
    fun isBeforeDateTime(a: String?, b: String?): Boolean {
        val x = parse(a) ?: return false
        val y = parse(b) ?: return false
        return x.before(y)
    }

    @JvmStatic fun isBeforeDate(a: String?, b: String?) = compareDays(a, b)?.let { it < 0 } ?: false
    @JvmStatic fun isAfterDate(a: String?, b: String?) = compareDays(a, b)?.let { it > 0 } ?: false

    private fun compareDays(a: String?, b: String?): Int? {
        val x = parse(a)?.let { fmt("yyyyMMdd").format(it) } ?: return null
        val y = parse(b)?.let { fmt("yyyyMMdd").format(it) } ?: return null
        return x.compareTo(y)
    }
}
