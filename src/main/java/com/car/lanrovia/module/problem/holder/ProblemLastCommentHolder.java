/*
 * Binds a row whose data goes only to super.setData. The TextView is sized to full width and 10dp
 * height with 15dp side margins and a 5dp bottom margin, and gets a background chosen by night
 * mode.
 */
package com.car.lanrovia.module.problem.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import problemitem.ProblemLastComment;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class ProblemLastCommentHolder extends BaseViewHolder<ProblemLastComment> {
    private static final String TAG = "ProblemCommentTitleHolder";

    private TextView mTextView;

    public ProblemLastCommentHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.last_comment_tv);
    }

    @Override
    public void setData(ProblemLastComment data) {
        super.setData(data);
        // The cast requires mTextView to be laid out directly by the RecyclerView, i.e. to be the
        // item's root view; the fields are changed on the existing params object.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mTextView.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dpToPxInt(mContext, 5);
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.dpToPxInt(mContext, 10);
        layoutParams.leftMargin = ScreenUtils.dpToPxInt(mContext, 15);
        layoutParams.rightMargin = ScreenUtils.dpToPxInt(mContext, 15);
        mTextView.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.shape_problem_last_comment_bg : R.drawable.shape_problem_last_comment);
    }
}
