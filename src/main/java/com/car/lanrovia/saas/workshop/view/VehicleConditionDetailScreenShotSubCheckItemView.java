/*
 * Shows one check sub-item in read-only form: its name, a result text from OrderStatusMapper, a
 * state icon and background, and an optional remark. bind is the only way to fill it and returns
 * the view so it can be added straight to a parent layout.
 */
package com.car.lanrovia.saas.workshop.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.struct.CarConditionDetailSubListItem;

import app.order.OrderStatusMapper;

public class VehicleConditionDetailScreenShotSubCheckItemView extends LinearLayout {
    private LinearLayout rootLayout;
    private TextView itemNameText;
    private TextView remarkText;
    private TextView stateText;
    private ImageView stateIcon;

    public VehicleConditionDetailScreenShotSubCheckItemView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, 2131493561, this);
        rootLayout = findViewById(R.id.root_layout);
        itemNameText = findViewById(R.id.item_name_text);
        stateText = findViewById(R.id.state_text);
        remarkText = findViewById(R.id.remark_text);
        stateIcon = findViewById(R.id.state_icon);
    }


    /**
     * States 0, 1 and 2 each set a matching icon and background. Any other state sets only the
     * text, leaving the icon and background from the inflated layout.
     */
    private void updateState(int state) {
        stateText.setText(OrderStatusMapper.getCheckResultText(state));
        switch (state) {
            case 0:
                stateIcon.setImageResource(2131231995);
                rootLayout.setBackgroundResource(2131232127);
                break;
            case 1:
                rootLayout.setBackgroundResource(2131232129);
                stateIcon.setImageResource(2131231984);
                break;
            case 2:
                stateIcon.setImageResource(2131231997);
                rootLayout.setBackgroundResource(2131232131);
                break;
        }
    }

    public VehicleConditionDetailScreenShotSubCheckItemView bind(CarConditionDetailSubListItem data) {
        // A null argument leaves the freshly inflated view as it is.
        if (data == null) {
            return this;
        }
        itemNameText.setText(data.sub_item_name);
        updateState(data.state);
        // The remark line is set to GONE when the remark is null or empty, so rows without a
        // remark take up no space.
        if (TextUtils.isEmpty(data.abnormal_remark)) {
            remarkText.setVisibility(View.GONE);
        } else {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText(data.abnormal_remark);
        }
        return this;
    }

}
