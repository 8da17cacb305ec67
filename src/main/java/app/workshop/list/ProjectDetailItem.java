/*
 * Carries one ProjectItem for a list row together with a click handler, a second handler stored as
 * the long-click one, and a span count. The row reports type 2008 with both dividers and no
 * swiping, and all setters return the item for chaining.
 */
package app.workshop.list;

import android.view.View;

import com.lanrovia.interfaces.saas.struct.ProjectItem;

import base.ListItem;

public class ProjectDetailItem extends ListItem {
    private ProjectItem project;
    private View.OnClickListener clickListener;
    /**
     * Typed as View.OnClickListener like clickListener; the class only stores and returns it.
     */
    private View.OnClickListener longClickListener;
    /**
     * Defaults to 2; setSpanCount stores any int as given, with no check against zero or negative
     * values.
     */
    private int spanCount = 2;

    public ProjectItem getProject() {
        return project;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public View.OnClickListener getLongClickListener() {
        return longClickListener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public ProjectDetailItem setProject(ProjectItem project) {
        this.project = project;
        return this;
    }

    public ProjectDetailItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ProjectDetailItem setLongClickListener(View.OnClickListener longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    public ProjectDetailItem setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    @Override
    public int getItemType() {
        return 2008;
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
