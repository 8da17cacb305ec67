/*
 * Draws a text label on a progress bar and gives the part of the text inside the filled region a
 * second colour. onDraw first lets ProgressBar paint itself and then opens an offscreen layer. It
 * draws the text with textPaint, then a rectangle from the left padding to the progress point with
 * an SRC_IN paint, which keeps only pixels already in the layer. Text left of the progress point
 * therefore takes mixTextColor and the rest keeps textColor. The setters update the paints and
 * request a redraw.
 */
package cn.selranix.youshengpad2.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.car.lanrovia.R;

public class ProgressButton extends ProgressBar {
    private String text = "";
    private int mixTextColor = 0xFFFFFFFF;
    private int textColor = 0xFF3B3B3B;
    private float textSize = 36;
    private Paint textPaint;
    private Paint progressPaint;
    /**
     * Shared by every instance; SRC_IN draws the source colour only where the destination already
     * has pixels.
     */
    private final static PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    /**
     * 0 puts the text at the left, 1 centres it, and any other value puts it at the right.
     */
    private int textGravity;
    private float textPadding;

    public ProgressButton(Context context) {
        super(context);

        initAttrs(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by plain index into the ProgressButton styleable: 0 mix colour,
            // 1 text colour, 2 gravity, 3 padding, 4 size. When attrs is null the field
            // initialisers stay as they are, and textGravity and textPadding stay 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
            mixTextColor = typedArray.getColor(0, 0xFFFFFFFF);
            textColor = typedArray.getColor(1, 0xFF3B3B3B);
            textSize = typedArray.getDimension(4, 36);
            textGravity = typedArray.getInt(2, 0);
            textPadding = typedArray.getDimension(3, 10);
            typedArray.recycle();
        }

        //初始化画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        progressPaint = new Paint();
        progressPaint.setXfermode(srcInXfermode);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(mixTextColor);
        progressPaint.setFilterBitmap(false);


    }

    /**
     * 绘制进度
     */
    protected void drawProgress(Canvas canvas, Paint paint) {
        // 空文本不绘制
        if (TextUtils.isEmpty(text)) {
            return;
        }

        int currentProgress = getProgress();
        //0不绘制
        if (currentProgress == 0) {
            return;
        }

        int paddingStart = getPaddingLeft();
        int paddingEnd = getPaddingRight();
        // Width inside the horizontal padding; for example, a 300 px view with 20 px padding on
        // each side gives 260.
        float drawWidth = getWidth() - paddingStart - paddingEnd;

        if (drawWidth <= 0) {
            return;
        }

        float progress = currentProgress / ((float) getMax());
        // With progress 25 of max 100 and the width above, end = 20 + 260 × 0.25 = 85. The cast
        // truncates, so a very small ratio can leave end equal to paddingStart, and the next check
        // then skips drawing.
        int end = (int) (paddingStart + (drawWidth * progress));
        if (end - paddingStart <= 0) {
            return;
        }


        //绘制进度，SRC_IN 画笔只覆盖已绘制的文本
        canvas.drawRect(paddingStart, 0, end, getHeight(), paint);
    }

    protected void drawText(Canvas canvas, Paint paint) {
        // 空文本不绘制
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, this.text.length(), bounds);
        float dstStartX;
        //文本默认居中显示
        float dstStartY = getHeight() / 2 - bounds.centerY();

        switch (textGravity) {
            case 0://左
                dstStartX = getPaddingLeft() + textPadding;
                break;
            case 1://中间
                // For example, width 300 with bounds 0..120 gives 150 − 60 = 90.
                dstStartX = getWidth() / 2 - bounds.centerX();
                break;
            default://右
                // For example, width 300, text 120 px wide and padding 10 gives x = 170.
                dstStartX = getWidth() - bounds.width() - textPadding;
                break;

        }
        canvas.drawText(text, dstStartX, dstStartY, paint);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The offscreen layer keeps the text and the progress rectangle apart from the bar
        // ProgressBar already drew, so SRC_IN composites against the text only; restoreToCount
        // merges the layer back.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        drawText(canvas, textPaint);
        // 不定模式不绘制
        if (!isIndeterminate() && !isInEditMode()) {
            drawProgress(canvas, progressPaint);
        }
        canvas.restoreToCount(sc);
    }

    public void setMixTextColor(int mixTextColor) {
        if (this.mixTextColor != mixTextColor) {
            this.mixTextColor = mixTextColor;
            progressPaint.setColor(this.mixTextColor);
            invalidate();
        }
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    /**
     * A redraw is skipped only when the current text is non-empty and equal to the new one. A null
     * new text is stored and draws nothing, because both draw methods return on empty text.
     * postInvalidate allows calls from off the UI thread.
     */
    public void setText(String text) {
        if (this.text == null && text == null) {
            return;
        }

        if (!TextUtils.isEmpty(this.text) && this.text.equals(text)) {
            return;
        }
        this.text = text;
        postInvalidate();
    }

    public void setTextColor(int textColor) {
        if (this.textColor != textColor) {
            this.textColor = textColor;
            textPaint.setColor(this.textColor);
            invalidate();
        }
    }

    /**
     * The size is taken as pixels, as Paint uses them; unlike the colour setters, this redraws
     * even when the value is unchanged.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(this.textSize);
        invalidate();
    }
}
