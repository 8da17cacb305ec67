/*
 * Holds a calendar day as plain year, month and day numbers, with month counted from 1, and
 * converts between that form and java.util.Calendar in the default time zone. Factories read the
 * current instant, optionally shifted by Calendar.add, and pass it through fromCalendar, while
 * toMillis turns a stored day back into the instant of its midnight.
 */
package app.datetime;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class LocalDate implements Serializable {

    private int year;
    private int month;
    private int day;

    public static LocalDate plusMonths(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return fromCalendar(calendar);
    }

    /**
     * Values are stored unchecked, so a day past the month's end only rolls over later, when the
     * lenient Calendar in toMillis normalizes it.
     */
    public static LocalDate of(int year, int month, int day) {
        LocalDate localDate = new LocalDate();
        localDate.setYear(year);
        localDate.setMonth(month);
        localDate.setDay(day);
        return localDate;
    }

    public static LocalDate fromCalendar(Calendar calendar) {
        // Calendar.MONTH counts from 0, so January comes back as 0 and is stored as 1; toMillis
        // subtracts the 1 again.
        return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static LocalDate fromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return fromCalendar(calendar);
    }

    public static LocalDate today() {
        Calendar now = Calendar.getInstance();
        return fromCalendar(now);
    }

    public static LocalDate plusYears(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return fromCalendar(calendar);
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /**
     * Equality and hashCode use only the three numbers, so two instances made separately for the
     * same day are equal and act as one key in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalDate localDate = (LocalDate) o;
        return year == localDate.year && month == localDate.month && day == localDate.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day);
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Starts from the current instant and overwrites every field from year down to millisecond, so
     * the result is local midnight at the start of the stored day and nothing of the current time
     * remains.
     */
    public long toMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @NonNull
    @Override
    public String toString() {
        // Parts are not zero-padded, so month 3 day 5 prints as -3-5 after the year.
        return year + "-" + month + "-" + day;
    }
}
