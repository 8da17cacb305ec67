/*
 * Binds one staff entry in a management list: name with optional mobile, position, staff number,
 * and a switch checked only when state is 1. Edit taps and switch taps go to the item's listener
 * when it has one.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.switchCompat.CustomSwitchCompat;

import app.workshop.list.StaffItem;

public class EmployeeManageItemHolder extends BaseViewHolder<StaffItem> {
    private NightTextView mNameView;
    private NightTextView mPositionView;
    private NightTextView mNumberView;
    private ImageView mEdit;
    private NightTextView mOptionView;
    private CustomSwitchCompat mCustomSwitchCompat;

    public EmployeeManageItemHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.name_mobile);
        mPositionView = itemView.findViewById(R.id.position);
        mNumberView = itemView.findViewById(R.id.number);
        mEdit = itemView.findViewById(R.id.edit);
        mOptionView = itemView.findViewById(R.id.option_view);
        mCustomSwitchCompat = itemView.findViewById(R.id.custom_switch_compat);
    }

    /**
     * The mobile is appended after a middle dot only when non-empty: name "Wang" with mobile "123"
     * gives "Wang · 123", and an empty or null mobile gives just "Wang".
     */
    private String getUserInfo(String name, String mobile) {
        return !TextUtils.isEmpty(mobile) ? name + " \u00b7 " + mobile : name;
    }

    @Override
    public void setData(StaffItem item) {
        super.setData(item);
        mNameView.setText(getUserInfo(item.getStaff().name, item.getStaff().mobile));
        mPositionView.setText(item.getStaff().position_sub_name);
        mNumberView.setText("员工编号：" + item.getStaff().number_sn);

        // Only state 1 checks the switch; any other value unchecks it.
        if (item.getStaff().state == 1) {
            mCustomSwitchCompat.setChecked(true);
        } else {
            mCustomSwitchCompat.setChecked(false);
        }

        StaffItem.StaffActionListener listener = item.getListener();
        // With no listener neither handler is set, so handlers from an earlier bind stay on the
        // reused views.
        if (listener != null) {
            mEdit.setOnClickListener(v -> listener.onEdit());
            // Switch taps go to onRemove through setOnClickNotPerformToggle; the checked state
            // shown comes only from state at bind time.
            mCustomSwitchCompat.setOnClickNotPerformToggle(listener::onRemove);
        }
    }
}
