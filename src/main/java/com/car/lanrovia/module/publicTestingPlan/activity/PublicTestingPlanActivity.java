/*
 * Shows a paged list of public testing features, plus a bottom bar that lets users who have not
 * yet enrolled request activation. The adapter's load listener calls getFuncList, which requests
 * one page and, through buildFuncDataList, refills mFuncList with just that page's rows before
 * passing it to the adapter callback; the isMore flag from the last response decides whether later
 * pages are requested. Activation goes through a confirm dialog and then activateQualification. On
 * success it marks the user as enrolled in LoginModel, hides the bar and reloads the list, and
 * when the screen was opened with the return-and-refresh flag it also sets result code 1000 and
 * finishes.
 */
package com.car.lanrovia.module.publicTestingPlan.activity;

import app.analytics.DataReportManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConfig;
import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.module.main.adapter.BaseMainAdapter;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.data.PublicTestingListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.PublicTestingActivationQualificationResult;
import com.lanrovia.interfaces.result.PublicTestingListResult;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightRecyclerView;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.dialog2.DialogHelper;

import app.login.model.LoginModel;

import java.util.ArrayList;
import java.util.List;

import itemdata.NoDataViewData;

import base.ListItem;

import ui.status.StatusViewConfigurer;

import funclist.FuncListItem;

import funclist.FuncListTipItem;

public class PublicTestingPlanActivity extends BaseActivity {

    private static final String IS_RETURN_AND_REFRESH = "IS_RETURN_AND_REFRESH";
    /**
     * Read once in onCreate; when true, a successful activation closes the screen and reports back
     * to the caller.
     */
    private boolean mIsReturnAndRefresh;
    private NightImageView mLeftImg;
    private NightTextView mMidTitle;
    private NightTextView mRightText;
    private NightTextView mTvActivateQualification;
    private NightRecyclerView mFuncListRecycleView;
    /**
     * Reused buffer that is cleared on each build, so it holds only the most recent page's rows
     * when it is passed to the adapter callback.
     */
    private List<ListItem> mFuncList = new ArrayList<>();
    /**
     * Starts true so the first load goes ahead, then takes the value from each successful
     * response.
     */
    private Boolean isMore = true;

    private BaseMainAdapter mAdapter;

    private NightLinearLayout mPublicTestBottomLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_testing_plan);

        // Defaults to false, for example when the screen is started through getIntent, which sets
        // no extra.
        mIsReturnAndRefresh = getIntent().getBooleanExtra(IS_RETURN_AND_REFRESH, false);

        // initView must run first because registerListener and setRecyclerView both use the views
        // it looks up.
        initView();
        registerListener();

        setRecyclerView();
    }

    private void initView() {
        mLeftImg = findViewById(R.id.iv_title_left_img);

        mMidTitle = findViewById(R.id.tv_title_text);
        mMidTitle.setText(R.string.public_testing_plan);

        mRightText = findViewById(R.id.tv_title_right_text);
        mRightText.setText(R.string.help);

        mTvActivateQualification = findViewById(R.id.tv_activate_qualification);
        mPublicTestBottomLayout = findViewById(R.id.ll_public_testing_bottom_layout);
        handleActivateQualificationTVDisplay();
        mFuncListRecycleView = findViewById(R.id.rv_func_list);
    }

    /**
     * Reads the enrollment state only when the screen is created; after a successful activation
     * the bar is hidden directly in the success callback.
     */
    private void handleActivateQualificationTVDisplay() {
        //已经申请开通该功能了就不显示
        if (LoginModel.getInstance().isPublicTesting()) {
            mPublicTestBottomLayout.setVisibility(View.GONE);
        } else {
            mPublicTestBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerView() {

        // The adapter starts empty, and all rows arrive through the load listener.
        mAdapter = new BaseMainAdapter(null);

        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(
                statusViewConfigurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        // getFuncList divides pageIndex by pageSize to get the page number, so pageIndex acts as
        // an item offset: an offset of 40 with a size of 20 requests page 2.
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(final int pageIndex, final int pageSize,
                          @NonNull final DataCallback<ListItem> callback) {
                getFuncList(pageIndex, pageSize, callback);
            }
        });

        mFuncListRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mFuncListRecycleView.setAdapter(mAdapter);
        mFuncListRecycleView.setNestedScrollingEnabled(false);

        mFuncListRecycleView.setFocusable(false);//让页面进入不获取焦点
        // Any downward scroll of more than 10 pixels (dy > 10) turns load-more back on.
        mFuncListRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 10) {
                    //只要向上滚动就预加载下一页
                    mAdapter.setEnableLoadMore(true);
                }
            }
        });

    }

    private void registerListener() {
        mLeftImg.setOnClickListener(v -> finish());

        mRightText.setOnClickListener(v -> ActivityJumper.openWebPageWithTitle(getString(R.string.public_testing_plan_help), ApiConfig.helpProblemUrl));

        // The button only opens the confirmation dialog; the request is sent after the user
        // confirms.
        mTvActivateQualification.setOnClickListener(v -> {
            showLoadingDialog();
        });
    }

    /**
     * Request code 1000 matches the result code 1000 that activateQualification sets before
     * finishing.
     */
    public static void startActivityForResult(Activity activity, boolean isReturnAndRefresh) {
        Intent intent = new Intent(activity, PublicTestingPlanActivity.class);
        intent.putExtra(IS_RETURN_AND_REFRESH, isReturnAndRefresh);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * A null context falls back to the application, and starting an activity from a non-activity
     * context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static Intent getIntent(@Nullable Context context) {
        if (context == null) {
            context = ApplicationUtils.getInstance().getApplication();
        }
        Intent intent = new Intent(context, PublicTestingPlanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void showLoadingDialog() {
        DialogUtils.showMessageDialog(this, getString(R.string.prompt),
                "",
                getString(R.string.want_to_activate),
                getString(R.string.cancel),
                getString(R.string.ensure), (dialog, which) -> {
                    if (!which) {
                        activateQualification();
                    }
                });
    }

    private void activateQualification() {
        DataReportManager.getInstance().newEvent().report(1738);
        // A false return means the request was not sent, and no callback follows, so the network
        // toast is the only feedback.
        boolean b = RestApiAccessor.getPublicTestingActivationQualification(new RestApiAccessor.ResponseCallback<PublicTestingActivationQualificationResult>() {

            @Override
            public void onFailure(int errcode, String message) {
                // Also reached from onSuccess when the server reports an unsuccessful result;
                // review mode chooses which purchase tip is shown.
                if (LoginModel.getInstance().isReviewMode()) {
                    DialogHelper.showAudiophilePurchaseTip();
                } else {
                    DialogHelper.showPurchaseTip("DiagnosisFail");
                }
            }

            @Override
            public void onSuccess(YSResponse<PublicTestingActivationQualificationResult> response) {
                if (response.isSuccess()) {
                    mPublicTestBottomLayout.setVisibility(View.GONE);

                    // Updating the cached flag keeps the bottom bar hidden the next time this
                    // screen is created.
                    LoginModel.getInstance().setPublicTesting(1);
                    // Reloads from the first page so the list reflects the new enrollment.
                    mAdapter.showLoadingAndRefreshData();
                    ToastUtil.toastText(R.string.activity_partner_program_plan_apply_success);
                    if (mIsReturnAndRefresh) {
                        setResult(1000);
                        finish();
                    }
                } else {
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        if (!b) {
            ToastUtil.toastText(R.string.network_is_abnormal);
        }
    }

    private void getFuncList(int pageIndex, int pageSize, DataCallback<ListItem> callback) {
        // A request is made only when the server last said more pages exist, or on a reload
        // (pageIndex 0), which restarts paging even after isMore became false.
        if (isMore || pageIndex == 0) {
            boolean b = RestApiAccessor.getPublicTestingList(new PublicTestingListData().setPages(pageIndex / pageSize),
                    new RestApiAccessor.ResponseCallback<PublicTestingListResult>() {
                        @Override
                        public void onSuccess(YSResponse<PublicTestingListResult> response) {
                            if (response.isSuccess()) {
                                buildFuncDataList(pageIndex / pageSize, response.result);
                                // Passes the shared buffer, which holds only this page's rows, not
                                // the whole list.
                                callback.onDataLoaded(mFuncList); //拿到了更多数据
                            } else {
                                onFailure(response.errcode, response.message);
                            }
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            callback.onLoadFailed();
                        }

                        @Override
                        public boolean isCancelled() {
                            return false;
                        }
                    });
            // The request could not be sent, so the adapter is told right away that loading
            // failed.
            if (!b) {
                callback.onLoadFailed();
                ToastUtil.toastText(R.string.network_is_abnormal);
            }
        } else {
            // Passing an empty list tells the adapter there is nothing more to load.
            callback.onDataLoaded(new ArrayList<>()); // 说明数据已经全部加载完了
        }
    }

    /**
     * pageIndex here is already the page number, not the item offset.
     */
    private void buildFuncDataList(int pageIndex, PublicTestingListResult result) {
        isMore = result.isMore;
        mFuncList.clear();

        // The first page clears the adapter and puts two tip rows at the top, tip type 1016
        // followed by 1015.
        if (pageIndex == 0) {
            mAdapter.clear();//清空
            if (!mFuncList.contains(new FuncListTipItem().setTipType(1016))) {
                mFuncList.add(new FuncListTipItem().setTipType(1016));
            }
            if (!mFuncList.contains(new FuncListTipItem().setTipType(1015))) {
                mFuncList.add(new FuncListTipItem().setTipType(1015));
            }
        }

        // A null or empty func_list adds a no-data row after the tips on the first page only; on
        // later pages the buffer stays empty, so the adapter receives no rows.
        if (isAddNoData(result)) {
            if (pageIndex == 0) {
                mFuncList.add(newNoData());
            }
            return;
        }

        for (int i = 0; i < result.func_list.size(); i++) {
            mFuncList.add(new FuncListItem().setFuncInfo(result.func_list.get(i)));
        }
    }

    private Boolean isAddNoData(PublicTestingListResult result) {
        return result.func_list == null || result.func_list.size() == 0;
    }

    /**
     * Placeholder row 200dp tall, with the empty-state image and grey text.
     */
    private NoDataViewData newNoData() {
        return new NoDataViewData()
                .setText(getString(R.string.no_data))
                .setHeight(ScreenUtils.dpToPxInt(this, 200))
                .setImage(getResources().getDrawable(R.drawable.ic_item_empty_normal))
                .setTextColor(getResources().getColor(R.color.color_CDCDCD));
    }
}
