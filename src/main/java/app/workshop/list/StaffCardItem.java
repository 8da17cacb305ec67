/*
 * Holds one Staff record, a click handler and a selected flag for a list row of type 2011 with
 * both dividers and no swiping.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.Staff;

import base.ListItem;

public class StaffCardItem extends ListItem {
    private Staff staff;
    private View.OnClickListener clickListener;
    /**
     * Not initialised, so it starts at the boolean default false; only setSelected changes it.
     */
    private boolean selected;

    public Staff getStaff() {
        return staff;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The staff record is null until this is called; like the other setters, it returns the item
     * for chaining.
     */
    public StaffCardItem setStaff(Staff staff) {
        this.staff = staff;
        return this;
    }

    public StaffCardItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public StaffCardItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    @Override
    public int getItemType() {
        return 2011;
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
