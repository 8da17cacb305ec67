/*
 * A plain View whose background switches between day and night drawables. It reads the same
 * NightLinearLayout dark_background attribute as NightLinearLayout, so both are set up the same
 * way in XML. The day background is captured after super and the current NightModeConfig mode is
 * applied at construction.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talmedex.base.R;

public class NightDividerView extends View implements NightModeAware {
    private Drawable normalBackground;
    private Drawable darkBackground;

    public NightDividerView(Context context) {
        this(context, null);
    }

    public NightDividerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightDividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        normalBackground = getBackground();
        // Uses the NightLinearLayout styleable, so the night drawable comes from dark_background
        // on this view's XML tag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightLinearLayout);
        darkBackground = typedArray.getDrawable(R.styleable.NightLinearLayout_dark_background);
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    /**
     * Falls back to the day drawable, and clears the background when neither exists.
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
