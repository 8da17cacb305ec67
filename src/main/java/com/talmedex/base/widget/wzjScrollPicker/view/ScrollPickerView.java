/*
 * A RecyclerView picker that sizes itself to a number of rows of its first child and snaps to row
 * boundaries after a touch is released. On finger-up, onTouchEvent samples the scroll offset and
 * posts the snap task. The task re-polls every 30 ms until the offset stops changing, then
 * smooth-scrolls by the remainder to the nearest multiple of the item height. Each scroll also
 * asks the adapter to restyle every attached child through freshItemView. It expects a
 * LinearLayoutManager and a ScrollPickerAdapter, because both are cast without a type check.
 */
package com.talmedex.base.widget.wzjScrollPicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import picker.ScrollPickerAdapter;

public class ScrollPickerView extends RecyclerView {
    /**
     * The snap task reposts itself while scrolling continues; it is built in the constructor, so
     * it exists before any touch.
     */
    private Runnable mSmoothScrollTask;
    /**
     * Cached from the first child; it stays 0 until a child has been measured, and while it is 0
     * the snap does nothing.
     */
    private int mItemHeight;
    /**
     * The last sampled scroll offset; the snap task compares it with the current offset to detect
     * when scrolling has stopped.
     */
    private int mInitialY;
    private int mItemWidth;

    /**
     * Assumes every row is as high as the first visible one; for example, position 3 with height
     * 40 and top -15 gives 3*40+15 = 135.
     */
    private int getScrollYDistance() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        if (linearLayoutManager == null) {
            return 0;
        }
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
        if (findViewByPosition == null) {
            return 0;
        }
        return (findFirstVisibleItemPosition * findViewByPosition.getHeight()) - findViewByPosition.getTop();
    }

    /**
     * Falls back to 3 rows when no adapter is set.
     */
    private int getVisibleItemNumber() {
        ScrollPickerAdapter adapter = (ScrollPickerAdapter) getAdapter();
        if (adapter != null) {
            return adapter.getVisibleItemNumber();
        }
        return 3;
    }

    private void initTask() {
        // keeps polling until scrolling stops, then snaps to the nearest item
        mSmoothScrollTask = () -> {
            int scrollYDistance = getScrollYDistance();
            int initialY = mInitialY;
            // The offset still changed since the last sample, so a fling is running: sample again
            // and retry in 30 ms.
            if (initialY != scrollYDistance) {
                mInitialY = getScrollYDistance();
                ScrollPickerView.this.postDelayed(mSmoothScrollTask, 30);
                return;
            }
            int itemHeight = mItemHeight;
            if (itemHeight > 0) {
                // Rounds to the nearest row. With height 40 and offset 135, the remainder 15 is
                // below 20, so the task scrolls by -15 to 120. A remainder of 25 would scroll by
                // +15 to 160.
                int offset = initialY % itemHeight;
                if (offset == 0) {
                    return;
                }
                if (offset >= itemHeight / 2) {
                    ScrollPickerView.this.smoothScrollBy(0, (itemHeight - offset));
                } else if (offset < itemHeight / 2) {
                    ScrollPickerView.this.smoothScrollBy(0, -offset);
                }
            }
        };
    }

    /**
     * Sizes are taken only once, from the first child, so later changes in child size are not
     * picked up.
     */
    private void measureSize() {
        if (getChildCount() > 0) {
            if (mItemHeight == 0) {
                mItemHeight = getChildAt(0).getMeasuredHeight();
            }
            if (mItemWidth == 0) {
                mItemWidth = getChildAt(0).getMeasuredWidth();
            }
        }
    }

    private void processItemOffset() {
        this.mInitialY = getScrollYDistance();
        postDelayed(this.mSmoothScrollTask, 30);
    }

    private void updateView(View view, int position) {
        ScrollPickerAdapter adapter = (ScrollPickerAdapter) getAdapter();
        if (adapter != null) {
            adapter.updateView(view, position);
        }
    }

    /**
     * Passes the child index, not the adapter position, so index 0 is always the topmost attached
     * child.
     */
    public void freshItemView() {
        for (int i = 0; i < getChildCount(); i++) {
            updateView(getChildAt(i), i);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with unspecified width and a large AT_MOST height, and the view's
        // own size is then replaced below.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        measureSize();
        // For example, rows 40 px high with 3 visible rows give a height of 120; the width is the
        // first child's width.
        setMeasuredDimension(mItemWidth, mItemHeight * getVisibleItemNumber());
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        freshItemView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only ACTION_UP (1) starts the snap; the event still goes on to RecyclerView so dragging
        // and flinging keep working.
        if (action != 0 && action == 1) {
            processItemOffset();
        }
        return super.onTouchEvent(motionEvent);
    }

    public ScrollPickerView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both shorter constructors end here, so the snap task is always created.
     */
    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initTask();
    }
}
