/*
 * Builds a ZXingView inside a bare AppCompat activity with one back camera registered in the
 * camera shadow. It feeds the view a synthetic preview frame holding a QR code and checks that the
 * delegate's success callback receives the encoded text. The preview size set on the camera
 * matches the frame's 320 by 240 dimensions.
 */
package com.car.lanrovia.module.scan.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import scan.ScanDelegate;

/** Scan a QR code: a camera preview frame holding a code reaches the scan screen's delegate as text. */
@RunWith(RobolectricTestRunner.class)
public class ZXingViewScanTest {
    @Test
    public void previewFrameWithCodeIsReported() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ZXingView view = new ZXingView(activity, null);
        final String[] result = new String[1];
        view.setDelegate(new ScanDelegate() {
            @Override
            public void onScanSuccess(String text) {
                result[0] = text;
            }

            @Override
            public void onCameraOpenError() {
            }
        });
        // view.camera is read right after this call, so it has to be set by the time it returns.
        view.restartPreviewAfter(0);

        Camera.Parameters parameters = view.camera.getParameters();
        parameters.setPreviewSize(320, 240);
        view.camera.setParameters(parameters);
        view.onPreviewFrame(frameWithCode("OBD-SN-20190001", 320, 240), view.camera);
        // Polls at most 100 times, 20 ms apart (about 2 s), idling the main looper each round so
        // callbacks posted there run; the loop ends early once a result arrives.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("OBD-SN-20190001", result[0]);
    }

    /** A luminance plane, white with the black modules of a QR code in its middle. */
    private static byte[] frameWithCode(String text, int width, int height) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // A YUV 4:2:0 buffer: width*height luminance bytes plus half as many for chroma,
        // 320*240*3/2 = 115200 bytes; only the luminance plane is filled white.
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, 0, width * height, (byte) 255);
        // Centres the 200 by 200 code: left = (320-200)/2 = 60 and top = (240-200)/2 = 20.
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // Row-major index into the luminance plane; each set bit becomes black (0) on
                    // the white background.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
