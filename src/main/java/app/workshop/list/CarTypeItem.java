/*
 * Row model that pairs one car type with an optional click listener. Only the listener can change
 * after construction, and no divider or swipe behaviour is added.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.result.CarBrandPlatformListResult;

import base.ListItem;

/**
 * A car style row, type 2015 (CarTypeHolder shows its style name and hands clicks to the listener).
 */
public class CarTypeItem extends ListItem {
    private final CarBrandPlatformListResult.CarType carType;
    private View.OnClickListener clickListener;

    public CarTypeItem(CarBrandPlatformListResult.CarType carType) {
        this.carType = carType;
    }

    public CarBrandPlatformListResult.CarType getCarType() {
        return carType;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns this so the listener can be chained onto construction, e.g. new
     * CarTypeItem(type).setClickListener(l). Until it is set, getClickListener returns null.
     */
    public CarTypeItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2015;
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
