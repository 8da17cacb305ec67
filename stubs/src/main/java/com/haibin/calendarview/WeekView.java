// Stand-in for com.haibin:calendarview (not served here).
// One week in a row. Subclasses draw: p() prepares sizes, w() the selected background (true: draw the scheme
// too), v() a scheme mark, x() the text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected void p() {
    }

    protected abstract void v(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean w(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void x(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 1;
    }

    @Override
    void prepare() {
        p();
    }

    @Override
    void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        if (isSelected) w(canvas, calendar, x, false);
        x(canvas, calendar, x, false, isSelected);
    }
}
