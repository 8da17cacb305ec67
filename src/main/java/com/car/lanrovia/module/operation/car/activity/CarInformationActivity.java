/*
 * Lets the user check and confirm which vehicle is connected. At start it reads the status text,
 * CarInfo and name from TelviTixManager, shows them in read-only fields, lets any stored
 * CarModelData override the platform, year and chassis fields, and sets up the VIN editor. A valid
 * 17-character VIN can be queried, and the returned CarInfo replaces the shown values. The
 * platform, model and year rows open ChooseChassisCodeActivity, and its CarModelData result
 * overrides those values. Confirming writes the values back to TelviTixManager, reports an event
 * and finishes, then posts an RxBus update 500 ms later; an OBD_DISCONNECT bus event closes the
 * screen.
 */
package com.car.lanrovia.module.operation.car.activity;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.car.ScanResultConfirmationActivity;
import com.car.lanrovia.utils.PermissionUtils;
import com.car.lanrovia.utils.ScanPermissionHelper;
import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.RegexUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;

import app.login.model.CarBrandManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import app.bluetooth.BluetoothService;

import app.data.DefaultHolder;

/**
 * Shows the current vehicle's VIN, brand, platform, year and chassis code. Only the VIN is typed;
 * the other fields come from a VIN query or from ChooseChassisCodeActivity. Confirming writes them
 * back to TelviTixManager.
 */
public class CarInformationActivity extends BaseActivity {
    /**
     * Extra key read in onActivityResult as a serialized CarModelData from any RESULT_OK result
     * that carries it.
     */
    public static final String USER_CHASSIS_CODE = "USER_CHASSIS_CODE";

    protected TitleBar mTitleBar;

    private ImageView mIconScanVin;
    private TextView mSure;

    private EditText mEdtVin;
    private TextView mTvHint;
    private View mViewLine;
    private TextView mTvAnalysis;
    private View mViewAnalysis;
    private ImageView mIvLoading;
    private ImageView mIvClear;

    private EditText mModelNameValue;
    private EditText mSpecificModelValue;
    private EditText mYearOfProductionValue;
    private EditText mDisplacementValue;
    private EditText mChassisCodeValue;
    private RelativeLayout mRelativeLayoutChassisCode;

    private RelativeLayout mModelNameLayout;
    private RelativeLayout mYearOfProductionLayout;

    private TextView mBrandName;

    private NightLinearLayout mLayoutCarInfo;
    private NightLinearLayout mLayoutConfirm;

    private NightImageView mIvBrand;

    private TextView mTvBrand;

    /**
     * Working vehicle details. initData replaces this with TelviTixManager's CarInfo and each
     * successful VIN query replaces it again; on confirm its platform, year and chassis are
     * overwritten and it is handed back through setCarInfo.
     */
    private CarInfo mCarInfo = new CarInfo();
    /**
     * Manual picker selection. When non-null, its chassis, platform and year override the CarInfo
     * values in the fields. A successful VIN query resets it to null.
     */
    private CarModelData mCarModelData;

    /**
     * Text from TelviTixManager.getStatus(). If it is empty or contains "000000", the VIN editor
     * starts empty with the keyboard raised; otherwise it prefills the editor.
     */
    private String mCarVin;
    /**
     * Chassis text shown in the chassis field. It starts as TelviTixManager.getName() and is
     * replaced by a query result's chassis_code when that is non-empty.
     */
    private String mPlatForm;

    /**
     * Spinner animation for a pending VIN query; stopLoading sets it back to null.
     */
    private AnimationSet animationSet;

    /**
     * Order matters here: initData must fill the fields before initView reads them to populate the
     * screen, and the click listeners are attached only after the views are found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_information_crick);

        DataReportManager.getInstance().newEvent().report(1029);

        initData();

        initView();

        RxBus.get().register(this);

        registerListener();

    }

    private void initData() {
        mCarVin = TelviTixManager.getInstance().getStatus();
        mCarInfo = TelviTixManager.getInstance().getCarInfo();
        mPlatForm = TelviTixManager.getInstance().getName();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.car_info_top_bar);
        mTitleBar.setTitle(getString(R.string.car_info));

        mModelNameValue = findViewById(R.id.et_model_name);
        mSpecificModelValue = findViewById(R.id.et_specific_model);
        mYearOfProductionValue = findViewById(R.id.et_year_of_production);
        mDisplacementValue = findViewById(R.id.et_displacement);
        mChassisCodeValue = findViewById(R.id.et_chassis_code);
        mRelativeLayoutChassisCode = findViewById(R.id.layout_platform_code);
        mModelNameLayout = findViewById(R.id.layout_model_name);
        mYearOfProductionLayout = findViewById(R.id.layout_year_of_production);
        mIconScanVin = findViewById(R.id.iv_user_center_scan);
        mSure = findViewById(R.id.tv_ok);
        mBrandName = findViewById(R.id.tv_name_brand);
        mIvBrand = findViewById(R.id.iv_brand_icon);
        mIvClear = findViewById(R.id.iv_vin_clear_btn);
        mTvBrand = findViewById(R.id.tv_brand);

        //VIN监测
        mTvHint = findViewById(R.id.tv_vin_hint);
        mEdtVin = findViewById(R.id.edt_vin);
        mViewLine = findViewById(R.id.view_line);
        mTvAnalysis = findViewById(R.id.tv_analysis_car);
        mViewAnalysis = findViewById(R.id.btn_analysis_car);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);

        mLayoutCarInfo = findViewById(R.id.layout_car_info);
        mLayoutConfirm = findViewById(R.id.layout_confirm);

        // The five detail fields are display-only. Values reach them only through setText, from
        // stored data, a query result or the picker result.
        setEditTextDisClick(mModelNameValue, mSpecificModelValue, mYearOfProductionValue, mDisplacementValue, mChassisCodeValue);
        initCarInfoData();
    }

    /**
     * Turns each EditText into a read-only label: disabled, not focusable by key or touch, without
     * a key listener and not clickable, so tapping it never opens the keyboard.
     */
    private void setEditTextDisClick(EditText... layout) {
        for (EditText view : layout) {
            view.setEnabled(false);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            view.setKeyListener(null);
            view.setClickable(false);
            view.setKeyListener(null);
        }
    }

    /**
     * Fill order matters: CarInfo values go in first, then a stored CarModelData overwrites
     * platform, year and chassis when present.
     */
    private void initCarInfoData() {
        GlideImageLoader.loadImage(mIvBrand, CarBrandManager.getInstance().getSelectedBrandOrDefault().icon_url);
        updateUIWithCarInfo();
        mChassisCodeValue.setText(formatContent(mPlatForm));
        mCarModelData = TelviTixManager.getInstance().getCarModel();
        updateUIWithCarModelData();

        initVinLayout();
        String modelName = mModelNameValue.getText().toString();
        String yearProduction = mYearOfProductionValue.getText().toString();
        String chassisCode = mChassisCodeValue.getText().toString();
        // The detail and confirm sections are shown when any of the three required fields already
        // has text. Otherwise they keep their layout visibility until stopLoading reveals them
        // after a query.
        if (!TextUtils.isEmpty(modelName) || !TextUtils.isEmpty(yearProduction) || !TextUtils.isEmpty(chassisCode)) {
            mLayoutCarInfo.setVisibility(View.VISIBLE);
            mLayoutConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The confirm button is never disabled, only dimmed to half alpha while content is invalid.
     * The click handler runs the same check again, this time with toasts.
     */
    private void checkMSureBtnEnabled() {
        boolean enable = isContentValid(false);
        mSure.setAlpha(enable ? 1.f : 0.5f);
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(view -> onBackPressed());
        mSure.setOnClickListener(view -> {
            // Ignores rapid repeat taps so the save and finish run only once.
            if (ClickUtils.isFastClick()) {
                return;
            }

            // On invalid content, only the first problem is toasted and the screen stays open.
            if (!isContentValid(true)) {
                return;
            }

            // Sets the shared BluetoothService fields commState and commStep to 2 before any
            // vehicle data is written.
            BluetoothService.getInstance().commState = 2;
            BluetoothService.getInstance().commStep = 2;

            // Platform name and year are written both onto the manager's current CarInfo and onto
            // mCarInfo. mCarInfo is then passed to setCarInfo together with the typed VIN.
            TelviTixManager.getInstance().getCarInfo().car_platform_name = (mModelNameValue.getText().toString().trim());
            TelviTixManager.getInstance().getCarInfo().model_year = (mYearOfProductionValue.getText().toString().trim());

            TelviTixManager.getInstance().setVin(mChassisCodeValue.getText().toString().trim());
            TelviTixManager.getInstance().setCarModel(mCarModelData);

            mCarInfo.car_platform_name = (mModelNameValue.getText().toString().trim());
            mCarInfo.model_year = (mYearOfProductionValue.getText().toString().trim());
            mCarInfo.chassis_code = (mChassisCodeValue.getText().toString().trim());

            TelviTixManager.getInstance().setCarInfo(mEdtVin.getText().toString(), mCarInfo);

            // The Manual* parameters are empty strings when no picker selection was made.
            DataReportManager.getInstance().newEvent()
                    .addParam("BrandName", CarBrandManager.getInstance().getBrandName())
                    .addParam("BrandID", CarBrandManager.getInstance().getBrandId())
                    .addParam("Frame", TelviTixManager.getInstance().getStatus())
                    .addParam("OBD", BluetoothService.getInstance().getDeviceSerial())
                    .addParam("Chassis", TelviTixManager.getInstance().getName())
                    .addParam("ManualChassis", mCarModelData != null ? mCarModelData.mChassisCode : "")
                    .addParam("ManualModel", mCarModelData != null ? mCarModelData.mCarPlatform : "")
                    .addParam("ManualYear", mCarModelData != null ? mCarModelData.mCaModelYear : "")
                    .report(1032);

            // The screen finishes first. The update event is posted 500 ms later on the main
            // handler, so subscribers get it after this activity has begun closing.
            finish();

            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RxBus.get().post("MANUAL_CAR_INFO_DID_UPDATE_SUCCESS", DefaultHolder.instance);
                }
            }, 500);

        });
        // All three rows open the same picker, whose result is taken by the RESULT_OK branch of
        // onActivityResult.
        mRelativeLayoutChassisCode.setOnClickListener(view -> jumpToChooseChassisCodeActivity());
        mModelNameLayout.setOnClickListener(view -> {
            jumpToChooseChassisCodeActivity();
        });
        mYearOfProductionLayout.setOnClickListener(view -> {
            jumpToChooseChassisCodeActivity();
        });
        mIconScanVin.setOnClickListener(view -> {
            // Starts the scan through ScanPermissionHelper. onPermissionsGranted makes the same
            // call when request code 2100 is granted.
            ScanPermissionHelper.getInstance().startScanWithPermission(1);
        });
    }

    private void jumpToChooseChassisCodeActivity() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // The event is reported only after the fast-click check passes, so a debounced tap neither
        // reports nor opens the picker.
        DataReportManager.getInstance().newEvent().report(1036);
        Intent intent = new Intent(this, ChooseChassisCodeActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Wires the VIN editor: a floating hint that slides on focus changes, a watcher run on each
     * edit, a clear button, the query button, and finally the initial text.
     */
    private void initVinLayout() {
        mEdtVin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (v.getId() == R.id.edt_vin) {
                        // On focus the hint always slides up from 25dp below into place over 400
                        // ms; at density 2.0 that starts 50 px down. Its text and size depend on
                        // whether exactly 17 characters are already present.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTvHint, "translationY", dip2px(CarInformationActivity.this, 25), 0);
                        objectAnimator.setDuration(400);
                        objectAnimator.start();
                        if (v.getId() == R.id.edt_vin && mEdtVin.getText().length() == 17) {
                            mTvHint.setText("当前车辆车架号(VIN码)");
                            mTvHint.setTextSize(10);
                        } else {
                            mTvHint.setText("请输入当前车架号");
                            mTvHint.setTextSize(15);
                        }
                    }

                } else {
                    // On losing focus the hint slides back down only when the field is empty, so a
                    // partly typed VIN keeps the hint raised.
                    if (v.getId() == R.id.edt_vin && mEdtVin.getText().length() == 0) {
                        mEdtVin.setVisibility(View.VISIBLE);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTvHint, "translationY", 0, dip2px(CarInformationActivity.this, 25));
                        objectAnimator.setDuration(400);
                        objectAnimator.start();
                        mTvHint.setText("请输入当前车辆车架号");
                        mTvHint.setTextSize(15);
                    }
                }
            }
        });

        mEdtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String vin = s.toString();
                // The clear icon shows for any text. Its image and the analysis button's alpha
                // switch on exactly 17 characters, the fixed VIN length; the character rules are
                // checked only by RegexUtils.isVIN on query and on confirm.
                mIvClear.setVisibility(vin.length() > 0 ? View.VISIBLE : View.GONE);
                if (vin.length() == 17) {
                    mIvClear.setImageResource(R.drawable.vin_clear_right);
                    mTvAnalysis.setAlpha(1f);
                } else {
                    mIvClear.setImageResource(R.drawable.vin_clear_not_completed);
                    mTvAnalysis.setAlpha(0.5f);
                }

                // Each edit refreshes the confirm button's dimming, since the VIN is part of
                // isContentValid.
                checkMSureBtnEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Clearing through setText fires the watcher, which hides the clear icon and dims both
        // buttons.
        mIvClear.setOnClickListener(v -> mEdtVin.setText(""));

        mViewAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vin = mEdtVin.getText().toString();
                // The length is checked before the format. A short VIN and a 17-character VIN
                // rejected by RegexUtils.isVIN each get their own toast, and no query is made.
                if (vin.length() == 17) {
                    if (RegexUtils.isVIN(vin)) {
                        // Hides the keyboard and the clear icon and starts the spinner before
                        // calling queryCarInfo, whose callback reaches handleCarInfo.
                        SoftKeyBoardListener.hideSoftInputFromWindow();
                        mIvClear.setVisibility(View.INVISIBLE);
                        loadIng();
                        TelviTixManager.getInstance().queryCarInfo(vin, carInfo -> handleCarInfo(carInfo));
                    } else {
                        ToastUtil.toastText("请输入正确的车架号!");
                    }
                } else {
                    ToastUtil.toastText("请输入正确的车架号");
                }
            }

            // Stops the spinner even when the result is null, and in that case leaves every field
            // as it was. On success it drops any manual picker selection. The chassis text comes
            // from the result, or from TelviTixManager.getName() when the result has none.
            private void handleCarInfo(CarInfo carInfo) {
                stopLoading();
                if (carInfo == null)
                    return;
                mCarModelData = null;
                mCarInfo = carInfo;
                if (!TextUtils.isEmpty(mCarInfo.chassis_code)) {
                    mPlatForm = mCarInfo.chassis_code;
                } else {
                    mPlatForm = TelviTixManager.getInstance().getName();
                }

                updateUIWithCarInfo();
            }
        });

        // A status text that is empty or contains "000000" counts as no usable VIN: the editor
        // stays empty and the keyboard is forced open.
        if (mCarVin.contains("000000") || TextUtils.isEmpty(mCarVin)) {
            showSoftInputFromWindow(this, mEdtVin);
        } else {
            // Prefilling fires the text watcher. The cursor then moves to the end and the hint is
            // raised with a smaller label, as in the focused state.
            mEdtVin.setText(mCarVin);
            mEdtVin.setSelection(mEdtVin.getText().toString().length());
            mTvHint.setText("当前车辆车架号");
            mTvHint.setTextSize(10);

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTvHint, "translationY", dip2px(this, 25), 0);
            objectAnimator.setDuration(400);
            objectAnimator.start();
            mIvClear.setImageResource(R.drawable.vin_clear_right);

        }
    }

    //车架号校验
    private boolean isCarVinValid(boolean showToast) {
        // The VIN is trimmed before checking. Empty and malformed input give separate toasts,
        // shown only when showToast is true.
        String vin = mEdtVin.getText().toString().trim();
        if (TextUtils.isEmpty(vin)) {
            if (showToast) {
                ToastUtil.toastText(R.string.vin_cannot_be_empty);
            }
            return false;
        }
        boolean right = RegexUtils.isVIN(vin);
        if (!right) {
            if (showToast) {
                ToastUtil.toastText(R.string.identification_was_not_identified);
            }
            return false;
        }
        return true;
    }

    /**
     * Checks the VIN, platform, year and chassis in that order and stops at the first failure, so
     * at most one toast appears. Specific model and displacement are not required. With showToast
     * false it is the silent check behind the button dimming.
     */
    private boolean isContentValid(boolean showToast) {
        if (!isCarVinValid(showToast))
            return false;

        if (TextUtils.isEmpty(mModelNameValue.getText().toString().trim())) {
            if (showToast) {
                ToastUtil.toastText(R.string.the_car_platform_cannot_be_empty);
            }
            return false;
        }

        if (TextUtils.isEmpty(mYearOfProductionValue.getText().toString().trim())) {
            if (showToast) {
                ToastUtil.toastText(R.string.the_car_model_year_cannot_be_empty);
            }
            return false;
        }

        if (TextUtils.isEmpty(mChassisCodeValue.getText().toString().trim())) {
            if (showToast) {
                ToastUtil.toastText(R.string.the_car_chassis_cannot_be_empty);
            }
            return false;
        }
        return true;
    }

    /**
     * Maps the literal placeholder "未知" to an empty string, so it counts as an empty required
     * field in isContentValid; any other value is returned unchanged.
     */
    private String formatContent(String content) {
        if (content.equals("未知")) {
            return "";
        }
        return content;
    }

    /**
     * Brand labels come from CarBrandManager, not from mCarInfo. The four CarInfo fields are
     * filled only when mCarInfo is non-null, but the chassis field and the button dimming are
     * refreshed either way.
     */
    private void updateUIWithCarInfo() {
        if (mCarInfo != null) {
            mTvBrand.setText(formatContent(CarBrandManager.getInstance().getBrandName()));
            mBrandName.setText(formatContent(CarBrandManager.getInstance().getBrandName()));
            mModelNameValue.setText(formatContent(mCarInfo.car_platform_name));
            mSpecificModelValue.setText(formatContent(mCarInfo.style_name));
            mYearOfProductionValue.setText(formatContent(mCarInfo.model_year));
            mDisplacementValue.setText(formatContent(mCarInfo.displacement));
        }

        mChassisCodeValue.setText(formatContent(mPlatForm));

        checkMSureBtnEnabled();
    }

    /**
     * Overrides only chassis, platform and year; specific model and displacement keep their
     * CarInfo values. These values are set as given, without the formatContent filtering.
     */
    private void updateUIWithCarModelData() {
        if (mCarModelData != null) {
            mChassisCodeValue.setText(mCarModelData.mChassisCode);
            mModelNameValue.setText(mCarModelData.mCarPlatform);
            mYearOfProductionValue.setText(mCarModelData.mCaModelYear);
        }

        checkMSureBtnEnabled();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored, whatever its codes.
        if (data == null)
            return;

        // A scan result arrives with resultCode 1 and the scanner's request code. Setting the text
        // fires the watcher, but no query starts until the user taps analyse.
        if (resultCode == 1 && requestCode == ScanResultConfirmationActivity.SCAN_REQUEST_CODE) {
            // 二维码价值
            if (data.hasExtra("CAMERA_SCAN_RESULT")) {
                mEdtVin.setText(data.getStringExtra("CAMERA_SCAN_RESULT"));
                mEdtVin.setSelection(mEdtVin.getText().toString().length());
            }
        } else if (resultCode == RESULT_OK) {
            // Any RESULT_OK result that carries USER_CHASSIS_CODE is accepted, whatever its
            // request code.
            if (data.hasExtra(USER_CHASSIS_CODE)) {
                mCarModelData = (CarModelData) data.getSerializableExtra(USER_CHASSIS_CODE);
                updateUIWithCarModelData();
            }
        }
    }

    /**
     * Converts dp to pixels and rounds to nearest by adding 0.5 before the cast truncates. For
     * example, 25dp at density 2.75 gives 68.75 + 0.5 = 69.25, so 69 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Makes the field focusable and focuses it, then sets the window's soft input mode to always
     * visible so the keyboard opens with the window.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Balances the RxBus registration in onCreate, so this activity stops receiving bus events
     * once destroyed.
     */
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    //loading效果的实现
    private void loadIng() {
        // Builds a fresh animation set on each call. The rotation turns the view about its own
        // centre once per second, with a linear interpolator for an even speed.
        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Repeats until stopLoading clears it. Stopping at 359 rather than 360 degrees keeps the
        // start angle from appearing twice at each loop.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);

        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animationSet.setInterpolator(linearInterpolator); //设置插值器
        animationSet.addAnimation(rotateAnimation); //往集合里添加动画
        mIvLoading.startAnimation(animationSet);
    }

    /**
     * Besides stopping the spinner, it restores the clear icon in its complete state and reveals
     * the detail and confirm sections, even when the query returned nothing.
     */
    private void stopLoading() {
        mIvLoading.clearAnimation();
        if (animationSet != null) {
            animationSet.cancel();
            animationSet = null;
        }
        mIvLoading.setVisibility(View.INVISIBLE);
        mIvClear.setImageResource(R.drawable.vin_clear_right);
        mIvClear.setVisibility(View.VISIBLE);

        mLayoutCarInfo.setVisibility(View.VISIBLE);
        mLayoutConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After a permanent denial only the settings dialog is shown, and
        // EasyPermissions.onRequestPermissionsResult is not called from here.
        if (PermissionUtils.hasPermanentlyDenied(permissions, grantResults)) {
            PermissionUtils.showPermissionSettingDialog(CarInformationActivity.this, R.string.permission_setting,
                    () -> {
                    });
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @androidx.annotation.NonNull List<String> perms) {
        // Only request code 2100 restarts the scan; grants for other codes do nothing here.
        if (2100 == requestCode) {
            ScanPermissionHelper.getInstance().startScanWithPermission(1);
        }
    }

    // 用户权限被拒
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Every denial shows the settings dialog, and the refusal toast runs from the dialog's
        // callback.
        PermissionUtils.showPermissionSettingDialog(CarInformationActivity.this, R.string.permission_setting,
                () -> ToastUtil.toastText(getString(R.string.user_refuse_camera)));
    }

    /**
     * Runs on the main thread when an OBD_DISCONNECT event is posted and closes the screen,
     * discarding any unconfirmed edits.
     */
    @Subscribe(tags = {
            @Tag("OBD_DISCONNECT")
    }, thread = EventThread.MAIN_THREAD)
    public void onRxbusFinish(final DefaultHolder i) {
        finish();
    }

}
