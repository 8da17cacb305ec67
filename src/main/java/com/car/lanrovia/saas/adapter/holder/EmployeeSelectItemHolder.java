/*
 * Binds one staff card in a selection list: name with optional mobile, staff number, an assignment
 * count after a string resource label, and a checkbox image picked by selection and night mode.
 * The whole row passes taps to the item's click listener.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.StaffCardItem;

public class EmployeeSelectItemHolder extends BaseViewHolder<StaffCardItem> {
    private NightTextView mNameView;
    private NightTextView mNumberView;
    private TextView mAssignView;
    private ImageView mCheckboxView;
    private View mContentView;

    public EmployeeSelectItemHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.name_mobile);
        mNumberView = itemView.findViewById(R.id.number);
        mAssignView = itemView.findViewById(R.id.assign);
        mCheckboxView = itemView.findViewById(androidx.appcompat.R.id.checkbox);
        mContentView = itemView;
    }

    /**
     * Same rule as the management row: the mobile follows a middle dot only when non-empty, so a
     * null mobile gives just the name.
     */
    private String getUserInfo(String name, String mobile) {
        return !TextUtils.isEmpty(mobile) ? name + " \u00b7 " + mobile : name;
    }

    @Override
    public void setData(StaffCardItem item) {
        super.setData(item);
        mNameView.setText(getUserInfo(item.getStaff().name, item.getStaff().mobile));
        mNumberView.setText("员工编号：" + item.getStaff().number_sn);
        // The count is appended right after the resource text, with no separator added here.
        mAssignView.setText(getString(2131755449) + item.getStaff().assign_count);

        // Four images cover the two selection states in day and night mode; the image is set on
        // every bind, so a reused row never keeps an old state.
        if (NightModeConfig.isNightMode) {
            mCheckboxView.setImageResource(item.isSelected() ? 2131231882 : 2131231883);
        } else {
            mCheckboxView.setImageResource(item.isSelected() ? 2131231884 : 2131231887);
        }

        mContentView.setOnClickListener(item.getClickListener());
    }
}
