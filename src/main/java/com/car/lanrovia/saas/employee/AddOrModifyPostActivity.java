/*
 * Creates or edits a single staff position. With no position in the launching Intent it creates
 * one from the typed name; otherwise it pre-fills that position's name and lets the user rename or
 * delete it. mStaffPosition is read from the Intent in onCreate before the views are set up, and
 * it selects the mode for both the title and the submit path. Submit and delete each show a
 * progress dialog and call a SaasRestApiAccessor endpoint. On success they set RESULT_OK and
 * finish, so the caller, started with request code 1000 by either static starter, learns the
 * position list changed.
 */
package com.car.lanrovia.saas.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.StaffAddPositionSubData;
import com.lanrovia.interfaces.saas.data.StaffDeletePositionSubData;
import com.lanrovia.interfaces.saas.data.StaffUpdatePositionSubData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.struct.StaffPosition;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;

import java.util.Objects;

import app.saas.SaasRestApiAccessor;

public class AddOrModifyPostActivity extends BaseActivity {
    private TitleBar mTitleBar;

    private EditText mPositionEditText;
    private TextView mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_modify_post);
        // The extra must be read before initView, because initView branches on mStaffPosition to
        // pick the title and pre-fill the text.
        if (getIntent().hasExtra("STAFF_POSITION")) {
            mStaffPosition = (StaffPosition) getIntent().getSerializableExtra("STAFF_POSITION");
        }
        initView();
        initClick();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mPositionEditText = findViewById(R.id.et_content);
        mSubmit = findViewById(R.id.tv_complete);


        if (mStaffPosition == null) {
            mTitleBar.setTitle(R.string.add_position);
        } else {
            mTitleBar.setTitle(R.string.edit_position);
            mTitleBar.setRightText(R.string.delete);

            mPositionEditText.setText(mStaffPosition.name);
            // Places the cursor after the pre-filled name, e.g. a 5-character name puts it at
            // index 5, so typing appends rather than inserting at the start.
            mPositionEditText.setSelection(mStaffPosition.name.length());
        }

        SoftKeyBoardListener.showInputDelayed(mPositionEditText);
    }

    private void initClick() {
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        // The delete listener is attached in both modes, but the right-hand text is only set in
        // edit mode, where mStaffPosition is non-null for delete() to read.
        mTitleBar.setRightTextListener(v -> showDeleteDialog());
        mSubmit.setOnClickListener(v -> doSubmit());
    }

    private void showDeleteDialog() {
        // The confirmation text is built from the current, possibly edited, field text, not the
        // name that was originally loaded.
        String name = Objects.requireNonNull(mPositionEditText.getText()).toString().trim();
        DialogUtils.showCustomTextDialog(ApplicationUtils.getInstance().getApplication().getString(R.string.delete_position, name),
                getString(R.string.sure),
                getString(R.string.cancel), (dialog, which) -> {
                    // delete() runs only when the dialog reports which as false; any other outcome
                    // just closes the dialog.
                    if (!which) {
                        delete();
                    }
                });
    }

    private void delete() {
        DialogUtils.showProgress(this);

        StaffDeletePositionSubData data = new StaffDeletePositionSubData();
        // Only the id is sent; the name in the field plays no part in which position is deleted.
        data.id = mStaffPosition.id;

        SaasRestApiAccessor.deleteStaffPositionSub(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errcode, String message) {
                ToastUtil.toastText(message);
                DialogUtils.hideProgress();
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    ToastUtil.toastText(R.string.success_delete_position);
                    DialogUtils.hideProgress();
                    // RESULT_OK tells the caller of startActivityForResult that the positions
                    // changed.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A non-success reply is routed through onError with the server's code and
                    // message, so the toast and hiding the progress dialog happen in one place for
                    // both failure kinds.
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * 提交
     */
    private void doSubmit() {
        String name = Objects.requireNonNull(mPositionEditText.getText()).toString().trim();
        // Whitespace-only input trims to empty, e.g. "  " becomes "", and is rejected here before
        // any progress dialog or request starts.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastText(R.string.please_input_post);
            return;
        }

        DialogUtils.showProgress(this);

        if (mStaffPosition == null) {//增加职位
            StaffAddPositionSubData data = new StaffAddPositionSubData();
            data.name = name;

            SaasRestApiAccessor.addStaffPositionSub(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
                @Override
                public void onError(int errcode, String message) {
                    ToastUtil.toastText(message);
                    DialogUtils.hideProgress();
                }

                @Override
                public void onResponse(SsResponse<Object> response) {
                    if (response.isSuccess()) {
                        ToastUtil.toastText(R.string.add_finish);
                        DialogUtils.hideProgress();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        onError(response.errcode, response.errmsg);
                    }
                }

                @Override
                public boolean isValid() {
                    return false;
                }
            });
        } else {//修改职位
            StaffUpdatePositionSubData data = new StaffUpdatePositionSubData();
            // The update carries the original id with the new name, so the server renames that
            // position instead of creating another.
            data.id = mStaffPosition.id;
            data.name = name;

            SaasRestApiAccessor.updateStaffPositionSub(data, new SaasRestApiAccessor.ResponseCallback<Object>() {
                @Override
                public void onError(int errcode, String message) {
                    ToastUtil.toastText(message);
                    DialogUtils.hideProgress();
                }

                @Override
                public void onResponse(SsResponse<Object> response) {
                    if (response.isSuccess()) {
                        ToastUtil.toastText(R.string.success_save_position);
                        DialogUtils.hideProgress();
                        setResult(RESULT_OK);
                        finish();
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

    /**
     * Opens the screen in add mode: with no STAFF_POSITION extra, mStaffPosition stays null.
     */
    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, AddOrModifyPostActivity.class);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Null in add mode; set once in onCreate from the STAFF_POSITION extra in edit mode and then
     * read by initView, delete and doSubmit.
     */
    private StaffPosition mStaffPosition;

    /**
     * Opens the screen in edit mode with the same request code 1000 as the add starter, so the
     * caller cannot tell the two modes apart by request code.
     */
    public static void startActivityForResult(Activity activity, StaffPosition staff) {
        Intent intent = new Intent(activity, AddOrModifyPostActivity.class);
        intent.putExtra("STAFF_POSITION", staff);
        activity.startActivityForResult(intent, 1000);
    }
}
