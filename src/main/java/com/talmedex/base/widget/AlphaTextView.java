/*
 * A text view that dims to 60% opacity while pressed, if it has a click listener and is enabled,
 * then fades back to full over 100 ms. It also swaps text color and background for night mode. The
 * constructor records the inflated text color and background as the normal look and reads the dark
 * ones from the AlphaTextView styleable attributes. It then applies the mode from
 * NightModeConfig.isNightMode. applyDarkColor can be called again later to switch between the two
 * looks.
 */
package com.talmedex.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talmedex.base.R;
import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class AlphaTextView extends AppCompatTextView implements NightModeAware {

    private ObjectAnimator mAnimatorOut;
    private boolean mIsClick = false;
    private int mDarkTextColor;
    private int mNormalTextColor;
    private Drawable mNormalBackground;
    private Drawable mDarkBackground;


    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured before any dark styling is applied, so these hold the XML look that
        // applyDarkColor restores.
        mNormalTextColor = getCurrentTextColor();
        mNormalBackground = getBackground();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AlphaTextView);
        mDarkBackground = ta.getDrawable(R.styleable.AlphaTextView_alpha_dark_background);
        // A result of 0 means no dark color is set, and applyDarkColor then keeps the normal
        // colors even in night mode.
        mDarkTextColor = ta.getColor(R.styleable.AlphaTextView_dark_color_text, 0);
        mAnimatorOut = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f);
        mAnimatorOut.setDuration(100);
        ta.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    @Override
    public void applyDarkColor(boolean isNightMode) {
        // Night styling needs a nonzero dark color. The dark background is optional, and when it
        // is null the current background is left unchanged.
        if (mDarkTextColor != 0 && isNightMode) {
            setTextColor(mDarkTextColor);
            if (mDarkBackground != null) {
                setBackground(mDarkBackground);
            }
        } else {
            setTextColor(mNormalTextColor);
            if (mNormalBackground != null) {
                setBackground(mNormalBackground);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsClick && isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAlpha(0.6f);
                    break;
                case MotionEvent.ACTION_UP:
                    mAnimatorOut.start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mAnimatorOut.start();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        if (l != null) {
            mIsClick = true;
        } else {
            mIsClick = false;
        }
        super.setOnClickListener(l);
    }

    /**
     * Only stores the color, which takes effect at the next applyDarkColor call.
     */
    public void setDarkTextColor(int darkTextColor) {
        mDarkTextColor = darkTextColor;
    }

    /**
     * Applies at once and also becomes the color restored in normal mode, even if night mode is
     * currently shown.
     */
    public void setNormalTextColor(int normalTextColor) {
        setTextColor(normalTextColor);
        mNormalTextColor = normalTextColor;
    }
}
