/*
 * Turns touches on an ImageView into changes of a user matrix, which is laid over a fit-center
 * base matrix, and draws the product of the two. Touch events go through onTouch to a
 * scale-and-drag detector, which calls back onDrag, onFling and onScale2, and to a GestureDetector
 * for taps, double taps and long presses. Every change ends in checkAndDisplayMatrix, which
 * centers or clamps the picture before setting the image matrix. update runs again on each size
 * change, but a new drawable needs an explicit update call, and that call resets the zoom.
 */
package com.car.lanrovia.module.picture.slide;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch and double tap scale (1x to 3x), drag and fling move the
 * picture, and taps are reported as a tap on the view, on the picture or outside it.
 */
public class PhotoAttacher implements View.OnTouchListener, VersionedGestureDetector.GestureListener {

    public interface ViewTapListener {
        void onViewTap(RectF info);
    }

    public interface PhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OutsideTapListener {
        void onOutsideTap(View view, float x, float y);
    }

    /**
     * Zoom levels relative to the fitted picture: 1 is the fit-center size, and a double tap steps
     * through 1.75, then 3, then back to 1.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final VersionedGestureDetector scaleDragDetector;
    private final GestureDetector gestureDetector;
    /**
     * baseMatrix fits the picture to the view, and suppMatrix holds the user's zoom and pan.
     * drawMatrix is reused to hold their product, so no matrix is allocated per frame.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private ViewTapListener viewTapListener;
    private PhotoTapListener photoTapListener;
    private OutsideTapListener outsideTapListener;
    private View.OnLongClickListener longClickListener;
    /**
     * The running fling, if any. FlingRunnable.run stops as soon as this field no longer points at
     * it.
     */
    private FlingRunnable flingRunnable;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        // The attacher takes over the view's touch listener. The MATRIX scale type is required for
        // setImageMatrix to take effect.
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDragDetector = VersionedGestureDetector.create(imageView.getContext(), this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoAttacher.this.imageView);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Picks the next step from the current zoom: below 1.75 goes to 1.75, below 3 goes
                // to 3, and 3 or more goes back to 1. The ratio is applied around the tap point,
                // so going from 2 to 3 is a 1.5x post-scale.
                float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }
        });
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Only a change of size recomputes the fit. A move that keeps the same width and
            // height keeps the current zoom.
            if (r - l != or - ol || b - t != ob - ot) {
                update();
            }
        });
        // Runs once now. With no drawable, or a view not yet laid out, the base matrix stays
        // identity until a later update.
        update();
    }

    public void setViewTapListener(ViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setPhotoTapListener(PhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOutsideTapListener(OutsideTapListener listener) {
        outsideTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    /** Recomputes the fit-center base matrix for the current drawable and resets the zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            baseMatrix.setRectToRect(src, new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        // Resetting suppMatrix drops any zoom and pan, so each update returns the picture to 1x.
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    private void onTap(float x, float y) {
        // The view listener gets the displayed rect (null when there is no drawable) on every tap,
        // before the inside/outside check.
        RectF rect = getDisplayRect();
        if (viewTapListener != null) {
            viewTapListener.onViewTap(rect);
        }
        if (rect != null && rect.contains(x, y)) {
            if (photoTapListener != null) {
                // Coordinates are fractions of the displayed picture. With left 100 and width 400,
                // a tap at x 300 gives 0.5.
                photoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            }
        } else if (outsideTapListener != null) {
            outsideTapListener.onOutsideTap(imageView, x, y);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Returning false with no drawable leaves the touch to the view's own handling.
        if (imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Zoomed in, the drag belongs to the picture until it reaches an edge.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            // A new touch stops any fling, so the finger takes over the picture at once.
            cancelFling();
        } else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
                && getScale() < MIN_SCALE) {
            suppMatrix.reset();
            checkAndDisplayMatrix();
        }
        scaleDragDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        // Every event is consumed, so the view's own click handling never runs, and taps arrive
        // only through the listeners set here.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drag deltas during a pinch are ignored, so the two gestures don't both move the picture.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
        RectF rect = getDisplayRect();
        ViewParent parent = imageView.getParent();
        if (parent != null && rect != null) {
            // An edge counts only with a drag of at least 1 px toward it. For example, a left edge
            // at 0 with dx 5 lets the parent intercept the gesture again.
            boolean atLeft = rect.left >= 0 && dx >= 1f;
            boolean atRight = rect.right <= imageView.getWidth() && dx <= -1f;
            if (getScale() <= MIN_SCALE || atLeft || atRight) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        flingRunnable = new FlingRunnable(rect, (int) velocityX, (int) velocityY);
        // The first step runs on a later pass of the message loop, and run posts each step after
        // that per animation frame.
        imageView.post(flingRunnable);
    }

    @Override
    public void onScale2(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Growing stops at 3x and shrinking stops at half the minimum, 0.5x, but one step can
        // still overshoot: 2.9x times 1.2 gives 3.48x.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE / 2 || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    public float getScale() {
        // This is the length of the user matrix's first column, so the value is the user zoom
        // alone, separate from the fit, and a rotation would not change it.
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the base matrix, then the user matrix. The
        // same RectF is returned on every call, so a later call overwrites what an earlier caller
        // holds.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so zoom and pan act in view coordinates
        // on the already fitted picture.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Keeps the picture centered where it is smaller than the view and its edges on the view's edges otherwise. */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float width = imageView.getWidth();
            float height = imageView.getHeight();
            float dx = 0;
            float dy = 0;
            // In a view 1000 wide, a 600 wide picture at left 50 gets dx 150, which centers it at
            // 200. A 1500 wide picture at left 100 gets dx -100, which pins its left edge.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            // The correction goes into suppMatrix, so later gestures start from the clamped
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    private void cancelFling() {
        if (flingRunnable != null) {
            // forceFinished ends the scroller, and clearing the field makes an already queued run
            // return at its first check.
            flingRunnable.scroller.forceFinished(true);
            flingRunnable = null;
        }
    }

    private class FlingRunnable implements Runnable {
        /**
         * The scroller works in scroll offsets, where an offset is minus the picture's left or
         * top.
         */
        final ScrollerProxy scroller = ScrollerProxy.create(imageView.getContext());
        private int currentX;
        private int currentY;

        FlingRunnable(RectF rect, int velocityX, int velocityY) {
            // A picture with left -200 starts at scroll x 200. The range runs from 0 to how far
            // the picture is larger than the view, and is 0 when the picture fits.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int maxX = Math.max(0, Math.round(rect.width() - imageView.getWidth()));
            int maxY = Math.max(0, Math.round(rect.height() - imageView.getHeight()));
            currentX = startX;
            currentY = startY;
            // With nothing to scroll on either axis, no fling is started.
            if (maxX > 0 || maxY > 0) {
                scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (flingRunnable != this || !scroller.continueFling()) {
                return;
            }
            int newX = scroller.getCurrentX();
            int newY = scroller.getCurrentY();
            // The offset grows as the picture moves left, so the translation is the old offset
            // minus the new one: going from 200 to 260 shifts the picture by -60.
            suppMatrix.postTranslate(currentX - newX, currentY - newY);
            checkAndDisplayMatrix();
            currentX = newX;
            currentY = newY;
            // Posts itself for the next animation frame until the scroller finishes or the fling
            // is replaced or cancelled.
            imageView.postOnAnimation(this);
        }
    }
}
