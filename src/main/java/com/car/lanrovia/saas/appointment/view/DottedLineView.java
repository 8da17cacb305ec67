/*
 * Draws a horizontal dashed line along the top edge of the view, across its full width. Colour,
 * stroke width and dash length come from XML attributes when the view is built. The light or dark
 * colour is chosen once, from NightModeConfig.isNightMode, when the paint is created.
 * onSizeChanged records the width that onDraw then uses as the line's end point.
 */
package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightModeConfig;

/**
 * 虚线
 */

public class DottedLineView extends View {

    private int width;
    private Paint paint;
    private Path path;

    private float strokeWidth;
    private int lightColor;
    private int darkColor;
    private int dashLength;

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaint();
    }

    /**
     * Indices follow the styleable array: 1 is the light colour, 2 the dark colour, 3 the stroke
     * width and 0 the dash length. Missing values fall back to black, 1dp and 20px.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Z);
        lightColor = typedArray.getColor(1, Color.BLACK);
        darkColor = typedArray.getColor(2, Color.BLACK);
        strokeWidth = typedArray.getDimension(3, dpToPx(getContext(), 1));
        dashLength = (int) typedArray.getDimension(0, 20);
        typedArray.recycle();
    }

    private void initPaint() {
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        int lineColor = NightModeConfig.isNightMode ? darkColor : lightColor;
        paint.setColor(lineColor);
        // float类型数组{实线的长度，空白的长度，...}
        // 实线和空白的长度均为dashLength，相位为1
        DashPathEffect effects = new DashPathEffect(new float[]{dashLength, dashLength}, 1);
        paint.setPathEffect(effects);

        path = new Path();
    }

    // dp => px
    public int dpToPx(Context context, float value) {
        // Uses the application's display metrics and truncates the result to int; for example,
        // 1.5dp at density 2.75 gives 4.125, which becomes 4px.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves from (0,0) to (width,0), so the line lies on the view's top edge and spans its
        // measured width.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }
    
}
