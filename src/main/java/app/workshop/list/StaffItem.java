/*
 * Wraps one Staff record and an optional listener for remove and edit actions, for a list row of
 * type 2010 with both dividers and no swiping.
 */
package app.workshop.list;

import com.lanrovia.interfaces.saas.struct.Staff;

import base.ListItem;

public class StaffItem extends ListItem {
    private Staff staff;

    /**
     * Both callbacks take no arguments, so the Staff record is not passed along with them.
     */
    public interface StaffActionListener {
        void onRemove();
        void onEdit();
    }

    /**
     * Null until setListener is called.
     */
    private StaffActionListener listener;

    public Staff getStaff() {
        return staff;
    }

    public StaffActionListener getListener() {
        return listener;
    }

    public StaffItem setStaff(Staff staff) {
        this.staff = staff;
        return this;
    }

    public StaffItem setListener(StaffActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2010;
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
