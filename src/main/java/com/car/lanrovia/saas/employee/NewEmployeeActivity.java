/*
 * Collects a staff member's name, mobile number, employee number and position, then creates or
 * updates that staff record on the server. When the launching Intent carries a Staff, initValue
 * pre-fills the fields and switches to update mode, with mStaff and mPositionSubId holding that
 * state. Positions come from a server list that is fetched on the first tap of the position row
 * and cached in mData. They are offered in a popup whose choice writes both the visible name and
 * mPositionSubId. After a successful save, a confirmation dialog sets result code 1 and finishes,
 * which is the result EmployeeManagerActivity waits for.
 */
package com.car.lanrovia.saas.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.StaffAddData;
import com.lanrovia.interfaces.saas.data.StaffUpdateData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.StaffPositionSubListResult;
import com.lanrovia.interfaces.saas.struct.Staff;
import com.lanrovia.interfaces.saas.struct.StaffPosition;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.RegexUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import option.OptionItem;

import popup.RecyclerPopupView;

import app.saas.SaasRestApiAccessor;

public class NewEmployeeActivity extends BaseActivity {
    private TitleBar mTitleBar;

    private NightEditText mNameEditText;
    private NightEditText mPhoneEditText;
    private NightEditText mNumberEditText;
    private NightEditText mPositionEditText;
    private ImageView mArrow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_employee);
        // initValue must run after initView because it writes into the looked-up fields and
        // replaces the default new-employee title.
        initView();
        initClick();
        initValue();
    }

    private void initValue() {
        if (getIntent().hasExtra("STAFF_INFO")) {
            mStaff = (Staff) getIntent().getSerializableExtra("STAFF_INFO");

            mNameEditText.setText(mStaff.name);
            mPhoneEditText.setText(mStaff.mobile);
            mNumberEditText.setText(mStaff.number_sn);
            mPositionEditText.setText(mStaff.position_sub_name);
            // The id is taken from the record rather than looked up by name, so an untouched
            // position keeps its original id on save.
            mPositionSubId = mStaff.position_sub_id;
            mTitleBar.setTitle(R.string.modify_employee);
        }
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.new_employee);

        mNameEditText = findViewById(R.id.et_name);
        mPhoneEditText = findViewById(R.id.et_phone);
        mNumberEditText = findViewById(R.id.et_number);
        mPositionEditText = findViewById(R.id.et_position);
        mArrow = findViewById(R.id.image_pos_right_arrow);
    }

    private void initClick() {
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        findViewById(R.id.tv_complete).setOnClickListener(v -> doSubmit());
        // Tapping the position row either reuses the cached position list or fetches it, then
        // opens the picker.
        findViewById(R.id.parent_position).setOnClickListener(v -> requestData());
    }

    private void doSubmit() {
        String name = Objects.requireNonNull(mNameEditText.getText()).toString().trim();
        String number = Objects.requireNonNull(mNumberEditText.getText()).toString().trim();
        String phone = Objects.requireNonNull(mPhoneEditText.getText()).toString().trim();
        String position = Objects.requireNonNull(mPositionEditText.getText()).toString().trim();

        // Name, phone and position are required; the employee number may be empty and is then sent
        // as an empty string.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(position)) {
            ToastUtil.toastText(R.string.please_enter_information);
            return;
        }

        // The phone must also pass RegexUtils.isMobiPhoneNum; otherwise a toast is shown and no
        // progress dialog or request starts.
        if (!RegexUtils.isMobiPhoneNum(phone)) {
            ToastUtil.toastText("请输入有效手机号码");
            return;
        }
        DialogUtils.showProgress(this);

        // mStaff is non-null only when the screen was opened with STAFF_INFO, so this chooses
        // update over add.
        if (mStaff != null) {
            StaffUpdateData data = new StaffUpdateData();
            data.id = mStaff.id;
            data.mobile = phone;
            data.name = name;
            data.number_sn = number;
            // The position id comes from mPositionSubId, set by initValue or the popup, while the
            // check above only looked at the position text.
            data.position_sub_id = mPositionSubId;

            SaasRestApiAccessor.updateStaff(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
                @Override
                public void onError(int errcode, String message) {
                    ToastUtil.toastText(message);
                    DialogUtils.hideProgress();
                }

                @Override
                public void onResponse(SsResponse<Object> response) {
                    if (response.isSuccess()) {
                        // The progress dialog is hidden before the finish dialog appears;
                        // finishing then waits for the user's tap on that dialog.
                        DialogUtils.hideProgress();
                        showFinishDialog();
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
            StaffAddData data = new StaffAddData();
            data.mobile = phone;
            data.name = name;
            data.number_sn = number;
            data.position_sub_id = mPositionSubId;

            SaasRestApiAccessor.addStaff(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
                @Override
                public void onError(int errcode, String message) {
                    ToastUtil.toastText(message);
                    DialogUtils.hideProgress();
                }

                @Override
                public void onResponse(SsResponse<Object> response) {
                    if (response.isSuccess()) {
                        DialogUtils.hideProgress();
                        showFinishDialog();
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

    private void showFinishDialog() {
        // The same STAFF_INFO check as initValue picks the saved or added message; either way the
        // button sets result code 1, which EmployeeManagerActivity checks before reloading.
        if (getIntent().hasExtra("STAFF_INFO")) {
            DialogUtils.showCustomButtonDialog(getString(R.string.success_save_position), getString(R.string.know), (dialog, which) -> {
                setResult(1);
                finish();
            });
        } else {
            DialogUtils.showCustomButtonDialog(getString(R.string.add_finish), getString(R.string.know), (dialog, which) -> {
                setResult(1);
                finish();
            });
        }
    }

    /**
     * Position id sent with the save; stays at the int default of 0 until initValue or a popup
     * choice sets it.
     */
    private int mPositionSubId;

    /**
     * Cached position list; once it holds entries, later taps open the popup without another
     * request.
     */
    private List<StaffPosition> mData = new ArrayList<>();

    private void requestData() {
        // An empty cache, including one left empty by a reply with no positions, leads to a fetch
        // on every tap.
        if (mData != null && mData.size() > 0) {
            showRecyclerWindowDown(mPositionEditText, mData);
        } else {
            DialogUtils.showProgress(this);
            SaasRestApiAccessor.getStaffPositionSubList(-1, new SaasRestApiAccessor.ResponseCallback<StaffPositionSubListResult>() {
                @Override
                public void onError(int errcode, String message) {
                    ToastUtil.toastText(message);
                    DialogUtils.hideProgress();
                }

                @Override
                public void onResponse(SsResponse<StaffPositionSubListResult> response) {
                    if (response.isSuccess() && response.result != null) {
                        // Clearing first makes the cache hold exactly the latest reply, with no
                        // duplicates from earlier fetches.
                        mData.clear();
                        mData.addAll(response.result.list);
                        showRecyclerWindowDown(mPositionEditText, mData);
                        DialogUtils.hideProgress();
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

    private void showRecyclerWindowDown(View view, List<StaffPosition> datas) {
        // The popup is built on whatever activity ApplicationUtils reports as top, not necessarily
        // this one.
        FragmentActivity topActivity = ApplicationUtils.getInstance().getTopActivity();
        List<OptionItem> options = new ArrayList<>();
        // An empty list skips marking, so options.get(0) is never reached on an empty list and the
        // popup opens with no options.
        if (datas.size() > 0) {
            boolean flag = false;
            // Marks each option whose name equals the current field text and, if none matched,
            // marks the first. E.g. text "Mechanic" over [Manager, Mechanic] marks Mechanic, while
            // empty text marks Manager.
            for (int i = 0; i < datas.size(); i++) {
                options.add(new OptionItem(datas.get(i).name, datas.get(i).id, isSelected(datas.get(i))));
                if (!flag) {
                    flag = isSelected(datas.get(i));
                }
            }
            if (!flag) {
                options.get(0).selected = true;
            }
        }
        RecyclerPopupView popupView = new RecyclerPopupView(topActivity, options);
        popupView.setSelectedItemCallBack(optionItem -> {
            mPositionEditText.setText(optionItem.title);
            // Text and id are set together so the shown name and the submitted id stay in step.
            mPositionSubId = optionItem.id;
        });
        popupView.show(view);
    }

    private boolean isSelected(StaffPosition staffPosition) {
        // The trimmed field text must equal the position name exactly, including case; empty text
        // matches nothing.
        String name = Objects.requireNonNull(mPositionEditText.getText()).toString().trim();
        if (!TextUtils.isEmpty(name)) {
            return name.equals(staffPosition.name);
        } else {
            return false;
        }
    }

    /**
     * Add mode: with no STAFF_INFO extra, mStaff stays null and the title stays the new-employee
     * one.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, NewEmployeeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The record being edited, or null when adding; doSubmit reads its id for the update.
     */
    private Staff mStaff;

    /**
     * Edit mode: the Staff is passed as a Serializable extra and read back in initValue.
     */
    public static void startActivity(Activity activity, int requestCode, Staff staff) {
        Intent intent = new Intent(activity, NewEmployeeActivity.class);
        intent.putExtra("STAFF_INFO", staff);
        activity.startActivityForResult(intent, requestCode);
    }
}
