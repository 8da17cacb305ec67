/*
 * Binds a selectable project with a sort order: business type, price and name, a checkbox image,
 * and an accumulation view whose number is written back into the item. The checkbox image is
 * chosen from the selection state and the global night-mode flag, which gives four possible
 * images. A tap on the checkbox goes to the item's click listener, while changing the counter
 * updates the item's sort order directly.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;

import com.car.lanrovia.saas.view.CustomAccumulationView;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.ProjectSortItem;

public class ProjectSelectAddItemHolder extends BaseViewHolder<ProjectSortItem> {

    private View mRootView;
    private NightTextView mName;
    private ImageView mCheckBox;
    private TextView mPriceView;
    private TextView mBusinessTypeName;
    private CustomAccumulationView mAccumulationView;

    public ProjectSelectAddItemHolder(View itemView) {
        super(itemView);
        mRootView = itemView;
        mCheckBox = (ImageView) itemView.findViewById(R.id.checkbox);
        mBusinessTypeName = (TextView) itemView.findViewById(2131296549);
        mName = (NightTextView) itemView.findViewById(2131297754);
        mPriceView = (TextView) itemView.findViewById(2131297941);
        mAccumulationView = (CustomAccumulationView) itemView.findViewById(2131296334);
    }

    @Override
    public void setData(ProjectSortItem item) {
        super.setData(item);
        if (item.getProject() != null) {
            mBusinessTypeName.setText(item.getProject().business_type_name);
            // cost is in hundredths, e.g. 1999 becomes 19.99 before formatting.
            mPriceView.setText(String.format(getString(2131755557), ((float) item.getProject().cost) / 100));
            mName.setText(item.getProject().name);
        }
        //增加黑夜模式
        if (NightModeConfig.isNightMode) {
            mCheckBox.setImageResource(item.isSelected() ? 2131231956 : 2131231954);
        } else {
            mCheckBox.setImageResource(item.isSelected() ? 2131231955 : 2131231953);
        }
        mAccumulationView.setNum(item.getSortOrder());
        // The callback captures this item and is replaced on each bind, so a recycled view updates
        // only the item it now shows.
        mAccumulationView.setChangeNumCallBack((number) -> item.setSortOrder(number));
        mCheckBox.setOnClickListener(item.getClickListener());
    }
}
