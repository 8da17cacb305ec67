/*
 * Gives each item of a RecyclerView grid offsets so that the gaps between columns come out equal.
 * For each item, getItemOffsets asks findGridStart where the current run of narrow items begins.
 * It derives the item's column from its distance to that start and splits the horizontal space by
 * column. Wide items split the grid into runs and get no offsets unless the flag is set.
 */
package com.car.lanrovia.base.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSameSpaceDecoration extends RecyclerView.ItemDecoration {
    private int mHorizontalSpace;
    private int mVerticalSpace;
    /**
     * When true, the outer left and right edges also get space, not only the gaps between columns.
     */
    private boolean mIncludeEdge;
    private static final String TAG = "GridSameSpaceDecoration";
    /**
     * Adapter position where grid counting starts. It is recomputed from the items before the
     * measured item, so the offsets do not depend on the order in which items are measured.
     */
    private int mFirstSpacePosition = 0;
    /**
     * When true, wide items are laid out like the others, and every run counts from adapter
     * position 0.
     */
    private boolean mIsNotCollocatesNeedDecoration = false;

    public GridSameSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, false);
    }

    public GridSameSpaceDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.mHorizontalSpace = horizontalSpace;
        this.mVerticalSpace = verticalSpace;
        this.mIncludeEdge = includeEdge;
    }

    /**
     * @param isNotCollocatesNeedDecoration 为 true 时，占满整行的项目也按网格计算间隔
     */
    public GridSameSpaceDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge, boolean isNotCollocatesNeedDecoration) {
        this.mHorizontalSpace = horizontalSpace;
        this.mVerticalSpace = verticalSpace;
        this.mIncludeEdge = includeEdge;
        this.mIsNotCollocatesNeedDecoration = isNotCollocatesNeedDecoration;
    }

    /**
     * Returns -1 for any layout manager that is not a grid, so callers must check the type before
     * dividing by the result.
     */
    private int getSpanCount(RecyclerView recyclerView) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childPosition = parent.getChildAdapterPosition(view);
        if (RecyclerView.NO_POSITION == childPosition) {
            return;
        }
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        // A full-row item restarts the grid counting after it
        if (1 == spanCount / ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(childPosition)
                && !mIsNotCollocatesNeedDecoration) {
            // The integer test holds whenever the span size is more than half the span count, e.g.
            // span count 3 and span size 2 give 1. Such an item gets zero offsets.
            mFirstSpacePosition = childPosition + 1;
            return;
        }

        if (childPosition == 0 && mFirstSpacePosition - 1 == 0) {
            mFirstSpacePosition = 0;
        }
        mFirstSpacePosition = findGridStart(parent, spanCount, childPosition);

        // The column comes from the position count, not the span count, e.g. start 5, position 9,
        // span count 3 gives column 1.
        int column = (childPosition - mFirstSpacePosition) % spanCount;

        if (mIncludeEdge) {
            // With space 30 and 3 columns, left/right are 30/10, 20/20 and 10/30, so every gap and
            // both edges get 30.
            outRect.left = mHorizontalSpace - column * mHorizontalSpace / spanCount;
            outRect.right = (column + 1) * mHorizontalSpace / spanCount;
            // Only rows after the first in a run get top space, and no bottom space is ever set.
            if (childPosition - mFirstSpacePosition >= spanCount) {
                outRect.top = mVerticalSpace; // item top
            }
        } else {
            // With space 30 and 3 columns, left/right are 0/20, 10/10 and 20/0, so the gaps get 30
            // and the edges get none.
            outRect.left = column * mHorizontalSpace / spanCount;
            outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
            if (childPosition - mFirstSpacePosition >= spanCount) {
                outRect.top = mVerticalSpace;
            }
        }
    }

    /**
     * Walks back from the item before position and returns the index just after the nearest wide
     * item, or 0 if none is found.
     */
    private int findGridStart(RecyclerView parent, int spanCount, int position) {
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        // When the flag is set, this loop never runs and the method returns 0.
        for (int i = position - 1; i >= 0 && !mIsNotCollocatesNeedDecoration; i--) {
            if (1 == spanCount / lookup.getSpanSize(i)) {
                return i + 1;
            }
        }
        return 0;
    }


}
