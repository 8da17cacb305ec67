/*
 * Shows one job's argument and result descriptors, lets the user type arguments, and runs the job
 * through the current gRPC bridge. The job comes from the static fields jobName and tool32Job,
 * which must be set before this activity starts. Before each run, a log delegate is installed on
 * the bridge. That delegate writes into the result screen's static fields and opens the result
 * screen on the first log line. The statics are cleared on destroy, and an OBD_DISCONNECT bus
 * event closes the screen.
 */
package com.car.lanrovia.module.maintain.tool_three_two;

import app.proto.RouteEntry;
import app.proto.RouteLabel;
import app.proto.ThreeStringMessage;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.core.remote.GRPCManagerBridge;
import com.talmedex.core.remote.GRPCDelegate;

import app.data.DefaultHolder;

public class ToolThreeTwoInfoActivity extends BaseActivity {
    private final static String TAG = "ToolThreeTwoInfoActivity";
    private TitleBar mTitleBar;
    private TextView mTips;
    private TextView mNameDescription;
    private TextView mJobInfoArgumentView;
    private TextView mJobInfoResultView;
    private EditText mArgumentsDescription;
    private LinearLayout mArgumentsRoot;
    public static String jobName = "";
    /**
     * Read in onCreate for the title and in setData and the run button without a null check, so it
     * must be set before the activity starts. It is nulled again in onDestroy.
     */
    public static RouteEntry tool32Job;
    protected String mFunctionName = "";
    protected String mFunctionId = "";
    protected String mFunctionLogicId = "";
    protected String mFunctionGroupId = "";
    protected String mFromWhere = "";

    /**
     * Each label and each endpoint is shown as an Argument/Type/Comment block of three lines. The
     * last block is written without a trailing CRLF, so the text never ends in a blank line. For
     * example, two labels give six lines.
     */
    private void setData() {
        mNameDescription.setText(jobName + ".prg > " + tool32Job.getKey());
        // With no labels, the argument view keeps whatever text the layout gave it.
        if (tool32Job.getLabelCount() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tool32Job.getLabelCount() - 1; i++) {
                RouteLabel label = tool32Job.getLabel(i);
                sb.append(String.format("Argument:%1$s\r\nType:%2$s\r\nComment:%3$s\r\n", label.getLabel(), label.getValue(), label.getScope()));
            }
            RouteLabel label = tool32Job.getLabel(tool32Job.getLabelCount() - 1);
            sb.append(String.format("Argument:%1$s\r\nType:%2$s\r\nComment:%3$s", label.getLabel(), label.getValue(), label.getScope()));
            mJobInfoArgumentView.setText(sb.toString());
        }
        // Endpoints map name, title and body onto the same three headings used for labels; with
        // none, the result view is left untouched.
        if (tool32Job.getEndpointCount() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tool32Job.getEndpointCount() - 1; i++) {
                ThreeStringMessage msg = tool32Job.getEndpoint(i);
                sb.append(String.format("Argument:%1$s\r\nType:%2$s\r\nComment:%3$s\r\n", msg.getName(), msg.getTitle(), msg.getBody()));
            }
            ThreeStringMessage msg = tool32Job.getEndpoint(tool32Job.getEndpointCount() - 1);
            sb.append(String.format("Argument:%1$s\r\nType:%2$s\r\nComment:%3$s", msg.getName(), msg.getTitle(), msg.getBody()));
            mJobInfoResultView.setText(sb.toString());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of these extras may be null; they are not checked here and are only forwarded to
        // the result screen when the first log arrives.
        mFunctionName = getIntent().getStringExtra("TYPE_FUNCTION_NAME");
        mFunctionGroupId = getIntent().getStringExtra("TYPE_FUNCTION_GROUP_ID");
        mFunctionId = getIntent().getStringExtra("TYPE_FUNCTION_ID");
        mFunctionLogicId = getIntent().getStringExtra("TYPE_FUNCTION_LOGIC_ID");
        mFromWhere = getIntent().getStringExtra("TYPE_FROM_WHERE");
        setAPIEndNotifyEnable(true);
        setContentView(R.layout.activity_tool_three_two_info_layout);
        mTitleBar = findViewById(R.id.info_title_bar);
        mNameDescription = findViewById(R.id.name_description);
        mJobInfoArgumentView = findViewById(R.id.job_info_argument);
        mJobInfoResultView = findViewById(R.id.job_info_result);
        mArgumentsDescription = findViewById(R.id.arguments_input);
        mArgumentsRoot = findViewById(R.id.arguments_root);
        mTips = findViewById(R.id.info_start_run);
        // The title shows the job name with a ".prg" suffix, the same form used in the name
        // description and in the result screen's name.
        mTitleBar.setTitle(getString(R.string.tool32_tab_3, jobName + ".prg"));
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // If no bridge is current, the tap does nothing: no delegate is set and no job
                // runs.
                GRPCManagerBridge gm32 = GRPCManagerBridge.getCurrentBridge();
                if (gm32 != null) {
                    // A new delegate replaces the previous one on every tap. It is installed
                    // before runJob, so logs that arrive right after the job starts are still
                    // caught.
                    gm32.setGrpcDelegate(new GRPCDelegate() {
                        @Override
                        public void onDataLog(String data) {
                            super.onDataLog(data);
                            // The first log opens the result screen, later logs are appended to it
                            if (TextUtils.isEmpty(ToolThreeTwoResultActivity.grpcLog)) {
                                // grpcLog is nulled when the result screen is destroyed, so the
                                // next run after leaving that screen again takes this branch and
                                // opens a fresh one.
                                ToolThreeTwoResultActivity.grpcLog = data;
                                ToolThreeTwoResultActivity.name = jobName + ".prg";
                                // Reported only on the first log of a run, so each opened result
                                // screen is counted once.
                                reportResult(true);
                                // The name and argument text are read from the views when the
                                // first log arrives, not when the button was tapped.
                                String nameDescription = mNameDescription.getText().toString();
                                String argumentsDescription = mArgumentsDescription.getText().toString().trim();
                                ActivityJumper.openToolThreeTwoResult(nameDescription,
                                        argumentsDescription, mFunctionGroupId, mFunctionLogicId, mFunctionId, mFunctionName, mFromWhere
                                );
                            } else {
                                // Later lines are joined with CRLF; the result screen shows them
                                // on its next one-second refresh.
                                ToolThreeTwoResultActivity.grpcLog += "\r\n" + data;
                            }
                        }
                    });
                    // The arguments are trimmed here just as they are when passed to the result
                    // screen, so the job and that screen see the same text.
                    gm32.runJob(jobName, tool32Job.getKey(), mArgumentsDescription.getText().toString().trim());
                }
            }
        });
        // The container takes focus, so the argument input field is not focused when the screen
        // opens.
        mArgumentsRoot.setFocusable(true);
        mArgumentsRoot.setFocusableInTouchMode(true);
        mArgumentsRoot.requestFocus();
        // Runs after all views are bound, because setData writes into three of them.
        setData();
        // Registration is needed for the OBD_DISCONNECT handler below; it is undone in onDestroy.
        RxBus.get().register(this);
    }

    /**
     * Only isTest varies between calls; the remaining arguments are fixed values.
     */
    private void reportResult(boolean isTest) {
        TelviTixManager.getInstance().runThirdFunction(
                isTest, false, "-", "-", 0, null, null
        );
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        // Clearing these means any later opening of this screen needs a caller to set them again
        // first.
        jobName = null;
        tool32Job = null;
        super.onDestroy();
    }

    @Subscribe(
            tags = {
                    @Tag("OBD_DISCONNECT"),
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRxBusOBDDisconnectEvent(DefaultHolder event) {
        // The check keeps finish from being called again on a screen that is already closing.
        if (!isFinishing()) {
            finish();
        }
    }

}
