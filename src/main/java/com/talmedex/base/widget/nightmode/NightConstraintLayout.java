/*
 * A ConstraintLayout that switches its background between the one set from XML or style and the
 * constraint_dark_background drawable. init captures both after super has applied the attributes,
 * then applies NightModeConfig.isNightMode; applyDarkColor is the NightModeAware hook for later
 * switches.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.base.R;

public class NightConstraintLayout extends ConstraintLayout implements NightModeAware  {

    private Drawable mNormalColor;
    private Drawable mDarkColor;

    public NightConstraintLayout(Context context) {
        this(context, null);
    }

    public NightConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Despite the name, this holds a drawable: the background as it stands right after super.
        mNormalColor = getBackground();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightConstraintLayout);
        mDarkColor = typedArray.getDrawable(R.styleable.NightConstraintLayout_constraint_dark_background);
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    /**
     * The dark drawable is used only in night mode and only if given. Otherwise the normal one is
     * used, and with neither the background is cleared.
     */
    @Override
    public void applyDarkColor(boolean isDark) {
        //night mode
        if ((mDarkColor != null) && isDark) {
            setBackground(mDarkColor);
        } else if (mNormalColor != null){
            setBackground(mNormalColor);
        }else {
            setBackgroundResource(0);
        }
    }
}
