/*
 * Holds a blank service-list row: binding passes the item to the base class and changes nothing on
 * screen.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;

import com.customchad.library.adapter.base.BaseViewHolder;

import funclist.FuncListTipItem;

public class ServiceBlankViewHolder extends BaseViewHolder<FuncListTipItem> {
    public ServiceBlankViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FuncListTipItem data) {
        super.setData(data);
    }
}
