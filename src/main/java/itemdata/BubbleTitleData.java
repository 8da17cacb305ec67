/*
 * Carries one title string, set through a chained setter, for the row that draws it.
 */
package itemdata;

import base.ListItem;

/** A large title row (BubbleViewHolder). */
public class BubbleTitleData extends ListItem {
    private String title;

    public BubbleTitleData setTitle(String title) { this.title = title; return this; }

    public String getTitle() { return title; }
}
