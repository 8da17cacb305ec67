/*
 * Text view that switches text color, background and one compound drawable between captured day
 * values and night values from attributes. init captures the inflated state, reads the night
 * values and applies the NightModeConfig flag; applyDarkColor reapplies them on each switch. Of
 * the two setters, only setNormalTextColor changes the visible text at once.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talmedex.base.R;

public class NightTextView extends AppCompatTextView implements NightModeAware {

    private int mNormalTextColor;
    private int mDarkTextColor;
    private Drawable mNormalBackground;
    private Drawable mDarkBackground;
    private Drawable mNormalCompoundDrawable;
    private Drawable mDarkCompoundDrawable;
    private int mLocation;

    public NightTextView(Context context) {
        this(context, null);
    }

    public NightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mNormalTextColor = getCurrentTextColor();
        mNormalBackground = getBackground();
        // getCompoundDrawables returns left, top, right and bottom in that order, and the loop
        // keeps the last non-null one. So with drawables at left and bottom, only the bottom one
        // is remembered.
        Drawable[] compoundDrawables = getCompoundDrawables();
        for (Drawable drawable : compoundDrawables) {
            if (drawable != null) {
                mNormalCompoundDrawable = drawable;
            }
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightTextView);
        // When the attribute is absent, the night color falls back to the c_ffffff color resource.
        mDarkTextColor = a.getColor(R.styleable.NightTextView_dark_text_color, ContextCompat.getColor(context, R.color.c_ffffff));
        mDarkBackground = a.getDrawable(R.styleable.NightTextView_dark_text_background_color);
        mDarkCompoundDrawable = a.getDrawable(R.styleable.NightTextView_text_dark_compound_drawable);
        // Defaults to 0, the left side. The same side is used for both the night drawable and the
        // restored day drawable, whichever side the day drawable came from.
        mLocation = a.getInt(R.styleable.NightTextView_drawable_gravity, 0);
        a.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    @Override
    public void applyDarkColor(boolean isDark) {
        // A night text color of 0 disables the whole night branch, so the day values are applied
        // even when isDark is true.
        if (mDarkTextColor != 0 && isDark) {
            this.setTextColor(mDarkTextColor);
            if (mDarkBackground != null) {
                this.setBackground(mDarkBackground);
            }
            // 夜间效果下应用夜间的compoundDrawables效果
            if (mDarkCompoundDrawable != null) {
                // 只匹配左(0)、上(1)、右(2)、下(3)四个位置
                switch (mLocation) {
                    case 1:
                        // setCompoundDrawablesWithIntrinsicBounds sets all four sides, so any
                        // other compound drawables are cleared.
                        this.setCompoundDrawablesWithIntrinsicBounds(null, mDarkCompoundDrawable, null, null);
                        break;
                    case 3:
                        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mDarkCompoundDrawable);
                        break;
                    case 0:
                        this.setCompoundDrawablesWithIntrinsicBounds(mDarkCompoundDrawable, null, null, null);
                        break;
                    case 2:
                        this.setCompoundDrawablesWithIntrinsicBounds(null, null, mDarkCompoundDrawable, null);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Day mode always restores the text color; background and drawable change only if one
            // was captured or a dark one exists.
            this.setTextColor(mNormalTextColor);
            if (mNormalBackground != null || mDarkBackground != null) {
                // This may pass null, which clears a night background when no day background was
                // captured.
                this.setBackground(mNormalBackground);
            }
            // 日间效果下应用日间的compoundDrawables效果
            if (mNormalCompoundDrawable != null || mDarkCompoundDrawable != null) {
                // 只匹配左(0)、上(1)、右(2)、下(3)四个位置
                switch (mLocation) {
                    case 1:
                        // If only a night drawable exists, mNormalCompoundDrawable is null and
                        // this call removes every compound drawable.
                        this.setCompoundDrawablesWithIntrinsicBounds(null, mNormalCompoundDrawable, null, null);
                        break;
                    case 3:
                        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mNormalCompoundDrawable);
                        break;
                    case 0:
                        this.setCompoundDrawablesWithIntrinsicBounds(mNormalCompoundDrawable, null, null, null);
                        break;
                    case 2:
                        this.setCompoundDrawablesWithIntrinsicBounds(null, null, mNormalCompoundDrawable, null);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Only stores the color; it takes effect on the next applyDarkColor call.
     */
    public void setDarkTextColor(int darkTextColor) {
        mDarkTextColor = darkTextColor;
    }

    /**
     * Applies the color right away, even in night mode, and records it as the day color restored
     * later.
     */
    public void setNormalTextColor(int normalTextColor) {
        setTextColor(normalTextColor);
        mNormalTextColor = normalTextColor;
    }
}
