// Stand-in for AndroidPicker WheelPicker (com.github.gzu-liyujiang.AndroidPicker, JitPack only, not served here).
// Year, month and day wheels kept within a range; setDateMode: 0 year-month-day, 1 year-month, 2 month-day.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.datetime.LocalDate;

public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private LocalDate start = LocalDate.of(LocalDate.today().getYear() - 50, 1, 1);
    private LocalDate end = LocalDate.of(LocalDate.today().getYear() + 50, 12, 31);

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheel = wheel(context);
        monthWheel = wheel(context);
        dayWheel = wheel(context);
        yearWheel.setOnValueChangedListener((p, o, n) -> fillMonths());
        monthWheel.setOnValueChangedListener((p, o, n) -> fillDays());
        setRange(start, end, LocalDate.today());
    }

    private WheelView wheel(Context context) {
        WheelView w = new WheelView(context);
        addView(w, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    public void setDateMode(int mode) {
        // Only modes 1 and 2 hide a wheel here, and the month wheel is always shown, so any other
        // value, including the library's -1 for no date, leaves all three wheels visible.
        yearWheel.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setDateLabel(String year, String month, String day) {
        // The labels are appended to each item's text through WheelView.setLabel here, whereas the
        // library shows them in separate text views beside the wheels.
        yearWheel.setLabel(year);
        monthWheel.setLabel(month);
        dayWheel.setLabel(day);
    }

    public void setRange(LocalDate startValue, LocalDate endValue, LocalDate defaultValue) {
        start = startValue;
        end = endValue;
        List<Integer> years = new ArrayList<>();
        for (int y = start.getYear(); y <= end.getYear(); y++) years.add(y);
        yearWheel.setData(years);
        if (defaultValue != null) yearWheel.setDefaultValue(defaultValue.getYear());
        fillMonths();
        if (defaultValue != null) monthWheel.setDefaultValue(defaultValue.getMonth());
        fillDays();
        if (defaultValue != null) dayWheel.setDefaultValue(defaultValue.getDay());
    }

    private void fillMonths() {
        int y = yearWheel.currentInt();
        int from = y == start.getYear() ? start.getMonth() : 1;
        int to = y == end.getYear() ? end.getMonth() : 12;
        List<Integer> months = new ArrayList<>();
        for (int m = from; m <= to; m++) months.add(m);
        monthWheel.setData(months);
        fillDays();
    }

    private void fillDays() {
        int y = yearWheel.currentInt();
        int m = monthWheel.currentInt();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, Math.max(m, 1) - 1, 1);
        int from = y == start.getYear() && m == start.getMonth() ? start.getDay() : 1;
        int to = y == end.getYear() && m == end.getMonth() ? end.getDay() : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int d = from; d <= to; d++) days.add(d);
        dayWheel.setData(days);
    }

    public int getSelectedYear() {
        return yearWheel.currentInt();
    }

    public int getSelectedMonth() {
        return monthWheel.currentInt();
    }

    public int getSelectedDay() {
        return dayWheel.currentInt();
    }
}
