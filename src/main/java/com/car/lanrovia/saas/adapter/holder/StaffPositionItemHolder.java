/*
 * Shows a staff position's name and headcount, and opens the edit screen for that position when
 * the edit icon is tapped. The screen is started for a result from the activity that
 * ApplicationUtils reports on top at tap time, not from the view's own context.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.saas.employee.AddOrModifyPostActivity;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;

import app.workshop.list.StaffPositionItem;

public class StaffPositionItemHolder extends BaseViewHolder<StaffPositionItem> {
    private TextView mNameView;
    private TextView mNumView;
    private ImageView mEdit;

    public StaffPositionItemHolder(View itemView) {
        super(itemView);
        mNameView = (TextView) itemView.findViewById(2131297758);
        mNumView = (TextView) itemView.findViewById(2131297817);
        mEdit = (ImageView) itemView.findViewById(2131296916);
    }

    @Override
    public void setData(StaffPositionItem item) {
        super.setData(item);
        mNameView.setText(item.getStaffPosition().name);
        // staff_count is followed by a fixed unit suffix, e.g. 5 shows as 5 with that suffix.
        mNumView.setText(item.getStaffPosition().staff_count + "人");
        mEdit.setOnClickListener((v) -> {
            AddOrModifyPostActivity.startActivityForResult(ApplicationUtils.getInstance().getTopActivity(), item.getStaffPosition());
        });
    }
}
