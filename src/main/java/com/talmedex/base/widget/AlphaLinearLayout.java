/*
 * A LinearLayout that dims itself to 60% opacity while pressed and fades back to full opacity over
 * 100 ms on release or cancel. The effect runs only while a click listener is set and the layout
 * is enabled. setOnClickListener keeps that flag in step with the listener. The touch event then
 * continues to normal LinearLayout handling, so clicks still fire.
 */
package com.talmedex.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AlphaLinearLayout extends LinearLayout {

    private ObjectAnimator alphaAnimator;
    private boolean hasClickListener = false;

    public AlphaLinearLayout(Context context) {
        super(context);
        initAnimator();
    }

    public AlphaLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    public AlphaLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }

    private void initAnimator() {
        // Animates from the pressed value 0.6 back to 1, so each start restores the alpha set on
        // ACTION_DOWN without a jump.
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f);
        alphaAnimator.setDuration(100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // A null listener turns the feedback off, so clearing the listener also stops the dimming.
        if (l == null) {
            hasClickListener = false;
        } else {
            hasClickListener = true;
        }
        super.setOnClickListener(l);
    }
}
