/*
 * Keeps a title and the click handler for the row's more link. Both setters return this for
 * chaining, and a field that is never set stays null.
 */
package itemdata;

import android.view.View;

import base.ListItem;

/** A title row with a "more" link on its right (UnfoldTitleHolder). */
public class UnfoldTitleData extends ListItem {
    private String title;
    private View.OnClickListener onClickListener;

    public UnfoldTitleData setTitle(String title) { this.title = title; return this; }
    public UnfoldTitleData setOnClickListener(View.OnClickListener onClickListener) { this.onClickListener = onClickListener; return this; }

    public String getTitle() { return title; }
    public View.OnClickListener getOnClickListener() { return onClickListener; }
}
