/*
 * Adds vertical spacing around RecyclerView items. Inner edges each get half of space, so two
 * neighbours end up one full space apart. The outer edge of the first and of the last item gets 0,
 * or the full space when setTopAndBottom is true.
 */
package com.car.lanrovia.saas.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private int space = 0;
    private boolean setTopAndBottom = false;

    public VerticalItemDecoration(int space) {
        this.space = space;
    }

    public VerticalItemDecoration(int space, boolean setTopAndBottom) {
        this.space = space;
        this.setTopAndBottom = setTopAndBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount() - 1;

        // With space 10, the first item gets top 0 (10 if setTopAndBottom) and bottom 5, middle
        // items 5 and 5, and the last item top 5 and bottom 0 (or 10). Integer division turns an
        // odd space of 7 into 3 + 3. A single item matches only the first branch. A view with no
        // adapter position (-1) gets the middle offsets.
        if (position == 0) {
            outRect.top = 0;
            if (setTopAndBottom) {
                outRect.top = space;
            }
            outRect.bottom = space / 2;
        } else if (position == count) {
            outRect.top = space / 2;
            outRect.bottom = 0;
            if (setTopAndBottom) {
                outRect.bottom = space;
            }
        } else {
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        }
    }
}
