package problemitem;

import base.ListItem;

/**
 * The closing bar after the last comment of a problem (view type 2004).
 */
public class ProblemLastComment extends ListItem {
    @Override
    public int getItemType() {
        return 2004;
    }
}
