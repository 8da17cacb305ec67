/*
 * Holds a row whose button finishes the current top activity when tapped, and binding adds nothing
 * beyond the base class.
 */
package com.car.lanrovia.module.operation.dataFlowTest.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;

import app.datastream.ButtonItem;

public class ShowEcuDataStreamButtonHolder extends BaseViewHolder<ButtonItem> {

    private LinearLayout mButton;

    public ShowEcuDataStreamButtonHolder(View itemView) {
        super(itemView);
        mButton = (LinearLayout) itemView.findViewById(2131296550);
        // Set once here because the action does not depend on the bound ButtonItem.
        mButton.setOnClickListener((View view) -> ApplicationUtils.getInstance().getTopActivity().finish());
    }

    @Override
    public void setData(ButtonItem item) {
        super.setData(item);
    }
}
