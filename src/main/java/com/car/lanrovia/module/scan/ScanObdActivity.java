/*
 * Full-screen scan screen that reads a code either live from the camera view or from a picture
 * chosen from the album. Both paths post the text on RxBus under SCAN_BAR_CODE_RESULT, wrapped in
 * a NameHolder, and then close the screen. onStart checks camera permission through
 * EasyPermissions. When it is held, onStart starts the scan-line animation and opens the camera;
 * when it is not, onStart shows an explanation popup and requests it. A full grant reaches
 * onPermissionsGranted, which restarts the activity so onStart runs again. A denial shows a dialog
 * that finishes the screen once it is dismissed.
 */
package com.car.lanrovia.module.scan;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.api.ApiConfig;

import com.blankj.utilcode.util.StringUtils;
import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.module.scan.core.BarcodeDecoder;
import com.car.lanrovia.module.scan.core.CameraScanView;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.PermissionUtils;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.data.NameHolder;

import app.log2.LogUtils;

import app.popup.OverlayPopup;

import scan.ScanDelegate;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ScanObdActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ScanObdActivity";
    private CameraScanView mQRCodeView;
    private ImageView mAlbum;
    /**
     * Screen height read when the instance is built. It sets both the scan line's top margin and
     * its travel distance, a quarter of the height each.
     */
    private int height = ScreenUtils.getScreenHeight();
    public static final int REQUEST_CODE_BIND_OBD = 1001;
    private AnimatorSet animationSet;
    private ImageView mScanImage;
    /**
     * Explanation popup shown while the camera request is pending. It is null when not shown, and
     * it is reset to null after every dismissal so a later check can create a fresh one.
     */
    private OverlayPopup overlayPopup = null;

    /**
     * Returns true only when EasyPermissions reports all of ApiConfig.cameraPermissions as held.
     * Otherwise it shows the popup after 500 ms, requests the permissions with code 1 and returns
     * false, so onStart leaves the camera closed.
     */
    private boolean getCameraPermission() {
        if (EasyPermissions.hasPermissions(this, ApiConfig.cameraPermissions)) {
            return true;
        }

        // The null check stops a repeated onStart from stacking a second popup while the first is
        // still up.
        if (overlayPopup == null) {
            overlayPopup = OverlayPopup.Companion.create(this);
            overlayPopup.setTitleAndContent("\u8bbf\u95ee\u76f8\u673a\u4f7f\u7528\u8bf4\u660e", "\u4e3a\u4e86\u80fd\u626b\u7801\u7ed1\u5b9aOBD\u8bbe\u5907\u9700\u8981\u4f7f\u7528\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650");
            overlayPopup.showDelayed(500);
        }
        EasyPermissions.requestPermissions(this,
                getString(R.string.camera_permission_request_title),
                1, ApiConfig.cameraPermissions);

        return false;
    }

    private boolean getPermission() {
        boolean havePermission = true;
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.camera_permission_request_title),
                    1, perms);
            havePermission = false;
        }
        return havePermission;
    }

    public void close(View view) {
        finish();
    }

    /**
     * Handles the album picker that onClick opens with request code 1 and decodes the chosen file
     * off the main thread. A result that is not OK returns at once, before the super call as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) return;

        if (requestCode == 1 && data != null) {
            if (data.hasExtra("EXTRA_KEY_PHOTO_PATH_LIST")) {
                ArrayList<String> selectedPaths = data.getStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST");
                if (selectedPaths != null && !selectedPaths.isEmpty()) {
                    LogUtils.info(TAG, "image choose succ, paths " + selectedPaths.toString());
                    // Only the first selected image is decoded; any further paths are ignored.
                    String picPath = selectedPaths.get(0);

                    new DecodeImageTask(picPath).execute();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Only the album button is handled. It opens the chooser with code 1, which
        // onActivityResult matches.
        int id = view.getId();
        if (id == R.id.img_album) {
            ActivityJumper.openPictureChooser(this, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {// 这个方法是初始化布局
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);// 这里要注意你的布局名字，一定要用这个布局的名字

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置为全屏

        mQRCodeView = findViewById(R.id.zxingview);
        mAlbum = findViewById(R.id.img_album);
        mScanImage = findViewById(R.id.scan_image);

        // The scan line spans the width and starts a quarter of the screen down; on a 2000 px tall
        // screen the top margin is 500.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, height / 4, 0, 0);
        mScanImage.setLayoutParams(lp);

        // The line slides down by another quarter of the height while fading from opaque to clear,
        // over 2500 ms after an initial 1 s delay, and restarts forever. On a 2000 px screen it
        // moves 0 to 500 px. The set is only built here and is started in onStart.
        animationSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mScanImage, "alpha", 1.0f, 0);
        alphaAnimator.setStartDelay(1000);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mScanImage, "translationY", 0, height / 4);
        translationAnimator.setStartDelay(1000);
        translationAnimator.setInterpolator(new LinearInterpolator());
        translationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationAnimator.setRepeatMode(ValueAnimator.RESTART);
        animationSet.play(translationAnimator).with(alphaAnimator);
        animationSet.setDuration(2500);

        mQRCodeView.setDelegate(new ScanDelegate() {// 扫描二维码返回的数据

            @Override
            public void onCameraOpenError() {
                Toast.makeText(ScanObdActivity.this, "打开相机错误！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onScanSuccess(String result) {
                LogUtils.info(TAG, "二维码扫描结果result:" + result);

                RxBus.get().post("SCAN_BAR_CODE_RESULT", new NameHolder(result));
                finish();

            }
        });

        mAlbum.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.release();
        super.onDestroy();
    }

    @Override
    public void onPause(@NonNull Context context) {
        animationSet.cancel();
        super.onPause(context);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        String message = StringUtils.getString(R.string.permission_camera_message);

        if (requestCode == 1) {
            if (overlayPopup != null) {
                overlayPopup.dismiss();
                overlayPopup = null;
            }

            message = StringUtils.getString(R.string.permission_read_storage_rationale);
        } else if (requestCode == 2) {
            if (overlayPopup != null) {
                overlayPopup.dismiss();
                overlayPopup = null;
            }
            message = StringUtils.getString(R.string.permission_storage_rationale);
        }
        PermissionUtils.showPermissionDeniedDialog(this, message, new PermissionUtils.DismissCallback() {
            @Override
            public void onDismiss() {
                ToastUtil.toastText(ScanObdActivity.this.getString(R.string.permission_no_permission));
                ScanObdActivity.this.finish();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        LogUtils.info(TAG, "onPermissionsGranted");

        reload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean hasPermissionsDenied = PermissionUtils.hasPermissionDenied(permissions, grantResults);
        if (hasPermissionsDenied) {
            if (overlayPopup != null) {
                overlayPopup.dismiss();
                overlayPopup = null;
            }
            String message = StringUtils.getString(R.string.permission_camera_message);
            if (requestCode == 1) {
                message = StringUtils.getString(R.string.permission_camera_message);
            } else if (requestCode == 2) {
                message = StringUtils.getString(R.string.permission_storage_rationale);
            }
            PermissionUtils.showPermissionDeniedDialog(this, message, new PermissionUtils.DismissCallback() {
                @Override
                public void onDismiss() {
                    ToastUtil.toastText(ScanObdActivity.this.getString(R.string.permission_no_permission));
                    ScanObdActivity.this.finish();
                }
            });
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (getCameraPermission()) {
            animationSet.start();
            mQRCodeView.openDefaultCamera();
            mQRCodeView.restartPreviewDelayed();
        }
    }

    @Override
    protected void onStop() {
        // Frees the camera whenever the screen is hidden, so another app can use it and onStart
        // must reopen it.
        mQRCodeView.releaseCamera();
        super.onStop();
    }

    /**
     * Decodes the chosen image with BarcodeDecoder on a background thread and handles the result
     * on the main thread. An empty or null result shows a toast and keeps the screen open for
     * another try. Otherwise it posts the same RxBus event as a live scan and finishes.
     */
    private class DecodeImageTask extends AsyncTask<Void, Void, String> {
        private String imagePath;

        public DecodeImageTask(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return BarcodeDecoder.decodeFile(imagePath);
        }

        @Override
        protected void onPostExecute(String result) {
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(ScanObdActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
            } else {
                RxBus.get().post("SCAN_BAR_CODE_RESULT", new NameHolder(result));
                finish();
            }
        }
    }

    /**
     * Restarts this activity with its own launch intent. The zero transitions around finish and
     * the NO_ANIMATION flag hide the swap, and the new instance runs onCreate and onStart again.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
}
