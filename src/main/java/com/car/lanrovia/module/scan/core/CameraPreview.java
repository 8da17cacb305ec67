/*
 * Surface view that shows a camera preview and keeps it focusing. setCamera attaches the camera,
 * reads its configuration through CameraConfigurationManager and registers for surface callbacks.
 * surfaceChanged stops the preview and posts a restart, and startPreview binds the surface,
 * applies the parameters, starts the preview and triggers focus. Each focus completion schedules
 * the next attempt one second later through autoFocusRunnable. That runnable fires only while the
 * camera is set and previewing, autoFocusEnabled and surfaceReady are all true, so stopPreview and
 * surfaceDestroyed end the loop.
 */
package com.car.lanrovia.module.scan.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView
        implements SurfaceHolder.Callback {
    private static final String TAG = CameraPreview.class.getSimpleName();
    private Camera camera;
    /**
     * Starts true, so the first setCamera only requests a layout and leaves the start to
     * surfaceChanged. stopPreview clears it, so a later setCamera starts the preview at once.
     */
    private boolean previewing = true;
    private boolean autoFocusEnabled = true;
    private boolean surfaceReady = false;
    private CameraConfigurationManager configManager;

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Wait 1 seconds to next auto focus
            postDelayed(autoFocusRunnable, 1000);
        }
    };
    private Runnable autoFocusRunnable = new Runnable() {

        public void run() {
            if ((camera != null) && previewing && autoFocusEnabled && surfaceReady) {
                camera.autoFocus(autoFocusCallback);
            }
        }

    };

    public CameraPreview(Context context) {
        super(context);
    }

    public void startPreview() {
        if (camera != null) {
            try {
                previewing = true;
                camera.setPreviewDisplay(getHolder());

                configManager.applyCameraParameters(camera);

                camera.startPreview();
                if (autoFocusEnabled) {
                    camera.autoFocus(autoFocusCallback);
                }

            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);
            }
        }
    }

    public void stopPreview() {
        if (camera != null) {
            try {
                // Removing the queued runnable first keeps a pending focus call from reaching a
                // stopped camera.
                removeCallbacks(autoFocusRunnable);

                previewing = false;
                camera.cancelAutoFocus();
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();

            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);
            }
        }
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        if (this.camera != null) {
            configManager = new CameraConfigurationManager(getContext());
            configManager.initFromCamera(camera);

            getHolder().addCallback(this);

            if (previewing) {
                requestLayout();
            } else {
                startPreview();
            }
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to bind, so the stop-and-restart is skipped.
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        stopPreview();

        //start preview with new settings

        post(new Runnable() {
            @Override
            public void run() {
                startPreview();
            }
        });

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing surfaceReady before stopping keeps any focus callback still in flight from
        // scheduling another attempt on the lost surface.
        surfaceReady = false;
        stopPreview();
    }
}
