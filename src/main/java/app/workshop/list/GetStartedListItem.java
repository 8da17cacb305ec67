/*
 * Turns one WorkGetStartedResult.GetStartedItem into a GetStartedEntry holding its id, its name
 * and a pair of icon resource ids. The entry is paired with a click listener that receives that
 * entry. setItem builds a fresh entry on every call, so the row keeps the id and name taken at
 * that moment instead of the result object. The row reports type 2001 with both dividers and no
 * swiping.
 */
package app.workshop.list;

import com.lanrovia.interfaces.saas.result.WorkGetStartedResult;

import base.ListItem;

public class GetStartedListItem extends ListItem {
    private GetStartedEntry entry;

    /**
     * Public mutable fields; nothing stops callers from overwriting the icon ids after
     * construction.
     */
    public static class GetStartedEntry {
        public int id;
        public String name;
        public int iconResId;
        public int activeIconResId;

        /**
         * Reads result.id and result.name directly, so a null result throws a NullPointerException
         * here.
         */
        public GetStartedEntry(WorkGetStartedResult.GetStartedItem result) {
            this.id = result.id;
            this.name = result.name;

            // drawable resource ids of the normal and the active icon
            switch (this.id) {
                // Each listed id sets a normal and an active icon, and in every listed case the
                // active id is exactly one above the normal one. For example, id 4 sets only the
                // pair from case 4, since each case ends with break.
                case 1: {
                    iconResId = 2131231900;
                    activeIconResId = 2131231901;
                    break;
                }
                case 2: {
                    iconResId = 2131231910;
                    activeIconResId = 2131231911;
                    break;
                }
                case 3: {
                    iconResId = 2131231902;
                    activeIconResId = 2131231903;
                    break;
                }
                case 4: {
                    iconResId = 2131231918;
                    activeIconResId = 2131231919;
                    break;
                }
                case 5: {
                    iconResId = 2131231906;
                    activeIconResId = 2131231907;
                    break;
                }
                case 6: {
                    iconResId = 2131231912;
                    activeIconResId = 2131231913;
                    break;
                }
                case 7: {
                    iconResId = 2131231904;
                    activeIconResId = 2131231905;
                    break;
                }
                case 10: {
                    iconResId = 2131231916;
                    activeIconResId = 2131231917;
                    break;
                }
                case 11: {
                    iconResId = 2131231898;
                    activeIconResId = 2131231899;
                    break;
                }
                case 12: {
                    iconResId = 2131231914;
                    activeIconResId = 2131231915;
                    break;
                }
                case 13: {
                    iconResId = 2131231908;
                    activeIconResId = 2131231909;
                    break;
                }
                case 14: {
                    iconResId = 2131231894;
                    activeIconResId = 2131231895;
                    break;
                }
                case 15: {
                    iconResId = 2131231896;
                    activeIconResId = 2131231897;
                    break;
                }
                // Ids 8 and 9, and any other unlisted value, land here. iconResId becomes 0 and
                // activeIconResId keeps its int default of 0, so both are 0.
                default: {
                    iconResId = 0;
                    break;
                }
            }
        }
    }

    public static interface GetStartedClickListener {
        void onClickAtItem(GetStartedEntry item);
    }

    private GetStartedClickListener listener;

    public GetStartedClickListener getListener() {
        return listener;
    }

    public GetStartedEntry getEntry() {
        return entry;
    }

    /**
     * Replaces any earlier entry; calling it again with a different result discards the old entry
     * and its icons.
     */
    public GetStartedListItem setItem(WorkGetStartedResult.GetStartedItem result) {
        this.entry = new GetStartedEntry(result);
        return this;
    }

    public GetStartedListItem setListener(GetStartedClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemType() {
        return 2001;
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
