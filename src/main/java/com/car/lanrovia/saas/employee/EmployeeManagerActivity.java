/*
 * Shows staff as a paged, refreshable list and lets the user open the add/edit employee screen or
 * the position-management screen, or toggle a staff member's state. Pages are fetched through
 * SaasRestApiAccessor. Each Staff is kept in mData and also wrapped in a StaffItem whose listener
 * holds that same object. A state toggle mutates the shared Staff and calls the server; on success
 * it rebuilds every row from mData. Returning from NewEmployeeActivity with result code 1 triggers
 * a full reload.
 */
package com.car.lanrovia.saas.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.StaffListResult;
import com.lanrovia.interfaces.saas.struct.Staff;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.workshop.list.StaffItem;

import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;

import ui.status.StatusViewConfigurer;

import base.ListItem;

public class EmployeeManagerActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private SaasAdapter mAdapter;

    protected TitleBar mTitleBar;
    private TextView mNewBuilt;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_manager);
        // initView must run first, since initClick and initRecyclerView use the mTitleBar,
        // mNewBuilt and mRecyclerView it looks up.
        initView();
        initClick();
        initRecyclerView();
    }

    private void initClick() {
        mTitleBar.setRightTextListener(v -> {
            // Ignores taps that ClickUtils treats as too soon after the previous one, so a double
            // tap does not open two screens.
            if (ClickUtils.isFastClick()) {
                return;
            }
            PostManagementActivity.startActivity(this);
        });
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        mNewBuilt.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            NewEmployeeActivity.startActivity(this, REQUEST_NEW);
        });
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.employee_management);
        mNewBuilt = findViewById(R.id.tv_new);

        mTitleBar.setRightText(getString(R.string.position_management));
        mRecyclerView = findViewById(R.id.recycler);
    }

    /**
     * Request code for NewEmployeeActivity in both add and edit mode; onActivityResult checks it
     * together with result code 1.
     */
    private static final int REQUEST_NEW = 1000;

    /**
     * All staff loaded so far across pages, in load order; cleared on page 1 and used by
     * updateData to rebuild the rows without refetching.
     */
    private List<Staff> mData = new ArrayList<>();

    private void initRecyclerView() {
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadDataListener((offset, pageSize, callback) -> {
            // Converts the adapter's item offset to a 1-based page, e.g. offset 0 with page size
            // 10 gives page 1, and offset 20 gives page 3.
            requestData(offset / pageSize + 1, callback);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void requestData(int page, DataCallback<ListItem> callback) {
        DialogUtils.showProgress(this);

        SaasRestApiAccessor.getStaffList(page, 1, new SaasRestApiAccessor.ResponseCallback<StaffListResult>() {
            @Override
            public void onError(int errcode, String message) {
                ToastUtil.toastText(message);
                DialogUtils.hideProgress();
                callback.onLoadFailed();
            }

            @Override
            public void onResponse(SsResponse<StaffListResult> response) {
                if (response.isSuccess() && response.result != null) {
                    // A page-1 response is a fresh load or refresh, so earlier pages are dropped
                    // before appending; later pages only append.
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(response.result.list);

                    List<ListItem> datas = new ArrayList<>();
                    for (Staff staff : response.result.list) {
                        // The listener captures this Staff, which is the same object added to
                        // mData, so a later state change made through it is what updateData
                        // redraws.
                        datas.add(new StaffItem().setStaff(staff).setListener(new StaffItem.StaffActionListener() {
                            @Override
                            public void onEdit() {
                                if (ClickUtils.isFastClick(1000)) {
                                    return;
                                }
                                NewEmployeeActivity.startActivity(EmployeeManagerActivity.this, REQUEST_NEW, staff);
                            }

                            @Override
                            public void onRemove() {
                                sendSwitchRequest(staff);
                            }
                        }));
                    }
                    // The callback receives only this page's items; mData holds the running total
                    // across pages.
                    callback.onDataLoaded(datas);
                    DialogUtils.hideProgress();
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    private void sendSwitchRequest(Staff staff) {
        // Flips the state before the request, e.g. 0 becomes 1 and 1 becomes 0, so the local
        // object already holds the value sent to the server.
        staff.state = (staff.state + 1) % 2;
        SaasRestApiAccessor.switchStaff(staff.id, staff.state, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errcode, String message) {
                // No progress dialog was shown for the switch; the local state is restored and
                // the message is shown.
                staff.state = (staff.state + 1) % 2;
                ToastUtil.toastText(message);
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    // On success the rows are rebuilt from mData so the toggled Staff is redrawn
                    // with its new state; no page is fetched again.
                    updateData();
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, EmployeeManagerActivity.class);
        activity.startActivity(intent);
    }

    private void updateData() {
        // Builds the same kind of StaffItem and listeners as requestData, but over every Staff in
        // mData rather than one page.
        List<ListItem> datas = new ArrayList<>();
        for (Staff staff : mData) {
            datas.add(new StaffItem().setStaff(staff).setListener(new StaffItem.StaffActionListener() {
                @Override
                public void onEdit() {
                    if (ClickUtils.isFastClick(1000)) {
                        return;
                    }
                    NewEmployeeActivity.startActivity(EmployeeManagerActivity.this, REQUEST_NEW, staff);
                }

                @Override
                public void onRemove() {
                    sendSwitchRequest(staff);
                }
            }));
        }
        // Hands the adapter one list covering every page loaded so far, replacing what it showed.
        mAdapter.setNewData(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for REQUEST_NEW with result code 1, the code NewEmployeeActivity
        // sets after a successful save.
        if (requestCode == REQUEST_NEW && resultCode == 1) {
            mAdapter.showLoadingAndRefreshData();
        }
    }
}
