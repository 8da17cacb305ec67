/*
 * Walks the user through a multi-step special function, one step at a time, with FuncUsageAdapter
 * drawing the current step's description and sub-operations. The first step comes from the intent,
 * and later steps come from TelviTixManager.getSpecialStep. The right button sends the step's job
 * with the chosen sub-operation index and input text through writeCoding. A result with retFlag
 * set closes the page; otherwise the current step is pushed onto mDataStack and the next step is
 * shown, and the left button pops back or finishes when the stack is empty. A step may also carry
 * an updateJob, which is sent as soon as the step is shown and whose results refresh that step in
 * place; pausing cancels it, and an OBD_DISCONNECT bus event closes the page.
 */
package com.car.lanrovia.module.operation.function.activity;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.OperationCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.operation.function.adapter.FuncUsageAdapter;
import com.car.lanrovia.utils.OperationLogRecorder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;
import com.talmedex.core.lua.nativiapi.YSNotificationAPI;

import app.log2.LogUtils;

import app.data.DefaultHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every writeCoding call here is posted to the static main-looper mHandler, so callbacks from the
 * manager run on the UI thread. Because the handler is static, it is shared by all instances, and
 * cancelUpdateJob clears every runnable pending on it.
 */
public class FuncUsageActivity extends BaseActivity {
    protected TitleBar mTitleBar;
    private RecyclerView mRecyclerViewSub;
    private LinearLayout mLayoutBottom;
    private TextView mLeftBottom;
    private TextView mRightBottom;

    private FuncUsageAdapter mFuncUsageAdapter;

    // 调用cancelUpdateJob情况：详情页返回、蓝牙断开连接
    // 详情页返回 已处理
    // 蓝牙连接断开 已处理
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    // 参数输入框
    private EditText mEditTime;
    private String mLogicId = "";
    private int mId = 0;
    /**
     * The step currently shown. It is null when the intent carries no KEY_OPERATION_DATA, so every
     * handler checks it before use. It is later replaced by steps from getSpecialStep.
     */
    private YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep mStep;

    /**
     * 页面是否显示中
     */
    private boolean mViewShow = false;

    /**
     * Steps already passed, with the most recent last. pushStep adds the old step before
     * advancing, and popStep takes the last one back.
     */
    private List<YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep> mDataStack = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_usage_layout);
        OperationLogRecorder.getInstance().beginRecord();

        mLogicId = getIntent().getStringExtra("TYPE_FUNCTION_LOGIC_ID");

        mStep = (YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep) getIntent().getSerializableExtra("KEY_OPERATION_DATA");
        mId = getIntent().getIntExtra("KEY_ID", 0);
        // Registered so onRxBusBluetoothDisconnectEvent receives OBD_DISCONNECT; onDestroy
        // unregisters it.
        RxBus.get().register(this);

        // Views must be found before listeners are set and the adapter is created, and updateData
        // needs the adapter. updateStep calls updateData again, so the first step is bound twice;
        // the second pass also starts the step's updateJob.
        initView();
        registerListener();
        setRecyclerView();

        updateData();
        updateStep();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a running update job while the page is hidden; clearing mViewShow makes late
        // callbacks drop their results.
        cancelUpdateJob();
        mViewShow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The send callbacks write results only while this is true.
        mViewShow = true;
    }

    private void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.setTitle(getIntent().getStringExtra("KEY_TITLE"));
        mRecyclerViewSub = (RecyclerView) findViewById(R.id.recycler_view_sub);
        mEditTime = (EditText) findViewById(R.id.edit_time);
        mLeftBottom = (TextView) findViewById(R.id.text_left_bottom);
        mRightBottom = (TextView) findViewById(R.id.text_right_bottom);
        mLayoutBottom = (LinearLayout) findViewById(R.id.layout_bottom_button);
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mLeftBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no earlier step, this button leaves the page; otherwise it restores the
                // previous step.
                if (mDataStack.size() == 0) {
                    finish();
                } else {
                    popStep();
                }
            }
        });

        mRightBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStep == null) {
                    return;
                }
                // 必须选项没有选项
                if (mStep.subOperations.size() > 0 & mFuncUsageAdapter.selectIndex == -1) {
                    ToastUtil.toastText("请先选择操作");
                    return;
                }
                // 有输入框，没有输入参数
                if (needInputView() && TextUtils.isEmpty(getInputString())) {
                    ToastUtil.toastText("请输入参数");
                    return;
                }

                OperationLogRecorder.getInstance().beginRecord();

                // Sets back the flag that executeUpdateJob clears before sending an update job.
                YSNotificationAPI.CAN_SYNC_NOTIFY = true;

                // The Boolean passed to the callback is not examined; the send only waits for the
                // callback to arrive, then posts to the main thread.
                TelviTixManager.getInstance().checkAvailable(new ILuaCallBack<Boolean>() {
                    @Override
                    public void luaDidCallBack(Boolean value) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The activity may have finished, paused or lost its step between
                                // the tap and this runnable, so each case is checked again.
                                if (isFinishing()) {
                                    return;
                                }

                                if (!mViewShow || mStep == null) {
                                    return;
                                }
                                // Sends the step's main job with its customParam, the chosen
                                // sub-operation index and the trimmed input. The index is -1 only
                                // when the step has no sub-operations, because the earlier check
                                // blocks a send without a choice.
                                TelviTixManager.getInstance().writeCoding(mLogicId, mId, mStep.job, mStep.customParam, mFuncUsageAdapter.selectIndex, getInputString(), new OperationCallback() {
                                    @Override
                                    public void onResult(boolean isSuccess, Object... errData) {
                                        if (!isSuccess) {
                                            return;
                                        }
                                        // On success the first extra argument is read as the job
                                        // result.
                                        YSSpecialFunctionJobModel.YSSpecialFunctionJobResult result = (YSSpecialFunctionJobModel.YSSpecialFunctionJobResult) errData[0];

                                        // retFlag set means the function is complete, so the flow
                                        // ends here.
                                        if (result.retFlag) {
                                            finish();
                                        } else {
                                            // Asks for the following step by index, passing the
                                            // customParam the job returned. For example, if the
                                            // current stepIndex is 2, step 3 is requested. A null
                                            // step shows a network error and leaves the current
                                            // step on screen.
                                            YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep step = TelviTixManager.getInstance().getSpecialStep(mId, mStep.stepIndex + 1, result.customParam);
                                            if (step == null) {
                                                ToastUtil.toastText(R.string.network_error);
                                                return;
                                            }
                                            // The old step is saved before being replaced so the
                                            // left button can return to it. updateStep then
                                            // rebinds the views and starts the new step's update
                                            // job.
                                            pushStep(mStep);
                                            mStep = step;
                                            updateStep();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    private void setRecyclerView() {
        mRecyclerViewSub.setLayoutManager(new LinearLayoutManager(this));

        int[] test = new int[1];
        LogUtils.warn("debug_eee", "最终的test[0]：" + test[0]);

        mFuncUsageAdapter = new FuncUsageAdapter();
        mRecyclerViewSub.setAdapter(mFuncUsageAdapter);
    }

    /**
     * Clears the selection for every newly shown step. If mStep is null, the adapter keeps
     * whatever it showed before, because updateList ignores null.
     */
    private void updateData() {
        mFuncUsageAdapter.updateList(mStep);
        mFuncUsageAdapter.selectIndex = -1;

        if (mStep == null) {
            return;
        }

        // 隐藏显示左侧按钮
        if (TextUtils.isEmpty(mStep.leftButton)) {
            // A step with no label hides the button, so it cannot be tapped.
            mLeftBottom.setVisibility(View.GONE);
        } else {
            mLeftBottom.setVisibility(View.VISIBLE);
            mLeftBottom.setText(mStep.leftButton);
        }

        // 隐藏显示右侧按钮
        if (TextUtils.isEmpty(mStep.rightButton)) {
            mRightBottom.setVisibility(View.GONE);
        } else {
            mRightBottom.setVisibility(View.VISIBLE);
            mRightBottom.setText(mStep.rightButton);
        }

        // 隐藏显示参数输入框
        if (TextUtils.isEmpty(mStep.inputContents)) {
            mEditTime.setVisibility(View.GONE);
        } else {
            mEditTime.setVisibility(View.VISIBLE);
            // The step's input text serves as the hint; needInputView uses the same field to
            // decide whether input is required.
            mEditTime.setHint(mStep.inputContents);
        }
    }

    private void popStep() {
        if (mDataStack.size() > 0) {
            // Restores the most recent saved step. updateStep binds it again and re-sends its
            // update job, and the earlier choice is not kept because updateData resets
            // selectIndex.
            mStep = mDataStack.remove(mDataStack.size() - 1);
            updateData();
            updateStep();
        }
    }

    private void pushStep(YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep step) {
        mDataStack.add(step);
    }

    private boolean needInputView() {
        if (mStep == null) {
            return false;
        } else {
            // The input box counts as present exactly when inputContents is non-empty, the same
            // rule updateData uses to show it.
            return !TextUtils.isEmpty(mStep.inputContents);
        }
    }

    private String getInputString() {
        if (needInputView()) {
            // Text is trimmed, so input of only spaces counts as empty and blocks the send. When
            // there is no box, "" is returned, so leftover text in a hidden box is never sent.
            return mEditTime.getText().toString().trim();
        } else {
            return "";
        }
    }


    private void cancelUpdateJob() {
        YSLuaManager.getInstance().cancelUpdateSpecialFunctionJob(new ILuaCallBack<Boolean>() {
            @Override
            public void luaDidCallBack(Boolean value) {
                // Only a confirmed cancel sets the sync flag back and drops every queued runnable,
                // including pending update sends and pending main-job sends.
                if (value) {
                    YSNotificationAPI.CAN_SYNC_NOTIFY = true;
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    /**
     * Used for the first step, after advancing and after going back, so each of these shows the
     * step and starts its update job.
     */
    private void updateStep() {
        updateData();
        executeUpdateJob();
    }

    private void executeUpdateJob() {
        if (mStep == null) {
            return;
        }
        // 有更新job在
        if (mStep.updateJob.length() > 0) {
            // Posted rather than sent at once; mStep may change before it runs, so the runnable
            // checks the step again.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if (mStep == null || TextUtils.isEmpty(mStep.updateJob)) {
                        return;
                    }
                    // 直接下发
                    YSNotificationAPI.CAN_SYNC_NOTIFY = false;
                    // Any code dialog is closed before the update job is sent directly.
                    TelviTixManager.getInstance().dismissCodeDialog();
                    // Sends updateJob with the same parameters as the main job. Results arriving
                    // while the page is hidden or after a failure are ignored.
                    TelviTixManager.getInstance().writeCoding(mLogicId, mId, mStep.updateJob, mStep.customParam, mFuncUsageAdapter.selectIndex, getInputString(), new OperationCallback() {
                        @Override
                        public void onResult(boolean isSuccess, Object... errData) {
                            // 页面隐藏的时候不需要处理
                            if (mViewShow && isSuccess) {
                                // 更新页面数据
                                if (mStep == null) {
                                    return;
                                }
                                YSSpecialFunctionJobModel.YSSpecialFunctionJobResult result = (YSSpecialFunctionJobModel.YSSpecialFunctionJobResult) errData[0];

                                // Requests the same stepIndex rather than the next one, so the
                                // step is refreshed in place. It is not pushed onto the stack and
                                // no further update job is started.
                                YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep step = TelviTixManager.getInstance().getSpecialStep(mId, mStep.stepIndex, result.customParam);
                                if (step == null) {
                                    return;
                                }
                                mStep = step;
                                // Rebinding also resets selectIndex to -1, so each refresh clears
                                // the user's current choice.
                                updateData();
                            }
                        }
                    });
                }
            });
        } else {
            // 如果为空，需要cancelUpdate
            cancelUpdateJob();
        }
    }

    /**
     * Runs on the main thread; finishing triggers onPause, which cancels the update job.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("OBD_DISCONNECT")})
    public void onRxBusBluetoothDisconnectEvent(DefaultHolder defaultHolder) {
        // 关闭当前页面
        finish();
    }
}
