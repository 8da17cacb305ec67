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

    /** Opens the back camera (the first camera when none faces back); throws when it can't. */
    public static Camera openCamera() {
        return Camera.open(DiagLog.getCameraId(false));
    }
}
