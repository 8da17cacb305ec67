/*
 * A list row model holding only a label and a click listener, filled in by chained setters. Type
 * 1000 sets it apart from IconActionItem's 1001, and it is neither checkable, selectable nor
 * expandable.
 */
package app.menu;

import android.view.View;

import base.ListItem;

public class TextActionItem extends ListItem{
    private String label;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getLabel() {
        return label;
    }

    public TextActionItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public TextActionItem setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public int getItemType() {
        return 1000;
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
