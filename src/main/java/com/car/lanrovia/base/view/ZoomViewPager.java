/*
 * Wraps ViewPager touch handling so that an exception from the base pager, during interception or
 * touch handling, is logged instead of propagating, and the event is then treated as not handled.
 */
package com.car.lanrovia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.log2.LogUtils;

public class ZoomViewPager extends ViewPager {

    public ZoomViewPager(@NonNull Context context) {
        super(context);
    }

    public ZoomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // If the base class throws, false is returned, so the gesture is not intercepted and
            // children keep receiving it.
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            LogUtils.error("Error", e);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pager's result is returned; exceptions are logged and the event is then not consumed.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            LogUtils.error("Error", e);
        }

        return false;
    }
}
