/*
 * Holds one ProjectItem, a sort order, a selected flag and a click handler for a list row of type
 * 2022 with both dividers and no swiping.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.ProjectItem;

import base.ListItem;

public class ProjectSortItem extends ListItem {
    private ProjectItem project;
    /**
     * Starts at 1 and is stored as given by setSortOrder, which checks no range and does not
     * reorder anything itself.
     */
    private int sortOrder = 1;
    private boolean selected = false;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ProjectItem getProject() {
        return project;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isSelected() {
        return selected;
    }

    public ProjectSortItem setProject(ProjectItem project) {
        this.project = project;
        return this;
    }

    /**
     * Returns void, so unlike the other setters here it has to be called as its own statement
     * rather than in a chain.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public ProjectSortItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ProjectSortItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    @Override
    public int getItemType() {
        return 2022;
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
