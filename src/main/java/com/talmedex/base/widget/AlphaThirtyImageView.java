/*
 * An image view that dims to 60% opacity when pressed and fades back to full over 100 ms on
 * release or cancel. setOnClickListener records whether a listener is present. onTouchEvent
 * applies the effect only with a listener and while enabled, then hands the event to the normal
 * image-view handling.
 */
package com.talmedex.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AlphaThirtyImageView extends AppCompatImageView {

    private ObjectAnimator mAnimatorOut;
    private boolean mIsClick = false;


    public AlphaThirtyImageView(Context context) {
        super(context);
        init(context, null);
    }

    public AlphaThirtyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlphaThirtyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Starting at 0.6 matches the pressed alpha, so the fade has no jump, and the same
        // animator is reused for every release.
        mAnimatorOut = ObjectAnimator.ofFloat(this, "alpha", 0.6f, 1f);
        mAnimatorOut.setDuration(100);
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
        // The return value comes from the superclass, so clickability and event consumption are
        // unaffected by the alpha effect.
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
