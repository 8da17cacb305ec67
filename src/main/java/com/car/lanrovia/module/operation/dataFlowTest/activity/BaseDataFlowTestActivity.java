/*
 * Gives a common frame to screens that load a list into a RecyclerView: onCreate inflates the
 * subclass layout, finds the shared views, wires the back arrow and then lets the subclass build
 * its adapter in setRecyclerView. The activity registers with RxBus while its views are set up and
 * unregisters in onDestroy. Subclasses load data through initData, which receives the adapter's
 * callback, and toggle the empty-state text with handleStatusNoDataTextDisplay.
 */
package com.car.lanrovia.module.operation.dataFlowTest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.operation.dataFlowTest.adapter.DataFlowTestAdapter;
import com.customchad.library.adapter.base.DataCallback;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import base.ListItem;

public abstract class BaseDataFlowTestActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private TextView mStatusNoDataText;
    protected RecyclerView mRecyclerView;
    protected DataFlowTestAdapter mDataFlowTestAdapter;
    protected List<ListItem> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        registerListener();
        setRecyclerView();
    }

    protected void initView() {
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.auto_identify);
        mRecyclerView = findViewById(R.id.recycler_view_data_flow);
        mStatusNoDataText = findViewById(R.id.txt_status_no_data);
        // Registration happens here, so a subclass that overrides initView must call super to stay
        // registered; onDestroy unregisters.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    protected void registerListener() {
        mTitleBar.setLeftImageListener(v -> onBackPressed());
    }

    protected void handleStatusNoDataTextDisplay(List<ListItem> list) {
        if (list == null || list.size() == 0) {
            mStatusNoDataText.setVisibility(View.VISIBLE);
        } else {
            mStatusNoDataText.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the adapter's own data, so it needs setRecyclerView to have created
     * mDataFlowTestAdapter first.
     */
    protected void handleStatusNoDataTextDisplay() {
        if (mDataFlowTestAdapter.getData() == null || mDataFlowTestAdapter.getData().size() == 0) {
            mStatusNoDataText.setVisibility(View.VISIBLE);
        } else {
            mStatusNoDataText.setVisibility(View.GONE);
        }
    }

    protected abstract void initData(DataCallback<ListItem> callback);
    protected abstract void setRecyclerView();
    protected abstract int getLayoutId();
}
