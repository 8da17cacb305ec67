/*
 * Scroll container that swaps its background between the one inflated from XML and an optional
 * night drawable. Each constructor ends in init, which captures the current background, reads the
 * night drawable and applies the NightModeConfig flag at once. Later switches go through
 * applyDarkColor.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.talmedex.base.R;

public class NightNestedScrollView extends NestedScrollView implements NightModeAware {

    private Drawable mNormalColor;
    private Drawable mDarkColor;

    public NightNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public NightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs after the superclass constructor, so getBackground already holds any XML background;
     * this captured value is what day mode later restores.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightNestedScrollView);
        mNormalColor = getBackground();
        mDarkColor = a.getDrawable(R.styleable.NightNestedScrollView_nest_dark_color);
        a.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }


    @Override
    public void applyDarkColor(boolean isDark) {
        if (mDarkColor != null && isDark) {
            this.setBackground(mDarkColor);
        } else {
            if (mNormalColor != null) {
                this.setBackground(mNormalColor);
            } else {
                // No background was captured, so resource 0 clears any night drawable set earlier.
                this.setBackgroundResource(0);
            }
        }
    }
}
