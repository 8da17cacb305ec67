/*
 * Shows one appointment time slot built from a SwitchItem. The slot's hour is read from the first
 * two characters of its title and compared with the current hour. Past visible slots get the
 * disabled look, checked slots the selected look, and only the remaining slots get the item's
 * click listener.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.util.CalendarUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.SwitchItem;

public class AppointmentTimeHolder extends BaseViewHolder<SwitchItem> {

    private TextView mNameView;

    public AppointmentTimeHolder(View itemView) {
        super(itemView);

        mNameView = itemView.findViewById(2131297758);
    }

    @Override
    public void setData(SwitchItem data) {
        super.setData(data);

        mNameView.setText(data.getTitle());
        // The listener is cleared before styling because the view is reused; only the final branch
        // sets it again, so past and checked slots ignore taps.
        mNameView.setOnClickListener(null);

        // hour prefix of the time slot title
        String title = "0";
        // The hour is the first two characters of a title longer than three characters, for
        // example "14:00" gives 14; shorter titles fall back to 0. A non-numeric prefix makes
        // Integer.parseInt throw NumberFormatException.
        if (data.getTitle().length() > 3){
            title = data.getTitle().substring(0,2);
        }
        if (CalendarUtils.getCurrentHour() >= Integer.parseInt(title) && data.isVisible()){
            mNameView.setTextColor(getColor(NightModeConfig.isNightMode ? 2131099799 : 2131099849));
            mNameView.setBackgroundResource(NightModeConfig.isNightMode ? 2131232332 : 2131232339);
        }else if(data.isChecked()){
            mNameView.setTextColor(getColor(2131099781));
            mNameView.setBackgroundResource(NightModeConfig.isNightMode ? 2131232098 : 2131232100);
        } else {
            mNameView.setTextColor(getColor(NightModeConfig.isNightMode ? 2131099843 : 2131099769));
            mNameView.setBackgroundResource(NightModeConfig.isNightMode ? 2131232332 : 2131232337);
            mNameView.setOnClickListener(data.getClickListener());
        }
    }
}
