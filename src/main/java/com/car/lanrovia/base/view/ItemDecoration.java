/*
 * getItemOffsets reserves dividerHeight pixels above each row that hasDivider accepts, and onDraw
 * paints the divider into that gap, so both rely on the same test. The divider is drawn in onDraw,
 * beneath the rows' own content. Setters return this, so a decoration can be configured in one
 * chained expression.
 */
package com.car.lanrovia.base.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line above each row of a vertical list. With an item view type set, only rows of that
 * type get one; padding indents the line from the left; the first row's line can be left out.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider = new ColorDrawable(Color.LTGRAY);
    private int dividerHeight = 1;
    private int padding = 0;
    /**
     * -1 means rows of any view type get a divider.
     */
    private int itemViewType = -1;
    private boolean drawFirstDivide = true;

    public ItemDecoration setDivider(Drawable divider) {
        this.divider = divider;
        return this;
    }

    public ItemDecoration setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        return this;
    }

    public ItemDecoration setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public ItemDecoration setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
        return this;
    }

    public ItemDecoration setDrawFirstDivide(boolean drawFirstDivide) {
        this.drawFirstDivide = drawFirstDivide;
        return this;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views no longer bound to an adapter position, such as rows being
        // removed. They get neither space nor a line.
        if (position == RecyclerView.NO_POSITION || (position == 0 && !drawFirstDivide)) {
            return false;
        }
        // Without an adapter the view type cannot be read, so the row counts as matching.
        return itemViewType == -1 || parent.getAdapter() == null
                || parent.getAdapter().getItemViewType(position) == itemViewType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, hasDivider(view, parent) ? dividerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // The line ends at the child's top minus its top margin, inside the reserved offset.
            // Top 200, margin 0 and height 1 give bounds from 199 to 200. The left edge is
            // indented by padding, while the right edge only follows the list's own padding.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            divider.setBounds(left, bottom - dividerHeight, right, bottom);
            divider.draw(c);
        }
    }
}
