/*
 * Represents one index letter row with an expanded flag and a click handler, typed as 2005 and
 * drawn without dividers or swiping.
 */
package app.workshop.list;

import android.view.View;

import base.ListItem;

public class LetterItem extends ListItem {
    /**
     * Fixed by the constructor; there is no setter.
     */
    private char letter;
    /**
     * Public and written directly by callers; it starts collapsed (false) and has no setter.
     */
    public boolean expanded = false;
    private View.OnClickListener clickListener;

    public LetterItem(char letter) {
        this.letter = letter;
    }

    public char getLetter() {
        return letter;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public LetterItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2005;
    }

    @Override
    public boolean hasTopDivider() {
        return false;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean hasBottomDivider() {
        return false;
    }
}
