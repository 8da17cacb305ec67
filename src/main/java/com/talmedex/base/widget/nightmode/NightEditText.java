/*
 * An EditText that keeps day and night text color, hint color and background. init stores the
 * current values as day values and reads night ones from attributes with fixed color defaults,
 * then applies NightModeConfig.isNightMode; applyDarkColor switches all three together.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.talmedex.base.R;

public class NightEditText extends AppCompatEditText implements NightModeAware {

    private int mNormalTextColor;
    private int mDarkTextColor;

    private int mNormalHintColor;
    private int mDarkHintColor;

    private Drawable mNormalDrawable;
    private Drawable mDarkDrawable;

    /**
     * Chains to the two-argument constructor, so init still runs and the default night colors
     * below still apply.
     */
    public NightEditText(Context context) {
        this(context, null);
    }

    public NightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mNormalDrawable = getBackground();
        mNormalTextColor = getCurrentTextColor();
        mNormalHintColor = getCurrentHintTextColor();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightEditText);
        mDarkDrawable = typedArray.getDrawable(R.styleable.NightEditText_dark_color_edit_background);
        // Without the attributes the night colors fall back to R.color.c_ffffff for text and
        // R.color.c_555555 for hint.
        mDarkTextColor = typedArray.getColor(R.styleable.NightEditText_dark_color_edit_text, ContextCompat.getColor(context, R.color.c_ffffff));
        mDarkHintColor = typedArray.getColor(R.styleable.NightEditText_dark_hint_color_edit_text, ContextCompat.getColor(context, R.color.c_555555));
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    @Override
    public void applyDarkColor(boolean isDark) {
        // The night branch runs only when the night text color is non-zero; hint color and
        // background change with it, and the background only if a night drawable was given.
        if (mDarkTextColor != 0 && isDark) {
            this.setTextColor(mDarkTextColor);
            this.setHintTextColor(mDarkHintColor);
            if (mDarkDrawable != null) {
                this.setBackground(mDarkDrawable);
            }
        } else {
            this.setTextColor(mNormalTextColor);
            this.setHintTextColor(mNormalHintColor);
            // The day background is restored only when one of the two drawables exists, so a view
            // with neither keeps its current background.
            if (mNormalDrawable != null || mDarkDrawable != null) {
                this.setBackground(mNormalDrawable);
            }
        }
    }
}
