/*
 * Styles one title row of a comment section. On every bind, setData writes the title, then resets
 * the text size, color, padding, single-line ellipsis, size and margins, gravity, typeface, and a
 * top-rounded background chosen by night mode. The color goes through the AlphaTextView: the
 * normal color is set first, then the night-mode flag is passed in.
 */
package com.car.lanrovia.module.problem.holder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import problemitem.ProblemCommentTitleItem;

public class ProblemCommentTitleHolder extends BaseViewHolder<ProblemCommentTitleItem> {
    private static final String TAG = ProblemCommentTitleHolder.class.getSimpleName();
    private AlphaTextView mTextView;
    public ProblemCommentTitleHolder(View view) {
        super(view);
        mTextView = view.findViewById(R.id.top_problem_title_textview);
    }

    @Override
    public void setData(ProblemCommentTitleItem data){
        super.setData(data);
        mTextView.setText(data.getTitle());
        mTextView.setTextSize(15);
        mTextView.setNormalTextColor(mContext.getResources().getColor(R.color.color_333333));
        mTextView.applyDarkColor(NightModeConfig.isNightMode);

        // Only horizontal padding is set; the text is centered vertically by CENTER_VERTICAL
        // gravity within the fixed 45dp height.
        mTextView.setPadding(ScreenUtils.dpToPxInt(mContext, 12), 0,
                ScreenUtils.dpToPxInt(mContext, 12), 0);
        mTextView.setMaxLines(1);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        // The cast to RecyclerView.LayoutParams means this text view must be the item's root
        // inside the RecyclerView. The row is full width and 45dp high, with a 5dp top margin and
        // 15dp side margins.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mTextView.getLayoutParams();
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.dpToPxInt(mContext, 45);
        layoutParams.topMargin = ScreenUtils.dpToPxInt(mContext, 5);
        layoutParams.leftMargin = ScreenUtils.dpToPxInt(mContext, 15);
        layoutParams.rightMargin = ScreenUtils.dpToPxInt(mContext, 15);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        mTextView.setBackgroundResource(NightModeConfig.isNightMode? R.drawable.shape_top_corner_night : R.drawable.shape_top_corner);
        mTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }
}
