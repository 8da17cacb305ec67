package items;

import android.view.View;

import base.ListItem;

/** A brand name tab of the brand strip; the selected one is bold and underlined (BrandNameHolder). */
public class BrandNameItem extends ListItem {
    private String title;
    private boolean selected;
    private View.OnClickListener clickListener;

    public BrandNameItem setTitle(String title) { this.title = title; return this; }
    public BrandNameItem setClickListener(View.OnClickListener clickListener) { this.clickListener = clickListener; return this; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public String getTitle() { return title; }
    public boolean isSelected() { return selected; }
    public View.OnClickListener getClickListener() { return clickListener; }

    @Override
    public int getItemType() {
        return 1004;
    }
}
