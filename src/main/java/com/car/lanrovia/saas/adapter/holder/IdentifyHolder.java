/*
 * Binds one role row: its name, a select marker shown only when the item is editable, and a
 * divider line hidden when the item is checked. The whole row takes the item's click listener.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.workshop.list.RoleItem;

public class IdentifyHolder extends BaseViewHolder<RoleItem> {

    private NightTextView mNameView;
    private ImageView mSelectView;
    private View mLineView;

    public IdentifyHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.name_mobile);
        mSelectView = itemView.findViewById(R.id.select);
        mLineView = itemView.findViewById(R.id.line);
    }

    @Override
    public void setData(RoleItem item) {
        super.setData(item);
        mNameView.setText(item.getRole().name);

        mSelectView.setVisibility(item.isEditable() ? View.VISIBLE : View.GONE);
        // The divider follows isChecked, not isEditable, so the two flags drive separate views.
        mLineView.setVisibility(item.isChecked() ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(item.getClickListener());

    }
}
