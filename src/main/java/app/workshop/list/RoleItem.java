/*
 * Holds one CompanyInfo.Role with editable and checked flags and a click handler for a list row of
 * type 2000, drawn with dividers above and below and never swipeable.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.info.CompanyInfo.Role;

import base.ListItem;

public class RoleItem extends ListItem {
    /**
     * Both flags start false and change only through their setters, which return the item for
     * chaining.
     */
    private boolean editable = false;
    private boolean checked = false;

    /**
     * Null until setRole is called; no constructor takes a role.
     */
    private Role role;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Role getRole() {
        return role;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEditable() {
        return editable;
    }

    public RoleItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public RoleItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public RoleItem setRole(Role role) {
        this.role = role;
        return this;
    }

    /**
     * Independent of checked: setting one leaves the other as it was.
     */
    public RoleItem setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }
    @Override
    public int getItemType() {
        return 2000;
    }

    @Override
    public boolean hasTopDivider() {
        return true;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean hasBottomDivider() {
        return true;
    }
}
