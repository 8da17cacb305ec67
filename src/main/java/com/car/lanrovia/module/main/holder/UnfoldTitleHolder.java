/*
 * Builds a section header row. On the left is a title with the same drawable on both sides. On the
 * right is a smaller "more" label with a trailing arrow, pinned to the row's end and aligned to
 * the title's height. Sizes, colours and margins are set in code on each bind, with colours
 * following the night-mode flag. A click on the row goes to the data's listener when one is given.
 */
package com.car.lanrovia.module.main.holder;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import itemdata.UnfoldTitleData;

public class UnfoldTitleHolder extends BaseViewHolder<UnfoldTitleData> {
    private static final String TAG = "UnfoldTitleHolder";
    private TextView mFirstTextView;
    private TextView mSecondTextView;
    private RelativeLayout mRoot;

    public UnfoldTitleHolder(View itemView) {
        super(itemView);
        mRoot = itemView.findViewById(R.id.frame_layout);

        mFirstTextView = itemView.findViewById(R.id.old_seller);
        mSecondTextView = itemView.findViewById(R.id.new_seller);

    }

    @Override
    public void setData(UnfoldTitleData data) {
        super.setData(data);
        mFirstTextView.setText(data.getTitle());
        mFirstTextView.setTextSize(15.0f);
        mFirstTextView.setTextColor(NightModeConfig.isNightMode ? mContext.getResources().getColor(R.color.night_top_title_color) : mContext.getResources().getColor(R.color.btn_text_color));
        // One drawable instance is placed both left and right of the title, so both sides share
        // the same bounds.
        Drawable nav_up = mContext.getResources().getDrawable(R.drawable.sell_seat);
        // setCompoundDrawables uses the drawable's own bounds, so without this call it would draw
        // at zero size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mFirstTextView.setCompoundDrawables(nav_up, null, nav_up, null);
        mFirstTextView.setCompoundDrawablePadding(ScreenUtils.dpToPxInt(mContext, 2f));
        // The margins are written into the existing layout params, giving 15dp above the title and
        // 7dp below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFirstTextView.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPxInt(mContext, 15f);
        layoutParams.bottomMargin = ScreenUtils.dpToPxInt(mContext, 7f);

        mSecondTextView.setText(R.string.more_common);
        mSecondTextView.setTextSize(11.0f);
        mSecondTextView.setTextColor(NightModeConfig.isNightMode ? mContext.getResources().getColor(R.color.night_top_title_color) : mContext.getResources().getColor(R.color.more_tip_text_color));
        Drawable nav_down = mContext.getResources().getDrawable(R.drawable.sell_more_common);
        // Scaled to 80% with integer math: a 30px minimum width gives 24px, and 25px gives 20px
        // because the fraction is dropped.
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth() * 8 / 10, nav_down.getMinimumHeight() * 8 / 10);
        mSecondTextView.setCompoundDrawables(null, null, nav_down, null);
        mSecondTextView.setCompoundDrawablePadding(ScreenUtils.dpToPxInt(mContext, 5f));
        mSecondTextView.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSecondTextView.getLayoutParams();
        // Aligning top and bottom to the title makes the label as tall as the title line; with
        // centre gravity its text and arrow line up with the title.
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.old_seller);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.old_seller);
        // Pins the label to the row's end edge, so it sits on the opposite side from the title.
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        // A null listener keeps any listener set on the root by an earlier bind.
        if (data.getOnClickListener() != null) {
            mRoot.setOnClickListener(data.getOnClickListener());
        }
    }
}
