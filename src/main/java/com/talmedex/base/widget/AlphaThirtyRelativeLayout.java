/*
 * A RelativeLayout that gives pressed feedback. With a click listener set and the layout enabled,
 * a touch down sets opacity to 60%, and a release or cancel fades it back to full over 100 ms. The
 * check runs in dispatchTouchEvent, so it also sees events bound for child views before they are
 * passed on.
 */
package com.talmedex.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class AlphaThirtyRelativeLayout extends RelativeLayout {

    private ObjectAnimator alphaAnimator;
    private boolean hasClickListener = false;

    public AlphaThirtyRelativeLayout(Context context) {
        super(context);
        initAnimator(context, null);
    }

    public AlphaThirtyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator(context, attrs);
    }

    public AlphaThirtyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator(context, attrs);
    }

    private void initAnimator(Context context, AttributeSet attrs) {
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f);
        alphaAnimator.setDuration(100);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (hasClickListener && isEnabled()) {
            // Other actions, such as ACTION_MOVE, leave the alpha as it is, so a drag keeps the
            // dimmed look until up or cancel arrives.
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
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Passing null clears the flag, so removing the listener also ends the feedback.
        if (l == null) {
            hasClickListener = false;
        } else {
            hasClickListener = true;
        }
        super.setOnClickListener(l);
    }
}
