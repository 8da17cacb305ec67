/*
 * Configures a legacy Camera for scanning in two steps. initFromCamera chooses the supported
 * preview size closest to the screen and stores it. applyCameraParameters later writes that size,
 * along with auto focus and a display rotation that follows the current orientation. If
 * initFromCamera has not run first, no preview size is set.
 */
package com.car.lanrovia.module.scan.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Picks the preview size nearest to the screen and sets focus mode and orientation on the camera.
 */
public class CameraConfigurationManager {
    private final Context context;
    /**
     * Null until initFromCamera runs, and also when the camera reports neither a size list nor a
     * current preview size.
     */
    private Point previewSize;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    public void initFromCamera(Camera camera) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size preview = parameters.getPreviewSize();
        if (sizes != null) {
            // The score is the sum of the differences per side. On a 2340 x 1080 screen, 1920 x
            // 1080 scores 420 and beats 1280 x 720 at 1420. On a tie, the size listed first stays.
            long best = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                // Camera sizes are given landscape, so the long side is compared with the screen's.
                long diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
                if (diff < best) {
                    best = diff;
                    preview = size;
                }
            }
        }
        // Without a supported list, the camera's current preview size is kept.
        previewSize = preview == null ? null : new Point(preview.width, preview.height);
    }

    public void applyCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.x, previewSize.y);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Auto focus is set only when the camera lists it; otherwise the focus mode is left as it
        // is.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        boolean portrait = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        // Only portrait is told apart from the rest: portrait rotates the preview 90 degrees, and
        // any other orientation leaves it at 0.
        camera.setDisplayOrientation(portrait ? 90 : 0);
    }
}
