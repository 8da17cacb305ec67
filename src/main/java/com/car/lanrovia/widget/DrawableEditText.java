/*
 * Wraps an EditText that switches its text, hint and background colors and one compound drawable
 * between a normal and a dark look, and reports taps near its left or right edge to a listener.
 * The normal look is read from the view itself once the base constructor has run, and the dark
 * look comes from styled attributes. applyDarkColor picks one of the two sets and runs once at the
 * end of init with the global night flag. onTouchEvent calls the listener only on ACTION_UP, and
 * only after setListener has been given a non-null value.
 */
package com.car.lanrovia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class DrawableEditText extends AppCompatEditText implements NightModeAware {
    /**
     * Values passed as which to onCompoundDrawableClick; onTouchEvent only ever passes LEFT or
     * RIGHT.
     */
    public static final int TOP = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    private Drawable mNormalDrawable;
    private Drawable mDarkDrawable;
    private int mNormalTextColor;
    private int mDarkTextColor;
    private int mNormalHintColor;
    private int mDarkHintColor;
    private Drawable mNormalCompoundDrawable;
    private Drawable mDarkCompoundDrawable;

    public interface OnDrawableClickListener {
        void onCompoundDrawableClick(View view, int which);
    }

    private OnDrawableClickListener mListener;

    /**
     * Only the normal look is read here, so the dark fields stay null and 0, and applyDarkColor
     * never takes its dark branch, which needs mDarkTextColor != 0.
     */
    public DrawableEditText(Context context) {
        super(context);
        mNormalDrawable = getBackground();
        mNormalTextColor = getCurrentTextColor();
        mNormalHintColor = getCurrentHintTextColor();
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mNormalDrawable = getBackground();
        mNormalTextColor = getCurrentTextColor();
        mNormalHintColor = getCurrentHintTextColor();
        // getCompoundDrawables returns left, top, right and bottom in that order, so this keeps
        // the last non-null one; applyDarkColor always puts it back in the right slot.
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                mNormalCompoundDrawable = drawable;
            }
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableEditText);
        mDarkDrawable = a.getDrawable(0);
        // Indexes follow the DrawableEditText styleable. The two colors fall back to resource
        // colors when the attribute is absent, and the drawables fall back to null.
        mDarkTextColor = a.getColor(1, ContextCompat.getColor(context, R.color.gray_30));
        mDarkHintColor = a.getColor(3, ContextCompat.getColor(context, R.color.gray_70));
        mDarkCompoundDrawable = a.getDrawable(2);
        a.recycle();

        applyDarkColor(NightModeConfig.isNightMode);
    }

    @Override
    public void applyDarkColor(boolean isDark) {
        // The dark branch needs both a non-zero dark text color and isDark; otherwise the normal
        // set is restored. A null drawable leaves the current background or compound drawable in
        // place.
        if (mDarkTextColor != 0 && isDark) {
            setTextColor(mDarkTextColor);
            setHintTextColor(mDarkHintColor);

            if (mDarkDrawable != null) {
                setBackground(mDarkDrawable);
            }
            if (mDarkCompoundDrawable != null) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, mDarkCompoundDrawable, null);
            }
        } else {
            setTextColor(mNormalTextColor);
            setHintTextColor(mNormalHintColor);

            if (mNormalDrawable != null) {
                setBackground(mNormalDrawable);
            }

            if (mNormalCompoundDrawable != null) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, mNormalCompoundDrawable, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Each non-null compound drawable is checked in order. Its bounds width sets a left band
        // starting at x 0 and a right band ending at getWidth(), and the first hit calls the
        // listener and consumes the event. The drawable's slot is not consulted: with one 48 px
        // right drawable on a 400 px view, x = 30 reports LEFT and x = 360 reports RIGHT.
        if (event.getAction() == MotionEvent.ACTION_UP
                && mListener != null) {
            Drawable[] drawables = getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    Log.d("DrawableEditText", event.getRawX() + " " + event.getRawY());
                    Log.d("DrawableEditText", drawable.getBounds().width() + " " + drawable.getBounds().height());
                    Log.d("DrawableEditText", "" + (getLeft() + drawable.getBounds().width()));
                    Log.d("DrawableEditText", "" + (getTop() + drawable.getBounds().height()));

                    Log.d("DrawableEditText", "" + (getRight() - drawable.getBounds().width()));
                    Log.d("DrawableEditText", "" + (getBottom() - drawable.getBounds().height()));

                    if (event.getX() <= drawable.getBounds().width()) {

                        mListener.onCompoundDrawableClick(this, LEFT);
                        return true;
                    } else if (event.getX() >= getWidth() - drawable.getBounds().width()) {

                        mListener.onCompoundDrawableClick(this, RIGHT);
                        return true;
                    }
                }
            }
        }
        // Misses and all other actions fall through, so ordinary editing, cursor placement and
        // focus handling still run.
        return super.onTouchEvent(event);
    }

    public void setListener(OnDrawableClickListener listener) {
        mListener = listener;
    }
}
