/*
 * Lists the companies the session holds as work companies and opens SaasMainActivity for the one
 * tapped. Each load first asks SessionManager to refresh, then reads its company list inside the
 * refresh callback and turns each company into a clickable row. The title bar's back arrow simply
 * calls onBackPressed.
 */
package com.car.lanrovia.saas.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.lanrovia.interfaces.saas.struct.Company;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ScreenUtils;

import app.workshop.list.CompanyItem;

import java.util.ArrayList;
import java.util.List;

import base.ListItem;

import session.SessionManager;

import ui.status.StatusViewConfigurer;

public class WorkshopListActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private SaasAdapter mAdapter;
    private TextView mWorkshopTitleView;

    /**
     * Starts the list with no extras; all of its data comes from SessionManager.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, WorkshopListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshop_list);
        initView();
        initRecyclerView();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.company);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);

        mWorkshopTitleView = findViewById(R.id.work_title);
        mWorkshopTitleView.setText(R.string.workshop_list);
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        // Refresh is on and load-more off, so the list is a single page and pageIndex and pageSize
        // below are not used.
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int pageIndex, int pageSize, DataCallback<ListItem> callback) {
                // The company list is read only inside the refresh callback, so the rows reflect
                // the session after the refresh rather than before it.
                SessionManager.getInstance().refreshWithCallback(new Runnable() {
                    @Override
                    public void run() {
                        List<Company> list = SessionManager.getInstance().getWorkCompanies();
                        // A null list goes to callback.onLoadFailed() and no rows are delivered. An empty
                        // list still goes through callback.onDataLoaded, with no rows.
                        if (list != null) {
                            List<ListItem> itemList = new ArrayList<>();
                            // Each row captures its own company through the final loop variable,
                            // and tapping it opens SaasMainActivity with that company as the
                            // COMPANY_INFO extra.
                            for (final Company company : list) {
                                itemList.add(new CompanyItem()
                                        .setCompany(company)
                                        .setClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                SaasMainActivity.startActivity(WorkshopListActivity.this, company);
                                            }
                                        }));
                            }
                            callback.onDataLoaded(itemList);
                        } else {
                            callback.onLoadFailed();
                        }
                    }
                });
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Puts a 10dp gap, converted to pixels, between rows through VerticalItemDecoration.
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10)));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }
}
