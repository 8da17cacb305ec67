/*
 * Binds a CarInfoItem to a single text view holding the car info's name. The item's badgeCount,
 * from 0 to 3, chooses the background, and night mode chooses between the day and night version. A
 * click listener is attached when the item carries one.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.CarInfoItem;

public class BrandHolder extends BaseViewHolder<CarInfoItem> {

    private NightTextView mValueView;

    public BrandHolder(View itemView) {
        super(itemView);

        mValueView = itemView.findViewById(2131299157);
    }

    /**
     * Counts 0 to 2 each pick one of two drawables, and count 3 sets a plain background colour
     * instead of a drawable. Any other count throws IllegalStateException, so badgeCount must stay
     * between 0 and 3.
     */
    private void setBackground(CarInfoItem carInfoItem) {
        switch (carInfoItem.badgeCount){
            case 0:
                mValueView.setBackground(NightModeConfig.isNightMode ? ApplicationUtils.getInstance().getApplication().getDrawable
                        (2131232345)
                        : ApplicationUtils.getInstance().getApplication().getDrawable
                        (2131232368));
                break;
            case 1:
                mValueView.setBackground(NightModeConfig.isNightMode ? ApplicationUtils.getInstance().getApplication().getDrawable
                        (2131232363)
                        : ApplicationUtils.getInstance().getApplication().getDrawable
                        (2131232364));
                break;
            case 2:
                mValueView.setBackground(NightModeConfig.isNightMode ? ApplicationUtils.getInstance().getApplication().getDrawable
                        (2131232306)
                        : ApplicationUtils.getInstance().getApplication().getDrawable
                        (2131232307));
                break;
            case 3:
                mValueView.setBackgroundColor(NightModeConfig.isNightMode ?
                        ApplicationUtils.getInstance().getApplication().getResources().getColor(2131099735)
                        : ApplicationUtils.getInstance().getApplication().getResources().getColor(2131100254)
                );
                break;
            default:
                throw new IllegalStateException("invalid view type");

        }
    }

    @Override
    public void setData(CarInfoItem data) {
        super.setData(data);

        mValueView.setText(data.getCarInfo().name);
        setBackground(data);
        // With a null listener the view is left as it was, so a recycled row keeps whatever
        // listener it had before.
        if (data.getClickListener() != null) {
            mValueView.setOnClickListener(data.getClickListener());
        }

    }
}
