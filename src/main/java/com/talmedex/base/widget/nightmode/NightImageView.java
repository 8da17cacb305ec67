/*
 * An AppCompatImageView that shows a day or a night image. The day image is whatever super set
 * from the attributes, and the night one comes from drawable_dark. Either can be replaced later by
 * resource id, and each change reapplies the current NightModeConfig mode at once.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talmedex.base.R;

public class NightImageView extends AppCompatImageView implements NightModeAware {


    private Drawable mNormal;
    private Drawable mDark;

    public NightImageView(Context context) {
        this(context, null);
    }

    public NightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Whatever drawable super set from the attributes; null if none.
        mNormal = getDrawable();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightImageView);
        mDark = typedArray.getDrawable(R.styleable.NightImageView_drawable_dark);
        typedArray.recycle();
        applyDarkColor(NightModeConfig.isNightMode);
    }


    @Override
    public void applyDarkColor(boolean isDark) {
        // Clearing first means that when the chosen drawable is missing, the image is left empty
        // rather than showing the other mode's image.
        setImageResource(0);
        if (mDark != null && isDark) {
            setImageDrawable(mDark);
        } else if (mNormal != null){
            setImageDrawable(mNormal);
        }
    }

    /**
     * Replaces the night image and redraws for the current mode at once; setNormalImageResource
     * does the same for the day image.
     */
    public void setNightImageResource(int resId) {
        mDark = getContext().getDrawable(resId);
        applyDarkColor(NightModeConfig.isNightMode);
    }

    public void setNormalImageResource(int resId) {
        mNormal = getContext().getDrawable(resId);
        applyDarkColor(NightModeConfig.isNightMode);
    }
}
