package com.car.lanrovia.saas.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ScanPermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import server.TestKit;

/**
 * VIN scan: with the camera allowed, the scan opens the confirmation page, which opens the camera
 * for a VIN; closing the camera closes the confirmation too. (Robolectric's camera delivers no
 * photo to the four-callback takePicture the screen uses, so the photo step is not reached.)
 */
@RunWith(RobolectricTestRunner.class)
public class ScanResultConfirmationActivityTest {
    @Test
    public void cameraOpensForTheVinAndClosesBoth() throws Exception {
        TestKit.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the car form the scan starts on

        ScanPermissionHelper.getInstance().startScanWithPermission(1);
        ScanResultConfirmationActivity confirm = TestKit.follow(ScanResultConfirmationActivity.class);
        ScanCarLicenseActivity camera = TestKit.follow(ScanCarLicenseActivity.class);
        assertEquals(1, camera.getIntent().getIntExtra("CAMERA_SCAN_TYPE", 0));
        TestKit.tap(camera.findViewById(R.id.fl_scan)); // closed without a photo (the emulated camera takes none)

        assertTrue(camera.isFinishing());
        shadowOf(confirm).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(confirm.isFinishing());
    }
}
