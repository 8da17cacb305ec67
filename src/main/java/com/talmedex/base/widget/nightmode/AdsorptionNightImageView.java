/*
 * A night-mode image view that the user can drag around the screen and that, on release, slides
 * sideways to the nearer side edge. Touch moves call layout directly, kept inside the screen area
 * measured in onMeasure. On ACTION_UP a ValueAnimator moves the left edge to the edge. When it
 * ends, the final bounds are stored and a flag makes later layout passes reuse them instead of the
 * parent's position. A new touch cancels any running slide, and a move clears the flag so dragging
 * works again.
 */
package com.talmedex.base.widget.nightmode;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmedex.base.utils.ScreenUtils;

/**
 * 悬浮可拖动
 **/

public class AdsorptionNightImageView extends NightImageView {

    /**
     * Holds dp until init converts it to px. After a slide the view ends this many px past the
     * screen edge, so 0 leaves it flush with the edge.
     */
    private int hideSize = 0; //设置边线处显示大小

    /**
     * Bounds saved when a slide ends; layout and onLayout use them while mEndAnimationFlag is set.
     */
    private int mTop, mBottom, mLeft, mRight;
    private int mHeight, mWidth;
    /**
     * The height is the screen minus the status bar and 50 dp, so a drag stops above that band.
     */
    private int mScreenWidth, mScreenHeight; //屏幕尺寸
    /**
     * Touch point inside the view at ACTION_DOWN. Because the view moves with the finger, later
     * getX/getY minus these gives the step of each move.
     */
    private float downX, downY;

    private ValueAnimator mValueAnimator;
    /**
     * Time in ms for a slide across the full half-screen distance; shorter distances get a
     * proportional share.
     */
    private final int mMaxDuration = 500; //最大时长
    private boolean mEndAnimationFlag = false; //动画结束后，防止layout重置位置
    private boolean mIsDrag = false;

    /**
     * Animates only the left edge from start to end and keeps top, bottom and width; a negative
     * duration is clamped to 0.
     */
    private void animSlide(final View target, int start, int end, int duration) {
        //属性动画
        mValueAnimator = ValueAnimator.ofInt(start, end);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                target.layout(currentValue, target.getTop(), currentValue + target.getWidth(), target.getBottom());
            }
        });

        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {mEndAnimationFlag = false;}
            // Storing the bounds and setting the flag here keeps the snapped spot through later
            // layout requests. A cancel leaves the flag false.
            @Override public void onAnimationEnd(Animator animation) {
                mLeft = target.getLeft();
                mRight = target.getRight();
                mTop = target.getTop();
                mBottom = target.getBottom();
                mEndAnimationFlag = true;
            }
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
        });

        mValueAnimator.setDuration(duration < 0 ? 0 : duration);
        mValueAnimator.start();
    }

    public AdsorptionNightImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdsorptionNightImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdsorptionNightImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Context mContext;
    private void init(@NonNull Context context) {
        mContext = context;
        hideSize = dip2px(context, hideSize);
    }

    public void destroyAnimator() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    /**
     * Rounds to the nearest px: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int getStatusBarHeight() {
        // Looks up the system status_bar_height dimension by name in the android package.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * True once the current or last gesture moved more than 10 px on either axis; reset on each
     * ACTION_DOWN.
     */
    public boolean isDrag() {
        return mIsDrag;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // Replaces the bounds the parent passes, so a relayout after a slide does not pull the
        // view back to its original position.
        if (mEndAnimationFlag) {
            super.layout(mLeft, mTop, mRight, mBottom);
        } else {
            super.layout(l, t, r, b);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mEndAnimationFlag) {
            super.onLayout(changed, mLeft, mTop, mRight, mBottom);
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // Screen size is read again on every measure pass, so it follows changes such as rotation.
        mScreenWidth = ScreenUtils.getScreenWidth(mContext);
        mScreenHeight = ScreenUtils.getScreenHeight(mContext) - getStatusBarHeight() - ScreenUtils.dpToPxInt(mContext, 50);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so pressed state and click handling still happen. A disabled view then
        // reports the event as unhandled.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a slide that is still running so it does not fight the new drag.
                destroyAnimator();
                mIsDrag = false;

                downX = event.getX();
                downY = event.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                mEndAnimationFlag = false;

                float disX = event.getX() - downX;
                float disY = event.getY() - downY;
                // If both axes moved 10 px or less, nothing happens, so small jitter on a tap
                // neither moves the view nor counts as a drag.
                if (Math.abs(disX) > 10 || Math.abs(disY) > 10) {
                    mIsDrag = true;
                    int left = (int) (getLeft() + disX);
                    int right = mWidth + left; //mWidth = getMeasuredWidth()
                    int top = (int) (getTop() + disY);
                    int bottom = top + mHeight;
                    // Clamps to the allowed area and keeps the measured size: a left of -30 with
                    // width 120 becomes 0..120.
                    if (left < 0) {
                        left = 0;
                        right = left + mWidth;
                    } else if (right > mScreenWidth) {
                        right = mScreenWidth;
                        left = right - mWidth;
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = top + mHeight;
                    } else if (bottom > mScreenHeight) {
                        bottom = mScreenHeight;
                        top = bottom - mHeight;
                    }
                    layout(left, top, right, bottom);
                }

                return true;

            case MotionEvent.ACTION_UP:
                // centerX is the left position that centers the view; a 1080 screen and a 120
                // width give 480.
                int centerX = (mScreenWidth - mWidth) / 2;
                int currentX = getLeft();
                int endX;
                // A view left of center slides to the left edge, with a duration that scales with
                // distance: left 240 and hideSize 0 give 240 * 500 / 480 = 250 ms.
                if (currentX < centerX) {
                    endX = -hideSize;
                    int maxDisX = centerX + hideSize;
                    int currentDisX = currentX + hideSize;
                    int duration = currentDisX * mMaxDuration / maxDisX;
                    animSlide(this, getLeft(), endX, duration);
                } else {
                    endX = mScreenWidth - mWidth + hideSize;
                    int maxDisX = centerX + hideSize;
                    int currentDisX = mScreenWidth + hideSize - getRight();
                    int duration = currentDisX * mMaxDuration / maxDisX;
                    animSlide(this, getLeft(), endX, duration);
                }
                this.setPressed(false);
                break;

            // A cancel only clears the pressed state; the view does not slide.
            case MotionEvent.ACTION_CANCEL:
                break;

            default:
                // Other actions are consumed without clearing the pressed state.
                return true;
        }

        this.setPressed(false);
        return true;
    }
}
