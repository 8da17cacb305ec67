// Stand-in for com.haibin:calendarview (not served here).
// The drawing state shared by MonthView and WeekView, under the names the app's subclasses use:
// paints c (day of the shown month), d (other month), i (scheme), j (selected fill), k (scheme text),
// l (selected text), m (today's text); q item height, r item width, s text baseline.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected Paint c = text(0xFF333333);
    protected Paint d = text(0xFFBBBBBB);
    protected Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint k = text(0xFFFF9800);
    protected Paint l = text(Color.WHITE);
    protected Paint m = text(0xFFE53935);
    protected int q;
    protected int r;
    protected int s;
    final List<Calendar> items = new ArrayList<>();
    Calendar selected;
    CalendarView owner;

    public BaseView(Context context) {
        super(context);
        i.setColor(0xFFFF9800);
        j.setColor(0xFF2196F3);
        float size = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{c, d, k, l, m}) p.setTextSize(size);
    }

    private static Paint text(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** Whether the day lies outside the calendar's range; no range is set through this stand-in. */
    protected boolean e(Calendar calendar) {
        return false;
    }

    abstract int rows();

    abstract void prepare();

    abstract void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, itemHeight * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        r = getWidth() / 7;
        q = rows() == 0 ? 0 : getHeight() / rows();
        Paint.FontMetrics fm = c.getFontMetrics();
        s = (int) (q / 2f - (fm.ascent + fm.descent) / 2f);
        prepare();
        for (int n = 0; n < items.size(); n++) {
            Calendar day = items.get(n);
            drawItem(canvas, day, (n % 7) * r, (n / 7) * q, day.sameDay(selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && r > 0 && q > 0) {
            int n = (int) (event.getY() / q) * 7 + (int) (event.getX() / r);
            if (n >= 0 && n < items.size() && owner != null) owner.onItemClick(items.get(n), e(items.get(n)));
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
