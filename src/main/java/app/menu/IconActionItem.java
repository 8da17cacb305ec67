/*
 * A list row model with a label, an icon resource id, a click listener and checked/visible flags,
 * built by chaining setters that each return this. Item type 1001 sets it apart from
 * TextActionItem's 1000 in the same list. It reports itself as not checkable, selectable or
 * expandable; the checked field is separate from isCheckable.
 */
package app.menu;

import android.view.View;

import base.ListItem;

public class IconActionItem extends ListItem{
    private String label;
    private int resId;
    private View.OnClickListener clickListener;
    private boolean checked;
    /**
     * Defaults to false until setVisible(true) is called.
     */
    private boolean visible;

    public int getResId() {
        return resId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public IconActionItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public IconActionItem setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public IconActionItem setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public IconActionItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public IconActionItem setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public int getItemType() {
        // Must stay distinct from the other item types, 1000 for TextActionItem, so a list can
        // tell rows apart.
        return 1001;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }
}
