// Stand-in for AndroidPicker WheelPicker (com.github.gzu-liyujiang.AndroidPicker, JitPack only, not served here).
// One wheel of numbers from start to end by step.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelLayout extends LinearLayout {
    private final WheelView wheelView;

    public NumberWheelLayout(Context context) {
        super(context);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setRange(int start, int end, int step) {
        List<Integer> data = new ArrayList<>();
        for (int i = start; step > 0 ? i <= end : i >= end; i += step) {
            data.add(i);
            if (step == 0) break;
        }
        wheelView.setData(data);
    }

    public void setDefaultValue(Object value) {
        wheelView.setDefaultValue(value);
    }
}
