/*
 * Shows a paged list of job-order tickets and the total record count, optionally scoped by the
 * customer car id passed in the launching intent. onCreate reads that id, then initView sets up
 * the title bar and count label, and initRecyclerView builds the adapter. The adapter asks for
 * pages through requestData. Each response is turned into clickable list items and passed back
 * through the adapter's DataCallback. Opening a ticket detail with request code 1000 and getting
 * result code 1 back makes the list reload from the start.
 */
package com.car.lanrovia.saas.joborder;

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
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.TicketListResult;
import com.lanrovia.interfaces.saas.struct.SimpleTicket;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import base.ListItem;
import app.log2.LogUtils;
import app.saas.SaasRestApiAccessor;
import app.workshop.list.SimpleTicketItem;
import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class OrderRecordActivity extends BaseActivity {
    private SaasAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mRecordCountView;
    /**
     * Replaced in onCreate by the intent extra, which defaults to -1 when the launcher used the
     * overload without a car id.
     */
    private int mCustomerCarId = 0;

    /**
     * Must run after initView, which sets mRecordCountView; requestData responses write the total
     * into that view.
     */
    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.order_record_recycler_view);

        mAdapter = new SaasAdapter();
        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(this);
        mAdapter.setStatusView(statusViewConfigurer);
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadDataListener((headIndex, count, dataCallback) -> {
            LogUtils.info("jdoe", "request data " +
                    "headIndex " + headIndex + " count " + count);

            // Converts the adapter's item offset into a 1-based page number; e.g. headIndex 20
            // with count 10 gives page 3, and headIndex 0 gives page 1.
            int pageNo = headIndex / count + 1;
            requestData(pageNo, mCustomerCarId, dataCallback);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    protected TitleBar mTitleBar;

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.job_order_record);
        mTitleBar.setLeftImageListener(v -> {
            onBackPressed();
        });
        mTitleBar.setRightText("新增");
        mTitleBar.setRightTextListener(v -> {
            CreateJobOrderActivity.startActivity(OrderRecordActivity.this);
        });

        mRecyclerView = findViewById(R.id.order_record_recycler_view);

        mRecordCountView = findViewById(R.id.record_count);
        // Shows a count of 0 until the first page response supplies the real total.
        mRecordCountView.setText(String.format(getString(R.string.record_count), 0));
    }

    /**
     * Fetches one page and reports to the callback exactly once: onDataLoaded on success,
     * onLoadFailed otherwise.
     */
    private void requestData(int pageNo, int customerCarId, final DataCallback<ListItem> callback) {
        SaasRestApiAccessor.getTicketList(pageNo, customerCarId, new SaasRestApiAccessor.ResponseCallback<TicketListResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int errcode, String errmsg) {
                // Failure is reported to the adapter before the toast, so the list leaves its
                // loading state even when errmsg is empty.
                callback.onLoadFailed();
                ToastUtil.toastText(errmsg);
            }

            @Override
            public void onResponse(SsResponse<TicketListResult> response) {
                // A non-success response, or one with no result, is routed through onError so it
                // is handled the same way as a transport error.
                if (!response.isSuccess() || response.result == null) {
                    onError(response.errcode, response.errmsg);
                    return;
                }

                // 数据
                List<ListItem> items = new ArrayList<>();
                for (SimpleTicket simpleTicket : response.result.list) {
                    items.add(new SimpleTicketItem()
                            .setTicket(simpleTicket)
                            .setClickListener((View v) -> {
                                openTicketDetail(simpleTicket, v);
                            })
                    );
                }

                // The label shows the server's total across all pages, not the number of items in
                // this page.
                mRecordCountView.setText(String.format(getString(R.string.record_count), response.result.total));

                callback.onDataLoaded(items);
            }

            private void openTicketDetail(SimpleTicket ticket, View v) {
                int ticketId = ticket.id;
                // Request code 1000 is the one onActivityResult checks to decide whether to reload
                // the list.
                OrderRecordDetailActivity.startActivityForResult(OrderRecordActivity.this, ticketId, 0, 1000);
            }
        });
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderRecordActivity.class);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, int customerCarId) {
        Intent intent = new Intent(activity, OrderRecordActivity.class);
        intent.putExtra("CUSTOMER_CAR_ID", customerCarId);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen opened from this list returns result code 1; other
        // results leave the list as it is.
        if (requestCode == 1000 && resultCode == 1) {
            mAdapter.showLoadingAndRefreshData();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record_view);

        mCustomerCarId = getIntent().getIntExtra("CUSTOMER_CAR_ID", -1);

        initView();
        initRecyclerView();
    }
}
