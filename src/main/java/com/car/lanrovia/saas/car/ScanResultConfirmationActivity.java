/*
 * Runs the scan loop: on creation it launches the camera scanner at once, then shows the returned
 * text in an editable field with the captured photo, so the user can confirm or retake. Scanner
 * results arrive in onActivityResult, and a close request from the scanner closes this page as
 * well. Confirming returns the trimmed text to this page's own caller with result code 1 and the
 * same type and text extras the scanner uses, but without the image path. finish() is overridden
 * to relaunch the scanner, so every real close goes through super.finish.
 */
package com.car.lanrovia.saas.car;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.log2.LogUtils;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import android.graphics.BitmapFactory;
import com.talmedex.base.utils.ScreenUtils;

public class ScanResultConfirmationActivity extends BaseActivity {
    /**
     * Shared by both activities' launchers; onActivityResult ignores any other code.
     */
    public static final int SCAN_REQUEST_CODE = 12345;

    private TitleBar mTitleBar;
    private ImageView mPicture;
    private EditText mContent;
    private TextView mFailTip;
    private TextView mSureTip;
    private TextView mBack;
    private TextView mSure;

    private TextView mTitle;

    private int mScanType;

    /**
     * Retake relaunches the scanner. Confirm sets a result only for non-blank text, so blank input
     * closes without a result, and super.finish bypasses the relaunching override.
     */
    private void initClick() {
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        mBack.setOnClickListener(v -> {
            ScanCarLicenseActivity.startActivityForResult(this, mScanType);
        });
        mSure.setOnClickListener(v -> {
            String content = mContent.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                setScanResult(content);
            }
            super.finish();
        });

    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.add_car_info);

        mPicture = findViewById(R.id.iv_camera_picture);
        mFailTip = findViewById(R.id.tv_fail_tip);
        mSureTip = findViewById(R.id.tv_sure_tip);
        mContent = findViewById(R.id.et_content);
        mBack = findViewById(R.id.tv_back);
        mSure = findViewById(R.id.tv_sure);
        mTitle = findViewById(androidx.media.R.id.title);
        if (mScanType == 0) {
            mTitle.setText(R.string.add_car_info_44);
            mContent.setHint(R.string.plate_number_hint);

        } else {
            mTitle.setText(R.string.visual_car_frame_number);
            mContent.setHint(R.string.plate_car_frame_number_hint);

        }

        setPictureLayoutParams();
    }

    /**
     * Plate photos get 173 dp of height; every other type gets 115 dp.
     */
    private void setPictureLayoutParams() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPicture.getLayoutParams();
        if (mScanType == 0) {
            params.height = ScreenUtils.dpToPxInt(this, 173);
        } else {
            params.height = ScreenUtils.dpToPxInt(this, 115);
        }
        mPicture.setLayoutParams(params);
    }

    private void setScanResult(String data){
        LogUtils.info("setScanResult","data result = "+ data);
        if (!isFinishing()) {
            String content = data;
            if (data == null) {
                content = "";
            }
            Intent intent = new Intent();
            intent.putExtra("CAMERA_SCAN_TYPE", mScanType);
            intent.putExtra("CAMERA_SCAN_RESULT", content);
            setResult(1, intent);
        }
    }

    public static void startActivityForResult(Activity context, int type) {
        Intent intent = new Intent(context, ScanResultConfirmationActivity.class);
        intent.putExtra("CAMERA_SCAN_TYPE", type);
        context.startActivityForResult(intent, SCAN_REQUEST_CODE);
    }

    /**
     * An empty result shows the failure tip and leaves the field empty for typing; otherwise the
     * success tip is shown. decodeFile returns null for an unreadable file, which clears the
     * picture.
     */
    private void updateUI(String result, String imagePath) {
        mContent.setText(result);
        if (TextUtils.isEmpty(result)) {
            mFailTip.setVisibility(View.VISIBLE);
            mSureTip.setVisibility(View.GONE);
        } else {
            mFailTip.setVisibility(View.GONE);
            mSureTip.setVisibility(View.VISIBLE);
        }

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        mPicture.setImageBitmap(bitmap);
    }

    /**
     * Relaunches the scanner instead of closing, which keeps the retake loop going; the closing
     * paths call super.finish directly.
     */
    @Override
    public void finish() {
        ScanCarLicenseActivity.startActivityForResult(ScanResultConfirmationActivity.this, mScanType);
    }

    /**
     * Handles only code 1 results that carry data for the scan request. A close request closes
     * this page, and since the close intent has no scan extras the method then returns. A real
     * scan carries both extras and refreshes the text and the photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null
                || resultCode != 1
                || requestCode != SCAN_REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        boolean isClose = data.getBooleanExtra("CLOSE_CAMERA_SCAN_RESULT_PAGE", false);
        if (isClose) {
            super.finish();
        }

        if (!data.hasExtra("CAMERA_SCAN_RESULT") || !data.hasExtra("CAMERA_SCAN_IMAGE_PATH")) {
            return;
        }
        String result = data.getStringExtra("CAMERA_SCAN_RESULT");
        String imagePath = data.getStringExtra("CAMERA_SCAN_IMAGE_PATH");
        updateUI(result, imagePath);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_car_result_confirm_layout);

        mScanType = getIntent().getIntExtra("CAMERA_SCAN_TYPE", 0);
        initView();
        initClick();

        // Opens the scanner immediately; this layout stays behind it until the scanner's result
        // fills it in.
        ScanCarLicenseActivity.startActivityForResult(ScanResultConfirmationActivity.this, mScanType);
    }
}
