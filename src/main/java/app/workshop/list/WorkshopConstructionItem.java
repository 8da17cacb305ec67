/*
 * Holds one WorkshopConstruction with a click handler and a separate Runnable for a list row of
 * type 2019 with both dividers and no swiping; the setters return the item for chaining.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.WorkshopConstruction;

import base.ListItem;

public class WorkshopConstructionItem extends ListItem {
    /**
     * Null until setConstruction is called.
     */
    private WorkshopConstruction construction;
    private View.OnClickListener clickListener;
    /**
     * Only stored and returned; nothing in this class runs it, so it executes only if a caller
     * takes it from getRunnable and runs it.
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

    public WorkshopConstructionItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public WorkshopConstructionItem setConstruction(WorkshopConstruction construction) {
        this.construction = construction;
        return this;
    }

    public WorkshopConstructionItem setRunnable(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }

    @Override
    public int getItemType() {
        return 2019;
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
