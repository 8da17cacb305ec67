/*
 * Lets the user compose a new question about a car, or edit an existing one, and submit it with up
 * to nine pictures. Intent extras set the brand, platform and type ids and either the shown car
 * name or edit mode; in edit mode the stored question is fetched and its text, ids and pictures
 * fill the form. The issue item in the title bar checks the car name and content and requires
 * login. It then walks the picture list one index at a time, reusing known old urls or uploading
 * each file, and sends an edit or issue request once the walk passes the last picture. On success
 * it posts bus events and closes the screen after a two-second delay.
 */
package com.car.lanrovia.module.problem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.analytics.DataReportManager;
import app.api.RestApiAccessor;
import app.data.DefaultHolder;
import app.log2.LogUtils;
import app.login.model.LoadingCallback;
import app.login.model.LoginModel;
import app.picture.PictureUploader;
import app.problem.ProblemManager;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.PictureChooseRecyclerView;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.data.EditProblemData;
import com.lanrovia.interfaces.data.IssueProblemData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemDetailResult;
import com.lanrovia.interfaces.result.model.Problem;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.InputMethodUtil;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ui.status.ReplaceableStatusView;
import ui.status.StatusViewConfigurer;

public class AskDetailActivity extends BaseActivity {
    /**
     * mStatus takes one of these: STATUE_NORMAL sends the form through issueProblem, and
     * STATUE_EDIT sends it through editProblem and also posts EDIT_SUCCESS.
     */
    private static final int STATUE_NORMAL = 0;
    private static final int STATUE_EDIT = 1;
    /**
     * Passed to the picture chooser in setData as the most pictures the user can pick.
     */
    private static final int MAX_COUNT_OF_PIC_CHOSEN = 9;
    private static final String TAG = "AskDetailActivity";
    /**
     * The id extras are read as strings and parsed to int in setIntentData, so callers must put
     * them as numeric strings; TYPE_EDIT is read as a boolean extra.
     */
    public static final String TYPE_PROBLEM_ID = "TYPE_PROBLEM_ID";
    public static final String TYPE_CAR_BRAND_ID = "TYPE_CAR_BRAND_ID";
    public static final String TYPE_CAR_PLATFORM_ID = "TYPE_CAR_PLATFORM_ID";
    public static final String TYPE_CAR_TYPE_ID = "TYPE_CAR_TYPE_ID";
    public static final String TYPE_CAR_NAME = "TYPE_CAR_NAME";
    public static final String TYPE_EDIT = "TYPE_EDIT";
    private LinearLayout mAskDetailInternalRoot;
    private TitleBar mTitleBar;
    private RelativeLayout mCarNameRoot;
    private TextView mCarName;
    private EditText mContent;
    private EditText mMaintainContent;
    private PictureChooseRecyclerView mPictureUploadLayout;
    private ReplaceableStatusView mSimpleStatusView;
    /**
     * Ids sent with either request; they stay 0 unless an extra or the fetched problem sets them.
     */
    private int mBrandId;
    private int mPlatformId;
    private int mTypeId;
    /**
     * Parsed from TYPE_PROBLEM_ID in edit mode; it becomes -1 when that extra is absent.
     */
    private int mProblemId;

    /**
     * Static, so one main-thread handler serves every instance of this screen; onDestroy removes
     * every callback still pending on it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private int mStatus = STATUE_NORMAL;
    /**
     * Urls of the fetched problem's old images; a chosen path that ends with one of them is sent
     * as that url without being uploaded again.
     */
    private List<String> mOldUrls;
    /**
     * Urls collected in picture order for the request; set to null before each submit and rebuilt
     * from index 0, so it stays null when no picture was chosen.
     */
    private List<String> mUrls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_detail);
        mTitleBar = findViewById(R.id.title_bar);
        mAskDetailInternalRoot = findViewById(R.id.ask_detail_internal_root);
        mCarNameRoot = findViewById(R.id.car_name_root);
        mCarName = findViewById(R.id.car_name);
        mContent = findViewById(R.id.content);
        mMaintainContent = findViewById(R.id.maintain_effician_content);
        mPictureUploadLayout = findViewById(R.id.picture_upload_layout);
        // setData runs before setIntentData because it initialises the picture layout, which edit
        // mode later fills through addUploadPic.
        setData();
        setIntentData(getIntent());
        setClickEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads extras into this instance; an id is overwritten only when its extra is present,
        // so ids from an earlier intent otherwise remain.
        setIntentData(intent);
    }

    @Override
    protected void onDestroy() {
        mPictureUploadLayout.finish();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setClickEvent() {
        mCarNameRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the car chooser only when requireLogin reports result 0.
                LoginModel.getInstance2().requireLogin(new LoadingCallback() {
                    @Override
                    public void onResult(int i) {
                        if (i == 0) {
                            ActivityJumper.openAsk();
                        }
                    }
                });
            }
        });

        mAskDetailInternalRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty form area hides the soft keyboard.
                InputMethodUtil.closeInputMethod(AskDetailActivity.this);
            }
        });
    }

    private void setData() {
        mTitleBar.setTitle(R.string.ask);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.addItem(TitleBar.ItemType.TEXT, new TitleBar.ItemConfig().setText(getString(R.string.issue)).setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataReportManager.getInstance().newEvent().report(1919);
                        // The car name is checked untrimmed and the content trimmed; maintenance
                        // content is optional.
                        if (TextUtils.isEmpty(mCarName.getText().toString())) {
                            ToastUtil.toastText(R.string.choose_car_name);
                            return;
                        }
                        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
                            ToastUtil.toastText(R.string.input_text_content);
                            return;
                        }

                        LoginModel.getInstance2().requireLogin(new LoadingCallback() {
                            @Override
                            public void onResult(int resultCode) {
                                if (resultCode == 0) {
                                    // The loading dialog stays up until issueProblem's callback, a
                                    // failed send or a failed upload dismisses it.
                                    DialogUtils.showDefaultLoading();
                                    mUrls = null;
                                    compressAndUploadPicture(mPictureUploadLayout.getUploadPicPathList(), 0);
                                }
                            }
                        });
                    }
                }
        ));
        mPictureUploadLayout.init(this, MAX_COUNT_OF_PIC_CHOSEN, ScreenUtils.dpToPxInt(this, 90f), 1);
    }

    private void setIntentData(Intent intent) {
        // Integer.valueOf throws NumberFormatException when an id extra is not a number.
        if (!TextUtils.isEmpty(intent.getStringExtra(TYPE_CAR_BRAND_ID))) {
            mBrandId = Integer.valueOf(intent.getStringExtra(TYPE_CAR_BRAND_ID));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(TYPE_CAR_PLATFORM_ID))) {
            mPlatformId = Integer.valueOf(intent.getStringExtra(TYPE_CAR_PLATFORM_ID));
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(TYPE_CAR_TYPE_ID))) {
            mTypeId = Integer.valueOf(intent.getStringExtra(TYPE_CAR_TYPE_ID));
        }
        // In edit mode a status view over ask_list_root shows status 1 while loading; a click
        // while it shows status 3 switches back to status 1 and fetches again.
        if (intent.getBooleanExtra(TYPE_EDIT, false)) {
            mStatus = STATUE_EDIT;
            mProblemId = Integer.parseInt(intent.getExtras().getString(TYPE_PROBLEM_ID, "-1"));
            mSimpleStatusView = new ReplaceableStatusView();
            mSimpleStatusView.attachById((ViewGroup) findViewById(R.id.ask_list_root), R.id.common_status_view);
            mSimpleStatusView.showStatus(1);
            mSimpleStatusView.setOnStatusClickListener(new StatusViewConfigurer.OnStatusClickListener() {
                @Override
                public void onStatusClick(int i) {
                    if (i == 3) {
                        mSimpleStatusView.showStatus(1);
                        getProblemDetail();
                    }
                }
            });
            getProblemDetail();
        } else {
            // Outside edit mode the car name comes from the extra; when it is missing the name
            // stays empty and issuing is refused.
            mCarName.setText(intent.getStringExtra(TYPE_CAR_NAME));
        }
    }

    private void getProblemDetail() {
        // A non-null response fills the form; a null one shows status 3 so the user can retry.
        ProblemManager.getInstance().getProblemDetail(mProblemId, new ProblemManager.ProblemCallback<YSResponse<ProblemDetailResult>>() {
            @Override
            public void onResult(YSResponse<ProblemDetailResult> data, int resultCode) {
                if (data != null) {
                    Problem problem = data.result.problem_info;
                    mContent.setText(problem.content);
                    mMaintainContent.setText(problem.maintenance_content);
                    String carName = null;
                    // The most specific name wins: with an empty type name and a platform name
                    // "X", the row shows "X" whatever the brand name is.
                    if (!TextUtils.isEmpty(problem.car_type_name)) {
                        carName = problem.car_type_name;
                    } else if (!TextUtils.isEmpty(problem.car_platform_name)) {
                        carName = problem.car_platform_name;
                    } else if (!TextUtils.isEmpty(problem.car_brand_name)) {
                        carName = problem.car_brand_name;
                    }

                    // Each id is replaced only when the server sends a non-empty value, otherwise
                    // the value from the extras is kept.
                    if (!TextUtils.isEmpty(problem.car_brand_id)) {
                        mBrandId = Integer.parseInt(problem.car_brand_id);
                    }

                    if (!TextUtils.isEmpty(problem.car_platform_id)) {
                        mPlatformId = Integer.parseInt(problem.car_platform_id);
                    }

                    if (!TextUtils.isEmpty(problem.car_type_id)) {
                        mTypeId = Integer.parseInt(problem.car_type_id);
                    }
                    mCarName.setText(carName);
                    mOldUrls = problem.old_image_url;

                    // Posted to the view's queue, so the pictures are added on the main thread
                    // after the work already queued there.
                    mPictureUploadLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mPictureUploadLayout.addUploadPic(problem.image_url);
                        }
                    });
                    mSimpleStatusView.showContent();
                } else {
                    mSimpleStatusView.showStatus(3);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picture layout receives the result of its picker.
        mPictureUploadLayout.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Works through paths by recursion with addUrl: each step waits for its picture before moving
     * to index + 1, and an empty list or an index past the end sends the request. With paths [a,
     * b], where a ends with old url u: addUrl(u, 0) gives [u], b uploads to v giving [u, v], then
     * index 2 equals the size and issueProblem runs.
     */
    private void compressAndUploadPicture(List<String> paths, int index) {
        if (!paths.isEmpty() && index < paths.size()) {
            boolean isOldUrl = false;

            // Pictures that were already uploaded are reused instead of uploaded again
            if (mOldUrls != null) {
                for (String url : mOldUrls) {
                    // The match uses endsWith, so a path whose tail equals an old url counts as
                    // that picture.
                    if (paths.get(index).endsWith(url)) {
                        addUrl(paths, url, index);
                        isOldUrl = true;
                        break;
                    }
                }
            }

            if (!isOldUrl) {
                PictureUploader.compressAndUploadDefault(new File(paths.get(index)), "problem", false, new PictureUploader.OnUploadListener() {
                    @Override
                    public void onUploaded(String url, boolean isUploadSuccess) {
                        LogUtils.info(TAG, "uploadPictureCallback: " + url);
                        if (isUploadSuccess) {
                            addUrl(paths, url, index);
                        } else {
                            DialogUtils.dismissOnlyLoadingDialog();
                        }
                    }
                });
            }
        } else {
            issueProblem();
        }
    }

    private void addUrl(List<String> paths, String url, int index) {
        // Index 0 starts a fresh list, so each submit collects only its own urls in path order.
        if (index == 0) {
            mUrls = new ArrayList<>();
        }
        mUrls.add(url);
        compressAndUploadPicture(paths, index + 1);
    }

    private void issueProblem() {
        boolean isRequestSuccess = false;
        // One callback serves both the edit and the issue request.
        RestApiAccessor.ResponseCallback<Object> ResponseCallback = new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onFailure(int errorCode, String reason) {
                DialogUtils.dismissOnlyLoadingDialog();
                // Every failure except errorCode 1001 is shown as a toast of the reason.
                if (errorCode != 1001) {
                    ToastUtil.toastText(reason);
                }
            }

            @Override
            public void onSuccess(YSResponse<Object> dataYsResponse) {
                // A reply that is not successful goes through onFailure with the server's errcode
                // and message.
                if (dataYsResponse.isSuccess()) {
                    DialogUtils.dismissOnlyLoadingDialog();
                    if (mStatus == STATUE_EDIT) {
                        // EDIT_SUCCESS goes out only in edit mode, ISSUE_SUCCESS every time;
                        // BaseProblemListActivity reloads its list on ISSUE_SUCCESS.
                        RxBus.get().post("EDIT_SUCCESS", DefaultHolder.INSTANCE);
                    }
                    RxBus.get().post("ISSUE_SUCCESS", DefaultHolder.INSTANCE);

                    DialogUtils.showTextDialogShort(getString(R.string.issue_success), false);

                    // After 2000 ms the success dialog is dismissed and the screen finishes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.dismissMiniDialog();
                            finish();
                        }
                    }, 2000);
                } else {
                    onFailure(dataYsResponse.errcode, dataYsResponse.message);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        if (mStatus == STATUE_EDIT) {
            EditProblemData editProblemData = new EditProblemData();
            editProblemData.problem_id = mProblemId;
            editProblemData.car_brand_id = mBrandId;
            editProblemData.car_platform_id = mPlatformId;
            editProblemData.car_type_id = mTypeId;
            editProblemData.content = mContent.getText().toString().trim();
            editProblemData.maintenance_content = mMaintainContent.getText().toString().trim();
            // image_url is set only when at least one url was collected.
            if (mUrls != null) {
                editProblemData.image_url = mUrls;
            }

            isRequestSuccess = RestApiAccessor.editProblem(editProblemData, ResponseCallback);
        } else if (mStatus == STATUE_NORMAL) {
            IssueProblemData issueProblemData = new IssueProblemData();
            issueProblemData.car_brand_id = mBrandId;
            issueProblemData.car_platform_id = mPlatformId;
            issueProblemData.car_type_id = mTypeId;
            issueProblemData.content = mContent.getText().toString().trim();
            issueProblemData.maintenance_content = mMaintainContent.getText().toString().trim();
            if (mUrls != null) {
                issueProblemData.image_url = mUrls;
            }

            isRequestSuccess = RestApiAccessor.issueProblem(issueProblemData, ResponseCallback);
        }

        // A false return means the request was not sent at all, so the loading dialog is closed
        // and a no-network toast is shown.
        if (!isRequestSuccess) {
            DialogUtils.dismissOnlyLoadingDialog();
            ToastUtil.toastText(R.string.no_network_error);
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes at once only when the car name, both texts and the picture list are
        // all empty; otherwise a dialog asks first.
        if (TextUtils.isEmpty(mCarName.getText().toString()) && TextUtils.isEmpty(mContent.getText().toString().trim())
                && TextUtils.isEmpty(mMaintainContent.getText().toString().trim()) && mPictureUploadLayout.getUploadPicPathList().isEmpty()) {
            super.onBackPressed();
        } else {
            DialogUtils.showBuyDialog(new DialogUtils.ConfirmCallback() {
                @Override
                public void onConfirm(AlertDialog dialog, boolean isConfirm) {
                    // The screen closes only when the dialog reports isConfirm false; a true
                    // answer keeps the form open.
                    if (!isConfirm) {
                        AskDetailActivity.super.onBackPressed();
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the picture layout, which asked for them to pick pictures.
        mPictureUploadLayout.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        mPictureUploadLayout.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        mPictureUploadLayout.onPermissionsDenied(requestCode, perms);
    }

}
