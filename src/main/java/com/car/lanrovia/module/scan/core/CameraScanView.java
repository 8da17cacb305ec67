/*
 * Hosts a camera preview inside a FrameLayout and runs a frame-by-frame scan loop on it.
 * restartPreviewAfter sets previewing, opens the back camera if none is open and posts
 * restartRunnable, which asks the camera for one preview frame. onPreviewFrame cancels any earlier
 * decode and starts a PreviewDecodeTask, which rotates the frame off the main thread and passes it
 * to decodeFrame, the FrameDecoder method this abstract class leaves to subclasses. stopPreview
 * clears previewing and drops pending work, and releaseCamera also frees the camera. The
 * previewing flag, camera, decodeTask and handler are shared by all these steps.
 */
package com.car.lanrovia.module.scan.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import scan.FrameDecoder;
import scan.ScanDelegate;

public abstract class CameraScanView extends FrameLayout implements Camera.PreviewCallback, FrameDecoder {
    /**
     * Set true by restartPreviewAfter and false by stopPreview. restartRunnable, onPreviewFrame
     * and PreviewDecodeTask.onPostExecute each check it, so clearing it stops the loop even while
     * a frame or a decode is still in flight.
     */
    protected boolean previewing = false;
    protected Camera camera;
    protected CameraPreview preview;
    protected FrameDecodeTask decodeTask;

    protected ScanDelegate delegate;

    private void initPreview(Context context, AttributeSet attrs) {
        preview = new CameraPreview(getContext());
        addView(preview);
    }

    /**
     * If Camera.open throws, camera stays null, the preview is never attached and the delegate, if
     * set, gets onCameraOpenError.
     */
    private void openCamera(int cameraId) {
        try {
            camera = Camera.open(cameraId);
            preview.setCamera(camera);
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onCameraOpenError();
            }
        }
    }

    /**
     * Keeps at most one decode task tracked; the reference is cleared even if the task had already
     * finished.
     */
    protected void cancelDecodeTask() {
        if (decodeTask != null) {
            decodeTask.cancelIfRunning();
            decodeTask = null;
        }
    }

    /**
     * The callback is one-shot, so each frame must be asked for again; after this first request,
     * PreviewDecodeTask asks again whenever a frame gives no result.
     */
    private Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            if (camera != null && previewing) {
                camera.setOneShotPreviewCallback(CameraScanView.this);
            }
        }
    };
    protected Handler handler;

    public void release() {
        // Runs before handler is cleared so that stopPreview can still remove the pending
        // restartRunnable.
        releaseCamera();
        handler = null;
        delegate = null;
        restartRunnable = null;
    }

    public void openDefaultCamera() {
        openCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Does nothing while a camera is open. It opens the first camera index whose facing matches;
     * if none matches, camera stays null and nothing is reported.
     */
    public void openCameraFacing(int cameraFacing) {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == cameraFacing) {
                openCamera(i);
                break;
            }
        }
    }

    public void restartPreviewDelayed() {
        restartPreviewAfter(1500);
    }

    /**
     * Removing earlier posts first leaves only one pending run. For example, restartPreviewDelayed
     * calls this with 1500, so the first frame is requested 1.5 seconds later.
     */
    public void restartPreviewAfter(int delay) {
        previewing = true;
        openDefaultCamera();
        handler.removeCallbacks(restartRunnable);
        handler.postDelayed(restartRunnable, delay);
    }

    /**
     * Callbacks and the decode task are stopped before the camera is released; camera is then set
     * to null so a later openCameraFacing can open it again.
     */
    public void releaseCamera() {
        pausePreview();
        if (camera != null) {
            preview.stopPreview();

            preview.setCamera(null);
            camera.release();
            camera = null;
        }
    }

    public void stopPreview() {
        cancelDecodeTask();
        previewing = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
        if (handler != null) {
            handler.removeCallbacks(restartRunnable);
        }
    }

    public void pausePreview() {
        stopPreview();
    }

    /**
     * Cancelling first means only the newest frame is decoded; this view is passed as both the
     * owning view and the decoder.
     */
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (previewing) {
            cancelDecodeTask();
            decodeTask = new PreviewDecodeTask(this, camera, data, this, camera).executeTask();
        }
    }

    public void setDelegate(ScanDelegate delegate) {
        this.delegate = delegate;
    }

    public CameraScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A Handler created without arguments uses the Looper of the constructing thread, so
        // restartRunnable runs on the UI thread.
        handler = new Handler();
        initPreview(context, attrs);
    }

    /**
     * Produces the decoded text, or null when the camera is gone, the decoder throws or the
     * callback is missing.
     */
    public class FrameDecodeTask extends AsyncTask<Void, Void, String> {
        private Camera camera;

        private byte[] data;
        private FrameDecoder callback;

        public FrameDecodeTask(Camera camera, byte[] data, FrameDecoder callback) {
            this.camera = camera;
            this.data = data;
            this.callback = callback;
        }

        /**
         * cancel(true) also interrupts a running doInBackground; a task that has not started yet
         * will never start.
         */
        public void cancelIfRunning() {
            AsyncTask.Status status = getStatus();
            if (status != Status.FINISHED) {
                cancel(true);
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            Camera.Size previewSize;
            try {
                previewSize = camera.getParameters().getPreviewSize();
            } catch (RuntimeException e) {
                // The camera was released while this task was waiting to run.
                return null;
            }
            int previewWidth = previewSize.width;
            int previewHeight = previewSize.height;

            // Rotate the luminance plane by 90 degrees
            byte[] rawResult = new byte[data.length];
            // Only the first width*height bytes are rotated; any bytes after them stay zero. With
            // width 4 and height 2, source (h=0,w=0) goes to index 1 and (h=1,w=0) to index 0, so
            // the top row becomes the right column, a clockwise turn.
            for (int h = 0; h < previewHeight; h++) {
                for (int w = 0; w < previewWidth; w++) {
                    rawResult[w * previewHeight + previewHeight - h - 1] = data[h * previewWidth + w];
                }
            }

            try {
                // The rotated buffer is previewHeight wide and previewWidth tall, so the
                // dimensions are passed swapped. Any exception becomes null, which is treated the
                // same as finding nothing.
                return callback == null ? null : callback.decodeFrame(rawResult, previewHeight, previewWidth);
            } catch (Exception e) {
                return null;
            }
        }

        public FrameDecodeTask executeTask() {
            // On API 11 and later the thread pool executor is used, so a decode does not queue
            // behind other AsyncTasks on the serial default executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                execute();
            }
            return this;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            callback = null;
        }
    }
}
