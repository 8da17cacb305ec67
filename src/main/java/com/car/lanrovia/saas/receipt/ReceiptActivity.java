/*
 * Cashier screen listing settlement tickets under two tabs, pending and cashier, each tab label
 * carrying a count from the server. mType holds the selected tab as 1 or 2. It is sent with every
 * page request and picks the highlighted tab whenever the labels are rebuilt. Changing tab, or
 * coming back from a detail screen with result 1, reloads the list from the first page. Each
 * response both fills the list and refreshes the two counts.
 */
package com.car.lanrovia.saas.receipt;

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
import com.car.lanrovia.saas.view.TitleSelectLayout;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.SettlementListResult;
import com.lanrovia.interfaces.saas.struct.SimpleTicket;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import base.ListItem;
import app.workshop.list.SimpleTicketButtonItem;
import app.saas.SaasRestApiAccessor;
import ui.status.StatusViewConfigurer;

import java.util.ArrayList;
import java.util.List;

public class ReceiptActivity extends BaseActivity implements TitleSelectLayout.SelectionListener {
  protected TitleBar mTitleBar;
  private RecyclerView mRecyclerView;
  private TitleSelectLayout mSelectLayout;
  private SaasAdapter mAdapter;

  /**
   * 1 for the first tab and 2 for the second; onSelectAtIndex and updateSelectLayout convert
   * between this value and the tab index.
   */
  private int mType = 1;
  /**
   * Tags the detail screen launch so onActivityResult can tell its result apart.
   */
  private static final int REQUEST_CODE_ORDER_RECORD_DETAIL = 1000;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_receipt);
    initView();
    initValue();
  }

  private void initValue() {
    // Labels start with zero counts until the first response brings real ones, and the first tab
    // is selected because mType starts at 1.
    updateSelectLayout(0, 0);
    mSelectLayout.setLisener(this);
    initRecyclerView();
  }

  private void initView() {
    mTitleBar = findViewById(R.id.title_bar);
    mTitleBar.setTitle(R.string.title_receipt_for_cashier);
    mTitleBar.setLeftImageListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onBackPressed();
          }
        });
    mRecyclerView = findViewById(R.id.recycler_view);
    mSelectLayout = findViewById(R.id.select_layout);
  }

  private void initRecyclerView() {
    mAdapter = new SaasAdapter();
    StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
    statusViewConfigurer.withContext(this);
    mAdapter.setStatusView(statusViewConfigurer);
    mAdapter.setEnableRefresh(true);
    mAdapter.setEnableLoadMore(true);
    mAdapter.setOnLoadDataListener(
        new OnLoadDataListener<ListItem>() {
          @Override
          public void onLoadData(
              int offset, int limit, DataCallback<ListItem> callback) {
            // Same offset-to-page conversion as elsewhere: with limit 20, offset 0 gives page 1
            // and offset 40 gives page 3.
            int page = offset / limit + 1;
            requestData(page, callback);
          }
        });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(
        new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10.0f)));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setFocusable(false);
  }

  public static void startActivity(Activity activity) {
    Intent intent = new Intent(activity, ReceiptActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void onSelectAtIndex(int index) {
    // Index 0 maps to type 1 and any other index to type 2, and reselecting the current tab
    // returns without reloading.
    int iType = 2;
    if (index == 0) {
      iType = 1;
    }
    if (iType == mType) {
      return;
    }
    mType = iType;
    mAdapter.showLoadingAndRefreshData();
  }

  private void requestData(int page, DataCallback<ListItem> callback) {
    // Hidden again in both onResponse and onError.
    DialogUtils.showProgress(this);
    SaasRestApiAccessor.getSettlementList(
        page,
        mType,
        new SaasRestApiAccessor.ResponseCallback<SettlementListResult>() {
          @Override
          public void onResponse(SsResponse<SettlementListResult> response) {
            // A failed response or a missing result goes to onError, so the toast shows, the
            // progress dialog hides and the load is reported as failed.
            if (!response.isSuccess() || response.result == null) {
              onError(response.errcode, response.errmsg);
              return;
            }
            List<ListItem> items = new ArrayList<>();
            for (SimpleTicket ticket : response.result.list) {
              items.add(
                  new SimpleTicketButtonItem()
                      .setTicket(ticket)
                      .setClickListener(
                          new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                              // Opens the ticket's detail screen for a result, so a change made
                              // there can trigger a reload when it returns.
                              OrderRecordDetailActivity.startActivityForResult(
                                  ReceiptActivity.this,
                                  ticket.id,
                                  2,
                                  REQUEST_CODE_ORDER_RECORD_DETAIL);
                            }
                          }));
            }
            callback.onDataLoaded(items);
            // Labels are rebuilt after every page, not only the first, so the counts stay current,
            // and the selected tab follows mType.
            updateSelectLayout(
                response.result.pending_count, response.result.cashier_count);
            DialogUtils.hideProgress();
          }

          @Override
          public void onError(int errorCode, String msg) {
            ToastUtil.toastText(msg);
            DialogUtils.hideProgress();
            callback.onLoadFailed();
          }

          @Override
          public boolean isValid() {
            return false;
          }
        });
  }

  private void updateSelectLayout(int pendingCount, int cashierCount) {
    List<String> titles = new ArrayList<>();
    titles.add(getString(R.string.text_pending_for_order_format, pendingCount));
    titles.add(getString(R.string.title_receipt_list_for_cashier_format, cashierCount));
    // Position 0 is the pending label and position 1 the cashier label, matching the type mapping
    // in onSelectAtIndex.
    mSelectLayout.bindTitles(titles, mType == 1 ? 0 : 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 1 from the detail screen reloads; any other result keeps the current list.
    if (requestCode == REQUEST_CODE_ORDER_RECORD_DETAIL && resultCode == 1) {
      mAdapter.showLoadingAndRefreshData();
    }
  }
}
