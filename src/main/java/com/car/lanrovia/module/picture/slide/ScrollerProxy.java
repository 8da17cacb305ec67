/*
 * Gives fling code one scroller interface over two platform scrollers, with create choosing
 * OverScroller from Gingerbread on and Scroller below it. A caller starts a fling and then
 * repeatedly calls continueFling to advance the animation. It reads getCurrentX and getCurrentY
 * until continueFling returns false. forceFinished can stop the motion early.
 */
package com.car.lanrovia.module.picture.slide;

import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerProxy {

    public static ScrollerProxy create(Context context) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        ScrollerProxy scroller;
        if (sdkVersion < Build.VERSION_CODES.GINGERBREAD) {
            scroller = new ScrollerProxy.PreGingerScroller(context);
        } else {
            scroller = new ScrollerProxy.GingerScroller(context);
        }
        return scroller;
    }

    /**
     * Advances the animation to the current time and returns false once it has ended. The current
     * positions change only through this call.
     */
    public abstract boolean continueFling();
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);
    public abstract void forceFinished(boolean finished);
    public abstract int getCurrentX();
    public abstract int getCurrentY();

    private static class GingerScroller extends ScrollerProxy {

        private OverScroller mScroller;

        public GingerScroller(Context context) {
            mScroller = new OverScroller(context);
        }

        @Override
        public boolean continueFling() {
            return mScroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // overX and overY let the motion pass the min/max bounds by that many pixels before it
            // returns inside them.
            mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinished(boolean finished) {
            mScroller.forceFinished(finished);
        }

        @Override
        public int getCurrentX() {
            return mScroller.getCurrX();
        }

        @Override
        public int getCurrentY() {
            return mScroller.getCurrY();
        }
    }

    private static class PreGingerScroller extends ScrollerProxy {

        private Scroller mScroller;

        public PreGingerScroller(Context context) {
            mScroller = new Scroller(context);
        }

        @Override
        public boolean continueFling() {
            return mScroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // The plain Scroller takes no overscroll range, so overX and overY are dropped here
            // and the fling is confined to the bounds.
            mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public void forceFinished(boolean finished) {
            mScroller.forceFinished(finished);
        }

        @Override
        public int getCurrentX() {
            return mScroller.getCurrX();
        }

        @Override
        public int getCurrentY() {
            return mScroller.getCurrY();
        }
    }
}
