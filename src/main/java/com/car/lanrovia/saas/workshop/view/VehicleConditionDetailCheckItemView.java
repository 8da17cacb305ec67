/*
 * Renders one vehicle-condition check category as a collapsible section. The header shows the
 * category name and an abnormal-count label, and the body holds one editable or read-only
 * CarConditionItemView row per sub-item. setData stores the item, fills the header and adds the
 * rows. When a row changes, the change is copied into the stored item by tag, forwarded to the
 * listener, and the count label is recomputed. Tapping the header shows or hides the rows and
 * swaps the arrow icon.
 */
package com.car.lanrovia.saas.workshop.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailListItem;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailSubListItem;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import carcondition.CarConditionItemListener;
import carcondition.CarConditionItemView;

public class VehicleConditionDetailCheckItemView extends LinearLayout {
    private LinearLayout headerLayout;
    private TextView nameText;
    private TextView abnormalCountText;
    private LinearLayout contentLayout;
    private ImageView arrowIcon;
    private LinearLayout subItemsLayout;

    private CarConditionItemListener listener;
    /**
     * Starts as an empty item so getData does not return null before setData. setData replaces it
     * with the caller's object, which row edits then change in place.
     */
    private CarConditionDetailListItem data = new CarConditionDetailListItem();
    private Context context;

    public VehicleConditionDetailCheckItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
        initListeners();
    }

    private void initViews() {
        inflate(context, 2131493559, this);
        abnormalCountText = findViewById(R.id.abnormal_count_text);
        nameText = findViewById(R.id.name_text);
        contentLayout = findViewById(R.id.content_layout);
        arrowIcon = findViewById(R.id.arrow_icon);
        headerLayout = findViewById(R.id.header_layout);
        subItemsLayout = findViewById(R.id.sub_items_layout);
    }

    private void initListeners() {
        headerLayout.setOnClickListener(this::onHeaderClick);
    }

    private void onHeaderClick(View v) {
        toggleExpanded();
    }

    /**
     * The visibility of subItemsLayout is the only expansion state; the arrow icon is chosen from
     * it and from the night-mode setting.
     */
    private void toggleExpanded() {
        if (subItemsLayout.getVisibility() == View.GONE) {
            subItemsLayout.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(NightModeConfig.isNightMode ? 2131231992 : 2131231991);
        } else {
            subItemsLayout.setVisibility(View.GONE);
            arrowIcon.setImageResource(NightModeConfig.isNightMode ? 2131231949 : 2131231948);
        }
    }

    private boolean hasSubItems(CarConditionDetailListItem item) {
        if (item == null || item.sub_item_list == null || item.sub_item_list.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Counts the sub-items whose isAbnormal is true: three sub-items with two abnormal give a
     * count of 2. A missing or empty list gives the fixed zero label.
     */
    private String getNum() {
        if (!hasSubItems(data)) {
            return "(0项异常)";
        }

        int findNum = 0;
        for (CarConditionDetailSubListItem item : data.sub_item_list) {
            if (item.isAbnormal()) {
                findNum += 1;
            }
        }
        return StringUtils.append("(", String.valueOf(findNum), "项异常)");
    }

    /**
     * Rows are appended to subItemsLayout on every setData call, so one setData per view keeps one
     * row per sub-item.
     */
    private void addSubItems(boolean editable) {
        if (!hasSubItems(data)) {
            return;
        }
        for (CarConditionDetailSubListItem item : data.sub_item_list) {
            subItemsLayout.addView(new CarConditionItemView(context, editable)
                    .setItem(item)
                    .setItemListener(this::onSubItemChanged));
        }
    }

    /**
     * The stored item is updated first so that refreshCountText counts the new state. A listener
     * must be set before any row changes, because it is called directly.
     */
    private void onSubItemChanged(CarConditionDetailSubListItem item) {
        updateSubItem(item);
        listener.onItemChanged(item);
        refreshCountText();
    }

    /**
     * Matches by tag and copies only the remark and the state. It stops at the first match, and a
     * tag with no match changes nothing.
     */
    private void updateSubItem(CarConditionDetailSubListItem updatedItem) {
        for (CarConditionDetailSubListItem item : data.sub_item_list) {
            if (item.tag == updatedItem.tag) {
                item.abnormal_remark = updatedItem.abnormal_remark;
                item.state = updatedItem.state;
                break;
            }
        }
    }

    private void refreshCountText() {
        abnormalCountText.setText(getNum());
        // The colour is chosen by comparing against the zero label: a zero count uses a night- or
        // day-mode colour, and any other count uses a single fixed colour.
        if (getNum().equals("(0项异常)")) {
            abnormalCountText.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? 2131099843 : 2131099769));
        } else {
            abnormalCountText.setTextColor(getResources().getColor(2131099871));
        }
    }

    public CarConditionDetailListItem getData() {
        return data;
    }

    public VehicleConditionDetailCheckItemView setListener(CarConditionItemListener listener) {
        this.listener = listener;
        return this;
    }

    public VehicleConditionDetailCheckItemView setData(CarConditionDetailListItem data, boolean editable) {

        // A null argument leaves both the view and the stored item unchanged.
        if (data == null) {
            return this;
        }
        this.data = data;
        abnormalCountText.setText(getNum());
        if (getNum().equals("(0项异常)")) {
            abnormalCountText.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? 2131099843 : 2131099769));
        } else {
            abnormalCountText.setTextColor(getResources().getColor(2131099871));
        }
        nameText.setText(data.name);
        addSubItems(editable);
        return this;
    }


}
