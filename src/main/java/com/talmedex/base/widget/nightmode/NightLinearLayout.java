/*
 * A LinearLayout with a day background taken from XML or style and a night one from
 * dark_background. initAttrs captures both after super and applies NightModeConfig.isNightMode;
 * applyDarkColor switches later, and NightDividerView reads the same attribute.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talmedex.base.R;

public class NightLinearLayout extends LinearLayout implements NightModeAware {

    private Drawable normalBackground;
    private Drawable darkBackground;

    public NightLinearLayout(Context context) {
        this(context, null);
    }

    public NightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Read after super so the XML background is already set.
        normalBackground = getBackground();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightLinearLayout);
        darkBackground = typedArray.getDrawable(R.styleable.NightLinearLayout_dark_background);
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    /**
     * Uses the dark drawable only in night mode and only if given; otherwise the day one is used,
     * or the background is cleared when neither exists.
     */
    @Override
    public void applyDarkColor(boolean isDark) {
        //night mode
        if ((darkBackground != null) && isDark) {
            setBackground(darkBackground);
        } else if(normalBackground != null){
            setBackground(normalBackground);
        }else {
            setBackgroundResource(0);
        }
    }
}
