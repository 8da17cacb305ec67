/*
 * Renders one check category as read-only content for a captured image: its name, its abnormal
 * count, and one VehicleConditionDetailScreenShotSubCheckItemView per sub-item. bind fills all
 * three from the given item and can be called again, because the row container is emptied first.
 */
package com.car.lanrovia.saas.workshop.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailListItem;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailSubListItem;
import com.talmedex.base.utils.StringUtils;

public class VehicleConditionDetailScreenShotCheckItemView extends LinearLayout {

    private TextView abnormalCountText;
    private TextView nameText;
    private LinearLayout subItemsLayout;

    private Context context;

    public VehicleConditionDetailScreenShotCheckItemView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }


    private void initViews(Context context) {
        inflate(context, 2131493563, this);
        abnormalCountText = findViewById(R.id.abnormal_count_text);
        nameText = findViewById(R.id.name_text);
        subItemsLayout = findViewById(R.id.content_layout);
    }


    private boolean hasSubItems(CarConditionDetailListItem item) {
        if (item == null || item.sub_item_list == null || item.sub_item_list.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Counts the sub-items whose isAbnormal is true: four sub-items with one abnormal give a count
     * of 1. A missing or empty list gives the fixed zero label.
     */
    private String buildAbnormalCountText(CarConditionDetailListItem item) {
        if (!hasSubItems(item)) {
            return "(0项异常)";
        }

        int findNum = 0;
        for (CarConditionDetailSubListItem subItem : item.sub_item_list) {
            if (subItem.isAbnormal()) {
                findNum += 1;
            }
        }
        return StringUtils.append("(", String.valueOf(findNum), "项异常）");
    }

    private void addSubItems(CarConditionDetailListItem item) {
        // Clearing first keeps a second bind from stacking rows on top of the earlier ones.
        subItemsLayout.removeAllViews();
        if (!hasSubItems(item)) {
            return;
        }
        for (CarConditionDetailSubListItem subItem : item.sub_item_list) {
            subItemsLayout.addView(new VehicleConditionDetailScreenShotSubCheckItemView(context).bind(subItem));
        }
    }


    /**
     * data must not be null, because its name is read without a check; a null or empty sub-item
     * list only leaves the rows empty.
     */
    public VehicleConditionDetailScreenShotCheckItemView bind(CarConditionDetailListItem data) {
        abnormalCountText.setText(buildAbnormalCountText(data));
        nameText.setText(data.name);
        addSubItems(data);
        return this;
    }

}
