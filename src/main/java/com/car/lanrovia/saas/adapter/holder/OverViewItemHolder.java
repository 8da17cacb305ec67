/*
 * Shows one name/value pair from a DataRowItem. The value is drawn in the shared
 * CommonUtils.SaasFont typeface, which is set once when the holder is built.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;

import com.lanrovia.interfaces.saas.CommonUtils;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.workshop.list.DataRowItem;

public class OverViewItemHolder extends BaseViewHolder<DataRowItem> {
    private NightTextView mValueView;
    private NightTextView mNameView;

    public OverViewItemHolder(View itemView) {
        super(itemView);
        mValueView = (NightTextView)itemView.findViewById(2131299157);
        mNameView = (NightTextView)itemView.findViewById(2131297758);
        // Set here and not in setData, because the typeface stays on the view across rebinds.
        mValueView.setTypeface(CommonUtils.SaasFont);
    }

    @Override
    public void setData(DataRowItem item) {
        super.setData(item);
        // There is no null check, so a null item or getItem() result throws here.
        mValueView.setText(item.getItem().value);
        mNameView.setText(item.getItem().name);
    }
}
