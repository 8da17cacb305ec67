package toolitem;

import android.view.View;

import base.ListItem;

/**
 * A row of the tool 32 file and job lists: a title and its click listener (view type 1000).
 */
public class ToolItem extends ListItem {
    private String title;
    private View.OnClickListener clickListener;

    @Override
    public int getItemType() {
        return 1000;
    }

    public String getTitle() {
        return title;
    }

    public ToolItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ToolItem setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
