/*
 * Carries one CarCondition and a click handler for a list row typed as 2020, with dividers on both
 * sides and no swiping; setters chain by returning the item.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.CarCondition;

import base.ListItem;

public class CarConditionItem extends ListItem {
    /**
     * Begins as an empty CarCondition rather than null, so getCarCondition returns an object even
     * before setCarCondition is called; passing null later replaces it.
     */
    private CarCondition carCondition = new CarCondition();
    private View.OnClickListener clickListener;

    public CarCondition getCarCondition() {
        return carCondition;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public CarConditionItem setCarCondition(CarCondition carCondition) {
        this.carCondition = carCondition;
        return this;
    }

    public CarConditionItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2020;
    }

    @Override
    public boolean hasTopDivider() {
        return true;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean hasBottomDivider() {
        return true;
    }
}
