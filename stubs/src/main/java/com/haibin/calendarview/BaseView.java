// Stand-in for com.haibin:calendarview (not served here).
// The drawing state shared by MonthView and WeekView, under the names the app's subclasses use:
// paints mCurMonthTextPaint (day of the shown month), mOtherMonthTextPaint (other month), mSchemePaint (scheme),
// mSelectedPaint (selected fill), mSchemeTextPaint (scheme text), mSelectTextPaint (selected text),
// mCurDayTextPaint (today's text); mItemHeight, mItemWidth, mTextBaseLine (text baseline).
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
    protected Paint mCurMonthTextPaint = text(0xFF333333);
    protected Paint mOtherMonthTextPaint = text(0xFFBBBBBB);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = text(0xFFFF9800);
    protected Paint mSelectTextPaint = text(Color.WHITE);
    protected Paint mCurDayTextPaint = text(0xFFE53935);
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;
    final List<Calendar> items = new ArrayList<>();
    Calendar selected;
    CalendarView owner;

    public BaseView(Context context) {
        super(context);
        mSchemePaint.setColor(0xFFFF9800);
        mSelectedPaint.setColor(0xFF2196F3);
        float size = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint}) p.setTextSize(size);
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
        // Each row is a fixed 48 dp high here, and the constructor gives all text a fixed 14 sp;
        // the library takes the row height and text sizes from the calendar's layout attributes.
        int itemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, itemHeight * rows());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = rows() == 0 ? 0 : getHeight() / rows();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - (fm.ascent + fm.descent) / 2f);
        prepare();
        for (int n = 0; n < items.size(); n++) {
            Calendar day = items.get(n);
            drawItem(canvas, day, (n % 7) * mItemWidth, (n / 7) * mItemHeight, day.sameDay(selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int n = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (n >= 0 && n < items.size() && owner != null) owner.onItemClick(items.get(n), e(items.get(n)));
            return true;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
