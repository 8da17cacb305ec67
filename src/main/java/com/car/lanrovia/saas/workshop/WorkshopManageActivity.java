/*
 * Shows a paged list of workshop tickets, filtered by one of three categories that the user picks
 * from three header item views, each showing a count. onCreate binds the views, sets up the
 * adapter and shows zero counts. The adapter then asks for pages through requestData, which calls
 * SaasRestApiAccessor.getWorkshopList with the current mType and hands the built rows back through
 * the DataCallback. Tapping a header changes mType and reloads the list. Tapping a ticket opens
 * OrderRecordDetailActivity for a result, and a result code of 1 reloads the list.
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
import com.lanrovia.interfaces.saas.result.WorkshopListResult;
import com.lanrovia.interfaces.saas.struct.WorkShopTicket;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.workshop.list.WorkShopTicketItem;

import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;

import ui.status.StatusViewConfigurer;

import base.ListItem;

public class WorkshopManageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that lets onActivityResult recognise a return from the detail screen opened
     * from a ticket row.
     */
    private static final int REQUEST_CODE_ORDER_RECORD_DETAIL = 1000;
    protected TitleBar mTitleBar;
    /**
     * Holds the tickets from all loaded pages; it is cleared when page 1 arrives, so a refresh
     * replaces the list instead of appending to it.
     */
    private List<WorkShopTicket> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private SaasAdapter mAdapter;
    private CustomWorkshopItemView mSentItemView;
    private CustomWorkshopItemView mUnSendItemView;
    private CustomWorkshopItemView mFinishItemView;

    /**
     * Category sent to getWorkshopList: 1, 2 or 3 for the unSend, sent and finish item views. It
     * starts at 1 to match the unSend view that initView highlights.
     */
    private int mType = 1;

    private void initRecyclerView() {
        mAdapter = new SaasAdapter();

        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);

        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        // The adapter reports an offset and a page size, but the server takes a 1-based page
        // number: offset 0 with limit 10 gives page 1, and offset 20 gives page 3.
        mAdapter.setOnLoadDataListener((offset, limit, b) -> {
            int page = offset / limit + 1;
            requestData(page, b);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10.0F)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void initValue() {
        // Zero counts stay on screen until the first successful response supplies the real totals.
        mUnSendItemView.setData("0", "未派工");
        mSentItemView.setData("0", "已派工");
        mFinishItemView.setData("0", "已完工");
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(2131756152);
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        mRecyclerView = findViewById(R.id.recycler_view);
        mSentItemView = findViewById(R.id.sentItemView);
        mUnSendItemView = findViewById(R.id.unSendItemView);
        mFinishItemView = findViewById(R.id.finishItemView);
        mSentItemView.setOnClickListener(this);
        mUnSendItemView.setOnClickListener(this);
        mFinishItemView.setOnClickListener(this);
        mUnSendItemView.setHighlight(true);
    }

    /**
     * Shows a progress dialog for the request. Each outcome (success, an unsuccessful response, or
     * an error) hides it and reports to callback once.
     */
    private void requestData(final int page, final DataCallback<ListItem> callback) {
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getWorkshopList(page, mType, new SaasRestApiAccessor.ResponseCallback<WorkshopListResult>() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
                DialogUtils.hideProgress();
                callback.onLoadFailed();
            }

            @Override
            public void onResponse(SsResponse<WorkshopListResult> response) {
                if (response.isSuccess() && response.result != null) {
                    // 如果是第一页，清空集合
                    if (page == 1) {
                        mData.clear();
                    }
                    // 刷新数据
                    mData.addAll(response.result.list);
                    List<ListItem> newData = new ArrayList<>();
                    // Only this page's tickets become rows, not all of mData. Each row's click
                    // listener captures its own ticket.
                    if (mData.size() != 0) {
                        for (WorkShopTicket workShopTicket : response.result.list) {
                            newData.add(new WorkShopTicketItem()
                                    .setTicket(workShopTicket)
                                    .setClickListener(v -> onTicketClick(workShopTicket, v)));
                        }
                    }
                    callback.onDataLoaded(newData);
                    DialogUtils.hideProgress();

                    // The header counts come from the not_assign_total, assign_total and
                    // complete_total fields of every successful page, not from the number of rows
                    // loaded.
                    mUnSendItemView.setData(response.result.not_assign_total + "", "未派工");
                    mSentItemView.setData(response.result.assign_total + "", "已派工");
                    mFinishItemView.setData(response.result.complete_total + "", "已完工");


                } else {
                    // Reuses onError for the toast, for hiding the progress and for reporting the
                    // failed load to the adapter.
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }

            // Opens the detail screen for this ticket, passing its id, the fixed argument 1 and
            // the request code that onActivityResult checks.
            private void onTicketClick(WorkShopTicket workShopTicket, View v) {
                OrderRecordDetailActivity.startActivityForResult(WorkshopManageActivity.this, workShopTicket.id, 1, REQUEST_CODE_ORDER_RECORD_DETAIL);
            }
        });
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WorkshopManageActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the detail screen triggers a reload; any other result leaves the
        // list as it is.
        if (requestCode == REQUEST_CODE_ORDER_RECORD_DETAIL
                && resultCode == 1) {
            mAdapter.showLoadingAndRefreshData();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid taps are dropped before any highlight changes, so a double tap cannot start two
        // reloads.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // All three views are cleared first, so only the tapped one stays highlighted after the
        // switch.
        mUnSendItemView.setHighlight(false);
        mSentItemView.setHighlight(false);
        mFinishItemView.setHighlight(false);

        int type = 1;
        switch (v.getId()) {
            case R.id.unSendItemView: {
                type = 1;
                mUnSendItemView.setHighlight(true);
                break;
            }
            case R.id.sentItemView: {
                type = 2;
                mSentItemView.setHighlight(true);
                break;
            }
            case R.id.finishItemView: {
                type = 3;
                mFinishItemView.setHighlight(true);
                break;
            }
        }

        // Tapping the category that is already selected only re-highlights it. Only a change of
        // category resets paging and reloads.
        if (type != mType) {
            mType = type;
            mAdapter.showLoadingAndRefreshData();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493499);
        // The order matters: initView finds the views that initRecyclerView and initValue then
        // use.
        initView();
        initRecyclerView();
        initValue();
    }
}
