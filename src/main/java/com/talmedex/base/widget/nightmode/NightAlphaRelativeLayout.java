package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.talmedex.base.R;
import com.talmedex.base.widget.AlphaThirtyRelativeLayout;

/**
 * An AlphaThirtyRelativeLayout that swaps its background between the one set from the attributes
 * and the night_alpha_dark_relative drawable. The constructor captures both and applies
 * NightModeConfig.isNightMode at once; later calls to applyDarkColor switch again.
 */
public class NightAlphaRelativeLayout extends AlphaThirtyRelativeLayout implements NightModeAware {

    private Drawable normalBackground;
    private Drawable darkBackground;

    public NightAlphaRelativeLayout(Context context) {
        this(context, null);
    }

    public NightAlphaRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightAlphaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured after super, so it is the background from XML or style, not one set later.
        normalBackground = getBackground();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightAlphaRelativeLayout);
        darkBackground = typedArray.getDrawable(R.styleable.NightAlphaRelativeLayout_night_alpha_dark_relative);
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    /**
     * A missing dark drawable falls back to the normal one, and a missing normal one clears the
     * background.
     */
    @Override
    public void applyDarkColor(boolean isDark) {
        //night mode
        if ((darkBackground != null) && isDark) {
            setBackground(darkBackground);
        } else if (normalBackground != null) {
            setBackground(normalBackground);
        } else {
            setBackgroundResource(0);
        }
    }
}
