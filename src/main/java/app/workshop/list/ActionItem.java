/*
 * Holds the state of one titled list row with a checked flag, a visibility flag and a click
 * handler. It reports itself to the ListItem base as a fixed type with dividers above and below
 * and no swiping. Setters return the item itself, so a row can be built in one chained expression.
 */
package app.workshop.list;

import android.view.View;

import base.ListItem;

public class ActionItem extends ListItem {
    private String title;
    /**
     * Starts unchecked and visible; only the setters change these flags.
     */
    private boolean checked = false;
    private boolean visible = true;
    private View.OnClickListener clickListener;

    public ActionItem(String title) {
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

    public ActionItem setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ActionItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ActionItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int getItemType() {
        return 2029;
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
