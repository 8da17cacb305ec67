/*
 * A check box that keeps day and night values for its text color, background and button drawable.
 * init captures the current ones as day values and reads the night ones from attributes, then
 * applyDarkColor picks one of each for the mode. init and the attribute constructors are marked
 * for API 23. The one-argument constructor reads the button drawable through CompoundButtonCompat
 * instead and carries no such mark.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.talmedex.base.R;

public class NightCheckBox extends AppCompatCheckBox  implements NightModeAware {

    private int mNormalCheckBoxColor;
    private int mDarkCheckBoxColor;

    private Drawable mNormalBackground;
    private Drawable mDarkBackground;

    private Drawable mNormalDrawable;
    private Drawable mDarkDrawable;


    /**
     * This constructor skips init. Only normal values are captured, no night values, and night mode
     * is not applied when the view is created.
     */
    public NightCheckBox(@NonNull Context context) {
        super(context);
        mNormalCheckBoxColor = getCurrentTextColor();
        mNormalBackground = getBackground();
        mNormalDrawable = CompoundButtonCompat.getButtonDrawable(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public NightCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public NightCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void init(Context context, AttributeSet attrs) {
        mNormalCheckBoxColor = getCurrentTextColor();

        mNormalBackground = getBackground();
        mNormalDrawable = getButtonDrawable();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightCheckBox);
        // Without the attribute, the night text color falls back to R.color.c_bbbbbb rather than
        // 0.
        mDarkCheckBoxColor = typedArray.getColor(R.styleable.NightCheckBox_dark_check_box_color, ContextCompat.getColor(context, R.color.c_bbbbbb));
        mDarkBackground = typedArray.getDrawable(R.styleable.NightCheckBox_dark_check_box_background_color);
        mDarkDrawable = typedArray.getDrawable(R.styleable.NightCheckBox_check_box_dark_drawable);
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }

    /**
     * A night color of 0 keeps the day color. The one-argument constructor leaves it at 0, so that
     * path never changes text color.
     */
    @Override
    public void applyDarkColor(boolean isDark) {
        if (mDarkCheckBoxColor != 0 && isDark) {
            setTextColor(mDarkCheckBoxColor);
        } else {
            setTextColor(mNormalCheckBoxColor);
        }

        //night mode
        if ((mDarkBackground != null) && isDark) {
            setBackground(mDarkBackground);
        } else {
            setBackground(mNormalBackground);
        }

        //night mode
        if ((mDarkDrawable != null) && isDark) {
            setButtonDrawable(mDarkDrawable);
        } else {
            setButtonDrawable(mNormalDrawable);
        }
    }
}
