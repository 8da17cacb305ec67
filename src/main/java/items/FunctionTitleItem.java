/*
 * Holds what a group title row is drawn from: its text, whether the arrow appears, which way it
 * points and the click handler. The setters chain by returning this.
 */
package items;

import android.view.View;

import base.ListItem;

/** The title of a function group, optionally with an expand/collapse arrow (BaseMainFunctionTitleHolder). */
public class FunctionTitleItem extends ListItem {
    private String title;
    private boolean showArrow;
    /**
     * Nothing in this class flips this on a click, so whoever toggles the group must call
     * setExpanded again.
     */
    private boolean expanded;
    private View.OnClickListener clickListener;

    public FunctionTitleItem setTitle(String title) { this.title = title; return this; }
    public FunctionTitleItem setShowArrow(boolean showArrow) { this.showArrow = showArrow; return this; }
    public FunctionTitleItem setExpanded(boolean expanded) { this.expanded = expanded; return this; }
    public FunctionTitleItem setClickListener(View.OnClickListener clickListener) { this.clickListener = clickListener; return this; }

    public String getTitle() { return title; }
    public boolean isShowArrow() { return showArrow; }
    public boolean isExpanded() { return expanded; }
    public View.OnClickListener getClickListener() { return clickListener; }
}
