/*
 * Shows the entry screen for remote assistance. It reads an OperationData from the launching
 * intent and binds the views before wiring them. It sets up a title bar with back and feedback
 * actions. The install-tips text opens a preview web page. The tips text reports an analytics
 * event and then opens the code-generation screen, passing the operation's four function fields.
 */
package com.car.lanrovia.module.maintain.remote_assistance;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.ApiConfig;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class RemoteAssistanceActivity extends BaseActivity {

    private static final String TAG = "RemoteAssistanceActivity";
    /**
     * Set once in onCreate from the "KEY_OPERATION_DATA" extra and read only later, when the tips
     * runnable runs on the worker.
     */
    protected OperationData mOperationData;
    private TitleBar mTitleBar;
    private TextView mInstallTips;
    private TextView mTips;
    private LinearLayout mDescriptionRoot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_assistance);
        setAPIEndNotifyEnable(true);

        // Read before bindView and initView, so the field is already assigned before any click
        // listener can fire.
        mOperationData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");
        bindView();
        initView();

    }

    private void bindView() {
        mTitleBar = findViewById(R.id.title_bar);
        mDescriptionRoot = findViewById(R.id.ll_description_root);
        mInstallTips = findViewById(R.id.tv_install_tips);
        mTips = findViewById(R.id.tv_tips);
    }

    private void initView() {
        mTitleBar.setTitle(R.string.remote_dpf_assistance);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The feedback text colour follows the night-mode flag at build time: the night colour
        // resource when it is set, plain white otherwise.
        mTitleBar.addItem(TitleBar.ItemType.TEXT,
                new TitleBar.ItemConfig().setColor(NightModeConfig.isNightMode ? getResources().getColor(R.color.feedback_color_on_night) : Color.WHITE).setText(getString(R.string.setting_feedback)).setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumper.openFeedback("TYPE_FROM_TOOL");
                    }
                }));


        mInstallTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 1310 is reported before the jump, so it is counted even if opening the
                // page fails.
                DataReportManager.getInstance().newEvent().report(1310);
                ActivityJumper.openWebPageWithTitle(getString(R.string.preview), ApiConfig.getPreviewUrlType6());
            }
        });
        mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataReportManager.getInstance().newEvent().report(1311);
                // The jump runs on the TelviTixManager worker, not the main thread. It reads
                // mOperationData only when the runnable runs.
                TelviTixManager.getInstance().postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        // The four fields are passed in the order group id, logic id, function id,
                        // name.
                        ActivityJumper.openRemoteAssistanceGeneration(mOperationData.functionGroupId, mOperationData.functionLogicId, mOperationData.functionId, mOperationData.functionName);
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
