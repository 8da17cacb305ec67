/*
 * Binds a BrandLetterItem to one text view that shows the item's letter.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.workshop.list.BrandLetterItem;

public class BrandLetterHolder extends BaseViewHolder<BrandLetterItem> {

    private NightTextView mValueView;

    public BrandLetterHolder(View itemView) {
        super(itemView);

        mValueView = itemView.findViewById(2131299157);
    }

    @Override
    public void setData(BrandLetterItem data) {
        super.setData(data);
        // The letter goes through String.valueOf before being set as the text.
        mValueView.setText(String.valueOf(data.getLetter()));
    }
}
