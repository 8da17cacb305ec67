/*
 * Holds one upgrade choice's title, selected flag and click handler, set by chained setters and
 * read back by getters. getItemType fixes the row at view type 1003.
 */
package items;

import android.view.View;

import base.ListItem;

/** One choice in the OBD upgrade list, with its selection (view type 1003: ObdUpgradeHolder). */
public class ObdUpgradeItem extends ListItem {
    private String title;
    /**
     * Starts false. The item holds no link to the other choices, so clearing the previous
     * selection is up to the caller.
     */
    private boolean selected;
    private View.OnClickListener clickListener;

    public ObdUpgradeItem setTitle(String title) { this.title = title; return this; }
    public ObdUpgradeItem setSelected(boolean selected) { this.selected = selected; return this; }
    public ObdUpgradeItem setClickListener(View.OnClickListener clickListener) { this.clickListener = clickListener; return this; }

    public String getTitle() { return title; }
    public boolean isSelected() { return selected; }
    public View.OnClickListener getClickListener() { return clickListener; }

    @Override
    public int getItemType() {
        return 1003;
    }
}
