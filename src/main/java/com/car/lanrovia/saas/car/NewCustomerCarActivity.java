/*
 * Collects a customer's plate, VIN, car model, customer type, name and phone, checks them, and
 * then creates a new customer car or updates an existing one through SaasRestApiAccessor. onCreate
 * finds the views, wires the listeners, then reads the intent extras. A CUSTOMER_CAR_INFO extra
 * switches the screen into edit mode and prefills the form and the model ids. The model picker and
 * the camera scans return through onActivityResult, which fills the text fields or replaces
 * mCarModelData; doSubmit later reads that shared state. After a successful save,
 * showSuccessDialog picks the next screen from the FROM_BILL_ORDER_UTIL and FROM_WHERE extras.
 */
package com.car.lanrovia.saas.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.joborder.CreateJobOrderActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.PermissionUtils;
import com.car.lanrovia.utils.ScanPermissionHelper;
import com.lanrovia.interfaces.saas.data.CustomerCarAddData;
import com.lanrovia.interfaces.saas.data.CustomerCarUpdateData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CustomerCarAddResult;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.talmedex.base.utils.RegexUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightTextView;

import java.util.List;

import app.saas.SaasRestApiAccessor;
import app.log2.LogUtils;
import carmodel.CarModelData2;

import pub.devrel.easypermissions.EasyPermissions;

public class NewCustomerCarActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "NewCustomerCarActivity";

    protected TitleBar mTitleBar;
    private NightEditText mLicenseEditText;// 车牌号
    private NightEditText mVinEditText;//Vin识别码
    private NightTextView mCarStyleView;// 车型
    private NightEditText mNameEditText;// 客户名称
    private NightEditText mPhoneEditText;// 联系方式
    private CheckBox mPersonCheckbox;
    private CheckBox mUnitCheckbox;
    private ImageView mScanLicence;
    private ImageView mScanVin;

    /**
     * When checked, the plate may contain special characters: doSubmit skips the isCarNo format
     * check and sends is_special_car_number as 1.
     */
    private AppCompatCheckBox mSpecailLicenseCheckBox;

    /**
     * Set only by initValue when the intent carries CUSTOMER_CAR_INFO. It makes doSubmit call
     * update instead of add, and mCarInfo then supplies the record id.
     */
    private boolean mIsModify = false;
    private CustomerCarInfo mCarInfo;
    private boolean mIsFromBillUtil = false;

    /**
     * Values of the FROM_WHERE extra. Only FROM_NEW_APPOINTMENT is compared in this class, and -1
     * means the extra was absent.
     */
    public static final int FROM_NEW_APPOINTMENT = 1;   // 新建预约单
    public static final int FROM_BILL_UTIL = 2;

    private int mFromWhere = -1;
    public static final String FROM_WHERE = "FROM_WHERE";

    /**
     * The last scan requested: 0 for plate, 1 for VIN, -1 before any tap. onPermissionsGranted
     * replays it after a permission prompt.
     */
    private int mLastScanType = -1;

    /**
     * Holds the brand, model and style ids sent on submit. It is replaced by the picker result or
     * by the ids of the edited record, and onActivityResult can set it to null.
     */
    private CarModelData2 mCarModelData = new CarModelData2();// 多重车型选择数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_customer_car);
        // Order matters here. initClick and initValue use the views found in initView, and
        // initValue's setChecked calls already fire the mutual-exclusion listeners that initClick
        // installs.
        initView();
        initClick();
        initValue();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.new_customer_car);
        mLicenseEditText = findViewById(R.id.license_edit);
        mSpecailLicenseCheckBox = findViewById(R.id.checkbox_special_license);
        mVinEditText = findViewById(R.id.vin_edit);
        mCarStyleView = findViewById(R.id.car_style);
        mPersonCheckbox = findViewById(R.id.checkbox_person);
        mUnitCheckbox = findViewById(R.id.checkbox_unit);
        mNameEditText = findViewById(R.id.hint_customer_name);
        mPhoneEditText = findViewById(R.id.phone_edit);
        mScanLicence = findViewById(R.id.car_change);
        mScanVin = findViewById(R.id.vin_change);
    }

    private void initClick() {
        // The title bar's back button asks for confirmation only when isEmptyContent finds some
        // input. In edit mode, prefilled values count as input too.
        mTitleBar.setLeftImageListener(v -> {
            if (!isEmptyContent()) {
                DialogUtils.showCustomTextDialog("退出信息将不保存", "确定", "取消", (dialog, isCancel) -> {
                    if (!isCancel) {
                        onBackPressed();
                    }
                });
            } else {
                onBackPressed();
            }
        });

        findViewById(R.id.car_style_layout).setOnClickListener(this);

        // The two checkboxes act like a radio pair: checking one clears the other, but unchecking
        // leaves both clear, and doSubmit rejects that state.
        mPersonCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mUnitCheckbox.setChecked(false);
            }
        });

        mUnitCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPersonCheckbox.setChecked(false);
            }
        });

        findViewById(R.id.submit).setOnClickListener(this);
        // 车牌识别
        mScanLicence.setOnClickListener(v -> {
            // Records the scan type before starting, so a scan interrupted by the permission
            // request can be restarted with the same type.
            mLastScanType = 0;
            ScanPermissionHelper.getInstance().startScanWithPermission(0);
        });
        // vin码识别
        mScanVin.setOnClickListener(v -> {
            mLastScanType = 1;
            ScanPermissionHelper.getInstance().startScanWithPermission(1);
        });
    }

    private void initValue() {
        mIsFromBillUtil = getIntent().getBooleanExtra("FROM_BILL_ORDER_UTIL", false);

        if (getIntent().hasExtra(FROM_WHERE)) {
            mFromWhere = getIntent().getIntExtra(FROM_WHERE, -1);
        }

        // Edit mode: the passed record fills the form. custome_type 1 ticks the person box and any
        // other value ticks the unit box.
        if (getIntent().hasExtra("CUSTOMER_CAR_INFO")) {
            mIsModify = true;
            mCarInfo = (CustomerCarInfo) getIntent().getSerializableExtra("CUSTOMER_CAR_INFO");
            mTitleBar.setTitle(R.string.edit_customer_car);
            mLicenseEditText.setText(mCarInfo.car_number);
            mVinEditText.setText(mCarInfo.car_vin);
            mCarStyleView.setText(mCarInfo.car_string);
            if (mCarInfo.custome_type == 1) {
                mPersonCheckbox.setChecked(true);
            } else {
                mUnitCheckbox.setChecked(true);
            }
            mNameEditText.setText(mCarInfo.custome_name);
            mPhoneEditText.setText(mCarInfo.custome_mobile);
            mSpecailLicenseCheckBox.setChecked(mCarInfo.is_special_car_number == 1);

            // Rebuilds the model data from the record's ids only, so submitting without re-picking
            // keeps the stored model.
            mCarModelData = new CarModelData2();
            mCarModelData.brandId = mCarInfo.car_brand_id;
            mCarModelData.modelId = mCarInfo.car_platform_id;
            mCarModelData.styleId = mCarInfo.car_type_id;
            // Shows the placeholder when the record has no model string, so that isEmptyContent
            // and doSubmit treat the model as unselected.
            if (TextUtils.isEmpty(mCarInfo.car_string)) {
                mCarStyleView.setText(R.string.text_car_choose_please);
            }
        }
    }

    /**
     * 表单是否为空
     *
     * @return true表示整个表单没有填入任何信息；false表示表单包含用户输入信息；
     */
    private boolean isEmptyContent() {
        if (!TextUtils.isEmpty(mLicenseEditText.getText())) {
            return false;
        }
        if (!TextUtils.isEmpty(mVinEditText.getText())) {
            return false;
        }
        // The model view counts as empty only while its text equals the placeholder string.
        if (!mCarStyleView.getText().equals(getString(R.string.text_car_choose_please))) {
            return false;
        }
        if (!TextUtils.isEmpty(mNameEditText.getText())) {
            return false;
        }
        if (!TextUtils.isEmpty(mPhoneEditText.getText())) {
            return false;
        }
        if (mSpecailLicenseCheckBox.isChecked()) {
            return false;
        }
        if (mPersonCheckbox.isChecked()) {
            return false;
        }
        // Reached only when every other field is blank and unchecked. The form is empty only if
        // the unit box is also unchecked.
        return !mUnitCheckbox.isChecked();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Request code 1 is not checked on return. onActivityResult recognises the model result by
        // RESULT_OK and the CHOOSE_CAR_INFORMATION extra.
        if (id == R.id.car_style_layout) {// 车型选择
            Intent intent = new Intent(this, ChooseBrandActivity.class);
            startActivityForResult(intent, 1);
        } else if (id == R.id.submit) {
            doSubmit();
        }
    }

    private void doSubmit() {
        SoftKeyBoardListener.hideSoftInputFromWindow();
        String licenseNumber = mLicenseEditText.getText().toString().trim();
        String customerName = mNameEditText.getText().toString().trim();
        // The checks run in order and stop at the first failure. Plate, name and a customer type
        // are required. The phone is optional but must pass isMobiPhoneNum when given. The plate
        // must pass isCarNo unless it is marked special. The VIN is not validated.
        if (TextUtils.isEmpty(licenseNumber) || TextUtils.isEmpty(customerName) ||
                (!mPersonCheckbox.isChecked() && !mUnitCheckbox.isChecked())) {
            ToastUtil.toastText(R.string.info_not_enough);
            return;
        }

        String phone = mPhoneEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !RegexUtils.isMobiPhoneNum(phone)) {
            ToastUtil.toastText(R.string.phone_format_incorrect);
            return;
        }

        if (!mSpecailLicenseCheckBox.isChecked() && !RegexUtils.isCarNo(licenseNumber)) {
            ToastUtil.toastText(R.string.car_number_not_correct);
            return;
        }

        String vin = mVinEditText.getText().toString().trim();

        CustomerCarInfo carInfo = new CustomerCarInfo();
        carInfo.car_number = licenseNumber;
        carInfo.custome_name = customerName;
        // 判断车型是否为"请选择车型"
        if (mCarStyleView.getText().equals(getString(R.string.text_car_choose_please))){
            carInfo.car_string ="";
        }else {
            carInfo.car_string = mCarStyleView.getText().toString();
        }

        carInfo.custome_mobile = phone;
        // carInfo is a local summary handed to the next screen. In edit mode it reuses the
        // existing id; in add mode it takes the id from the server result.
        if (mIsModify) {
            carInfo.id = mCarInfo.id;
            CustomerCarUpdateData data = new CustomerCarUpdateData();
            data.id = mCarInfo.id;
            data.car_number = licenseNumber;                        // 车牌号
            data.is_special_car_number = mSpecailLicenseCheckBox.isChecked() ? 1 : 0;      // 是否是特殊字符车牌
            data.car_vin = vin;                              // 车架号
            // The person box maps to 1 and anything else to 2. Because the earlier check
            // guarantees one box is ticked, 2 means unit.
            data.custome_type = mPersonCheckbox.isChecked() ? 1 : 2;           // 客户类型
            data.custome_mobile = phone;                     // 客户手机号
            data.custome_name = customerName;                // 客户姓名
            // 传递车型参数给后台
            if (mCarModelData != null) {
                try {
                    data.car_brand_id = mCarModelData.brandId;     // 品牌id
                    data.car_platform_id = mCarModelData.modelId;  // 车系id
                    data.car_type_id = mCarModelData.styleId;      // 车型id
                } catch (NumberFormatException e) {
                    data.car_brand_id = 0;     // 品牌id
                    data.car_platform_id = 0;  // 车系id
                    data.car_type_id = 0;   // 车型id
                }
            }

            SaasRestApiAccessor.updateCustomerCar(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
                @Override
                public void onError(int errcode, String errmsg) {
                    ToastUtil.toastText(errmsg);
                }

                @Override
                public void onResponse(SsResponse<Object> response) {
                    // A non-success response is routed through onError, so both failure paths end
                    // in the same toast of errmsg.
                    if (response.isSuccess()) {
                        showSuccessDialog(carInfo);
                    } else {
                        onError(response.errcode, response.errmsg);
                    }
                }

                @Override
                public boolean isValid() {
                    return false;
                }
            });

        } else {
            CustomerCarAddData data = new CustomerCarAddData();
            data.car_number = licenseNumber;                        // 车牌号
            data.is_special_car_number = mSpecailLicenseCheckBox.isChecked() ? 1 : 0;      // 是否是特殊字符车牌
            data.car_vin = vin;                              // 车架号
            data.custome_type = mPersonCheckbox.isChecked() ? 1 : 2;           // 客户类型
            data.custome_mobile = phone;                     // 客户手机号
            data.custome_name = customerName;                // 客户姓名
            // 传递车型参数给后台
            if (mCarModelData != null) {
                try {
                    data.car_brand_id = mCarModelData.brandId;     // 品牌id
                    data.car_platform_id = mCarModelData.modelId;  // 车系id
                    data.car_type_id = mCarModelData.styleId;   // 车型id
                } catch (NumberFormatException e) {
                    data.car_brand_id = 0;     // 品牌id
                    data.car_platform_id = 0;  // 车系id
                    data.car_type_id = 0;   // 车型id
                }
            }
            SaasRestApiAccessor.addCustomerCar(data, new SaasRestApiAccessor.ResponseCallback<CustomerCarAddResult>() {
                @Override
                public void onError(int errcode, String errmsg) {
                    ToastUtil.toastText(errmsg);
                }

                @Override
                public void onResponse(SsResponse<CustomerCarAddResult> response) {
                    // The new record's id is needed for carInfo, so a success flag without a
                    // result body is handled as an error.
                    if (response.isSuccess() && response.result != null) {
                        carInfo.id = response.result.id;
                        showSuccessDialog(carInfo);
                    } else {
                        onError(response.errcode, response.errmsg);
                    }
                }

                @Override
                public boolean isValid() {
                    return false;
                }
            });
        }
    }

    private void showSuccessDialog(CustomerCarInfo info) {
        // The runnable handed to showPromptAndRun picks the route. The bill flow opens job order
        // creation without finishing this screen. The appointment flow returns the record with
        // result code 1001. Otherwise, result code 1 is set, this screen finishes and the detail
        // screen opens.
        DialogUtils.showPromptAndRun(new Runnable() {
            @Override
            public void run() {
                // The bill flag is tested first, so it wins even when FROM_WHERE is also set.
                if (mIsFromBillUtil) {
                    CreateJobOrderActivity.startActivity(NewCustomerCarActivity.this, info);
                } else if (mFromWhere == FROM_NEW_APPOINTMENT) {
                    Intent intent = new Intent();
                    intent.putExtra("CUSTOMER_CAR_INFO", info);
                    setResult(1001,intent);
                    finish();
                } else {
                    setResult(1);
                    finish();
                    CustomerCarDetailActivity.startActivity(NewCustomerCarActivity.this, info);
                }
            }
        });
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, NewCustomerCarActivity.class);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, NewCustomerCarActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes where as FROM_WHERE. FROM_NEW_APPOINTMENT makes a successful save return the record
     * to the caller instead of opening the detail screen.
     */
    public static void startActivityForResult(Activity activity, int requestCode, int where) {
        Intent intent = new Intent(activity, NewCustomerCarActivity.class);
        intent.putExtra(FROM_WHERE, where);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Opens the screen in edit mode for info, so a save updates that record.
     */
    public static void startActivity(Activity activity, CustomerCarInfo info) {
        Intent intent = new Intent(activity, NewCustomerCarActivity.class);
        intent.putExtra("CUSTOMER_CAR_INFO", info);
        activity.startActivity(intent);
    }

    /**
     * Edit mode plus the bill flow: on success, the job order screen opens with the saved record.
     */
    public static void startActivity(Activity activity, CustomerCarInfo info, boolean fromBillOrderUtil) {
        Intent intent = new Intent(activity, NewCustomerCarActivity.class);
        intent.putExtra("CUSTOMER_CAR_INFO", info);
        intent.putExtra("FROM_BILL_ORDER_UTIL",fromBillOrderUtil);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both scan and picker results carry their values in extras, so a result without data is
        // ignored. In the picker branch the assignment sits inside the condition. mCarModelData is
        // therefore replaced even when the extra deserializes to null; the label then stays
        // unchanged and doSubmit sends no model ids.
        if (data == null) {
            return;
        }

        // Scan results come back with SCAN_REQUEST_CODE and result code 1. A missing
        // CAMERA_SCAN_TYPE reads as 0 and fills the plate field; any other type fills the VIN.
        if (resultCode == 1 && requestCode == ScanResultConfirmationActivity.SCAN_REQUEST_CODE) {
            if (data.hasExtra("CAMERA_SCAN_RESULT")) {
                if (data.getIntExtra("CAMERA_SCAN_TYPE", 0) == 0) {
                    mLicenseEditText.setText(data.getStringExtra("CAMERA_SCAN_RESULT"));
                } else {
                    mVinEditText.setText(data.getStringExtra("CAMERA_SCAN_RESULT"));
                }
            }
        } else if (resultCode == RESULT_OK && data.hasExtra("CHOOSE_CAR_INFORMATION")
                && (mCarModelData = (CarModelData2) data.getSerializableExtra("CHOOSE_CAR_INFORMATION")) != null) {
            String brandName = mCarModelData.brandName;
            String platformName = mCarModelData.modelName;
            String typeName = mCarModelData.styleName;
            // The label joins the brand, model and style names with single spaces. For example,
            // names A, B and C give "A B C", and a null name appears as the text null.
            mCarStyleView.setText(brandName + " " + platformName + " " + typeName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When isPermissionDenied reports a denial, only the dialog is shown. EasyPermissions is
        // not told, so neither onPermissionsGranted nor onPermissionsDenied runs for that request.
        if (PermissionUtils.isPermissionDenied(permissions, grantResults)) {    // 所有权限申请被拒绝
            PermissionUtils.showPermissionDialog(this, R.string.permission_scan, () -> {

            });
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // EasyPermissions dispatches the outcome to onPermissionsGranted or
            // onPermissionsDenied on this activity.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.info(TAG, "onPermissionsGranted");
        // Only request code 2100 with a recorded scan type restarts the scan; other grants are
        // just logged.
        if (2100 == requestCode && mLastScanType != -1) {
            ScanPermissionHelper.getInstance().startScanWithPermission(mLastScanType);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The dialog's callback shows the scan-denied toast after the user dismisses or confirms
        // it.
        PermissionUtils.showPermissionDialog(this, R.string.permission_scan, () -> {
            ToastUtil.toastText(getString(R.string.permission_scan_denied));
        });
    }
}
