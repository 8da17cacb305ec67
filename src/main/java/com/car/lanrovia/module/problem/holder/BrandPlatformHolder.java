/*
 * Binds a BrandPlatformItem to a single-line title row. setData writes the title, then restyles
 * the TextView on every bind: it picks the text color and a right-hand arrow icon from
 * NightModeConfig.isNightMode and installs the item's click listener. The view is reused for other
 * items, so every property is set here rather than once in the constructor.
 */
package com.car.lanrovia.module.problem.holder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import item.BrandPlatformItem;

public class BrandPlatformHolder extends BaseViewHolder<BrandPlatformItem> {
    private static final String TAG = BrandPlatformHolder.class.getSimpleName();
    private TextView mTextView;
    public BrandPlatformHolder(View view) {
        super(view);
        mTextView = view.findViewById(R.id.top_problem_title_textview);
    }

    @Override
    public void setData(BrandPlatformItem data){
        super.setData(data);
        mTextView.setText(data.getTitle());
        mTextView.setTextSize(14);
        if(NightModeConfig.isNightMode){
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_textview_night));
        }else{
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        // The padding is 12dp left and right and 16dp top and bottom, converted to pixels for the
        // device density.
        mTextView.setPadding(ScreenUtils.dpToPxInt(mContext, 12), ScreenUtils.dpToPxInt(mContext, 16),
                ScreenUtils.dpToPxInt(mContext, 12), ScreenUtils.dpToPxInt(mContext, 16));
        mTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        mTextView.setMaxLines(1);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        Drawable drawable = mContext.getResources().getDrawable(NightModeConfig.isNightMode? R.drawable.icon_car_model_arrow_night:
                R.drawable.icon_car_model_arrow);
        // setCompoundDrawables draws the drawable at its own bounds, so the bounds must be set
        // first. The minimum width and height serve as the arrow's natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTextView.setCompoundDrawables(null,null,drawable,null);
        // A null listener clears whatever listener the view already had.
        if(data.getOnClickListener() != null){
            mTextView.setOnClickListener(data.getOnClickListener());
        }else{
            mTextView.setOnClickListener(null);
        }
    }
}
