/*
 * Scroll view that reports reaching the top or bottom to a ScanScrollChangedListener. Below
 * Gingerbread, onScrollChanged classifies each scroll position directly. On later versions the
 * only signal is a finger lift after the content was clamped at an edge: onOverScrolled records
 * the clamp and onTouchEvent picks the direction from the vertical drag. Both paths set atTop and
 * atBottom, then call notifyScrollState.
 */
package com.car.lanrovia.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {

    /** 自定义滑动的监听器 */
    public interface ScanScrollChangedListener {

        /** 滚动到顶部 */
        void onScrolledToTop(int distance);

        /** 滚动到底部 */
        void onScrolledToBottom(int distance);
    }

    /** 滑动的监听器 */
    private ScanScrollChangedListener   scanScrollListener;

    private boolean                     atTop        = true;
    private boolean                     atBottom     = false;
    float                               downX        = 0;
    float                               upX          = 0;
    float                               downY        = 0;
    float                               upY          = 0;

    private boolean                     initialized  = false;
    private boolean                     clampedY     = false;
    private int                         lastScrollY  = 0;

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls at most one callback, with top taking precedence, and passes lastScrollY, which only
     * the pre-Gingerbread path updates. When neither flag is set, nothing is reported.
     */
    private void notifyScrollState() {
        if (atTop) {
            if (this.scanScrollListener != null) {
                this.scanScrollListener.onScrolledToTop(lastScrollY);
            }
        } else if (atBottom) {
            if (this.scanScrollListener != null) {
                this.scanScrollListener.onScrolledToBottom(lastScrollY);
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Remembered so the next ACTION_UP knows whether the content was pinned at an edge.
        this.clampedY = clampedY;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) { // low than gingerbread
            // Bottom means the offset plus the visible height minus padding equals the child's
            // height, e.g. scrollY 600 plus height 1000 with no padding matches a 1600 child.
            if (getScrollY() == 0) {
                lastScrollY = getScrollY();
                atTop = true;
                atBottom = false;
            } else if (getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == getChildAt(0)
                    .getHeight()) {
                lastScrollY = getScrollY();
                atBottom = true;
                atTop = false;
            } else {
                atTop = false;
                atBottom = false;
            }
            notifyScrollState();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = ev.getX();
            this.downY = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            this.upX = ev.getX();
            this.upY = ev.getY();
            // The drag must exceed 500 pixels: downY 900 and upY 300 give 600 upward, reported as
            // bottom. The reverse direction is reported as top, and shorter drags report nothing.
            if (this.clampedY) {
                if ((this.downY - this.upY) > 500) {
                    atTop = false;
                    atBottom = true;
                    notifyScrollState();
                } else if ((this.upY - this.downY) > 500) {
                    atTop = true;
                    atBottom = false;
                    notifyScrollState();
                }
            }
        }
        // The event is passed on so normal scrolling still happens.
        return super.onTouchEvent(ev);
    }

    public void setScanScrollChangedListener(ScanScrollChangedListener scanScrollListener) {
        this.scanScrollListener = scanScrollListener;
    }
}
