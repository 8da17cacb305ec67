/*
 * Shows a step-by-step troubleshooting guide for an error code passed in the launching Intent.
 * onCreate reads the code, message and type extras, looks up the matching YSErrorQuestion through
 * YSLuaManager, builds the views, attaches click handlers and renders the current question. The
 * field mCurrentYSErrorQuestion is the shared state. Type 1 shows a question whose answers are
 * listed by OperationGuideAnswerAdapter, and confirming replaces the field with the question whose
 * id is the chosen answer's nextId before rendering again. Other types show a resolution text, and
 * types 2 and 3 offer a contact-customer-service button that forwards the same extras to
 * ErrorFeedBackActivity.
 */
package com.car.lanrovia.module.operation.operationGuide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.module.operation.operationGuide.adapter.OperationGuideAnswerAdapter;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.ContactCustomerServiceData;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.model.YSErrorQuestion;

import app.log2.LogUtils;

import java.util.List;

/**
 * 操作指引页面
 */
public class OperationGuideActivity extends BaseActivity {

    private static final String TAG = "OperationGuideActivity";
    private NightImageView mLeftImg;
    private NightTextView mMidTitle;
    private NightTextView mRightText;

    /*操作层级*/
    private NightTextView mLeftBottomTextView;
    private NightTextView mRightBottomTextView;


    /*解决方案*/
    private NightLinearLayout mOperationGuideResolveLinearLayout;
    private NightTextView mOperationGuideResolveTitle;
    private NightTextView mOperationGuideResolveDetail;

    /*答题问题*/
    private NightLinearLayout mOperationGuideQuestionLinearLayout;
    private NightTextView mOperationGuideQuestionNumber;
    private NightTextView mOperationGuideQuestion;
    private NightRecyclerView mAnswerListRecycleView;
    private OperationGuideAnswerAdapter mOperationGuideAnswerAdapter;

    /**
     * The question currently shown. It starts as the lookup for errCode and is replaced on each
     * confirmed answer, so every click handler and render step reads this one field.
     */
    private YSErrorQuestion mCurrentYSErrorQuestion  = null;

    /**
     * These keys are read in onCreate and written again when forwarding to ErrorFeedBackActivity,
     * so both screens use the same key set.
     */
    public static final String KEY_GUIDEINFO_ERROR_CODE = "KEY_GUIDEINFO_ERROR_CODE";
    public static final String KEY_GUIDEINFO_ERROR_MSG = "KEY_GUIDEINFO_ERROR_MSG";
    public static final String KEY_GUIDEINFO_ERROR_TYPE = "KEY_GUIDEINFO_ERROR_TYPE";
    public static final String KEY_OPERATION_DATA = "KEY_OPERATION_DATA";

    private int errCode;
    private String errMsg;
    private String errType;

    /**
     * Serializable payload from the launcher. When it is null, the render step forces the question
     * type to 4, which hides the contact button.
     */
    private ContactCustomerServiceData mContactCustomerServiceData;


    /**
     * Falls back to the application context when none is given, and adds FLAG_ACTIVITY_NEW_TASK
     * because a non-Activity context cannot start an activity without it. Callers still add the
     * KEY_ extras themselves.
     */
    public static Intent getIntent(@Nullable Context context) {
        if (context == null) {
            context = ApplicationUtils.getInstance().getApplication();
        }
        Intent intent = new Intent(context, OperationGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_guide_layout);

        // A missing code extra defaults to 0, which is then looked up like any other code.
        errCode = getIntent().getIntExtra(KEY_GUIDEINFO_ERROR_CODE, 0);
        errMsg = getIntent().getStringExtra(KEY_GUIDEINFO_ERROR_MSG);
        errType = getIntent().getStringExtra(KEY_GUIDEINFO_ERROR_TYPE);

        mCurrentYSErrorQuestion = YSLuaManager.getInstance().getErrorQuestionByErroCode(errCode);

        mContactCustomerServiceData = (ContactCustomerServiceData) getIntent().getSerializableExtra(KEY_OPERATION_DATA);
        // Runs only once, so the forwarded payload carries the priority of the initial question,
        // not of questions reached later by answering.
        if (mCurrentYSErrorQuestion != null && mContactCustomerServiceData!=null) {
            mContactCustomerServiceData.priority = mCurrentYSErrorQuestion.priority;
        }
        // Order matters: initView creates the adapter that registerListener and updateUI use, and
        // updateUI fills the views that initView found.
        initView();
        registerListener();
        updateUI();
    }

    private void initView() {
        mLeftImg = findViewById(R.id.operation_guide_start_left_iv);
        mMidTitle = findViewById(R.id.operation_guide_mid_title);
        mMidTitle.setText(R.string.module_operation_guides_title);
        mRightText = findViewById(R.id.operation_guide_start_right_tv);
        mRightText.setVisibility(View.GONE);
        mLeftBottomTextView = findViewById(R.id.bottom_left_tv);
        mRightBottomTextView = findViewById(R.id.bottom_right_tv);

        /*解决方案*/
        mOperationGuideResolveLinearLayout = findViewById(R.id.operation_guide_resolve_layout);
        mOperationGuideResolveTitle = findViewById(R.id.operation_guide_resolve_title);
        mOperationGuideResolveDetail = findViewById(R.id.operation_guide_resolve_detail);

        /*答题选项*/
        mOperationGuideQuestionLinearLayout = findViewById(R.id.operation_guide_question_layout);
        mOperationGuideQuestionNumber = findViewById(R.id.operation_guide_question_number);
        mOperationGuideQuestion = findViewById(R.id.operation_guide_question_text);

        mAnswerListRecycleView = findViewById(R.id.operation_guide_answer_recycleview);
        // 布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        mAnswerListRecycleView.setLayoutManager(layoutManager);
        // 设置适配器
        mOperationGuideAnswerAdapter = new OperationGuideAnswerAdapter(mCurrentYSErrorQuestion.answers);
        mAnswerListRecycleView.setAdapter(mOperationGuideAnswerAdapter);

    }


    /**
     * Returns true when the current question has no answers or the answer at index is null. The
     * only caller passes 0, so a question whose first answer is null counts as having none.
     */
    private boolean isNullAnswers(int index) {
        List<YSErrorQuestion.YSErrorAnswer> answers = mCurrentYSErrorQuestion.answers;
        if (answers == null || answers.size() == 0) {
            return true;
        }
        YSErrorQuestion.YSErrorAnswer answer = mCurrentYSErrorQuestion.answers.get(index);
        if(answer==null){
            return true;
        }
        return false;
    }


    /**
     * 判断显示哪个布局
     */
    private void isShowResolveLinearLayout() {

        // When no question was found, both panels are hidden, leaving only the title bar and the
        // bottom buttons.
        if (mCurrentYSErrorQuestion == null) {
            mOperationGuideQuestionLinearLayout.setVisibility(View.GONE);
            mOperationGuideResolveLinearLayout.setVisibility(View.GONE);
            return;
        }

        // Only type 1 shows the question panel; every other type, including 4, shows the
        // resolution panel.
        if (mCurrentYSErrorQuestion.type == 1) {
            /*答题选项布局*/
            mOperationGuideQuestionLinearLayout.setVisibility(View.VISIBLE);
            mOperationGuideResolveLinearLayout.setVisibility(View.GONE);
        } else {
            /*解决方案布局*/
            mOperationGuideQuestionLinearLayout.setVisibility(View.GONE);
            mOperationGuideResolveLinearLayout.setVisibility(View.VISIBLE);
        }
    }


    private void registerListener() {
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLeftBottomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored, so one burst of taps cannot finish the screen
                // twice or open the backup group twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                finish();
                // For type 3 the left button carries the data guide label set in
                // updateAnswerLayoutUI, so besides closing the screen it opens the backup group.
                if (mCurrentYSErrorQuestion.type == 3) {
                    ActivityJumper.openBackupGroup();
                }
            }
        });

        mRightBottomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The selected answer's nextId picks the next question, and -1 means no answer is
                // selected yet. Example: confirming an answer whose nextId is 5 loads question 5
                // and renders it.
                if (mCurrentYSErrorQuestion.type == 1) {
                    /*答题选项*/
                    int nextId = mOperationGuideAnswerAdapter.getNextId();
                    if (nextId == -1) {
                        ToastUtil.toastText("请先选择答案");
                        return;
                    }
                    //选项
                    mCurrentYSErrorQuestion = YSLuaManager.getInstance().getErrorQuestionById(nextId);
                    // The reset makes the next question start with no highlighted row, so
                    // confirming again without picking shows the toast.
                    mOperationGuideAnswerAdapter.setNextId(-1);
                    // If no question exists for nextId, updateUI returns early and the previous
                    // content stays on screen.
                    updateUI();

                } else if (mCurrentYSErrorQuestion.type == 2 || mCurrentYSErrorQuestion.type == 3) {
                    /*联系客服*/
                    if (mContactCustomerServiceData == null) {
                        // Without the payload there is nothing to forward, so the guide only
                        // closes.
                        LogUtils.warn(TAG, "mContactCustomerServiceData == null");
                        finish();
                        return;
                    }

                    // Passes the original error extras and the payload under the same keys, then
                    // finishes, so pressing back from feedback skips the guide.
                    Intent intent = new Intent(v.getContext(), ErrorFeedBackActivity.class);
                    intent.putExtra(KEY_GUIDEINFO_ERROR_CODE, errCode);
                    intent.putExtra(KEY_GUIDEINFO_ERROR_MSG, errMsg);
                    intent.putExtra(KEY_GUIDEINFO_ERROR_TYPE, errType);
                    intent.putExtra(KEY_OPERATION_DATA, mContactCustomerServiceData);
                    startActivity(intent);
                    finish();


                } else {
                    // Any other type, including 4, only logs and closes.
                    LogUtils.warn(TAG, "其他类型：YSGuideType=" + mCurrentYSErrorQuestion.type);
                    finish();
                }
            }
        });


    }


    private void updateAnswerLayoutUI() {
        isShowResolveLinearLayout();
        if (mCurrentYSErrorQuestion == null) {
            return;
        }
        mOperationGuideResolveTitle.setText(mCurrentYSErrorQuestion.resolve_title);
        mOperationGuideResolveDetail.setText(mCurrentYSErrorQuestion.resolve_detail);
        // This writes into the current question object itself. With type 4 the right button is
        // hidden below, so the contact branch of its handler cannot be reached.
        if (mContactCustomerServiceData == null) {
            mCurrentYSErrorQuestion.type = 4;
        }

        /*解决方案*/
        mLeftBottomTextView.setText(R.string.operation_guides_button_quit);
        if(mCurrentYSErrorQuestion.type==3){
            mLeftBottomTextView.setText(R.string.operation_guides_button_data_guide);
        }


        if (mCurrentYSErrorQuestion.type == 4) {
            mRightBottomTextView.setVisibility(View.GONE);
        } else {
            mRightBottomTextView.setVisibility(View.VISIBLE);
            mRightBottomTextView.setText(R.string.operation_guides_contact_customer_service_button);
        }

    }


    private void updateQuestionLayoutUI() {

        isShowResolveLinearLayout();

        if (mCurrentYSErrorQuestion == null) {
            return;
        }
        mOperationGuideQuestionNumber.setText(mCurrentYSErrorQuestion.number);
        mOperationGuideQuestion.setText(mCurrentYSErrorQuestion.question);

        // With no usable answers, the adapter keeps its previous list and the bottom labels stay
        // as they were.
        if (isNullAnswers(0)) {
            return;
        }
        // 更新数据
        mOperationGuideAnswerAdapter.updateData(mCurrentYSErrorQuestion.answers);
        mOperationGuideAnswerAdapter.notifyDataSetChanged();

        // In question mode the left button is labelled previous and its handler finishes the
        // screen. The right button is labelled confirm and runs the type 1 branch of its handler.
        mLeftBottomTextView.setText(R.string.operation_guides_button_previous);
        mRightBottomTextView.setText(R.string.confirm);


    }

    /**
     * This is the single render entry point. A null question, whether from an unknown code or a
     * missing next id, leaves the current views unchanged.
     */
    private void updateUI() {

        if (mCurrentYSErrorQuestion == null) {
            return;
        }

        if (mCurrentYSErrorQuestion.type == 1) {
            /*答题选项*/
            updateQuestionLayoutUI();
        } else {
            /*解决方案*/
            updateAnswerLayoutUI();
        }

    }


}
