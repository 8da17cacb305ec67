/*
 * Shows one of three images: a selected image, a normal image, and a dark variant of the normal
 * one. mIsSelected is a flag kept next to the image. selected, setSelectedDrawable and unSelected
 * change both the flag and the image, while setIsSelected changes only the flag. applyDarkColor
 * chooses between normal and dark and ignores the flag, so a mode switch while selected replaces
 * the selected image.
 */
package com.car.lanrovia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightModeAware;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class OptionImageView extends AppCompatImageView implements NightModeAware {
    private Drawable mSelectedDrawable;
    private Drawable mNormalDrawable;
    private Drawable mNormalDrawableDark;
    private boolean mIsSelected;

    public OptionImageView(Context context) {
        this(context, null);

    }

    public OptionImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionImageView);
        mSelectedDrawable = a.getDrawable(2);
        mNormalDrawableDark = a.getDrawable(0);
        // getDrawable here returns the image the base constructor set from the view's own
        // attributes, which becomes the normal image.
        mNormalDrawable = getDrawable();
        a.recycle();

        applyDarkColor(NightModeConfig.isNightMode);
    }

    public boolean IsSelected() {
        return mIsSelected;
    }

    @Override
    public void applyDarkColor(boolean isDark) {
        if (mNormalDrawableDark != null && isDark) {
            setImageDrawable(mNormalDrawableDark);
        } else {
            setImageDrawable(mNormalDrawable);
        }
    }

    public Drawable getNormalDrawable() {
        return mNormalDrawable;
    }

    public Drawable getSelectedDrawable() {
        return mSelectedDrawable;
    }

    public void selected() {
        mIsSelected = true;
        setImageDrawable(mSelectedDrawable);
    }

    /**
     * Changes only the flag; the image shown stays until selected, unSelected or applyDarkColor
     * runs.
     */
    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    /**
     * Only stored; it is shown on the next applyDarkColor or unSelected call.
     */
    public void setNormalDrawable(Drawable normalDrawable) {
        mNormalDrawable = normalDrawable;
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
        mSelectedDrawable = selectedDrawable;
        mIsSelected = true;
        setImageDrawable(selectedDrawable);
    }


    public void unSelected() {
        mIsSelected = false;
        applyDarkColor(NightModeConfig.isNightMode);
    }


}
