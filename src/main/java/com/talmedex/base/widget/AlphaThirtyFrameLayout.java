/*
 * A FrameLayout that dims to 60% opacity on touch down and fades back to full over 100 ms on
 * release or cancel. This happens only while it has a click listener and is enabled. It hooks
 * dispatchTouchEvent rather than onTouchEvent. The feedback therefore runs for every touch routed
 * to this layout, even when a child view consumes it.
 */
package com.talmedex.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class AlphaThirtyFrameLayout extends FrameLayout {

    private ObjectAnimator alphaAnimator;
    private boolean hasClickListener = false;

    public AlphaThirtyFrameLayout(Context context) {
        super(context);
        initAnimator(context, null);
    }

    public AlphaThirtyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator(context, attrs);
    }

    public AlphaThirtyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator(context, attrs);
    }

    /**
     * The context and attrs arguments are not read; only the animator is set up.
     */
    private void initAnimator(Context context, AttributeSet attrs) {
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f);
        alphaAnimator.setDuration(100);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (hasClickListener && isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAlpha(0.6f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    alphaAnimator.start();
                    break;
            }
        }
        // Dispatch continues unchanged, so children and the click listener still receive the
        // event.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        if (l == null) {
            hasClickListener = false;
        } else {
            hasClickListener = true;
        }
        super.setOnClickListener(l);
    }
}
