package base;

import w2.BaseEntity;

/**
 * Base type of the list-row models that the project's quick adapters show. The adapter asks each row for
 * its view type and decoration; a row overrides only what differs from these defaults.
 */
public abstract class ListItem implements BaseEntity {

    /** View type the adapter's onCreateViewHolderByType switches on. */
    public int getItemType() {
        return 0;
    }

    public boolean isSwipeable() {
        return false;
    }

    public boolean hasTopDivider() {
        return false;
    }

    public boolean hasBottomDivider() {
        return false;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isCheckable() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }

    public boolean isExpandable() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isRetryable() {
        return false;
    }

    /** Upper bound of rows a paged item loads; 0 means none. */
    public int getLimit() {
        return 0;
    }
}
