/*
 * Binds a managed service project into a row: name, price, business type, an on-sale switch and,
 * in the two-column layout, a time-cost line. Each bind chooses the layout variant from the item's
 * span count, and that choice also picks the shorter or longer option label. Taps on the switch
 * and on the row are both forwarded to listeners held by the item, so the item's owner decides
 * what a tap does.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.switchCompat.CustomSwitchCompat;

import app.workshop.list.ProjectDetailItem;

public class ProjectManageItemHolder extends BaseViewHolder<ProjectDetailItem> {
    private NightTextView mTitleView;
    private NightTextView mTimeView;
    private NightTextView mPriceView;
    private View mRootView;
    private CustomSwitchCompat mCustomSwitchCompat;
    private LinearLayout mRootLayout;
    private TextView mBusinessType;
    private TextView mOptionView;

    public ProjectManageItemHolder(View itemView) {
        super(itemView);
        mRootLayout = (LinearLayout) itemView.findViewById(2131298218);
        mTitleView = (NightTextView) itemView.findViewById(2131298657);
        mTimeView = (NightTextView) itemView.findViewById(2131296753);
        mPriceView = (NightTextView) itemView.findViewById(2131297941);
        mCustomSwitchCompat = (CustomSwitchCompat) itemView.findViewById(2131298505);
        mBusinessType = (TextView) itemView.findViewById(2131296547);
        mOptionView = (TextView) itemView.findViewById(2131297864);

        mRootView = itemView;
    }

    @Override
    public void setData(ProjectDetailItem item) {
        super.setData(item);
        if (item != null && item.getProject() != null) {
            mTitleView.setText(item.getProject().name);
            // cost is in hundredths and is passed as a float to the format resource, e.g. 2500
            // becomes 25.0.
            mPriceView.setText(String.format(getString(2131755557), (((float) item.getProject().cost) / 100)));
            mBusinessType.setText(item.getProject().business_type_name);

            // A span count of 2 shows the time view with time_cost and the short label. Any other
            // span hides it and uses the long label.
            if (item.getSpanCount() == 2) {
                mTimeView.setVisibility(View.VISIBLE);
                mOptionView.setText("上架");
                mTimeView.setText(String.format(getString(2131756034), item.getProject().time_cost));
            } else {
                mTimeView.setVisibility(View.GONE);
                mOptionView.setText("上架销售");
            }

            // Only state 1 shows the switch as checked. Every other value shows it unchecked.
            if (item.getProject().state == 1) {
                mCustomSwitchCompat.setChecked(true);
            } else {
                mCustomSwitchCompat.setChecked(false);
            }

            // The switch's tap callback goes to the item's long-click listener, with the switch
            // passed as the view. The checked state shown is taken from state on each bind.
            mCustomSwitchCompat.setOnClickNotPerformToggle(() -> item.getLongClickListener().onClick(mCustomSwitchCompat));
            // The row tap is forwarded with mRootLayout as the view, not the lambda's own
            // argument.
            mRootLayout.setOnClickListener(v -> item.getClickListener().onClick(mRootLayout));
        }
    }
}
