/*
 * Holds a text string fixed at construction and an enabled flag for a list row of type 2025 with
 * dividers and no swiping.
 */
package app.workshop.list;

import base.ListItem;

public class NoteItem extends ListItem {
    private String text;
    private boolean enabled = false;

    public NoteItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns void, unlike most setters in this package, so it cannot be chained; enabled starts
     * false.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getItemType() {
        return 2025;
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
