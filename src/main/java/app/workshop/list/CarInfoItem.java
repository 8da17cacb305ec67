/*
 * Wraps a CarInfo given at construction, a click handler and a badge count for a list row without
 * dividers or swiping.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.CarInfo;

import base.ListItem;

public class CarInfoItem extends ListItem {
    /**
     * Public and mutable with no setter; callers write it directly, and it starts at 0.
     */
    public int badgeCount = 0;

    private CarInfo carInfo;
    /**
     * Null until setClickListener is called; the setter returns the item for chaining.
     */
    private View.OnClickListener clickListener;

    public CarInfoItem(CarInfo car) {
        this.carInfo = car;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public CarInfoItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2004;
    }

    @Override
    public boolean hasTopDivider() {
        return false;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean hasBottomDivider() {
        return false;
    }
}
