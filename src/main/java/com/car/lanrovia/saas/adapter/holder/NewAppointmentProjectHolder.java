/*
 * Binds one note text with a marker image chosen from four resources by night mode and the item's
 * enabled flag.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.NoteItem;

public class NewAppointmentProjectHolder extends BaseViewHolder<NoteItem> {
    private TextView mNameView;
    private ImageView mSelectView;

    public NewAppointmentProjectHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.name_mobile);
        mSelectView = itemView.findViewById(R.id.select);
    }

    @Override
    public void setData(NoteItem item) {
        super.setData(item);
        mNameView.setText(item.getText());
        // Every one of the four cases sets an image, so a reused row never keeps the previous
        // marker; this holder attaches no click listener.
        if (NightModeConfig.isNightMode) {
            if (item.isEnabled()) {
                mSelectView.setImageResource(2131232030);
            } else {
                mSelectView.setImageResource(2131231964);
            }
        } else {
            if (item.isEnabled()) {
                mSelectView.setImageResource(2131232029);
            } else {
                mSelectView.setImageResource(2131231963);
            }
        }
    }
}
