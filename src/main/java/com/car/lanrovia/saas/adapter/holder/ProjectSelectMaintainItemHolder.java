/*
 * Binds a toggleable maintenance project: time cost, name, business type and price, plus a
 * checkbox image picked from the checked state and the global night-mode flag. The whole row is
 * the click target and forwards to the item's listener, so toggling is handled by the item's
 * owner. The image is set only in setData, so a changed checked state is shown after a rebind.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.ProjectToggleItem;

public class ProjectSelectMaintainItemHolder extends BaseViewHolder<ProjectToggleItem> {
    private View mRootView;
    private NightTextView mTitleView;
    private NightTextView mTimeView;
    private TextView mPriceView;
    private ImageView mCheckBox;
    private TextView mBusinessTypeName;

    public ProjectSelectMaintainItemHolder(View itemView) {
        super(itemView);
        mTitleView = (NightTextView) itemView.findViewById(2131298657);
        mTimeView = (NightTextView) itemView.findViewById(2131296753);
        mPriceView = (TextView) itemView.findViewById(2131297941);
        mCheckBox = (ImageView) itemView.findViewById(R.id.checkbox);
        mBusinessTypeName = (TextView) itemView.findViewById(2131296549);
        mRootView = itemView;

    }

    @Override
    public void setData(ProjectToggleItem item) {
        super.setData(item);
        // A null project skips the text views, which then keep a recycled row's earlier text. The
        // checkbox and click wiring still run.
        if (item.getProject() != null) {
            mTimeView.setText(String.format(getString(2131755389), item.getProject().time_cost));
            mTitleView.setText(item.getProject().name);
            mBusinessTypeName.setText(item.getProject().business_type_name);
            // cost is held in hundredths, so 4500 displays as 45.0.
            mPriceView.setText(String.format(getString(2131755557), ((float) item.getProject().cost) / 100));
        }
        //增加黑夜模式
        if (NightModeConfig.isNightMode) {
            mCheckBox.setImageResource(item.isChecked() ? 2131231956 : 2131231954);
        } else {
            mCheckBox.setImageResource(item.isChecked() ? 2131231955 : 2131231953);
        }
        mRootView.setOnClickListener(item.getClickListener());

    }
}
