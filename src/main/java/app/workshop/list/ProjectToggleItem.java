/*
 * Couples one ProjectItem with an on/off checked flag and a click handler for a list row of type
 * 2007, with dividers on both sides and no swiping.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.ProjectItem;

import base.ListItem;

public class ProjectToggleItem extends ListItem {
    private ProjectItem project;
    private View.OnClickListener clickListener;
    /**
     * Starts unchecked; the class does not change it on a click, and only setChecked does.
     */
    private boolean checked = false;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ProjectItem getProject() {
        return project;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The project is null until this is called; returns the item so setters can be chained.
     */
    public ProjectToggleItem setProject(ProjectItem project) {
        this.project = project;
        return this;
    }

    public ProjectToggleItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ProjectToggleItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int getItemType() {
        return 2007;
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
