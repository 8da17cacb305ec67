/*
 * Lists the special operations for one logic id in a RecyclerView. onCreate reads the logic id,
 * title and new-UI flag from the intent, then sets up the title bar, back handling and adapter
 * before requesting the operations from TelviTixManager. That order matters because getData fills
 * the adapter that setRecyclerView creates. The activity registers with RxBus on create,
 * unregisters on destroy, and finishes when an OBD_DISCONNECT event arrives on the main thread.
 */
package com.car.lanrovia.module.operation.function.activity;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.operation.function.adapter.FuncListAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ToastUtil;

import app.data.DefaultHolder;

/**
 * 特殊功能列表界面
 */
public class FuncListActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private FuncListAdapter mFuncListAdapter;

    /**
     * Starts empty, but onCreate overwrites it with the intent extra, which is null when absent;
     * the TextUtils.isEmpty check in getData covers both cases.
     */
    private String mLogicId = "";
    private String mFuncName = "";
    private boolean mIsNewUI = false;

    private void getData() {
        // With no logic id a toast is shown and the list stays empty.
        if (TextUtils.isEmpty(mLogicId)) {
            ToastUtil.toastText(2131755890);
        } else {
            mFuncListAdapter.updateList(TelviTixManager.getInstance().getSpecialOperations(mLogicId, mIsNewUI));
        }
    }

    private void initView() {
        mTitleBar = findViewById(2131298648);
        mTitleBar.setTitle(mFuncName);
        mRecyclerView = findViewById(2131298113);
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same id and flag as the data request, so the extras must be read
        // before this runs.
        mFuncListAdapter = new FuncListAdapter(mLogicId, mIsNewUI);
        mRecyclerView.setAdapter(mFuncListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492935);
        // Registered before the views are built so a disconnect event can close the screen for as
        // long as it lives; onDestroy undoes this.
        RxBus.get().register(this);
        mLogicId = getIntent().getStringExtra("TYPE_FUNCTION_LOGIC_ID");
        mFuncName = getIntent().getStringExtra("TYPE_FUNCTION_NAME");
        mIsNewUI = getIntent().getBooleanExtra("TYPE_IS_NEWUI", false);

        initView();
        registerListener();
        setRecyclerView();
        getData();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("OBD_DISCONNECT")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusBluetoothDisconnectEvent(DefaultHolder defaultHolder) {
        this.finish();
    }


}
