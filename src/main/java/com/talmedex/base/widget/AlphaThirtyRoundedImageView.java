/*
 * A RoundedImageView that dims to 60% opacity while pressed, if it has a click listener and is
 * enabled, and fades back to full over 100 ms on release or cancel. It also swaps its image for
 * night mode. mDark and mNormal are inherited from RoundedImageView. applyDarkColor picks between
 * them, and init runs it with NightModeConfig.isNightMode after the superclass constructor.
 */
package com.talmedex.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class AlphaThirtyRoundedImageView extends RoundedImageView implements NightModeAware {

    private ObjectAnimator mAnimatorOut;
    private boolean mIsClick = false;

    public AlphaThirtyRoundedImageView(Context context) {
        super(context);
        init(context, null);
    }

    public AlphaThirtyRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlphaThirtyRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mAnimatorOut = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f);
        mAnimatorOut.setDuration(100);
        // Runs once the superclass constructor has returned, so the choice uses whatever mDark and
        // mNormal hold at that point.
        applyDarkColor(NightModeConfig.isNightMode);
    }

    @Override
    public void applyDarkColor(boolean isNightMode) {
        // Falls back to mNormal when there is no dark image. If both are null, the current image
        // is kept.
        if (mDark != null && isNightMode) {
            setImageDrawable(mDark);
        } else if (mNormal != null) {
            setImageDrawable(mNormal);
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
        if (l == null) {
            mIsClick = false;
        } else {
            mIsClick = true;
        }
        super.setOnClickListener(l);
    }
}
