package com.car.lanrovia.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.Calendar;

/**
 * Week counterpart of SingleMonthView. It draws a single row, so vertical positions carry no y
 * offset.
 */
public class SingleWeekView extends WeekView {

    private Paint ringPaint = new Paint();
    private Paint linePaint = new Paint();
    private int outerRadius;
    private int innerRadius;
    private int lineInset;

    public SingleWeekView(Context context) {
        super(context);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(i.getColor());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp2px(context, 1));
        // BlurMaskFilter is not drawn under hardware acceleration, so the view switches to a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, ringPaint);
        ringPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        linePaint.setColor(0xFF9F9F9F);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(context, 2));
        linePaint.setFakeBoldText(true);
        lineInset = dp2px(context, 18);
    }

    /**
     * This rounds to the nearest pixel. For example, 2 dp at density 2.75 is 5.5 + 0.5, which
     * gives 6 px.
     */
    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void p() {
        // Division happens before doubling. With min(r, q) = 125, innerRadius = 40 and outerRadius
        // = 50.
        innerRadius = Math.min(r, q) / 6 * 2;
        outerRadius = Math.min(r, q) / 5 * 2;
        l.setTextSize(dp2px(getContext(), 17));
    }

    @Override
    protected void v(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected boolean w(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + r / 2;
        // Only the filled circle is drawn here, centred at q / 2.
        int cy = q / 2;
        canvas.drawCircle(cx, cy, innerRadius, j);
        return true;
    }

    @Override
    protected void x(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final float baselineY = s - dp2px(getContext(), 1);
        final int cx = x + r / 2;

        if (isSelected) {
            // Unlike SingleMonthView, a selected day keeps its day number.
            canvas.drawText(calendar.q() ? "今" : String.valueOf(calendar.d()), cx, baselineY, l);
        } else if (hasScheme) {
            canvas.drawText(calendar.q() ? "今" : String.valueOf(calendar.d()), cx, baselineY,
                    calendar.q() ? m : calendar.r() ? k : d);
        } else {
            canvas.drawText(calendar.q() ? "今" : String.valueOf(calendar.d()), cx, baselineY,
                    calendar.q() ? m : calendar.r() ? c : d);
        }

        if (e(calendar)) {
            // The line spans from lineInset to q - lineInset vertically, so it needs q greater
            // than 2 * lineInset.
            canvas.drawLine(x + lineInset, lineInset, x + r - lineInset, q - lineInset, linePaint);
        }
    }
}
