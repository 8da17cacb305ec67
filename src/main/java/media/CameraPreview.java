package media;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import camera.CameraController;

import java.io.IOException;

/**
 * A basic Camera preview class
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private CameraController recorder;
    /**
     * Passed to CameraController.stop whenever the recorder is stopped; set by the owner before
     * the surface goes away.
     */
    private boolean released;

    /**
     * Configuration failures are printed only, so the preview then runs with the camera's current
     * parameters.
     */
    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        try {
            configurePreview(camera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first supported size whose width/16 equals height/9 in integer division, e.g.
     * 1920x1080 gives 120 and 120. If no size matches, the current size is kept.
     */
    private void configurePreview(Camera camera) throws Exception {
        Camera.Parameters parameters = camera.getParameters();
        //设置宽高比为16：9预览尺寸
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width / 16 == size.height / 9) {
                parameters.setPreviewSize(size.width, size.height);
                break;
            }
        }
        //设置宽高比为16：9照片尺寸
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (size.width / 16 == size.height / 9) {
                parameters.setPictureSize(size.width, size.height);
                break;
            }
        }
        //横屏拍照角度
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(DiagLog.getCameraId(false), info);
        // The saved JPEG rotation follows the sensor orientation of the camera id from
        // DiagLog.getCameraId(false), kept within 0 to 359.
        int rotation = info.orientation % 360;
        parameters.setRotation(rotation);
        //横屏预览角度
        camera.setDisplayOrientation(90);
        //设置拍照质量
        parameters.setJpegQuality(100);
        // None of the changes above take effect until setParameters is called.
        camera.setParameters(parameters);
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (getHolder().getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // The preview and recorder must be stopped before reconfiguring; errors are ignored
            // because the preview may not be running yet.
            camera.stopPreview();
            // Reads the field once, so the check and stop act on the same controller.
            CameraController rec = recorder;
            if (rec != null) {
                rec.stop(released);
                // Cleared so that a new controller for this camera is created once the preview
                // restarts.
                recorder = null;
            }

        } catch (Exception e) {
            //ignore: tried to stop a non-existent preview
        }

        // set preview size and make any resize, rotate or
        // reformatting changes here
        //设置预览尺寸和拍照尺寸
        try {
            configurePreview(camera);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // start preview with new settings
        try {
            // Reattaches the preview to the possibly resized surface and starts it with the new
            // settings.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (recorder == null) {
                recorder = new CameraController(camera);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            // First attach of the new surface; the recorder is created only if none exists.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (recorder == null) {
                recorder = new CameraController(camera);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the recorder is stopped here; the camera itself is not released by this class.
        CameraController rec = recorder;
        if (rec != null) {
            rec.stop(released);
            recorder = null;
        }
    }


}
