/*
 * Holds a clock time as hour (0 to 23 from HOUR_OF_DAY), minute and second with no date, read from
 * java.util.Calendar in the default time zone; toMillis pins the stored time onto the current day.
 */
package app.datetime;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

public class LocalTime implements Serializable {

    private int hour;
    private int minute;
    private int second;

    /**
     * Calendar.add carries past midnight into the date, but only the clock fields are kept, so 2
     * hours added at 23:10 give 1:10 and the day change is lost here.
     */
    public static LocalTime plusHours(int hours) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.HOUR_OF_DAY, hours);
        return fromCalendar(instance);
    }

    public static LocalTime now() {
        Calendar now = Calendar.getInstance();
        return fromCalendar(now);
    }

    public static LocalTime of(int hour, int minute, int second) {
        LocalTime localTime = new LocalTime();
        localTime.setHour(hour);
        localTime.setMinute(minute);
        localTime.setSecond(second);
        return localTime;
    }

    public static LocalTime fromCalendar(Calendar calendar) {
        return LocalTime.of(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Date fields keep the current day, so the same stored time gives a different instant on each
     * day it is called; milliseconds are zeroed so equal times on one day give equal values.
     */
    public long toMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @NonNull
    @Override
    public String toString() {
        return hour + ":" + minute + ":" + second;
    }
}
