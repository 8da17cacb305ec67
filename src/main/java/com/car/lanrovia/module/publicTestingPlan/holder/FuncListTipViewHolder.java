/*
 * View holder for FuncListTipItem rows; it only hands the item to the base class and fills no
 * views itself.
 */
package com.car.lanrovia.module.publicTestingPlan.holder;

import android.view.View;

import com.customchad.library.adapter.base.BaseViewHolder;

import funclist.FuncListTipItem;

public class FuncListTipViewHolder extends BaseViewHolder<FuncListTipItem> {

    public FuncListTipViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FuncListTipItem data) {
        super.setData(data);
    }
}
