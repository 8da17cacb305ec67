/*
 * Relative layout that switches both its background and its alpha between day and night values.
 * init captures the inflated background and alpha, reads the night values from attributes and
 * applies the NightModeConfig flag. applyDarkColor then does the two swaps independently on each
 * later switch.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.talmedex.base.R;

public class NightRelativeLayout extends RelativeLayout implements NightModeAware {

    private Drawable normalBackground;
    private Drawable darkBackground;
    private float normalAlpha = -1.0f;
    private float darkAlpha = -1.0f;

    public NightRelativeLayout(Context context) {
        this(context, null);
    }

    public NightRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        normalBackground = getBackground();
        normalAlpha = getAlpha();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightRelativeLayout);
        darkBackground = a.getDrawable(R.styleable.NightRelativeLayout_dark_color);
        // Without dark_alpha, the night alpha equals the captured one, so only the background
        // changes. Example: dark_alpha 0.5 on a layout at alpha 1.0 gives 0.5 at night and 1.0
        // again by day.
        darkAlpha = a.getFloat(R.styleable.NightRelativeLayout_dark_alpha, normalAlpha);
        a.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    @Override
    public void applyDarkColor(boolean isDark) {
        // 依据背景色来做日夜间切换
        if (darkBackground != null && isDark) {
            this.setBackground(darkBackground);
        } else {
            if (normalBackground != null) {
                this.setBackground(normalBackground);
            } else {
                this.setBackgroundResource(0);
            }
        }
        // 依据透明度来做日夜间切换
        if (darkAlpha != -1.0f && isDark) {
            this.setAlpha(darkAlpha);
        } else if (normalAlpha != -1.0f) {
            this.setAlpha(normalAlpha);
        }
    }
}
