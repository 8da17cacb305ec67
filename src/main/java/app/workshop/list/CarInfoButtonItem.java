/*
 * Pairs a CarInfo, fixed at construction, with a click handler for a list row that has no dividers
 * and cannot be swiped.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.CarInfo;

import base.ListItem;

public class CarInfoButtonItem extends ListItem {
    /**
     * Set only by the constructor; no setter replaces it.
     */
    private CarInfo carInfo;
    private View.OnClickListener clickListener;

    public CarInfoButtonItem(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public CarInfoButtonItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemType() {
        // Holds the same CarInfo-based data as CarInfoItem but uses a separate type code, 2014
        // against 2004, so the two rows are told apart by type.
        return 2014;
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
