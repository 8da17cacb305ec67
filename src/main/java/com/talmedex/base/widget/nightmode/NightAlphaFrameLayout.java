/*
 * An AlphaThirtyFrameLayout that swaps its background between the one given by XML or style and
 * the night_alpha_dark_frame drawable. The constructor captures both and applies the mode from
 * NightModeConfig.isNightMode at once; applyDarkColor can be called again later to switch.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.talmedex.base.R;
import com.talmedex.base.widget.AlphaThirtyFrameLayout;

public class NightAlphaFrameLayout extends AlphaThirtyFrameLayout implements NightModeAware {

    private Drawable normalBackground;
    private Drawable darkBackground;

    public NightAlphaFrameLayout(Context context) {
        this(context, null);
    }

    public NightAlphaFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightAlphaFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super so it holds the background already set from the attributes.
        normalBackground = getBackground();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightAlphaFrameLayout);
        darkBackground = typedArray.getDrawable(R.styleable.NightAlphaFrameLayout_night_alpha_dark_frame);
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    /**
     * The dark drawable is used only when one is set; otherwise the normal one is used, and with
     * neither the background is cleared through resource 0.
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
