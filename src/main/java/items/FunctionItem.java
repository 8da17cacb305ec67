package items;

import android.view.View;

import base.ListItem;

import java.util.List;

/**
 * A function of the main list (BaseMainFunctionHolder): its name, detail and icon, and what decides
 * the lock mark: the function type (1 = free), the user's access level (0 = none), and whether it is
 * restricted to some brands.
 */
public class FunctionItem extends ListItem {
    private String title;
    private String detail;
    private String iconUrl;
    private int type;
    private int accessLevel;
    private boolean restricted;
    private List<Integer> brandIds;
    private View.OnClickListener clickListener;

    public FunctionItem setTitle(String title) { this.title = title; return this; }
    public FunctionItem setDetail(String detail) { this.detail = detail; return this; }
    public FunctionItem setIconUrl(String iconUrl) { this.iconUrl = iconUrl; return this; }
    public FunctionItem setType(int type) { this.type = type; return this; }
    public FunctionItem setAccessLevel(int accessLevel) { this.accessLevel = accessLevel; return this; }
    public FunctionItem setRestricted(boolean restricted) { this.restricted = restricted; return this; }
    public FunctionItem setBrandIds(List<Integer> brandIds) { this.brandIds = brandIds; return this; }
    public FunctionItem setClickListener(View.OnClickListener clickListener) { this.clickListener = clickListener; return this; }

    public String getTitle() { return title; }
    public String getDetail() { return detail; }
    public String getIconUrl() { return iconUrl; }
    public int getType() { return type; }
    public int getAccessLevel() { return accessLevel; }
    public boolean isRestricted() { return restricted; }
    public List<Integer> getBrandIds() { return brandIds; }
    public View.OnClickListener getClickListener() { return clickListener; }
}
