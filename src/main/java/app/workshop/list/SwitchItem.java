/*
 * Keeps a title fixed at construction, a checked flag, a visibility flag and a click handler for a
 * list row of type 2026. The row has both dividers and no swiping, and setters return the item for
 * chaining.
 */
package app.workshop.list;

import android.view.View;

import base.ListItem;

public class SwitchItem extends ListItem {
    private String title;
    /**
     * Starts off and visible; the class does not toggle checked on a click, and only setChecked
     * changes it.
     */
    private boolean checked = false;
    private boolean visible = true;
    private View.OnClickListener clickListener;

    public SwitchItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public SwitchItem setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public SwitchItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public SwitchItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int getItemType() {
        // Has the same fields as ActionItem but returns code 2026 instead of 2029.
        return 2026;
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
