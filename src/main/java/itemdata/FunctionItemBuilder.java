package itemdata;

import android.view.View;

import base.ListItem;

/**
 * A function button with an icon (ResetMaintainDataHolder): the normal icon, the white one shown
 * pressed and at night, its title and click.
 */
public class FunctionItemBuilder extends ListItem {
    private String title;
    private int iconRes;
    private int whiteIconRes;
    private View.OnClickListener onClickListener;

    public FunctionItemBuilder setTitle(String title) { this.title = title; return this; }
    public FunctionItemBuilder setIconRes(int iconRes) { this.iconRes = iconRes; return this; }
    public FunctionItemBuilder setWhiteIconRes(int whiteIconRes) { this.whiteIconRes = whiteIconRes; return this; }
    public FunctionItemBuilder setOnClickListener(View.OnClickListener onClickListener) { this.onClickListener = onClickListener; return this; }

    public String getTitle() { return title; }
    public int getIconRes() { return iconRes; }
    public int getWhiteIconRes() { return whiteIconRes; }
    public View.OnClickListener getOnClickListener() { return onClickListener; }
}
