package com.haibin.calendarview;

/**
 * One day as the calendar views draw it (the obfuscated day class that SingleMonthView and SingleWeekView
 * draw): d() is the day of the month, q() tells whether it is today, r() whether it lies in the month that
 * is shown.
 */
public class b_2 {
    protected final int year;
    protected final int month;
    protected final int day;
    private final boolean currentDay;
    private final boolean currentMonth;

    public b_2(int year, int month, int day, boolean currentDay, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    public int d() {
        return day;
    }

    public boolean q() {
        return currentDay;
    }

    public boolean r() {
        return currentMonth;
    }

    public boolean sameDay(b_2 other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }
}
