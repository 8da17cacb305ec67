/*
 * Lets a user pick one or more workshop staff for a dispatch and returns the pick to the caller.
 * The caller starts it through startActivityForReuslt with a ticket id and a dispatch type; the
 * type sets the title and is sent with every paged staff query. The adapter's load listener drives
 * requestData, which also fills mData. Taps go through selectStaff, which rebuilds the whole list
 * from mData via updateData so the selection marks redraw. The search box and a position popup,
 * filled from the server on first use, narrow the query, and confirm returns a SelectStaffResult
 * with result code 1.
 */
package com.car.cartechpro.saas.workshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.cartechpro.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.data.WorkshopStaffListData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.StaffPositionSubListResult;
import com.lanrovia.interfaces.saas.result.WorkshopStaffListResult;
import com.lanrovia.interfaces.saas.struct.SelectStaffResult;
import com.lanrovia.interfaces.saas.struct.Staff;
import com.lanrovia.interfaces.saas.struct.StaffPosition;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.log2.LogUtils;

import app.workshop.list.StaffPositionItem;
import app.workshop.list.StaffCardItem;

import app.saas.SaasRestApiAccessor;

import popup.RecyclerPopupView;

import option.OptionItem;

import ui.status.StatusViewConfigurer;

import base.ListItem;

import java.util.ArrayList;
import java.util.List;

public class SendWorkStaffActivity extends BaseActivity implements View.OnClickListener {
    protected TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private NightTextView mPositionView;
    private NightEditText mEditText;

    /**
     * Staff chosen so far. It is kept across reloads and searches and is cleared only by reset or
     * by a single-choice tap; only this list is returned on confirm.
     */
    private List<Staff> mSelectStaff = new ArrayList<>();
    /**
     * Every staff loaded since the last page-1 response, in load order; updateData rebuilds the
     * whole list from it.
     */
    private List<Staff> mData = new ArrayList<>();
    /**
     * Position names that already have a header in the list being built; it is cleared at the
     * start of each build.
     */
    private List<String> mPositions = new ArrayList<>();
    /**
     * Positions fetched for the filter popup; filled by the first fetch that returns entries and
     * reused after that.
     */
    private List<StaffPosition> mPositionStaffList = new ArrayList<>();

    /**
     * Position filter sent as position_sub_id; 0 matches the "all" entry in the popup.
     */
    private int mSelectStaffPositionId = 0;
    private SaasAdapter mAdapter;
    /**
     * When false, each tap replaces the selection with the tapped staff; when true, taps toggle
     * staff by id.
     */
    private boolean mEnableMutilChoose = false;
    private int mTicketId = -1;
    /**
     * 1, 2 or 3 picks a fixed title, and any other value falls back to R.string.repair_work; the
     * value is also sent with every staff query and copied into the result.
     */
    private int mSendWorkType = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_work_staff);
        // Extras must be read before initView, which picks the title from mSendWorkType.
        initValue();
        initView();
        initRecyclerView();
    }

    private void initValue() {
        mTicketId = getIntent().getIntExtra("TICKET_ID", -1);
        mSendWorkType = getIntent().getIntExtra("SEND_WORK_STAFF_TYPE", 0);
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        if (mSendWorkType == 1) {
            mTitleBar.setTitle("维修派工");
        } else if (mSendWorkType == 2) {
            mTitleBar.setTitle("质检派工");
        } else if (mSendWorkType == 3) {
            mTitleBar.setTitle("车况派工");
        } else {
            mTitleBar.setTitle(R.string.repair_work);
        }
        mTitleBar.setLeftImageListener(view -> onBackPressed());

        mRecyclerView = findViewById(R.id.recyclerView);
        mPositionView = findViewById(R.id.v_position);
        mEditText = findViewById(R.id.v_search_content);
        // Only the search key triggers a reload, and requestData reads the current text; returning
        // false leaves the key's default handling in place.
        mEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                SoftKeyBoardListener.hideSoftInputFromWindow();
                // mAdapter is created later in onCreate by initRecyclerView, but a key press can
                // only arrive after onCreate has finished.
                mAdapter.showLoadingAndRefreshData();
            }
            return false;
        });
        findViewById(R.id.v_confirm_btn).setOnClickListener(this);
        findViewById(R.id.v_dep_layout).setOnClickListener(this);
        findViewById(R.id.v_search_reset).setOnClickListener(this);
    }

    private void initRecyclerView() {
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        // Turns the adapter's item offset into a 1-based page: with count 20, headIndex 0 gives
        // page 1 and headIndex 40 gives page 3.
        mAdapter.setOnLoadDataListener((headIndex, count, callback) -> {
            LogUtils.info("jdoe", "headIndex = " + headIndex + " count = " + count);
            requestData(headIndex / count + 1, callback);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    @Override
    public void onClick(View view) {
        // A click that isFastClick flags with the 1000 interval is dropped, so a quick double tap
        // on confirm cannot finish twice.
        if (ClickUtils.isFastClick(1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.v_dep_layout:
                showSelectPosition();
                break;
            case R.id.v_search_reset:
                // Reset drops the selection and reloads, but keeps the search text and the chosen
                // position, so the reload still applies both filters.
                mSelectStaff.clear();
                mAdapter.showLoadingAndRefreshData();
                SoftKeyBoardListener.hideSoftInputFromWindow();
                break;
            case R.id.v_confirm_btn:
                // At least one staff must be picked; otherwise the activity stays open and shows a
                // toast.
                if (mSelectStaff.size() > 0) {
                    Intent intent = new Intent();
                    SelectStaffResult result = new SelectStaffResult();
                    result.type = mSendWorkType;
                    result.staffList.addAll(mSelectStaff);
                    intent.putExtra("SELECT_STAFF_RESULT", result);
                    // The caller receives result code 1, with the SelectStaffResult under
                    // "SELECT_STAFF_RESULT".
                    setResult(1, intent);
                    finish();
                } else {
                    ToastUtil.toastText(R.string.choose_at_least_one_staff);
                }
                break;
            default:
                break;
        }
    }

    private void showSelectPosition() {
        // Positions are fetched on first use, and getStaffPositionList opens the popup itself when
        // its response arrives; if the fetch fails or returns nothing, the next tap fetches again.
        if (mPositionStaffList.isEmpty()) {
            getStaffPositionList();
        } else {
            showRecyclerWindowDown(mRecyclerView, mPositionStaffList);
        }
    }

    private void showRecyclerWindowDown(View view, List<StaffPosition> list) {
        if (list == null) {
            return;
        }
        List<OptionItem> optionItems = new ArrayList<>();
        // The "all" entry uses id 0, the same as the unfiltered default of mSelectStaffPositionId.
        optionItems.add(new OptionItem(getString(R.string.all), 0, false));
        for (int i = 0; i < list.size(); i++) {
            // An entry is marked selected when its name equals the text now shown in the position
            // view, so the last pick stays highlighted.
            optionItems.add(new OptionItem(list.get(i).name, list.get(i).id, mPositionView.getText().toString().trim().equals(list.get(i).name)));
        }
        RecyclerPopupView recyclerPopup = new RecyclerPopupView(this, optionItems);
        recyclerPopup.setSelectedItemCallBack(item -> {
            if (item != null) {
                // Picking the current position again changes nothing and skips the reload.
                if (item.id == mSelectStaffPositionId) {
                    return;
                }
                mSelectStaffPositionId = item.id;
                mPositionView.setText(item.title);
                mAdapter.showLoadingAndRefreshData();
            }
        });
        recyclerPopup.show(view);
    }

    // 更新数据
    private void updateData() {
        // Rebuilds rows from all of mData, not just one page, and replaces the adapter contents,
        // so selection marks on pages already loaded redraw after a tap. A position header row
        // goes before the first staff of each new position_sub_name, in load order.
        List<ListItem> listItems = new ArrayList<>();
        mPositions.clear();
        for (Staff staff : mData) {
            if (!mPositions.contains(staff.position_sub_name)) {
                mPositions.add(staff.position_sub_name);
                StaffPosition staffPosition = new StaffPosition();
                staffPosition.name = staff.position_sub_name;
                listItems.add(new StaffPositionItem(staffPosition, 2021));
            }
            listItems.add(new StaffCardItem().setStaff(staff).setSelected(mSelectStaff.contains(staff)).setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectStaff(staff);
                }
            }));
        }
        mAdapter.setNewData(listItems);
    }

    private void requestData(int page, DataCallback<ListItem> callback) {
        // Filters come from the current screen state: the trimmed search text and the chosen
        // position id, with 0 meaning all.
        WorkshopStaffListData data = new WorkshopStaffListData(page, mSendWorkType);
        data.name = mEditText.getText().toString().trim();
        data.position_sub_id = mSelectStaffPositionId;
        SaasRestApiAccessor.getWorkshopStaffList(data, new SaasRestApiAccessor.ResponseCallback<WorkshopStaffListResult>() {
            @Override
            public void onResponse(SsResponse<WorkshopStaffListResult> ssResponse) {
                if (ssResponse.isSuccess() && ssResponse.result != null) {
                    // Page 1 means a fresh load (refresh, search, reset or filter change), so
                    // earlier staff are dropped before the new page is added.
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(ssResponse.result.list);

                    List<ListItem> listItems = new ArrayList<>();
                    // Rows passed to the callback cover only this page, and headers are
                    // deduplicated within this page alone, so a position that spans two pages gets
                    // a header on each.
                    mPositions.clear();
                    for (Staff staff : ssResponse.result.list) {
                        if (!mPositions.contains(staff.position_sub_name)) {
                            mPositions.add(staff.position_sub_name);
                            StaffPosition staffPosition = new StaffPosition();
                            staffPosition.name = staff.position_sub_name;
                            listItems.add(new StaffPositionItem(staffPosition, 2021));
                        }
                        listItems.add(new StaffCardItem().setStaff(staff).setSelected(mSelectStaff.contains(staff)).setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectStaff(staff);
                            }
                        }));
                    }
                    callback.onDataLoaded(listItems);
                } else {
                    // A failed response, or one with no result, takes the same path as a transport
                    // error, so the adapter is told the load failed.
                    onError(ssResponse.errcode, ssResponse.errmsg);
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                ToastUtil.toastText(errorMessage);
                callback.onLoadFailed();
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * 选择人员
     */
    private void selectStaff(Staff staff) {
        // Single choice: the tapped staff becomes the only selection, even if it was already
        // selected.
        if (!mEnableMutilChoose) {
            mSelectStaff.clear();
            mSelectStaff.add(staff);
            updateData();
            return;
        }
        // Multi choice toggles by id. A match is removed and the method returns at once, so the
        // list is not touched again inside the loop.
        for (Staff select : mSelectStaff) {
            if (staff.id == select.id) {
                mSelectStaff.remove(select);
                updateData();
                return;
            }
        }
        mSelectStaff.add(staff);
        updateData();
    }

    /**
     * Shows a progress dialog and fetches positions. On success it hides the dialog, appends the
     * positions to the cache and opens the popup under the staff list; on any failure it hides the
     * dialog and toasts the server message.
     */
    public void getStaffPositionList() {
        DialogUtils.showProgress(SendWorkStaffActivity.this);
        SaasRestApiAccessor.getStaffPositionSubList(-1, new SaasRestApiAccessor.ResponseCallback<StaffPositionSubListResult>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(errorMessage);
            }

            @Override
            public void onResponse(SsResponse<StaffPositionSubListResult> ssResponse) {
                if (ssResponse.isSuccess() && ssResponse.result != null) {
                    DialogUtils.hideProgress();
                    mPositionStaffList.addAll(ssResponse.result.list);
                    showRecyclerWindowDown(mRecyclerView, mPositionStaffList);
                } else {
                    onError(ssResponse.errcode, ssResponse.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    // type: 1 = 维修派工, 2 = 质检派工, 3 = 车况派工
    public static void startActivityForReuslt(Activity activity, int ticketId, int type, int requestCode) {
        // Builds the intent whose extras initValue reads; the answer comes back to the caller's
        // onActivityResult with result code 1.
        Intent intent = new Intent(activity, SendWorkStaffActivity.class);
        intent.putExtra("TICKET_ID", ticketId);
        intent.putExtra("SEND_WORK_STAFF_TYPE", type);
        activity.startActivityForResult(intent, requestCode);
    }

}
