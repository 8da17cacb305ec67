// Stand-in for com.haibin:calendarview (not served here).
// A day of the calendar: n() year, h() month (1-12), d() day; toString() is yyyy-MM-dd.
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar extends b_2 {
    public Calendar(int year, int month, int day, boolean currentDay, boolean currentMonth) {
        super(year, month, day, currentDay, currentMonth);
    }

    public int n() {
        return year;
    }

    public int h() {
        return month;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
