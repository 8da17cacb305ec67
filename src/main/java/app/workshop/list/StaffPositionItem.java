/*
 * Wraps a StaffPosition for a list row without dividers or swiping, whose type code is chosen at
 * construction.
 */
package app.workshop.list;

import com.lanrovia.interfaces.saas.struct.StaffPosition;

import base.ListItem;

public class StaffPositionItem extends ListItem {
    private StaffPosition staffPosition;
    /**
     * Fixed after construction; no setter exists.
     */
    private int itemType;

    public StaffPositionItem(StaffPosition staffPosition) {
        this.staffPosition = staffPosition;
        // The one-argument constructor uses 2017; the two-argument one stores any caller value,
        // which getItemType then returns unchanged.
        this.itemType = 2017;
    }

    public StaffPositionItem(StaffPosition staffPosition, int itemType) {
        this.staffPosition = staffPosition;
        this.itemType = itemType;
    }

    public StaffPosition getStaffPosition() {
        return staffPosition;
    }

    @Override
    public int getItemType() {
        return itemType;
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
