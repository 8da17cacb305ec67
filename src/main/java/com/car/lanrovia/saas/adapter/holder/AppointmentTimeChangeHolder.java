/*
 * Shows one time slot that can be rescheduled to. The slot's hour is read from the first two
 * characters of its title and compared with the current hour. A past slot that is visible gets the
 * disabled look, a checked slot gets the selected look, and only the remaining slots get the
 * item's click listener.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.util.CalendarUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.ActionItem;

public class AppointmentTimeChangeHolder extends BaseViewHolder<ActionItem> {

    private TextView mNameView;

    public AppointmentTimeChangeHolder(View itemView) {
        super(itemView);

        mNameView = itemView.findViewById(2131297758);
    }

    @Override
    public void setData(ActionItem data) {
        super.setData(data);
        mNameView.setText(data.getTitle());

        // hour prefix of the time slot title
        String title = "0";
        // Titles longer than three characters supply their first two characters as the hour:
        // "09:00-10:00" gives 9, so at 10 o'clock a visible slot is styled as past. Shorter titles
        // compare against 0, and non-digit leading characters make parseInt throw.
        if (data.getTitle().length() > 3){
            title = data.getTitle().substring(0,2);
        }
        // The listener is cleared before styling because the view is reused; it is set again only
        // in the last branch, so past and checked slots can't be tapped.
        mNameView.setOnClickListener(null);
        if (CalendarUtils.getCurrentHour() >= Integer.parseInt(title) && data.isVisible()){
            mNameView.setTextColor(getColor(NightModeConfig.isNightMode ? 2131099806 : 2131099849));
            mNameView.setBackgroundResource(NightModeConfig.isNightMode ? 2131232335 : 2131232339);
        }else if(data.isChecked()){
            mNameView.setTextColor(getColor(2131099781));
            mNameView.setBackgroundResource(NightModeConfig.isNightMode ? 2131232099 : 2131232100);
        } else {
            mNameView.setTextColor(getColor(NightModeConfig.isNightMode ? 2131099843 : 2131099769));
            mNameView.setBackgroundResource(NightModeConfig.isNightMode ? 2131232336 : 2131232337);
            mNameView.setOnClickListener(data.getClickListener());
        }
    }
}
