/*
 * Custom day-cell renderer for the calendar library's month grid. Sizes that depend on the cell
 * are recomputed in onPreviewHook, while the ring and line paints and the line inset are fixed in
 * the constructor from dp values. Scheme days get no drawing of their own and show only through
 * the text paint chosen in onDrawText.
 */
package com.car.lanrovia.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

/**
 * onDrawSelected draws a filled circle and a blurred ring. onDrawText draws the text and, when
 * e(calendar) is true, a diagonal line.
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
        // The ring takes the scheme paint's color as it is at construction; later changes to
        // mSchemePaint do not reach it.
        ringPaint.setColor(mSchemePaint.getColor());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp2px(context, 1));
        // Hardware-accelerated canvases do not draw blur mask filters, so the view uses a software
        // layer for the ring's glow.
        setLayerType(LAYER_TYPE_SOFTWARE, ringPaint);
        ringPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        linePaint.setColor(0xFF9F9F9F);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(context, 2));
        linePaint.setFakeBoldText(true);
        lineInset = dp2px(context, 18);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 18 dp gives (int) 36.5 = 36, and at density
     * 1.5, 1 dp gives (int) 2.0 = 2.
     */
    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Division happens before doubling. With min(mItemWidth, mItemHeight) = 125,
        // innerRadius = 20 * 2 = 40 and outerRadius = 25 * 2 = 50.
        innerRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
        outerRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectTextPaint.setTextSize(dp2px(getContext(), 17));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Both circles share the cell's centre, found by halving the cell size from the cell's
        // top-left corner x, y.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, innerRadius, mSelectedPaint);
        canvas.drawCircle(cx, cy, outerRadius, ringPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The baseline is raised 1 dp above mTextBaseLine + y.
        final float baselineY = mTextBaseLine + y - dp2px(getContext(), 1);
        final int cx = x + mItemWidth / 2;

        // A selected cell shows one of two fixed characters, chosen by isCurrentDay, in place of
        // the day number. Other cells show the day number, except today, which shows the today
        // character. Paint is chosen in order: today's paint first, then the scheme or
        // current-month paint, then the other-month paint.
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : "选", cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        if (e(calendar)) {
            // lineInset is applied at both ends, so the line runs top-left to bottom-right only
            // while mItemWidth and mItemHeight both exceed 2 * lineInset.
            canvas.drawLine(x + lineInset, y + lineInset, x + mItemWidth - lineInset, y + mItemHeight - lineInset, linePaint);
        }
    }
}
