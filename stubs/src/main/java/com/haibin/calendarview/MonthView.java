// Stand-in for com.haibin:calendarview (not served here).
// A month in six rows. Subclasses draw: onPreviewHook() prepares sizes, onDrawSelected() the selected background,
// onDrawScheme() a scheme mark, onDrawText() the text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 6;
    }

    @Override
    void prepare() {
        onPreviewHook();
    }

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        if (isSelected) onDrawSelected(canvas, calendar, x, y, false);
        onDrawText(canvas, calendar, x, y, false, isSelected);
    }
}
