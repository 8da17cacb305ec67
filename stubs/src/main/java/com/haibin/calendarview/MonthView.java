// Stand-in for com.haibin:calendarview (not served here).
// A month in six rows. Subclasses draw: q() prepares sizes, w() the selected background, v() a scheme mark,
// x() the text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected void q() {
    }

    protected abstract void v(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 6;
    }

    @Override
    void prepare() {
        q();
    }

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        if (isSelected) w(canvas, calendar, x, y, false);
        x(canvas, calendar, x, y, false, isSelected);
    }
}
