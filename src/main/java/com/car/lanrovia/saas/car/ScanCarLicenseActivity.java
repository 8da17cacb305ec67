/*
 * Captures a photo of a licence plate or a vehicle identification number, sends it to a text
 * recognition service, and returns the recognised text and the image path to the activity that
 * launched it. onResume gets camera and storage permissions and opens the camera into the preview
 * frame; onPause releases the camera. A tap on the shutter takes one picture and saves a scaled
 * copy to the app's external cache. handleFile then picks the plate or VIN endpoint by mScanType,
 * and both upload callbacks end in setScanResult, which sets result code 1 and closes the page.
 * The mIsScan flag allows only one capture at a time across the asynchronous upload.
 */
package com.car.lanrovia.saas.car;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiConfig;
import app.log2.LogUtils;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.face.FaceModel;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.UploadUtil;

import media.CameraHelper;
import media.CameraPreview;
import media.ImageUtils;

import java.io.File;
import java.util.HashMap;

/**
 * The scan mode comes from the CAMERA_SCAN_TYPE extra. Closing through the overridden finish()
 * reports a close request instead of a scan result.
 */
public class ScanCarLicenseActivity extends BaseActivity implements View.OnClickListener {

    /** The text recognition service's base address: the setting "lanrovia.ocr.server", by default the app's server on this machine. */
    static final String OCR_SERVER = System.getProperty("lanrovia.ocr.server", ApiConfig.SERVER);

    /**
     * Rebuilt on every resumeCamera and marked as released whenever the camera it wraps is
     * released.
     */
    private CameraPreview cameraView;
    private FrameLayout mFrameLayout;
    private View mCropView;
    private TextView mTipView;
    private TextView mTypeView;
    /**
     * Null after releaseCamera. A takePicture on a null camera throws into onClick's catch, which
     * resets mIsScan.
     */
    private Camera camera;
    /**
     * Built on the first picture and reused afterwards, so each new photo overwrites the previous
     * file.
     */
    private String imagePath;
    /**
     * 0 selects the plate endpoint, the 173 dp crop and the 4000 scaler value. Any other value
     * selects the VIN endpoint and 750. Only 1 also selects the 118 dp crop and the VIN labels.
     */
    private int mScanType = 0;
    /**
     * Crop geometry in pixels, recomputed in each picture callback from dp values and the current
     * preview frame width.
     */
    private int CROP_MARGIN_LEFT = 0;
    private int CROP_MARGIN_TOP = 0;
    private int CROP_WIDTH = 0;
    private int CROP_HEIGHT = 0;

    /**
     * Blocks a second takePicture while a capture or its recognition upload is in progress. It is
     * cleared when the result is delivered in setScanResult, or when takePicture throws.
     */
    private boolean mIsScan = false;

    /**
     * Only exactly 0 goes to plate recognition, so a type of 2 would be read as a VIN.
     */
    private void handleFile(final File file) {
        if (mScanType == 0) {
            getCarLicense(file);
        } else {
            getCarVin(file);
        }
    }

    /**
     * Uploads the file as the multipart field image_file, with the app's key pair as form fields,
     * and takes the value of the first recognised text item. A failed request, an unparseable body
     * or an empty list all end as an empty result that still carries the image path, so the caller
     * can show the photo.
     */
    private void getCarVin(final File file) {
        if (file != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_key", ApiConfig.encryptKeyA);
            params.put("api_secret", ApiConfig.encryptKeyB);
            UploadUtil.postFile(OCR_SERVER + "/imagepp/v1/recognizetext", params, "image_file", file, new AsynNetUtils.Callback() {
                @Override
                public void onFailed(String data) {
                    LogUtils.info("XXXXXX", "data fail = " + data);
                    DialogUtils.hideProgress();
                    setScanResult("", file.getAbsolutePath());
                }

                @Override
                public void onResponse(String data) {
                    LogUtils.info("XXXXXX", "data = "+ data);
                    FaceModel.SsGetCarVinResponse returnData = JsonUtil.toObject(data, FaceModel.SsGetCarVinResponse.class);
                    // A null parse, a missing list and an empty list all fall through to onFailed,
                    // which hides the progress and delivers an empty string.
                    if (returnData != null && returnData.result != null && returnData.result.size() > 0 ){
                        DialogUtils.hideProgress();
                        LogUtils.info("XXXXXX", "car license = "+ returnData.result.get(0).value);

                        setScanResult(returnData.result.get(0).value, file.getAbsolutePath());
                    } else {
                        onFailed("");
                    }
                }
            });
        }
    }

    /**
     * Same flow as getCarVin, but against the licence plate endpoint; it reads
     * license_plate_number from the first element of results instead of value from result.
     */
    private void getCarLicense(final File file) {
        if (file != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_key", ApiConfig.encryptKeyA);
            params.put("api_secret", ApiConfig.encryptKeyB);
            UploadUtil.postFile(OCR_SERVER + "/imagepp/v1/licenseplate", params, "image_file", file, new AsynNetUtils.Callback() {
                @Override
                public void onFailed(String data) {
                    LogUtils.info("XXXXXX", "data fail = " + data);
                    DialogUtils.hideProgress();
                    setScanResult("", file.getAbsolutePath());
                }

                @Override
                public void onResponse(String data) {
                    LogUtils.info("XXXXXX", "data = "+ data);
                    FaceModel.SsGetCarNumberResponse returnData = JsonUtil.toObject(data, FaceModel.SsGetCarNumberResponse.class);
                    if (returnData != null && returnData.results != null && returnData.results.size() > 0 ){
                        DialogUtils.hideProgress();
                        LogUtils.info("XXXXXX", "car license = "+ returnData.results.get(0).license_plate_number);

                        setScanResult(returnData.results.get(0).license_plate_number, file.getAbsolutePath());
                    } else {
                        onFailed("");
                    }
                }
            });
        }
    }

    /**
     * Stops the preview before releasing, and marks the preview view as released before dropping
     * the reference. It does nothing when no camera is held, so repeated pauses are harmless.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            if (cameraView != null) {
                cameraView.setReleased(true);
            }
            camera = null;
        }
    }

    /**
     * Releases any camera still held first, so only one camera instance is ever owned. It then
     * opens a fresh camera, wraps it in a new preview and replaces whatever the frame held. If
     * opening throws, a toast appears and super.finish closes the page without the override's
     * close flag.
     */
    private void resumeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            if (cameraView != null) {
                cameraView.setReleased(true);
            }
            camera = null;
        }

        try {
            camera = CameraHelper.openCamera();
            cameraView = new CameraPreview(this, camera);
            cameraView.setReleased(false);
            mFrameLayout.removeAllViews();
            mFrameLayout.addView(cameraView);
        } catch (Exception e) {
            LogUtils.error("Error", e);

            Toast.makeText(getApplicationContext(), "无法打开后置摄像头", Toast.LENGTH_SHORT).show();
            super.finish();
        }

    }

    /**
     * Clears mIsScan, then, unless the activity is already finishing, returns the type, the text
     * (null becomes "") and the image path with code 1. It calls super.finish because the
     * overridden finish would replace this result with the close flag. If the activity is already
     * finishing, the result is dropped.
     */
    private void setScanResult(String data, String filePath){
        LogUtils.info("setScanResult","data result = "+ data);
        LogUtils.info("setScanResult","imagePath imagePath = "+ filePath);
        mIsScan = false;
        if (!isFinishing()) {
            String content = data;
            if (data == null) {
                content = "";
            }
            Intent intent = new Intent();
            intent.putExtra("CAMERA_SCAN_TYPE", mScanType);
            intent.putExtra("CAMERA_SCAN_RESULT", content);
            intent.putExtra("CAMERA_SCAN_IMAGE_PATH", filePath);
            setResult(1, intent);
            super.finish();
        }
    }

    /**
     * Uses the confirmation activity's request code, which that activity's onActivityResult checks
     * before it reads any extras.
     */
    public static void startActivityForResult(Activity context, int type) {
        Intent intent = new Intent(context, ScanCarLicenseActivity.class);
        intent.putExtra("CAMERA_SCAN_TYPE", type);
        context.startActivityForResult(intent, ScanResultConfirmationActivity.SCAN_REQUEST_CODE);
    }

    /**
     * Closing here, for example from the close view, reports CLOSE_CAMERA_SCAN_RESULT_PAGE with
     * code 1 so the confirmation page closes too. Paths that deliver a scan call super.finish
     * instead.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("CLOSE_CAMERA_SCAN_RESULT_PAGE", true);
        setResult(1, intent);
        super.finish();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.fl_scan) {
            finish();

        } else if (i == R.id.take_photo) {
            // Ignores taps while a capture or upload is pending. The flag is reset only by
            // setScanResult or by the catch below.
            if (mIsScan) {
                return;
            }

            mIsScan = true;
            DialogUtils.showProgress(this);
            try {
                // Only the JPEG callback is supplied; the shutter, raw and postview callbacks are
                // null.
                camera.takePicture(null, null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        if (imagePath == null) {
                            imagePath = getExternalCacheDir().getAbsolutePath() + File.separator + "image_file.jpg";
                        }

                        File saveFile = new File(imagePath);
                        // Removes the previous capture first, so a failed save cannot resend the
                        // older photo.
                        if (saveFile.exists()) {
                            saveFile.delete();
                        }
                        if (!saveFile.getParentFile().exists()) {
                            saveFile.getParentFile().mkdirs();
                        }
                        try {
                            // Example at a screen density of 3: margin 72 px, crop height 519 px
                            // for plates or 354 px for VIN, top 570 px, and a width of 936 px on a
                            // 1080 px wide frame.
                            CROP_MARGIN_LEFT = ScreenUtils.dpToPxInt(ScanCarLicenseActivity.this, 24);
                            CROP_HEIGHT = ScreenUtils.dpToPxInt(ScanCarLicenseActivity.this, mScanType == 1 ? 118 : 173);
                            CROP_WIDTH = mFrameLayout.getWidth() - CROP_MARGIN_LEFT * 2;
                            CROP_MARGIN_TOP = ScreenUtils.dpToPxInt(ScanCarLicenseActivity.this, 190);
                            // Plate scans pass 4000 to the scaler and every other type passes 750;
                            // the top margin is the only non-zero offset given.
                            ImageUtils.saveScaledImage(ScanCarLicenseActivity.this, imagePath, mScanType == 0 ? 4000 : 750, data, 0, CROP_MARGIN_TOP, 0, 0, true);

                        } catch (Exception e) {
                            LogUtils.error("Error", e);

                        } finally {
                            // Runs even when saving throws, so the request still goes out and its
                            // callback ends the scan.
                            handleFile(saveFile);
                        }
                    }
                });

            } catch (Exception e) {
                // takePicture threw, for example on a null camera. Undo the busy flag and the
                // progress so the user can tap again.
                mIsScan = false;
                DialogUtils.hideProgress();
                LogUtils.error("Error", e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A missing extra means plate scanning.
        mScanType = getIntent().getIntExtra("CAMERA_SCAN_TYPE", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消设置Window半透明的Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //设置View为全屏状态，即占据系统状态栏和虚拟按键空间
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置window各个部分的背景颜色（StatusBar,NavigationBar）
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.scan_car_license_layout);
        mFrameLayout = findViewById(R.id.fl_camera_view);
        mTipView = findViewById(R.id.tv_scan_tip);
        mTypeView = findViewById(R.id.tv_des);
        mCropView = findViewById(R.id.crop_view);
        findViewById(R.id.take_photo).setOnClickListener(this);
        findViewById(R.id.fl_scan).setOnClickListener(this);

        // Check for the camera
        if (!CameraHelper.hasCamera(this)) {
            Toast.makeText(this, "No Camera Support.", Toast.LENGTH_SHORT).show();
            // super.finish closes without the close flag; the rest of this setup still runs in the
            // same call.
            super.finish();
        }

        // VIN mode shrinks the on-screen frame to 118 dp, the same height used for the crop at
        // capture, and swaps the labels.
        if (mScanType == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCropView.getLayoutParams();
            params.height = ScreenUtils.dpToPxInt(this, 118f);
            mCropView.setLayoutParams(params);
            mTypeView.setText("VIN码");
            mTipView.setText("请将车架号置于框内，拍照后识别");

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera each time the page leaves the foreground; onResume reopens it.
        releaseCamera();
        DialogUtils.hideProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Grants are combined with AND, so one denial closes the scanner. An empty array still
        // tries the camera, and resumeCamera closes the page itself if opening fails. The request
        // code is not checked.
        if (grantResults != null && grantResults.length > 0) {
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                allGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (allGranted) {
                resumeCamera();
            } else {
                Toast.makeText(this, "No Permission.", Toast.LENGTH_SHORT).show();
                super.finish();
            }
        } else {
            resumeCamera();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Below Android 6 permissions come with the install, so the camera opens directly.
        // Otherwise both camera and storage must already be granted, or a request with code 1 is
        // made and its answer lands in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                resumeCamera();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            resumeCamera();
        }
    }
}
