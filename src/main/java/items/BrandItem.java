/*
 * Pairs a brand's title with the click handler its button runs. The setters return this so one
 * chain builds the row, and both fields stay null until set.
 */
package items;

import android.view.View;

import base.ListItem;

/** A car brand button of the main list (BaseMainBrandHolder). */
public class BrandItem extends ListItem {
    private String title;
    private View.OnClickListener clickListener;

    public BrandItem setTitle(String title) { this.title = title; return this; }
    public BrandItem setClickListener(View.OnClickListener clickListener) { this.clickListener = clickListener; return this; }

    public String getTitle() { return title; }
    public View.OnClickListener getClickListener() { return clickListener; }
}
