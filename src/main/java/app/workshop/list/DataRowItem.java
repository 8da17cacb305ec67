/*
 * Wraps a single DataItem for a list row of type 2003 with both dividers and no swiping; setItem
 * returns the row for chaining, and the item stays null until it is called.
 */
package app.workshop.list;

import com.lanrovia.interfaces.saas.struct.DataItem;

import base.ListItem;

public class DataRowItem extends ListItem {
    private DataItem item;

    public DataItem getItem() {
        return item;
    }

    public DataRowItem setItem(DataItem item) {
        this.item = item;
        return this;
    }

    @Override
    public int getItemType() {
        return 2003;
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
