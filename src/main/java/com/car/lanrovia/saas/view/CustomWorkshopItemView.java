/*
 * A tile that shows a count and a label, in either a highlighted or a plain look. Callers set the
 * text with setData and switch the look with setHighlight, which toggles the background and shadow
 * views and recolors both texts.
 */
package com.car.lanrovia.saas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class CustomWorkshopItemView extends ConstraintLayout {

    private NightTextView mTitleView, mNumberView;
    private View mBackgroundView, mShadowView;

    public CustomWorkshopItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomWorkshopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomWorkshopItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // ConstraintLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.ss_view_workshop_item, this, true);
        mTitleView = findViewById(R.id.ss_view_workshop_title);
        mNumberView = findViewById(R.id.ss_view_workshop_number);
        mBackgroundView = findViewById(R.id.ss_view_background);
        mShadowView = findViewById(R.id.ss_view_shadow);
        // Only the number takes CommonUtils.SaasFont. The title keeps the typeface from the
        // layout.
        mNumberView.setTypeface(CommonUtils.SaasFont);
    }

    /**
     * The number comes first and the title second. Callers pass counts that are already turned
     * into strings.
     */
    public void setData(String number, String title) {
        mTitleView.setText(title);
        mNumberView.setText(number);
    }

    /**
     * NightModeConfig.isNightMode is read only when this runs, so a later mode change shows only after
     * the next call. Without highlight, the title and number colors both follow the mode.
     */
    public void setHighlight(boolean isHighlight) {
        // A highlighted tile shows the background and shadow and uses white and ss_color_change_3
        // text, whatever the night mode.
        if (isHighlight) {
            mBackgroundView.setVisibility(View.VISIBLE);
            mShadowView.setVisibility(View.VISIBLE);
            mTitleView.setTextColor(getResources().getColor(R.color.ss_color_white));
            mNumberView.setTextColor(getResources().getColor(R.color.ss_color_change_3));
        } else {
            // Unhighlighted tiles use GONE, so the background and shadow stop taking part in
            // layout.
            mBackgroundView.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            if (NightModeConfig.isNightMode) {
                mTitleView.setTextColor(getResources().getColor(R.color.ss_fff7f7f7));
                mNumberView.setTextColor(getResources().getColor(R.color.ss_fff7f7f7));
            } else {
                mTitleView.setTextColor(getResources().getColor(R.color.ss_color_111111));
                mNumberView.setTextColor(getResources().getColor(R.color.ss_color_334161));
            }
        }
    }
}
