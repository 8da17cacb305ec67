/*
 * View holder for FuncListTipItem title rows. It looks up its two text views once in the
 * constructor. On each bind it sets both to fixed string resources, so the item's contents never
 * change what the row shows.
 */
package com.car.lanrovia.module.publicTestingPlan.holder;

import android.view.View;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;

import funclist.FuncListTipItem;

public class FuncListTitleViewHolder extends BaseViewHolder<FuncListTipItem> {
    private NightTextView mTvFuncListTitle;
    private NightTextView mTvFuncListJoinNumber;

    public FuncListTitleViewHolder(View itemView) {
        super(itemView);
        mTvFuncListTitle = itemView.findViewById(R.id.tv_func_list_title);
        mTvFuncListJoinNumber = itemView.findViewById(R.id.tv_func_list_join_number);
    }

    @Override
    public void setData(FuncListTipItem data) {
        super.setData(data);

        mTvFuncListTitle.setText(R.string.public_testing_join);
        mTvFuncListJoinNumber.setText(R.string.public_testing_join_two);
    }
}
