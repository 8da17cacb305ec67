/*
 * Adds swipe-left-to-reveal-delete to a list whose view holders must be
 * VOEditAdapter.MyViewHolder. A touch-down while no row is open picks the row under the finger and
 * remembers its inner layout, position and delete button. Horizontal moves then scroll that layout
 * between 0 and the button's width, and lifting the finger starts a Scroller animation to fully
 * open or fully closed. computeScroll drives that animation on the row layout and, when it ends,
 * turns CLOSING or OPENING into CLOSE or OPEN. Events still reach RecyclerView's own handling
 * unless an early return cuts them off.
 */
package com.car.lanrovia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.module.vo.adapter.VOEditAdapter;
import com.talmedex.base.widget.nightmode.NightRecyclerView;

public class SlideSlipRecyclerView extends NightRecyclerView {

    /**
     * Values held in mDeleteBtnState; the delete click writes the literal 0 for the closed state.
     */
    public static int BTN_STATE_CLOSE = 0;
    public static int BTN_STATE_CLOSING = 1;
    public static int BTN_STATE_OPENING = 2;
    public static int BTN_STATE_OPEN = 3;

    private OnItemDeleteListener mListener;

    /**
     * Row state captured at ACTION_DOWN while closed; it keeps pointing at that row until the next
     * such down.
     */
    private ConstraintLayout mItemLayout;
    private int mMaxLength;
    private View mDelete;

    private int mLastX = 0;
    private int mLastY = 0;
    private int mPos;
    private int mDeleteBtnState;
    private boolean isItemMoving;
    /**
     * Obtained once for the view's lifetime and cleared after each ACTION_UP, so each gesture's
     * velocity starts fresh.
     */
    private VelocityTracker mVelocityTracker;
    private Scroller mScroller;
    private boolean isDragging;
    private boolean isStartScroll;

    public SlideSlipRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public SlideSlipRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideSlipRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mVelocityTracker = VelocityTracker.obtain();
        mScroller = new Scroller(getContext());
    }

    @Override
    public void computeScroll() {
        // A new Scroller starts out finished, so before any gesture this branch is skipped and
        // mItemLayout is not touched. While the animation runs, the offset goes to the row layout
        // rather than the list, and invalidate keeps the frames coming.
        if (mScroller.computeScrollOffset()) {
            mItemLayout.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        } else {
            // Only ACTION_UP sets isStartScroll, so the close started from ACTION_DOWN does not
            // settle here; that path sets CLOSE itself.
            if (isStartScroll) {
                isStartScroll = false;
                if (mDeleteBtnState == BTN_STATE_CLOSING) {
                    mDeleteBtnState = BTN_STATE_CLOSE;
                }
                if (mDeleteBtnState == BTN_STATE_OPENING) {
                    mDeleteBtnState = BTN_STATE_OPEN;
                }
            }
        }
    }


    public OnItemDeleteListener getListener() {
        return mListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        isDragging = state == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        mVelocityTracker.addMovement(e);
        int scrollX = 0;
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down outside any row, or while a row is not closed, means
                // the rest of that gesture is not delivered to this view.
                if (mDeleteBtnState == BTN_STATE_CLOSE) {
                    View view = findChildViewUnder(x, y);
                    if (view == null) {
                        return false;
                    }
                    // Throws ClassCastException if the adapter uses any other holder type.
                    VOEditAdapter.MyViewHolder myViewHolder = (VOEditAdapter.MyViewHolder) getChildViewHolder(view);
                    mItemLayout = myViewHolder.layout;
                    mPos = myViewHolder.getAdapterPosition();
                    mDelete = myViewHolder.mDelete;
                    // The maximum scroll equals the delete button's width at the moment of the
                    // down.
                    mMaxLength = mDelete.getWidth();
                    mDelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Snaps the row closed without animation and resets the state before
                            // notifying, passing the position captured at touch-down.
                            if (mListener != null) {
                                mItemLayout.scrollTo(0, 0);
                                mDeleteBtnState = 0;
                                mListener.onDeleteClick(mItemLayout, mPos);
                            }
                        }
                    });
                } else {
                    if (mDeleteBtnState == BTN_STATE_OPEN) {
                        // Scrolls from the current offset by -mMaxLength, which ends at 0 when the
                        // row is fully open, over the Scroller's default duration. The state
                        // becomes CLOSE at once instead of CLOSING.
                        mScroller.startScroll(mItemLayout.getScrollX(), 0, -mMaxLength, 0);
                        invalidate();
                        mDeleteBtnState = BTN_STATE_CLOSE;
                    }
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = mLastX - x;
                int deltaY = mLastY - y;
                int currentScrollX = mItemLayout.getScrollX();

                // Only moves with more horizontal than vertical travel drag the row. deltaX is
                // positive when the finger moves left, which opens the row. For example, with
                // mMaxLength 120, scrollX 100 and deltaX 30 give 130, which is clamped to 120.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    isItemMoving = true;
                    scrollX = currentScrollX + deltaX;
                    if (scrollX <= 0) {
                        mItemLayout.scrollTo(0, 0);
                        // These early returns skip the mLastX and mLastY update and the super
                        // call, so the next delta is measured from the last point that reached the
                        // bottom of the method.
                        return true;
                    }
                    if (scrollX >= mMaxLength) {
                        mItemLayout.scrollTo(mMaxLength, 0);
                        return true;
                    }

                    mItemLayout.scrollBy(deltaX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean isMove = isItemMoving;
                isItemMoving = false;
                // Velocity is in pixels per second. A horizontal fling faster than 100 px/s
                // decides by direction: leftward opens the row, rightward closes it. Otherwise the
                // half-width rule applies: with mMaxLength 120, scrollX 60 opens by 60 and scrollX
                // 59 closes by -59.
                mVelocityTracker.computeCurrentVelocity(1000);
                float VX = mVelocityTracker.getXVelocity();
                float VY = mVelocityTracker.getYVelocity();
                scrollX = mItemLayout.getScrollX();
                int distance = 0;
                if (Math.abs(VX) > 100 && Math.abs(VX) > Math.abs(VY)) {
                    if (VX <= -100) {
                        distance = mMaxLength - scrollX;
                        mDeleteBtnState = BTN_STATE_OPENING;
                    } else if (VX > 100) {
                        distance = -scrollX;
                        mDeleteBtnState = BTN_STATE_CLOSING;
                    }
                } else {
                    if (scrollX >= mMaxLength / 2) {
                        distance = mMaxLength - scrollX;
                        mDeleteBtnState = BTN_STATE_OPENING;
                    } else if (scrollX < mMaxLength / 2) {
                        distance = -scrollX;
                        mDeleteBtnState = BTN_STATE_CLOSING;
                    }
                }
                // Runs for 200 ms; isStartScroll lets computeScroll settle the OPENING or CLOSING
                // state when the animation ends.
                mScroller.startScroll(scrollX, 0, distance, 0, 200);
                isStartScroll = true;
                invalidate();
                mVelocityTracker.clear();
        }
        mLastX = x;
        mLastY = y;
        // Forwarded so the list still scrolls vertically and keeps tracking its own gestures.
        return super.onTouchEvent(e);
    }

    public void setListener(OnItemDeleteListener listener) {
        this.mListener = listener;
    }

    public interface OnItemDeleteListener {
        void onDeleteClick(View layout, int position);
    }
}
