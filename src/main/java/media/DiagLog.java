package media;

import android.hardware.Camera;

/**
 * Camera ids for the scan previews (CameraPreview reads the sensor orientation of the back camera).
 */
public final class DiagLog {

    private DiagLog() {
    }

    /** The id of the first front (front true) or back camera; 0 when there is none of that kind. */
    public static int getCameraId(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return 0;
    }
}
