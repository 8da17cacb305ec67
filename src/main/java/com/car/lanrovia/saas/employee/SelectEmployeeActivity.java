/*
 * Lets the user pick one staff member from a paged list and assign them to the ticket whose id
 * came in the launching intent. The adapter's load callback calls requestData, which keeps every
 * loaded Staff in mData. It builds one StaffCardItem per staff, marked selected when that staff is
 * in mSelectStaff. Tapping a card replaces the selection with that staff, and updateData rebuilds
 * the whole list so that only that card shows as selected. The confirm button asks for
 * confirmation, then selectStaff sends the chosen ids with mTicketId; on success it returns result
 * code 1 and closes.
 */
package com.car.lanrovia.saas.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.WorkshopAssignData;
import com.lanrovia.interfaces.saas.data.WorkshopStaffListData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.WorkshopStaffListResult;
import com.lanrovia.interfaces.saas.struct.Staff;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import base.ListItem;

import app.log2.LogUtils;

import app.workshop.list.StaffCardItem;

import java.util.ArrayList;
import java.util.List;

import ui.status.StatusViewConfigurer;

import app.saas.SaasRestApiAccessor;

public class SelectEmployeeActivity extends BaseActivity {

    /**
     * The current selection. The card click handlers clear it before adding, so it holds at most
     * one staff.
     */
    private List<Staff>   mSelectStaff = new ArrayList<>();
    private List<Staff>   mData        = new ArrayList<>();
    /**
     * Stays -1 until initValue reads the intent, and remains -1 if the extra is missing.
     */
    private int           mTicketId    = -1;
    private RecyclerView  mRecyclerView;
    private SaasAdapter   mAdapter;
    protected TitleBar    mTitleBar;

    private void initRecyclerView() {
        mAdapter = new SaasAdapter();
        StatusViewConfigurer configurer = new StatusViewConfigurer();
        configurer.withContext(this);
        mAdapter.setStatusView(configurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int headIndex, int tailIndex, DataCallback<ListItem> callback) {
                // tailIndex is logged under the name count and is used as the page size below.
                LogUtils.info("tester", "headIndex = " + headIndex + " count = " + tailIndex);
                // item offset and page size to a 1-based page number
                requestData(headIndex / tailIndex + 1, callback);

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10.0F)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void initValue() {
        // This runs after the list is set up, but the value is only read in selectStaff, which
        // runs after the user confirms.
        mTicketId = getIntent().getIntExtra("TICKET_ID", -1);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.text_assign_employee);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a toast is shown; otherwise the dialog names the
                // first, and only, selected staff.
                if (mSelectStaff.size() > 0) {
                    DialogUtils.showCustomTextDialog(getString(R.string.str_assign_staff, mSelectStaff.get(0).name), getString(R.string.ensure), getString(R.string.cancel), new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onConfirm(AlertDialog dialog, boolean cancelBtnTapped) {
                            if (!cancelBtnTapped) {
                                selectStaff(mSelectStaff);
                            }
                        }
                    });
                } else {
                    ToastUtil.toastText(R.string.str_no_select_staff);
                }
            }
        });
    }

    private void requestData(final int page, final DataCallback<ListItem> callback) {
        // Loads one 1-based page of workshop staff. Page 1 empties mData first, so a refresh from
        // headIndex 0 replaces the list while later pages append to it. Unlike selectStaff, no
        // progress dialog is shown here. An error, and a response without a result, both end in
        // callback.onLoadFailed through onError.
        WorkshopStaffListData data = new WorkshopStaffListData(page, 1);
        SaasRestApiAccessor.getWorkshopStaffList(data, new SaasRestApiAccessor.ResponseCallback<WorkshopStaffListResult>() {
            @Override
            public void onResponse(SsResponse<WorkshopStaffListResult> response) {
                if (response.isSuccess() && response.result != null) {
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(response.result.list);
                    List<ListItem> newItems = new ArrayList<>();
                    for (Staff staff : response.result.list) {
                        StaffCardItem item = new StaffCardItem().
                                setStaff(staff).
                                setSelected(mSelectStaff.contains(staff)).
                                setClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clearing before adding keeps the selection to a single
                                        // staff; updateData then redraws every card with the new
                                        // state.
                                        mSelectStaff.clear();
                                        mSelectStaff.add(staff);
                                        updateData();
                                    }
                                });
                        newItems.add(item);
                    }
                    callback.onDataLoaded(newItems);
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                ToastUtil.toastText(errmsg);
                callback.onLoadFailed();
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * Sends the ids of the selected staff together with mTicketId. On success it hides the
     * progress dialog, returns result code 1 to the caller and closes. Any failure, including a
     * non-success response, shows the message, hides the dialog and leaves the screen open for
     * another try.
     */
    private void selectStaff(List<Staff> selectStaff) {
        DialogUtils.showProgress(this);
        List<Integer> intList = new ArrayList<>();
        for (Staff staff : selectStaff) {
            intList.add(staff.id);
        }
        WorkshopAssignData data = new WorkshopAssignData();
        data.staff_id_list.addAll(intList);
        data.ticket_id = mTicketId;
        SaasRestApiAccessor.assignWorkshop(data, false, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errcode, String errmsg) {
                ToastUtil.toastText(errmsg);
                DialogUtils.hideProgress();
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    DialogUtils.hideProgress();
                    setResult(1);
                    finish();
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

    /**
     * Passes the ticket id under the TICKET_ID key that initValue reads; the caller gets result
     * code 1 when an assignment succeeds.
     */
    public static void startActivityForReuslt(Activity activity, int ticketId, int requestCode) {
        Intent intent = new Intent(activity, SelectEmployeeActivity.class);
        intent.putExtra("TICKET_ID", ticketId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Rebuilds an item for every staff in mData using the current selection and hands the full
     * list to the adapter with setNewData. All loaded pages are redrawn, not only the tapped card.
     * The click handlers are recreated with the same single-select behaviour as in requestData.
     */
    private void updateData() {
        List<ListItem> newItems = new ArrayList<>();
        for (Staff staff : mData) {
            StaffCardItem item = new StaffCardItem().
                    setStaff(staff).
                    setSelected(mSelectStaff.contains(staff)).
                    setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSelectStaff.clear();
                            mSelectStaff.add(staff);
                            updateData();
                        }
                    });
            newItems.add(item);
        }
        mAdapter.setNewData(newItems);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_employee);
        // initView must come before initRecyclerView, which uses the RecyclerView that initView
        // finds.
        initView();
        initRecyclerView();
        initValue();
    }
}
