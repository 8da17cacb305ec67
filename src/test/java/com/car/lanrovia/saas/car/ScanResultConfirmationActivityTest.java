package com.car.lanrovia.saas.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.utils.ScanPermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.TestKit;

/**
 * VIN scan: with the camera allowed, the scan opens the confirmation page, which opens the camera
 * for a VIN; closing the camera closes the confirmation too. (The photo step is in
 * VehicleConditionDetailActivityTest.scannedVinComesBackIntoTheCheck.)
 */
@RunWith(RobolectricTestRunner.class)
public class ScanResultConfirmationActivityTest {
    @Test
    public void cameraOpensForTheVinAndClosesBoth() throws Exception {
        TestKit.start();
        SaasTestSupport.backCamera();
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
