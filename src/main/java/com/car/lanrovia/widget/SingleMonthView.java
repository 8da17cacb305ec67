package com.car.lanrovia.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

/**
 * w draws a filled circle and a blurred ring. x draws the text and, when e(calendar) is true, a
 * diagonal line.
 */
public class SingleMonthView extends MonthView {

    private Paint ringPaint = new Paint();
    private Paint linePaint = new Paint();
    private int outerRadius;
    private int innerRadius;
    private int lineInset;

    public SingleMonthView(Context context) {
        super(context);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(i.getColor());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp2px(context, 1));
        // BlurMaskFilter is not drawn under hardware acceleration, so the view switches to a
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, ringPaint);
        // SOLID keeps the ring stroke opaque and adds a 30 px halo outside it.
        ringPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        linePaint.setColor(0xFF9F9F9F);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(context, 2));
        linePaint.setFakeBoldText(true);
        lineInset = dp2px(context, 18);
    }

    /**
     * This rounds to the nearest pixel. For example, 18 dp at density 2.75 is 49.5 + 0.5, which
     * gives 50 px.
     */
    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void q() {
        // Division happens before doubling. With min(r, q) = 125, innerRadius = 20 * 2 = 40 and
        // outerRadius = 25 * 2 = 50.
        innerRadius = Math.min(r, q) / 6 * 2;
        outerRadius = Math.min(r, q) / 5 * 2;
        l.setTextSize(dp2px(getContext(), 17));
    }

    @Override
    protected void v(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + r / 2;
        int cy = y + q / 2;
        canvas.drawCircle(cx, cy, innerRadius, j);
        canvas.drawCircle(cx, cy, outerRadius, ringPaint);
        return true;
    }

    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The baseline is raised 1 dp above s + y.
        final float baselineY = s + y - dp2px(getContext(), 1);
        final int cx = x + r / 2;

        if (isSelected) {
            // A selected day shows a fixed character instead of its day number, unlike
            // SingleWeekView.
            canvas.drawText(calendar.q() ? "今" : "选", cx, baselineY, l);
        } else if (hasScheme) {
            canvas.drawText(calendar.q() ? "今" : String.valueOf(calendar.d()), cx, baselineY,
                    calendar.q() ? m : calendar.r() ? k : d);
        } else {
            canvas.drawText(calendar.q() ? "今" : String.valueOf(calendar.d()), cx, baselineY,
                    calendar.q() ? m : calendar.r() ? c : d);
        }

        if (e(calendar)) {
            // lineInset is applied at both ends, so the line runs top-left to bottom-right only
            // while r and q both exceed 2 * lineInset.
            canvas.drawLine(x + lineInset, y + lineInset, x + r - lineInset, y + q - lineInset, linePaint);
        }
    }
}
