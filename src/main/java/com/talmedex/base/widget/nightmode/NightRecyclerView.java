/*
 * List view that swaps its background between the one set from XML and an optional night drawable.
 * Every constructor chains into init, which captures the inflated background, reads
 * recycler_dark_background and applies the NightModeConfig flag at once. applyDarkColor handles
 * later switches.
 */
package com.talmedex.base.widget.nightmode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talmedex.base.R;

public class NightRecyclerView extends RecyclerView implements NightModeAware {

    private Drawable mNormalColor;
    private Drawable mDarkColor;

    public NightRecyclerView(Context context) {
        this(context, null);
    }

    public NightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Read after the superclass constructor, so this is the XML background, restored in day
        // mode or when no night drawable exists.
        mNormalColor = getBackground();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NightRecyclerView);
        mDarkColor = a.getDrawable(R.styleable.NightRecyclerView_recycler_dark_background);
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
                // There is nothing to restore, so resource 0 removes the night background instead
                // of leaving it in place.
                this.setBackgroundResource(0);
            }
        }
    }
}
