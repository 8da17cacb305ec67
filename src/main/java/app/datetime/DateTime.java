/*
 * Holds a moment as two separately stored parts, a LocalDate and a LocalTime, each read from the
 * device clock through java.util.Calendar; the fromNowPlus factories start from now() and
 * overwrite whichever parts the shift changes.
 */
package app.datetime;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class DateTime implements Serializable {

    private LocalDate date;
    private LocalTime time;

    public static DateTime fromNowPlusHours(int hours) {
        DateTime now = DateTime.now();
        now.setTime(LocalTime.plusHours(hours));
        // Worked example: adding 3 hours at 22:30 gives the time 1:30 and the next day's date; the
        // product is computed as long, so large hour counts do not overflow int.
        now.setDate(LocalDate.fromDate(new java.util.Date(System.currentTimeMillis() + hours * 3600000L))); // the day it falls on, past midnight too
        return now;
    }

    /**
     * Only the date moves and the time stays current; Calendar clamps the day, so day 31 plus one
     * month becomes the last day of a shorter month.
     */
    public static DateTime fromNowPlusMonths(int months) {
        DateTime now = DateTime.now();
        now.setDate(LocalDate.plusMonths(months));
        return now;
    }

    public static DateTime now() {
        DateTime dateTime = new DateTime();
        dateTime.setDate(LocalDate.today());
        dateTime.setTime(LocalTime.now());
        return dateTime;
    }

    public static DateTime fromNowPlusYears(int years) {
        DateTime now = DateTime.now();
        now.setDate(LocalDate.plusYears(years));
        return now;
    }

    public LocalDate getDate() {
        return date;
    }

    public LocalTime getTime() {
        return time;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setTime(LocalTime time) {
        this.time = time;
    }

    @NonNull
    @Override
    public String toString() {
        // Both parts must be set, since toString is called on each.
        return date.toString() + " " + time.toString();
    }
}
