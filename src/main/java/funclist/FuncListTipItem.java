package funclist;

import base.ListItem;

/**
 * A fixed row at the top of the public testing function list (PublicTestingPlanActivity): its tip type is
 * its view type (1016 the tip, 1015 the list title). Two rows of the same type are equal, so the list holds
 * each once.
 */
public class FuncListTipItem extends ListItem {
    private int tipType;

    public FuncListTipItem setTipType(int tipType) {
        this.tipType = tipType;
        return this;
    }

    @Override
    public int getItemType() {
        return tipType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FuncListTipItem && ((FuncListTipItem) o).tipType == tipType;
    }

    @Override
    public int hashCode() {
        return tipType;
    }
}
