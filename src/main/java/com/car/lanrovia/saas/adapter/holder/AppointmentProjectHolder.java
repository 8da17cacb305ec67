/*
 * Binds a TextHeaderItem to a row of a name and a selection icon. The item's text is shown as the
 * name, and the icon is chosen from the global night-mode flag and the item's enabled state.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.TextHeaderItem;

public class AppointmentProjectHolder extends BaseViewHolder<TextHeaderItem> {

    private TextView mNameView;
    private ImageView mSelectView;

    public AppointmentProjectHolder(View itemView) {
        super(itemView);

        mNameView = itemView.findViewById(2131297758);
        mSelectView = itemView.findViewById(2131298313);
    }

    @Override
    public void setData(TextHeaderItem data) {
        super.setData(data);
        mNameView.setText(data.getText());
        // The icon is one of four images: night mode picks the pair, and isEnabled picks the image
        // inside the pair. Any change to the look has to cover all four branches.
        if (NightModeConfig.isNightMode) {
            if (data.isEnabled()) {
                mSelectView.setImageResource(2131232030);
            } else {
                mSelectView.setImageResource(2131231964);
            }
        } else {
            if (data.isEnabled()) {
                mSelectView.setImageResource(2131232029);
            } else {
                mSelectView.setImageResource(2131231963);
            }
        }

    }
}
