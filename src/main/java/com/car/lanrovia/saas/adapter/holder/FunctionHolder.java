/*
 * Binds one entry of a feature grid: its name, and an icon taken from activeIconResId in night
 * mode and from iconResId otherwise. A tap passes the entry to the item's listener.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.GetStartedListItem;

public class FunctionHolder extends BaseViewHolder<GetStartedListItem> {
    private NightTextView mNameView;
    private ImageView mIconView;

    public FunctionHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.name_mobile);
        mIconView = itemView.findViewById(R.id.iocn);
    }

    @Override
    public void setData(GetStartedListItem item) {
        super.setData(item);
        mNameView.setText(item.getEntry().name);
        mIconView.setImageResource(NightModeConfig.isNightMode ? item.getEntry().activeIconResId : item.getEntry().iconResId);

        // The listener is read at tap time, so one set on the item after binding is still reached;
        // a null listener makes the tap do nothing.
        itemView.setOnClickListener(v -> {
            if (item.getListener() != null) {
                item.getListener().onClickAtItem(item.getEntry());
            }
        });
    }
}
