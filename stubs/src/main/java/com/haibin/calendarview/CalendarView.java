// Stand-in for com.haibin:calendarview (not served here).
// A one-week calendar strip: a horizontal swipe moves a week back or on (when weekViewCanScrollableLeft /
// Right allow it), a tap selects a day; listeners hear of the selected day and of each new week.
// scrollToCalendar(y, m, d) moves to and selects a date, updateCurrentDate() takes up today's date again,
// update() redraws.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends FrameLayout {
    private final WeekView weekView;
    private final GestureDetector gestures;
    private OnCalendarSelectListener selectListener;
    private OnWeekChangeListener weekListener;
    private boolean weekViewCanScrollableLeft = true;
    private boolean weekViewCanScrollableRight = true;
    private java.util.Calendar today = java.util.Calendar.getInstance();
    /** First day (Sunday) of the week shown. */
    private final java.util.Calendar weekStart = java.util.Calendar.getInstance();

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub always shows its own one-week DefaultWeekView and ignores the layout
        // attributes; the library builds both a month view and a week view, and can load custom
        // view classes named in those attributes.
        weekView = new DefaultWeekView(context);
        weekView.owner = this;
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Here the week changes only on a fling, at once and with no sliding animation;
                // the library pages weeks in a ViewPager that follows the finger.
                if (e1 == null || Math.abs(vx) < Math.abs(vy)) return false;
                if (vx > 0 && weekViewCanScrollableLeft) {
                    moveWeeks(-1);
                } else if (vx < 0 && weekViewCanScrollableRight) {
                    moveWeeks(1);
                }
                return true;
            }
        });
        showWeekOf(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestures.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public boolean getWeekViewCanScrollableLeft() {
        return weekViewCanScrollableLeft;
    }

    public void setWeekViewCanScrollableLeft(boolean can) {
        weekViewCanScrollableLeft = can;
    }

    public boolean getWeekViewCanScrollableRight() {
        return weekViewCanScrollableRight;
    }

    public void setWeekViewCanScrollableRight(boolean can) {
        weekViewCanScrollableRight = can;
    }

    /** Takes up today's date again (e.g. after midnight). */
    public void updateCurrentDate() {
        today = java.util.Calendar.getInstance();
        fillWeek();
    }

    /** Redraws the week. */
    public void update() {
        weekView.invalidate();
    }

    /** Moves to the week of the date and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        boolean changed = showWeekOf(year, month, day);
        select(weekView.items.get(dayIndex(year, month, day)), false);
        if (changed) notifyWeek();
    }

    private void moveWeeks(int weeks) {
        int index = weekView.selected == null ? 0 : weekView.items.indexOf(find(weekView.selected));
        weekStart.add(java.util.Calendar.DAY_OF_MONTH, 7 * weeks);
        fillWeek();
        notifyWeek();
        select(weekView.items.get(Math.max(index, 0)), false);
    }

    private Calendar find(Calendar c) {
        for (Calendar item : weekView.items) if (item.sameDay(c)) return item;
        return null;
    }

    void onItemClick(Calendar calendar, boolean outOfRange) {
        if (outOfRange) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        weekView.selected = calendar;
        weekView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private void notifyWeek() {
        if (weekListener != null) weekListener.onWeekChange(new ArrayList<>(weekView.items));
    }

    /** Shows the week holding the date; true when that is another week than before. */
    private boolean showWeekOf(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        // The week always starts on Sunday in this stub; the library lets the first day of the
        // week be set to Sunday, Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        boolean changed = weekView.items.isEmpty() || !weekView.items.get(0).sameDay(toDay(c));
        weekStart.setTimeInMillis(c.getTimeInMillis());
        fillWeek();
        return changed;
    }

    private int dayIndex(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private void fillWeek() {
        weekView.items.clear();
        java.util.Calendar c = (java.util.Calendar) weekStart.clone();
        for (int n = 0; n < 7; n++) {
            weekView.items.add(toDay(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        if (weekView.selected != null) weekView.selected = find(weekView.selected);
        weekView.invalidate();
    }

    private Calendar toDay(java.util.Calendar c) {
        int y = c.get(java.util.Calendar.YEAR), m = c.get(java.util.Calendar.MONTH) + 1, d = c.get(java.util.Calendar.DAY_OF_MONTH);
        boolean isToday = y == getCurYear() && m == getCurMonth() && d == getCurDay();
        return new Calendar(y, m, d, isToday, m == getCurMonth() && y == getCurYear());
    }

    /** Draws each day as its number, the selected one on a filled circle. */
    private static final class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
