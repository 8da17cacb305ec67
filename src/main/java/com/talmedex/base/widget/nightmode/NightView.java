/*
 * Plain view that swaps its background between the inflated one and an optional night drawable. It
 * applies the NightModeConfig flag at the end of construction.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talmedex.base.R;

public class NightView extends View implements NightModeAware {

    /**
     * Field initializers run after the superclass constructor returns, so this captures the
     * background inflated from XML.
     */
    private Drawable normalBackground = getBackground();
    private Drawable darkBackground;

    public NightView(Context context) {
        this(context, null);
    }

    public NightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The night drawable comes from the night_alpha_dark_linear attribute of the
        // NightAlphaLinearLayout styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightAlphaLinearLayout);
        darkBackground = a.getDrawable(R.styleable.NightAlphaLinearLayout_night_alpha_dark_linear);
        a.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    @Override
    public void applyDarkColor(boolean isDark) {
        if (darkBackground != null && isDark) {
            this.setBackground(darkBackground);
        } else {
            if (normalBackground != null) {
                this.setBackground(normalBackground);
            } else {
                // Clears a night background when there was none by day.
                this.setBackgroundResource(0);
            }
        }
    }
}
