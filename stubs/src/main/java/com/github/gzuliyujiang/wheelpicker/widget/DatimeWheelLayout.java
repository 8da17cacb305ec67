// Stand-in for AndroidPicker WheelPicker (com.github.gzu-liyujiang.AndroidPicker, JitPack only, not served here).
// A DateWheelLayout followed by hour, minute and second wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatimeWheelLayout extends LinearLayout {
    private final DateWheelLayout dateLayout;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        dateLayout = new DateWheelLayout(context);
        addView(dateLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        Calendar now = Calendar.getInstance();
        hourWheel = wheel(context, 23, now.get(Calendar.HOUR_OF_DAY));
        minuteWheel = wheel(context, 59, now.get(Calendar.MINUTE));
        secondWheel = wheel(context, 59, now.get(Calendar.SECOND));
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
