/*
 * Progress bar whose indeterminate drawable swaps to an optional night drawable. The drawables are
 * captured and the NightModeConfig flag is applied during inflation.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.talmedex.base.R;

public class NightProgressBar extends ProgressBar implements NightModeAware {

    private Drawable normalDrawable;
    private Drawable darkDrawable;

    /**
     * Only super runs here, so both drawables stay null and applyDarkColor then leaves the
     * indeterminate drawable unchanged.
     */
    public NightProgressBar(Context context) {
        super(context);
    }

    public NightProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        normalDrawable = getIndeterminateDrawable();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightProgressBar);
        darkDrawable = a.getDrawable(R.styleable.NightProgressBar_dark_progress_drawable);
        a.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    @Override
    public void applyDarkColor(boolean isDark) {
        if (darkDrawable != null && isDark) {
            setIndeterminateDrawable(darkDrawable);
        } else if (normalDrawable != null) {
            setIndeterminateDrawable(normalDrawable);
        }
    }
}
