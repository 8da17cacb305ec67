/*
 * Turns raw touch events into drag, fling and pinch callbacks on a GestureListener, choosing a
 * detector by SDK level. The detectors stack by inheritance. The base detector tracks
 * single-pointer drags and flings, the multi-touch one chooses which pointer's coordinates those
 * use, and the newest adds a ScaleGestureDetector. Each subclass onTouchEvent does its own work
 * and then calls its parent's, so one event passes through every layer.
 */
package com.car.lanrovia.module.picture.slide;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class VersionedGestureDetector {

    /**
     * Set only by create, after the detector is constructed; the constructors leave it unset, and
     * every callback goes through it.
     */
    GestureListener listener;

    /**
     * ECLAIR is where the multi-pointer MotionEvent methods appear, and FROYO is where
     * ScaleGestureDetector appears.
     */
    public static VersionedGestureDetector create(Context context, GestureListener listener) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        VersionedGestureDetector detector;
        if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
            detector = new VersionedGestureDetector.CupcakeDetector(context);
        } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
            detector = new VersionedGestureDetector.EclairDetector(context);
        } else {
            detector = new VersionedGestureDetector.FroyoDetector(context);
        }
        detector.listener = listener;
        return detector;
    }

    /**
     * Drag values are pixel deltas since the last reported position. Fling values are the end
     * point plus velocities in pixels per second, already negated. Scale values are a step factor
     * with its focus point.
     */
    public interface GestureListener {
        void onDrag(float dx, float dy);

        void onFling(float startX, float startY, float velocityX, float velocityY);

        void onScale2(float scaleFactor, float focusX, float focusY);
    }

    public abstract boolean onTouchEvent(MotionEvent ev);

    public abstract boolean isScaling();

    private static class FroyoDetector extends VersionedGestureDetector.EclairDetector {

        private final ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the previous scale step, not since the pinch
                // began, and returning true lets the detector take the current span as its new
                // base.
                listener.onScale2(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        private final ScaleGestureDetector mDetector;

        public FroyoDetector(Context context) {
            super(context);
            mDetector = new ScaleGestureDetector(context, mScaleListener);
        }

        @Override
        public boolean isScaling() {
            return mDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees each event first, and the drag and fling logic then runs on
            // the same event.
            mDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }
    }

    /**
     * 为了支持多点触碰
     */
    private static class EclairDetector extends VersionedGestureDetector.CupcakeDetector {

        /**
         * -1 is MotionEvent.INVALID_POINTER_ID, so no pointer is tracked until the first
         * ACTION_DOWN.
         */
        private int activePointerId = -1;
        private int activePointerIndex = 0;

        public EclairDetector(Context context) {
            super(context);
        }

        @Override
        float getActiveX(MotionEvent ev) {
            // When the stored index does not fit this event and getX throws, the first pointer's
            // coordinate is used instead.
            try {
                return ev.getX(activePointerIndex);
            } catch (Exception e) {
                return ev.getX();
            }
        }

        @Override
        float getActiveY(MotionEvent ev) {
            try {
                return ev.getY(activePointerIndex);
            } catch (Exception e) {
                return ev.getY();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            final int action = ev.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = ev.getPointerId(0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The lifted pointer's index comes from the action bits. If it was the tracked
                    // one, tracking moves to index 1 when index 0 lifts, or to index 0 otherwise.
                    // lastX and lastY jump to that pointer so the next move does not report the
                    // gap between fingers as a drag.
                    final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = ev.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        activePointerId = ev.getPointerId(newPointerIndex);
                        lastX = ev.getX(newPointerIndex);
                        lastY = ev.getY(newPointerIndex);
                    }
                    break;
            }
            // Pointer indices can shift as fingers go down and up, so the index is looked up again
            // from the id on every event, with pointer id 0 used when no pointer is tracked.
            activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
            return super.onTouchEvent(ev);
        }
    }

    /**
     * 拖拽动作
     */
    private static class CupcakeDetector extends VersionedGestureDetector {

        /**
         * Reference point for drag deltas: the down point until dragging starts, then the last
         * reported position. EclairDetector also moves it on a pointer hand-off.
         */
        float lastX;
        float lastY;
        final float touchSlop;
        final float minimumFlingVelocity;
        private VelocityTracker velocityTracker;
        private boolean isDragging;

        /**
         * Both thresholds come from ViewConfiguration and are scaled for the display of the given
         * context.
         */
        public CupcakeDetector(Context context) {
            final ViewConfiguration configuration = ViewConfiguration.get(context);
            minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            touchSlop = configuration.getScaledTouchSlop();
        }

        float getActiveX(MotionEvent ev) {
            return ev.getX();
        }

        float getActiveY(MotionEvent ev) {
            return ev.getY();
        }

        @Override
        public boolean isScaling() {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The switch uses the full action, not the masked one, so pointer-down and pointer-up
            // events from extra fingers reach default and are ignored here.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts with a new velocity tracker, the down point as
                    // reference, and dragging off.
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                    lastX = getActiveX(ev);
                    lastY = getActiveY(ev);
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float x = getActiveX(ev);
                    final float y = getActiveY(ev);
                    final float dx = x - lastX,
                            dy = y - lastY;
                    if (!isDragging) {
                        // Dragging starts once the pointer is touchSlop away from the reference
                        // point. For example, slop 8 with dx 6 and dy 8 gives distance 10, which
                        // starts it. Until then the reference stays put, so small moves add up.
                        isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                    }
                    if (isDragging) {
                        listener.onDrag(dx, dy);
                        lastX = x;
                        lastY = y;
                        // Only moves made while dragging are added to the tracker, so movement
                        // inside the slop does not count toward fling velocity.
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(ev);
                        }
                    }
                    break;
                // A cancelled gesture drops its tracker and never produces a fling.
                case MotionEvent.ACTION_CANCEL:
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A fling is checked only after a drag, so a tap ends with no callback.
                    if (isDragging) {
                        if (velocityTracker != null) {
                            lastX = getActiveX(ev);
                            lastY = getActiveY(ev);
                            velocityTracker.addMovement(ev);
                            // An argument of 1000 gives velocities in pixels per second.
                            velocityTracker.computeCurrentVelocity(1000);
                            final float vX = velocityTracker.getXVelocity(),
                                    vY = velocityTracker.getYVelocity();
                            // The faster axis must reach the system minimum fling velocity. The
                            // velocities are negated, so a finger moving right reports a negative
                            // velocityX.
                            if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity)) {
                                listener.onFling(lastX, lastY, -vX, -vY);
                            }
                        }
                    }
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                default:
                    break;
            }
            // Every event is reported as handled, whatever its action.
            return true;
        }
    }
}
