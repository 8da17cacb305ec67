package items;

import base.ListItem;

/** A section title row (view type 1000: TitleHolder, BaseMainTitleHolder). */
public class TitleItem extends ListItem {
    private String title;

    public TitleItem setTitle(String title) { this.title = title; return this; }

    public String getTitle() { return title; }

    @Override
    public int getItemType() {
        return 1000;
    }
}
