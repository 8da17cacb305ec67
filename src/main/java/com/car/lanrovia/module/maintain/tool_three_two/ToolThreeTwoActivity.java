/*
 * Shows the intro screen for this tool, with a title and description built from the selected car
 * brand's name. Tapping the start view shows a confirm dialog, and confirming opens file selection
 * with the operation data that came in the launch intent. The data is read once in onCreate and
 * passed on unchanged, so the next screen gets exactly what this one was given.
 */
package com.car.lanrovia.module.maintain.tool_three_two;

import app.telvitix.TelviTixManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.base.util.ClickUtils;

import app.login.model.CarBrandManager;

import app.dialog.DialogCallback;

import app.dialog2.DialogHelper;

public class ToolThreeTwoActivity extends BaseActivity {
    private final static String TAG = "ToolThreeTwoActivity";
    private TitleBar mTitleBar;
    private TextView mFunctionName;
    private TextView mTips;
    private TextView mFunctionDetail;
    protected OperationData mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAPIEndNotifyEnable(true);

        // The extra is read before the layout is set and may be null if the caller did not supply
        // it; the value is only handed on to file selection, never read here.
        mData = (OperationData) this.getIntent().getSerializableExtra("KEY_OPERATION_DATA");

        setContentView(R.layout.activity_tool_three_two_layout);
        mTitleBar = findViewById(R.id.title_bar);
        mFunctionName = findViewById(R.id.function_title);
        String brandPersonalizedName = CarBrandManager.getInstance().getSelectedBrandOrDefault().name;
        // The title string has one format placeholder, filled with the selected brand's name (or
        // the default brand when none is selected).
        mFunctionName.setText(getString(R.string.tool_three_two_title, brandPersonalizedName));
        mFunctionDetail = findViewById(R.id.tv_function_description);
        // The description string takes the brand name twice, so it must have two placeholders;
        // both are filled with the same value.
        mFunctionDetail.setText(getString(R.string.tool_three_two_description,
                CarBrandManager.getInstance().getSelectedBrandOrDefault().name,
                CarBrandManager.getInstance().getSelectedBrandOrDefault().name));
        mTips = findViewById(R.id.start_run);
        mTitleBar.setTitle(R.string.tool_three_two_title_main);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left image acts as back, so leaving follows the normal
                // back-press path.
                onBackPressed();
            }
        });
        mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too soon after the previous one are dropped, so a quick double
                // tap does not post two confirm dialogs.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The dialog is posted through TelviTixManager's worker. Only a non-cancel
                // result opens file selection.
                TelviTixManager.getInstance().postToWorker(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.showConfirmOperation(getString(R.string.tips_function_is_not_compatible_please_ignore, getString(R.string.tool_three_two_title_main)), new DialogCallback() {
                            @Override
                            public void onResult(AlertDialog dialog, boolean isCancel) {
                                if (!isCancel) {
                                    // The same operation data received in onCreate is forwarded,
                                    // so file selection sees exactly what this screen was started
                                    // with.
                                    ActivityJumper.openToolThreeTwoSelectFile(mData);
                                }
                            }
                        });

                    }
                });
            }
        });
    }
}
