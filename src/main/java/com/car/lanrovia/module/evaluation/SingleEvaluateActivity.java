/*
 * Screen that collects a satisfaction rating and optional free text about an app function, and
 * submits it as a one-entry AppFunctionEvaluationData through AppFunctionEvaluationManager. Rating
 * taps set the shared mSatisfied code, keep one option selected and enable the commit button; text
 * edits only update the character counter. doCommit reports an analytics event, then builds the
 * evaluation from intent extras, the current company, the OBD id and the vehicle status. It
 * finishes the activity only when the manager reports success. Unlike PTSingleEvaluateActivity,
 * the text may be empty and onBackPressed is not overridden here.
 */
package com.car.lanrovia.module.evaluation;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.widget.OptionImageView;
import com.lanrovia.interfaces.data.AppFunctionEvaluationData;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;

import app.login.model.CarBrandManager;
import app.login.model.LoginModel;

import java.util.ArrayList;

import app.bluetooth.BluetoothService;

public class SingleEvaluateActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private NestedScrollView mRoot;
    private ConstraintLayout mRootLayout;
    private ImageView mSuccessIv;

    private EditText mEditEvaluation;

    private OptionImageView mLike;
    private OptionImageView mDoubt;
    private OptionImageView mUnLike;

    private TextView mTextNum;

    // 1 = satisfied, 2 = dissatisfied, 3 = unsure
    private int mSatisfied;

    private TitleBar mTitleBar;
    private TextView mContent;
    private TextView mCommit;
    private String mCarVin;
    /**
     * Diagnosis record id from the intent, sent as diag_records_id. It is null when the extra is
     * absent.
     */
    private String mDiagId;
    private UploadRecordsData.ThirdFunctionData mThirdFunctionData = null;
    private OperationData mData;
    /**
     * Third-app record id, sent as third_app_records_id. It is null when KEY_THIRD_APP_RECORD_ID
     * is absent.
     */
    private String mThirdAppRecordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_single_evaluate_dialog_activity_layout);
        mRoot = findViewById(R.id.r_scroll);
        mRootLayout = findViewById(R.id.containerL);
        mEditEvaluation = findViewById(R.id.evaluate_content_et);
        mSuccessIv = findViewById(R.id.thanks_iv);
        mLike = findViewById(R.id.like_iv);
        mDoubt = findViewById(R.id.doubt_iv);
        mUnLike = findViewById(R.id.unlike_iv);
        mTextNum = findViewById(R.id.evaluation_num_tv);
        mTitleBar = findViewById(R.id.function_title_bar);
        mContent = findViewById(R.id.content_tv);
        mCommit = findViewById(R.id.evaluate_commit_tv);

        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTextNum.setText(String.format(getString(R.string.evaluation_num_text), 0));

        mEditEvaluation.addTextChangedListener(this);
        mLike.setOnClickListener(this);
        mDoubt.setOnClickListener(this);
        mUnLike.setOnClickListener(this);
        mCommit.setOnClickListener(this);

        mRootLayout.setOnClickListener(this);

        // Read once here and sent as car_vin in doCommit, while the analytics Frame field reads
        // the status again at commit time.
        mCarVin = TelviTixManager.getInstance().getStatus();

        mDiagId = getIntent().getStringExtra("KEY_DIAGS_RECORD_ID");
        mThirdAppRecordId = getIntent().getStringExtra("KEY_THIRD_APP_RECORD_ID");
        if (getIntent().hasExtra("KEY_THRID_FUNCTION_DATA")) {
            mThirdFunctionData = (UploadRecordsData.ThirdFunctionData) getIntent().getSerializableExtra("KEY_THRID_FUNCTION_DATA");
        }
        // Read without a null check, and doCommit dereferences it for both the event and the
        // request.
        mData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                startAnim();
            }

            @Override
            public void keyBoardHide(int height) {
                hideAnim();
            }
        }, R.id.r_scroll, 2131296918);
    }

    protected void startAnim() {
        mRoot.scrollTo(0, mCommit.getBottom());
    }

    protected void hideAnim() {
        mRoot.fullScroll(View.FOCUS_FORWARD);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts raw characters, including spaces, and does not affect whether committing is
        // allowed.
        mTextNum.setText(String.format(getString(R.string.evaluation_num_text), mEditEvaluation.getText().length()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.containerL:
                InputMethodUtil.closeInputMethod(this);
                break;
            case R.id.like_iv:
                // The commit button is enabled only when a tap selects a new option. A repeated
                // tap keeps the code but still clears the other two options.
                if (!mLike.IsSelected()) {
                    mSatisfied = 1;
                    mLike.selected();
                    mCommit.setEnabled(true);
                }
                mContent.setText(R.string.satisfied);
                mDoubt.unSelected();
                mUnLike.unSelected();

                break;
            case R.id.doubt_iv:
                if (!mDoubt.IsSelected()) {
                    mSatisfied = 3;
                    mDoubt.selected();
                    mCommit.setEnabled(true);
                }
                mContent.setText(R.string.so_so);
                mLike.unSelected();
                mUnLike.unSelected();
                break;
            case R.id.unlike_iv:
                if (!mUnLike.IsSelected()) {
                    mSatisfied = 2;
                    mUnLike.selected();
                    mCommit.setEnabled(true);
                }
                mContent.setText(R.string.unsatisfied);
                mLike.unSelected();
                mDoubt.unSelected();
                break;
            case R.id.evaluate_commit_tv:
                doCommit();
                break;
            default:
                break;
        }
    }

    private void doCommit() {
        // Only a selected rating is required, so an empty remark is still submitted.
        if (isCommit()) {
            // The event with code 1023 is reported before the request, so it is recorded even if
            // the submission fails.
            DataReportManager.getInstance().newEvent()
                    .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                    .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                    .put("FunctionID", mData.functionId)
                    .put("FunctionName", mData.functionName)
                    .put("GroupID", mData.functionGroupId)
                    .put("LogicID", getLogicId())
                    .put("LogicName", getLogicName())
                    .put("Type", LoginModel.getInstance2().getUserRole())
                    .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                    .put("Frame", TelviTixManager.getInstance().getStatus())
                    .put("Appraise", getCommitLevel())
                    .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                    .report(1023);
            AppFunctionEvaluationData data = new AppFunctionEvaluationData();
            AppFunctionEvaluationData.Evaluation evaluation = new AppFunctionEvaluationData.Evaluation();
            // Builds the single evaluation with the rating code, for example 3 for unsure.
            // third_func_id is 0 when no third-function data was passed.
            evaluation.setFunc_id(mData.functionId)
                    .setFunc_group_id(mData.functionGroupId)
                    .setCid(String.valueOf(LoginModel.getInstance2().getCurrentCompanyId()))
                    .setObd_id(BluetoothService.getInstance().getCurrentObdId())
                    .setLevel(mSatisfied)
                    .setDiag_records_id(mDiagId)
                    .setThird_app_records_id(mThirdAppRecordId)
                    .setRemark(mEditEvaluation.getText().toString())
                    .setThird_func_id(getThirdFncId())
                    .setCar_vin("00000000000000000".equals(mCarVin) ? "" : mCarVin);

            // The manager rejects data whose evaluation_array is null, so the list is created
            // before the call.
            data.evaluation_array = new ArrayList<>();
            data.evaluation_array.add(evaluation);
            AppFunctionEvaluationManager.getInstance().submit(data, new AppFunctionEvaluationManager.SubmitCallback() {
                @Override
                public void onResult(boolean ret) {
                    // On false nothing is shown here and the screen stays open. The manager itself
                    // toasts only when the accessor returns false.
                    if (ret) {
                        ToastUtil.toastText(getString(R.string.yd_com_success));
                        finish();
                    }
                }
            });
        } else {
            // Shown when no rating option is selected.
            ToastUtil.toastText(getString(R.string.no_input_content));
        }

    }

    /**
     * Maps the code for analytics: 2 gives Dissatisfied, 3 gives Unknown, and anything else,
     * including 1 or the unset 0, gives Satisfied.
     */
    private String getCommitLevel() {
        if (mSatisfied == 2) {
            return "Dissatisfied";
        } else if (mSatisfied == 3) {
            return "Unknown";
        }
        return "Satisfied";
    }

    /**
     * Prefers the third-function data, so third_func_id 42 yields "42". Otherwise it falls back to
     * OperationData's logic id.
     */
    private String getLogicId() {
        if (mThirdFunctionData != null) {
            return String.valueOf(mThirdFunctionData.third_func_id);
        } else {
            return mData.functionLogicId;
        }
    }

    private String getLogicName() {
        if (mThirdFunctionData != null) {
            return mThirdFunctionData.third_func_name;
        } else {
            return mData.functionLogicName;
        }
    }

    private int getThirdFncId() {
        if (mThirdFunctionData != null) {
            return mThirdFunctionData.third_func_id;
        }
        return 0;
    }

    /**
     * Returns true as soon as any one of the three options is selected, whatever the text holds.
     */
    private Boolean isCommit() {
        if (!mLike.IsSelected() && !mUnLike.IsSelected() && !mDoubt.IsSelected()) {
            return false;
        }
        return true;
    }

}
