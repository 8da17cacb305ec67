/*
 * Shows a paged list of item templates fetched from the server, with refresh and load-more both
 * enabled. The adapter's load listener turns its offset into a page number for requestData. Each
 * successful reply is appended to mData and also wrapped as TemplateItem rows that are handed back
 * to the adapter. The back arrow in the title bar closes the screen.
 */
package com.car.lanrovia.saas.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.ItemTemplateListResult;
import com.lanrovia.interfaces.saas.struct.ItemTemplate;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.saas.SaasRestApiAccessor;
import base.ListItem;
import app.workshop.list.TemplateItem;
import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目模版管理Activity
 */
public class ProjectTemplateManagementActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private SaasAdapter mAdapter;

    /**
     * Every template loaded so far, across pages; cleared when page 1 is loaded again.
     */
    private List<ItemTemplate> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_template_management_item_layout);
        initView();
        initClick();
    }

    private void initClick() {
        mTitleBar.setLeftImageListener(v -> ProjectTemplateManagementActivity.this.onBackPressed());
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.project_manage);

        mRecyclerView = findViewById(R.id.recyclerview);
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        // Turns the offset into a 1-based page number; for example, offset 40 with limit 20
        // requests page 3. Because load-more is on, later pages arrive here and are appended.
        mAdapter.setOnLoadDataListener(((offset, limit, callback) -> requestData(offset / limit + 1, callback)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10f)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void requestData(int page, DataCallback<ListItem> callback) {
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getItemTemplateList(page, new SaasRestApiAccessor.ResponseCallback<ItemTemplateListResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            // Reports the failure to the adapter and then closes the progress dialog; failed or
            // empty replies from onResponse also end up here.
            @Override
            public void onError(int code, String message) {
                ToastUtil.toastText(message);
                callback.onLoadFailed();
                DialogUtils.hideProgress();
            }

            @Override
            public void onResponse(SsResponse<ItemTemplateListResult> ssResponse) {
                if (ssResponse.isSuccess() && ssResponse.result != null) {
                    // Page 1 is a refresh, so earlier templates are dropped before the new ones
                    // are added.
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(ssResponse.result.list);
                    // Only the new page's rows go to the callback, unlike mData, which keeps every
                    // page.
                    List<ListItem> list = new ArrayList<>();
                    for (ItemTemplate item : ssResponse.result.list) {
                        list.add(new TemplateItem(item));
                    }
                    callback.onDataLoaded(list);
                    DialogUtils.hideProgress();
                } else {
                    onError(ssResponse.errcode, ssResponse.errmsg);
                }
            }
        });
    }

    /**
     * Opens the screen for a result under the given request code.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ProjectTemplateManagementActivity.class), requestCode);
    }
}
