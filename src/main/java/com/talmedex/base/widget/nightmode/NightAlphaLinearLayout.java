/*
 * An AlphaLinearLayout that keeps a day and a night background and switches between them through
 * applyDarkColor, its NightModeAware callback. Both drawables are fixed at construction, so a
 * background set later by other code is replaced at the next switch.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talmedex.base.R;
import com.talmedex.base.widget.AlphaLinearLayout;

public class NightAlphaLinearLayout extends AlphaLinearLayout implements NightModeAware {

    private Drawable normalBackground;
    private Drawable darkBackground;

    /**
     * Chains to the three-argument constructor, so every creation path reads the attributes and
     * applies the current mode.
     */
    public NightAlphaLinearLayout(Context context) {
        this(context, null);
    }

    public NightAlphaLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The normal background is read after super so it holds the one set in XML. The night one
     * comes from night_alpha_dark_linear and is applied at once using NightModeConfig.isNightMode.
     */
    public NightAlphaLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.normalBackground = getBackground();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightAlphaLinearLayout);
        darkBackground = typedArray.getDrawable(R.styleable.NightAlphaLinearLayout_night_alpha_dark_linear);
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    /**
     * In night mode without a dark drawable it falls back to the normal one. With no drawable at
     * all the background is removed, so a view with no XML background stays bare in both modes.
     */
    @Override
    public void applyDarkColor(boolean isDark) {
        //night mode
        if (darkBackground != null && isDark) {
            setBackground(darkBackground);
        } else if (normalBackground != null) {
            setBackground(normalBackground);
        } else {
            setBackgroundResource(0);
        }
    }
}
