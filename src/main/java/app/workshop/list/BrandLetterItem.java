/*
 * Immutable header row that holds one brand initial. The decoration overrides repeat ListItem's
 * defaults, so the header draws no dividers and can't be swiped.
 */
package app.workshop.list;

import base.ListItem;

/**
 * Letter header row of the brand list (ChooseBrandActivity), type 2006 (BrandLetterHolder).
 */
public class BrandLetterItem extends ListItem {
    private final char letter;

    public BrandLetterItem(char letter) {
        this.letter = letter;
    }

    public char getLetter() {
        return letter;
    }

    @Override
    public int getItemType() {
        return 2006;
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
