// Stand-in for AndroidPicker WheelPicker (com.github.gzu-liyujiang.AndroidPicker, JitPack only, not served here).
// A DateWheelLayout followed by hour, minute and second wheels, each with its label; setTimeMode: -1 none,
// 0 and 2 without seconds, 1 and 3 with seconds.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.datetime.DateTime;

public class DatimeWheelLayout extends LinearLayout {
    private final DateWheelLayout dateLayout;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;
    private final TextView hourLabel;
    private final TextView minuteLabel;
    private final TextView secondLabel;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        dateLayout = new DateWheelLayout(context);
        addView(dateLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        Calendar now = Calendar.getInstance();
        hourWheel = wheel(context, 23, now.get(Calendar.HOUR_OF_DAY));
        hourLabel = label(context);
        minuteWheel = wheel(context, 59, now.get(Calendar.MINUTE));
        minuteLabel = label(context);
        secondWheel = wheel(context, 59, now.get(Calendar.SECOND));
        secondLabel = label(context);
    }

    private TextView label(Context context) {
        TextView label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    /** Dates from start's to end's; the wheels start at start's date and hour. */
    public void setRange(DateTime start, DateTime end) {
        dateLayout.setRange(start.getDate(), end.getDate(), start.getDate());
        hourWheel.setDefaultValue(start.getTime().getHour());
        minuteWheel.setDefaultValue(start.getTime().getMinute());
        secondWheel.setDefaultValue(start.getTime().getSecond());
    }

    public void setDateMode(int mode) {
        dateLayout.setDateMode(mode);
    }

    public void setTimeMode(int mode) {
        int time = mode == -1 ? View.GONE : View.VISIBLE;
        // Modes 2 and 3, the library's 12-hour modes, are handled like 0 and 1 here: the hour
        // wheel still runs from 0 to 23 and no AM/PM wheel is shown.
        int second = mode == 1 || mode == 3 ? View.VISIBLE : View.GONE;
        for (View v : new View[]{hourWheel, hourLabel, minuteWheel, minuteLabel}) v.setVisibility(time);
        secondWheel.setVisibility(second);
        secondLabel.setVisibility(second);
    }

    public void setDateLabel(String year, String month, String day) {
        dateLayout.setDateLabel(year, month, day);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        hourLabel.setText(hour);
        minuteLabel.setText(minute);
        secondLabel.setText(second);
    }

    public WheelView getMinuteWheelView() {
        return minuteWheel;
    }

    public TextView getMinuteLabelView() {
        return minuteLabel;
    }

    private WheelView wheel(Context context, int max, int value) {
        WheelView w = new WheelView(context);
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i <= max; i++) data.add(i);
        w.setData(data);
        w.setDefaultValue(value);
        addView(w, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    public int getSelectedYear() {
        return dateLayout.getSelectedYear();
    }

    public int getSelectedMonth() {
        return dateLayout.getSelectedMonth();
    }

    public int getSelectedDay() {
        return dateLayout.getSelectedDay();
    }

    public int getSelectedHour() {
        return hourWheel.currentInt();
    }

    public int getSelectedMinute() {
        return minuteWheel.currentInt();
    }

    public int getSelectedSecond() {
        return secondWheel.currentInt();
    }
}
