/*
 * Holds one WorkshopConstruction, a sort order, a click handler and a Runnable for a list row of
 * type 2018, with both dividers and no swiping; setters return the item for chaining.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.WorkshopConstruction;

import base.ListItem;

public class WorkshopConstructionSlotItem extends ListItem {
    /**
     * Starts at 1 and is stored as given by setSortOrder, with no range check.
     */
    private int sortOrder = 1;
    private WorkshopConstruction construction;
    private View.OnClickListener clickListener;
    /**
     * Only stored and handed back by getRunnable; this class never runs it.
     */
    private Runnable runnable;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public WorkshopConstruction getConstruction() {
        return construction;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public WorkshopConstructionSlotItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public WorkshopConstructionSlotItem setConstruction(WorkshopConstruction construction) {
        this.construction = construction;
        return this;
    }

    public WorkshopConstructionSlotItem setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public WorkshopConstructionSlotItem setRunnable(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }

    @Override
    public int getItemType() {
        // Differs from the 2019 of WorkshopConstructionItem, so the two rows built from the same
        // WorkshopConstruction data carry distinct types.
        return 2018;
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
