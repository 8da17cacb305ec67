/*
 * Clips the normal ImageView drawing to a rounded rectangle when a radius above zero is set. Until
 * setCornerRadius is called, the radius is 0 and the view draws as a plain ImageView. The two
 * drawables are only read here, for subclasses to use.
 */
package com.talmedex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talmedex.base.R;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners (radius in pixels,
 * 0 draws square corners). mNormal is the image from the layout and mDark the night image
 * (drawable_dark, as on NightImageView), for the night-aware subclasses.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * The path and rect are reused on each draw so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    protected Drawable mNormal;
    protected Drawable mDark;

    public RoundedImageView(Context context) {
        // This constructor reads no attributes, so mNormal and mDark stay null.
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readImages(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readImages(context, attrs);
    }

    private void readImages(Context context, AttributeSet attrs) {
        // Read after super has applied the layout's src, so it holds that image or null.
        mNormal = getDrawable();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightImageView);
        // Null when the layout does not set drawable_dark.
        mDark = a.getDrawable(R.styleable.NightImageView_drawable_dark);
        a.recycle();
    }

    public void setCornerRadius(float radius) {
        // A negative radius is clamped to 0, which onDraw treats as square corners.
        cornerRadius = Math.max(0f, radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        // The clip covers the whole view, padding included, not just the image area.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from reaching anything drawn after the
        // image.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
