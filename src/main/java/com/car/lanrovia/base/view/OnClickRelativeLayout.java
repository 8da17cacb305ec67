/*
 * Provides a RelativeLayout that reports press and release to an optional callback while it has a
 * click listener and is enabled, and swaps its background for night mode. The constructor keeps
 * the background set at inflation as the normal one and reads a second drawable from the
 * OnClickRelativeLayout styleable. applyDarkColor chooses between the two. dispatchTouchEvent only
 * observes touches and always defers to the superclass, so child views and the click listener
 * behave as usual.
 */
package com.car.lanrovia.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightModeAware;

public class OnClickRelativeLayout extends RelativeLayout implements NightModeAware {
    public static interface OnClickCallback {
        public void onPressed(boolean isPressed);
    }


    private Drawable pressedBackground;

    private Drawable normalBackground;

    private boolean clickable = false;

    public OnClickRelativeLayout(Context context) {
        this(context, null);
    }

    public OnClickRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Captured once at construction, so backgrounds set later are not remembered as the normal
        // one.
        Drawable drawable = getBackground();
        normalBackground = drawable;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OnClickRelativeLayout);
        // Reads the first attribute of the styleable array; the result is null when the XML does
        // not set it.
        pressedBackground = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void applyDarkColor(boolean isNight) {
        // The styled drawable is used only at night. Otherwise the normal one is used, which also
        // covers night mode without a styled drawable; in day mode with no normal background, the
        // background is cleared.
        if (pressedBackground != null
                && isNight) {
            this.setBackground(pressedBackground);
        } else if (normalBackground != null) {
            this.setBackground(normalBackground);
        } else {    //两个背景都不可用时，直接将background设置为0
            this.setBackgroundResource(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a click listener, or while disabled, no press callbacks are sent.
        if (!clickable || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }

        // getAction is not masked, so multi-touch pointer actions fall to default. Moves are not
        // reported, so the pressed state stays true until UP or CANCEL even if the finger leaves
        // the view.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (getOnClickCallback() != null) {
                    getOnClickCallback().onPressed(true);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (getOnClickCallback() != null) {
                    getOnClickCallback().onPressed(false);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (getOnClickCallback() != null) {
                    getOnClickCallback().onPressed(false);
                }
                break;
            }
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public OnClickCallback getOnClickCallback() {
        return mOnClickCallback;
    }

    public void setOnClickCallback(OnClickCallback mOnClickCallback) {
        this.mOnClickCallback = mOnClickCallback;
    }

    private OnClickCallback mOnClickCallback;

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (l == null) {
            clickable = false;
        } else {
            clickable = true;
        }
        super.setOnClickListener(l);
    }
}
