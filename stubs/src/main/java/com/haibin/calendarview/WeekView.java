// Stand-in for com.haibin:calendarview (not served here).
// One week in a row. Subclasses draw: onPreviewHook() prepares sizes, onDrawSelected() the selected background
// (true: draw the scheme too), onDrawScheme() a scheme mark, onDrawText() the text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 1;
    }

    @Override
    void prepare() {
        onPreviewHook();
    }

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        if (isSelected) onDrawSelected(canvas, calendar, x, false);
        onDrawText(canvas, calendar, x, false, isSelected);
    }
}
