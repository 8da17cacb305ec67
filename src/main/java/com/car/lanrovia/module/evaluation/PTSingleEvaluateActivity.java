/*
 * Screen that collects one satisfaction rating plus required text about a public-testing function,
 * and submits it for the record id passed in the intent. Rating taps and text edits update the
 * shared mSatisfied code and the option views, and each one re-checks isCommit to enable the
 * commit button. doCommit first reports an analytics event built from the intent's OperationData,
 * optional third-function data and global managers. It then posts a PublicTestingFuncEvaluation,
 * and the activity finishes once the server answers, whether it succeeds or fails.
 */
package com.car.lanrovia.module.evaluation;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.widget.OptionImageView;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.PublicTestingFuncEvaluation;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;

import app.login.model.CarBrandManager;
import app.login.model.LoginModel;

import app.bluetooth.BluetoothService;

public class PTSingleEvaluateActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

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
    private String mRecordId;
    /**
     * Optional. When present, its id and name replace OperationData's logic id and name in the
     * analytics event.
     */
    private UploadRecordsData.ThirdFunctionData mThirdFunctionData = null;
    /**
     * Read from the intent without a null check, and doCommit dereferences it, so
     * KEY_OPERATION_DATA must be supplied.
     */
    private OperationData mData;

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
        // Shows the counter for zero characters before any input.
        mTextNum.setText(String.format(getString(R.string.evaluation_num_text), 0));

        mEditEvaluation.addTextChangedListener(this);
        mLike.setOnClickListener(this);
        mDoubt.setOnClickListener(this);
        mUnLike.setOnClickListener(this);
        mCommit.setOnClickListener(this);

        mRootLayout.setOnClickListener(this);

        mCarVin = TelviTixManager.getInstance().getStatus();

        mRecordId = getIntent().getStringExtra("KEY_RECORD_ID");

        // The third-function extra is optional, so mThirdFunctionData stays null unless the key is
        // present.
        if (getIntent().hasExtra("KEY_THRID_FUNCTION_DATA")) {
            mThirdFunctionData = (UploadRecordsData.ThirdFunctionData) getIntent().getSerializableExtra("KEY_THRID_FUNCTION_DATA");
        }
        mData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");

        // Keyboard visibility drives scrolling: showing the keyboard scrolls toward the commit
        // button, and hiding it scrolls back.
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
        // Sets the vertical scroll offset to the commit button's bottom coordinate within its
        // parent, moving the content up while the keyboard is shown.
        mRoot.scrollTo(0, mCommit.getBottom());
    }

    protected void hideAnim() {
        // NestedScrollView.fullScroll goes to the bottom only for FOCUS_DOWN, so FOCUS_FORWARD
        // scrolls back to the top.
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
        // Enables the button once a rating and non-blank text both exist. This method only ever
        // enables it.
        if (isCommit()) {
            mCommit.setEnabled(true);
        }
        // Counts raw characters, including spaces, so "ok  " shows 4.
        mTextNum.setText(String.format(getString(R.string.evaluation_num_text), mEditEvaluation.getText().length()));
    }

    @Override
    public void onBackPressed() {
        ToastUtil.toastText(getString(R.string.function_evaluation_title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.containerL:
                InputMethodUtil.closeInputMethod(this);
                break;
            case R.id.like_iv:
                // Tapping an already selected option keeps mSatisfied unchanged but still
                // refreshes the label and clears the other two, so exactly the tapped option stays
                // selected.
                if (!mLike.IsSelected()) {
                    mSatisfied = 1;
                    mLike.selected();
                }
                mContent.setText(R.string.satisfied);
                mDoubt.unSelected();
                mUnLike.unSelected();

                break;
            case R.id.doubt_iv:
                if (!mDoubt.IsSelected()) {
                    mSatisfied = 3;
                    mDoubt.selected();
                }
                mContent.setText(R.string.so_so);
                mLike.unSelected();
                mUnLike.unSelected();
                break;
            case R.id.unlike_iv:
                if (!mUnLike.IsSelected()) {
                    mSatisfied = 2;
                    mUnLike.selected();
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
        // Runs after every click, including taps on the background, so a rating chosen after the
        // text was typed also enables the button.
        if (isCommit()) {
            mCommit.setEnabled(true);
        }
    }

    private void doCommit() {
        // Returns silently when no rating is selected or the text is blank.
        if (!isCommit()) return;

        // The event with code 1023 is reported before the request is sent, so it is recorded even
        // if the submission later fails.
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

        PublicTestingFuncEvaluation evaluation = new PublicTestingFuncEvaluation();
        evaluation.public_testing_func_records_id = mRecordId;
        evaluation.evaluation_content = mEditEvaluation.getText().toString();
        // Sends the numeric code as a string, so mSatisfied 2 becomes "2".
        evaluation.evaluation_level = "" + mSatisfied;
        RestApiAccessor.submitPublicTestingFuncEvaluation(evaluation, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onSuccess(YSResponse<Object> response) {
                if (response.isSuccess()) {
                    ToastUtil.toastText(getString(R.string.yd_com_success));
                    finish();
                } else {
                    // Server-side rejections reuse onFailure, so they show the server message, or
                    // the generic failure text when the message is empty.
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.toastText(getString(R.string.yd_com_fail));
                } else {
                    ToastUtil.toastText(msg);
                }
                // The screen closes after a failure as well as after success.
                finish();
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    /**
     * Maps the rating code to the analytics label: 2 gives Dissatisfied, 3 gives Unknown, and any
     * other value, including 1 or the unset 0, gives Satisfied.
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
     * Prefers the third-function data, so third_func_id 42 yields "42". Otherwise it uses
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

    /**
     * Returns 0 when no third-function data was passed.
     */
    private int getThirdFncId() {
        if (mThirdFunctionData != null) {
            return mThirdFunctionData.third_func_id;
        }
        return 0;
    }

    private boolean isCommit() {
        // The text is trimmed before the emptiness check, so "   " with a rating selected still
        // returns false.
        return (mLike.IsSelected() || mUnLike.IsSelected() || mDoubt.IsSelected()) && !mEditEvaluation.getText().toString().trim().isEmpty();
    }

}
