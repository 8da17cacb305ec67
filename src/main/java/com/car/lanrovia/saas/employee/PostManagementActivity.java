/*
 * Shows a paged list of staff positions and lets the user add one or import positions from staff
 * roles. initView finds the views, initClick wires the title bar and the new button, and
 * initRecyclerView links the adapter's load callback to requestData. requestData fetches one page
 * from SaasRestApiAccessor and turns each StaffPosition into a StaffPositionItem. A confirmed
 * import, or an OK result reaching onActivityResult, makes the adapter reload from the first page.
 * Each request shows a progress dialog that is hidden on both success and failure.
 */
package com.car.lanrovia.saas.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.StaffPositionSubListResult;
import com.lanrovia.interfaces.saas.struct.StaffPosition;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import base.ListItem;

import app.workshop.list.StaffPositionItem;

import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;

import ui.status.StatusViewConfigurer;

public class PostManagementActivity extends BaseActivity {

    protected TitleBar  mTitleBar;
    private   TextView     mNewBuilt;
    private   SaasAdapter  mAdapter;
    /**
     * Every position loaded so far, in page order; page 1 empties it first so a refresh does not
     * duplicate entries.
     */
    private   List<StaffPosition> mData = new ArrayList<>();
    private   RecyclerView mRecyclerView;

    /**
     * Asks the server to build positions from staff roles. Only a successful response reloads the
     * list; a failed one is passed to onError, so the toast and the hiding of the progress dialog
     * happen in one place.
     */
    private void importPost() {
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getStaffRoles(new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errcode, String errmsg) {
                ToastUtil.toastText(errmsg);
                DialogUtils.hideProgress();
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    DialogUtils.hideProgress();
                    mAdapter.showLoadingAndRefreshData();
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

    private void initClick() {
        // The right-hand title text opens the import confirmation rather than importing straight
        // away.
        mTitleBar.setRightTextListener(v -> {
            showImportPostDialog();
        });
        mTitleBar.setLeftImageListener(v -> {
            onBackPressed();
        });
        mNewBuilt.setOnClickListener(v -> {
            // The outcome comes back through onActivityResult, which reloads the list when it is
            // OK.
            AddOrModifyPostActivity.startActivityForResult(this);
        });

    }

    private void initRecyclerView() {
        mAdapter = new SaasAdapter();
        StatusViewConfigurer configurer = new StatusViewConfigurer();
        configurer.withContext(this);
        mAdapter.setStatusView(configurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        // item offset and page size to a 1-based page number
        mAdapter.setOnLoadDataListener((headIndex, count, callback) ->
                requestData(headIndex / count + 1, callback));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10.0F)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }


    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.text_post_management);
        mNewBuilt = findViewById(R.id.tv_new_built);
        mTitleBar.setRightText(getString(R.string.str_import_post));
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    /**
     * Loads one 1-based page. If the adapter reports headIndex 0 and count 10, the page is 1 and
     * mData is cleared before the new positions are added; headIndex 20 gives page 3, which
     * appends. Both the success path and the error path end by calling the callback, so the
     * adapter hears back on every request.
     */
    private void requestData(final int page, DataCallback<ListItem> callback) {
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getStaffPositionSubList(page, new SaasRestApiAccessor.ResponseCallback<StaffPositionSubListResult>() {
            @Override
            public void onError(int errcode, String errmsg) {
                ToastUtil.toastText(errmsg);
                DialogUtils.hideProgress();
                callback.onLoadFailed();
            }

            @Override
            public void onResponse(SsResponse<StaffPositionSubListResult> response) {
                // A successful response that carries no result is treated as a failure and goes
                // through onError.
                if (response.isSuccess() && response.result != null) {
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(response.result.list);
                    List<ListItem> newItems = new ArrayList<>();
                    for (StaffPosition position : response.result.list) {
                        newItems.add(new StaffPositionItem(position));
                    }
                    callback.onDataLoaded(newItems);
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

    private void showImportPostDialog() {
        DialogUtils.showCustomTextDialog(ApplicationUtils.getInstance().getApplication().getString(R.string.str_use_staff_role), getString(R.string.ensure), getString(R.string.cancel), new DialogUtils.ConfirmCallback() {
            @Override
            public void onConfirm(AlertDialog dialog, boolean cancel) {
                // Only a confirmation that was not a cancel starts the import.
                if (!cancel) {
                    importPost();
                }
            }
        });
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PostManagementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 together with RESULT_OK reloads the list from the first page; any
        // other result is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mAdapter.showLoadingAndRefreshData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_management);
        // initView must run first, because initClick and initRecyclerView use the title bar,
        // button and RecyclerView that it finds.
        initView();
        initClick();
        initRecyclerView();
    }

}
