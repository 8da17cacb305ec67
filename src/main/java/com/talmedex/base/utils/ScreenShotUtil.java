package com.talmedex.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screenshots of views: shotScrollView draws the whole content of a scroll container, also the part
 * scrolled out of sight, into one bitmap and hands it to the callback on the calling thread.
 */
public final class ScreenShotUtil {

    public interface ShotCallback {
        void onShot(Bitmap bitmap);
    }

    private ScreenShotUtil() {
    }

    public static void shotScrollView(ViewGroup scrollView, ShotCallback callback) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            height += child.getHeight();
        }
        int width = Math.max(scrollView.getWidth(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // draw() called directly leaves the container's own scroll out, so the content is drawn from its top.
        scrollView.draw(canvas);
        callback.onShot(bitmap);
    }
}
