/*
 * Week-row counterpart of SingleMonthView for the calendar library's WeekView. It uses the same
 * paints, dp rounding and radius formulas, and ringPaint and outerRadius are set up just as in the
 * month view. The draw callbacks get no y offset, so every vertical position is measured from the
 * view's top. A selected day keeps its day number, drawn in the selection paint.
 */
package com.car.lanrovia.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.Calendar;

public class SingleWeekView extends WeekView {

    private Paint ringPaint = new Paint();
    private Paint linePaint = new Paint();
    private int outerRadius;
    private int innerRadius;
    private int lineInset;

    public SingleWeekView(Context context) {
        super(context);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(mSchemePaint.getColor());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp2px(context, 1));
        // Software layer for the blur mask filter set below, which hardware-accelerated canvases
        // do not draw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, ringPaint);
        ringPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        linePaint.setColor(0xFF9F9F9F);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(context, 2));
        linePaint.setFakeBoldText(true);
        lineInset = dp2px(context, 18);
    }

    /**
     * Same rounding as in the month view: dp times density, plus 0.5, then truncated.
     */
    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Division happens before doubling. With min(mItemWidth, mItemHeight) = 125,
        // innerRadius = 40 and outerRadius = 50.
        innerRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
        outerRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectTextPaint.setTextSize(dp2px(getContext(), 17));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Only the filled circle is drawn here, centred at mItemHeight / 2.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, innerRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The week view draws one row, so the baseline has no y term, and the line below is placed
        // from the view's top.
        final float baselineY = mTextBaseLine - dp2px(getContext(), 1);
        final int cx = x + mItemWidth / 2;

        if (isSelected) {
            // Unlike the month view, a selected cell keeps its day number, or the today character,
            // drawn with mSelectTextPaint, whose size onPreviewHook sets to 17 dp.
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        if (e(calendar)) {
            // The line spans from lineInset to mItemHeight - lineInset vertically, so it needs
            // mItemHeight greater than 2 * lineInset.
            canvas.drawLine(x + lineInset, lineInset, x + mItemWidth - lineInset, mItemHeight - lineInset, linePaint);
        }
    }
}
