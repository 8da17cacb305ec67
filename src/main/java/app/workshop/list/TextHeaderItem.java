/*
 * Holds a header text and an enabled flag, both set by the constructor, for a list row of type
 * 2027 with dividers and no swiping.
 */
package app.workshop.list;

import base.ListItem;

public class TextHeaderItem extends ListItem {
    private String text;
    private boolean enabled = false;

    public TextHeaderItem(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns void, so it cannot be chained; the text has no setter at all.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getItemType() {
        return 2027;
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
