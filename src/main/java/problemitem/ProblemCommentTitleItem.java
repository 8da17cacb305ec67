package problemitem;

import base.ListItem;

/**
 * The "N answers" title above the comments of a problem (view type 2002).
 */
public class ProblemCommentTitleItem extends ListItem {
    private String title;

    @Override
    public int getItemType() {
        return 2002;
    }

    public String getTitle() {
        return title;
    }

    public ProblemCommentTitleItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
