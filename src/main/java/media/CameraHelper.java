package media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * The device camera for CameraPreview (licence and VIN scans): whether there is one, and opening the
 * back-facing camera.
 */
public final class CameraHelper {

    private CameraHelper() {
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** Opens the first back-facing camera (the first camera when none faces back); throws when it can't. */
    public static Camera openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return Camera.open(id);
            }
        }
        return Camera.open(0);
    }
}
