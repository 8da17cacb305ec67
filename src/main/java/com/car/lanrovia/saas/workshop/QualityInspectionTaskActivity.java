/*
 * Lists workshop quality-inspection tasks under three status tiles and lets the user switch status
 * and open a task's record detail. onCreate sets up the views, the paged adapter, the starting
 * labels and the clicks, in that order. The adapter's load listener turns its item offset into a
 * page number and calls requestData. requestData fetches that page of the inspection list for the
 * status in mType, builds slot items tagged with that status, and updates all three tile counts.
 * Tapping a tile changes mType and reloads, and so do returning from the detail screen with result
 * 1 or an item's runnable.
 */
package com.car.lanrovia.saas.workshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.saas.view.CustomWorkshopItemView;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.WorkshopQCListResult;
import com.lanrovia.interfaces.saas.struct.WorkshopConstruction;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.workshop.list.WorkshopConstructionSlotItem;

import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;

import ui.status.StatusViewConfigurer;

import base.ListItem;

public class QualityInspectionTaskActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used when opening the record detail. onActivityResult matches on it to know the
     * result came from that screen.
     */
    private static final int REQUEST_CODE_ORDER_RECORD_DETAIL = 1000;

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private CustomWorkshopItemView mSentItemView, mUnSendItemView, mFinishItemView;

    private SaasAdapter mAdapter;
    /**
     * Holds every task loaded so far, and is emptied when page 1 arrives.
     */
    private List<WorkshopConstruction> mData = new ArrayList<>();
    /**
     * Status filter sent with each request: 1 for the un_send tile, 2 for sent and 3 for finished.
     * It starts at 1 to match the tile highlighted in initValue.
     */
    private int mType = 1;

    private void initClick() {
        mTitleBar.setLeftImageListener(view -> onBackPressed());
        mSentItemView.setOnClickListener(this);
        mUnSendItemView.setOnClickListener(this);
        mFinishItemView.setOnClickListener(this);
    }

    private void initRecyclerView() {
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadDataListener((index, size, callback) -> {
            // Converts the adapter's offset to a 1-based page. For example, offset 0 with size 20
            // gives page 1, and offset 60 gives 60 / 20 + 1 = 4.
            final int page = index / size + 1;
            requestData(page, callback);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void initValue() {
        // Each count shows "0" until the first response replaces it.
        mUnSendItemView.setData("0", getString(R.string.ss_construction_status_uncomplete));
        mSentItemView.setData("0", getString(R.string.ss_construction_status_complete));
        mFinishItemView.setData("0", getString(R.string.ss_construction_status_settlemented));
        mTitleBar.setTitle(R.string.ss_workshop_title_quality_inspection_task);
        mUnSendItemView.setHighlight(true);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.ss_activity_title);
        mRecyclerView = findViewById(R.id.ss_activity_construction_task_recycler_view);
        mSentItemView = findViewById(R.id.ss_activity_sent);
        mUnSendItemView = findViewById(R.id.ss_activity_un_send);
        mFinishItemView = findViewById(R.id.ss_activity_finished);
    }

    private void requestData(int page, DataCallback<ListItem> dataCallback) {
        DialogUtils.showProgress(this);
        // mType is read when the request is sent, so a reload after a tile tap fetches the new
        // status.
        SaasRestApiAccessor.getWorkshopQcList(page, mType, new SaasRestApiAccessor.ResponseCallback<WorkshopQCListResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Shows the message, hides progress and tells dataCallback of the failure.
                ToastUtil.toastText(errorMsg);
                DialogUtils.hideProgress();
                dataCallback.onLoadFailed();
            }

            @Override
            public void onResponse(SsResponse<WorkshopQCListResult> response) {
                // A non-success response or a missing result goes through onError, so both the
                // progress dialog and the adapter are updated.
                if (!response.isSuccess() || response.result == null) {
                    onError(response.errcode, response.errmsg);
                    return;
                }

                // Page 1 means a fresh load, so earlier pages are dropped before appending. Later
                // pages add to what is kept.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(response.result.list);

                List<ListItem> listItems = new ArrayList<>();
                for (WorkshopConstruction construction : response.result.list) {
                    // Each item gets mType as its sort order. Because mType is read when the
                    // response arrives, items carry the status selected at that moment. Clicking
                    // an item opens its detail, and its runnable reloads the list.
                    listItems.add(
                            new WorkshopConstructionSlotItem()
                                    .setSortOrder(mType)
                                    .setConstruction(construction)
                                    .setClickListener(view -> openRecordDetail(construction, view))
                                    .setRunnable(() -> refreshList()));
                }

                // Every page brings the totals for all three statuses, so the tiles update
                // whichever status is shown. These literal labels replace the resource strings set
                // in initValue.
                mUnSendItemView.setData(response.result.assign_total + "", "未完工");
                mSentItemView.setData(response.result.complete_total + "", "已完工");
                mFinishItemView.setData(response.result.settlement_total + "", "已结算");

                // Progress is hidden only after the adapter has received the items.
                dataCallback.onDataLoaded(listItems);
                DialogUtils.hideProgress();
            }

            private void openRecordDetail(WorkshopConstruction construction, final View view) {
                // The clicked view is not used; only the task id, a 0 and the request code are
                // passed.
                OrderRecordDetailActivity.startActivityForResult(QualityInspectionTaskActivity.this, construction.id, 0, REQUEST_CODE_ORDER_RECORD_DETAIL);
            }

            private void refreshList() {
                mAdapter.showLoadingAndRefreshData();
            }
        });
    }

    public static void startActivity(Activity activity) {
        // Starts the screen with no extras, so it opens on status 1.
        Intent intent = new Intent(activity, QualityInspectionTaskActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_ORDER_RECORD_DETAIL: {
                // Only result code 1 from the detail screen triggers a reload. Any other result
                // leaves the list as it is.
                if (resultCode == 1) {
                    mAdapter.showLoadingAndRefreshData();
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils treats as too fast are dropped before any highlight changes.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // All tiles are cleared first so that only the tapped one ends up highlighted. In the
        // default case none is highlighted.
        mUnSendItemView.setHighlight(false);
        mSentItemView.setHighlight(false);
        mFinishItemView.setHighlight(false);

        final int type;
        switch (view.getId()) {
            case R.id.ss_activity_sent: {
                type = 2;
                mSentItemView.setHighlight(true);
                break;
            }

            case R.id.ss_activity_un_send: {
                type = 1;
                mUnSendItemView.setHighlight(true);
                break;
            }

            case R.id.ss_activity_finished: {
                type = 3;
                mFinishItemView.setHighlight(true);
                break;
            }

            default: {
                // An unknown id falls back to status 1 without highlighting any tile.
                type = 1;
                break;
            }
        }

        // The list reloads only when the status changes. Tapping the current tile just redraws its
        // highlight.
        if (type != mType) {
            mType = type;
            mAdapter.showLoadingAndRefreshData();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because the lookups search it. initValue
        // and initClick then use the fields that initView filled.
        setContentView(R.layout.ss_activity_quality_inspection_task);

        initView();
        initRecyclerView();
        initValue();
        initClick();
    }
}
