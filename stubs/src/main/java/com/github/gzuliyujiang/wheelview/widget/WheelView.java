// Stand-in for AndroidPicker WheelPicker (com.github.gzu-liyujiang.AndroidPicker, JitPack only, not served here).
// A wheel over a list of items, built on android.widget.NumberPicker.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on NumberPicker here, whereas the library's WheelView is a custom View that draws its own
 * wheel, so none of the library's drawing and styling setters exist on it.
 */
public class WheelView extends NumberPicker {
    private final List<Object> items = new ArrayList<>();
    private String label = "";

    public WheelView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> data) {
        Object current = items.isEmpty() ? null : getCurrentItem();
        items.clear();
        items.addAll(data);
        String[] shown = new String[Math.max(items.size(), 1)];
        for (int i = 0; i < items.size(); i++) shown[i] = items.get(i) + label;
        if (items.isEmpty()) shown[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        int index = current == null ? -1 : items.indexOf(current);
        setValue(index >= 0 ? index : 0);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        setData(new ArrayList<>(items));
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getCurrentItem() {
        return items.isEmpty() ? null : items.get(getValue());
    }

    public void setDefaultValue(Object value) {
        int index = items.indexOf(value);
        if (index < 0 && value instanceof Number) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof Number && ((Number) items.get(i)).doubleValue() == ((Number) value).doubleValue()) index = i;
            }
        }
        if (index >= 0) setValue(index);
    }

    public int currentInt() {
        Object item = getCurrentItem();
        return item instanceof Number ? ((Number) item).intValue() : 0;
    }
}
