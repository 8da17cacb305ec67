package search;

import base.ListItem;

/**
 * The "hot searches" title row of the search screen (view type 2000).
 */
public class SearchEmptyItem extends ListItem {
    @Override
    public int getItemType() {
        return 2000;
    }
}
