/*
 * Screen that lists the current vehicle's backups and lets the user restore one. The adapter calls
 * getBackupGroupList on refresh. That method sends the request with a BackupListCallback, which
 * builds the rows. A recover click goes through RecoverClickListener and RecoverConfirmListener
 * back into recoveryData. The activity registers with RxBus in onCreate and unregisters in
 * onDestroy, and it closes itself when an OBD_DISCONNECT event arrives. onDestroy also clears the
 * BackupManager state and the VehicleDataRepository cache.
 */
package com.car.lanrovia.cartech.module.backup;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.cartech.module.backup.adapter.BackupGroupAdapter;
import com.car.lanrovia.utils.OperationLogRecorder;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.bmwmodel.model.BackupModel;

import app.api.RestApiAccessor;

import app.data.DefaultHolder;

import app.vehicle.VehicleDataRepository;

import backup.BackupManager;

import callback.OperationCallback;

import base.ListItem;

import ui.status.StatusViewConfigurer;

public class CarTechBackupGroupActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private BackupGroupAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_group);

        mTitleBar = findViewById(R.id.titlebar);
        mTitleBar.setTitle(R.string.backup_title);
        mTitleBar.setLeftImage(R.drawable.white_back_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mRecyclerView = findViewById(R.id.recyclerview);
        mAdapter = new BackupGroupAdapter();
        StatusViewConfigurer statusView = new StatusViewConfigurer();
        statusView.withContext(this);
        mAdapter.setStatusView(statusView);
        // Refresh is on and load-more is off. The listener ignores index and pageSize, so the
        // whole list always comes from one request.
        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int index, int pageSize, DataCallback<ListItem> callback) {
                getBackupGroupList(callback);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Registration lets onRxBusOBDDisconnectEvent receive events. It pairs with the unregister
        // in onDestroy, without which the destroyed activity would stay subscribed.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        // Clearing the shared singletons on destroy keeps backup and vehicle data from one visit
        // out of the next.
        BackupManager.getInstance().clear();

        VehicleDataRepository.getInstance().clearCache();
        super.onDestroy();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("OBD_DISCONNECT")})
    public void onRxBusOBDDisconnectEvent(DefaultHolder holder) {
        // Skips finish when the activity is already finishing, such as after a second disconnect
        // event.
        if (!isFinishing()) {
            finish();
        }
    }

    private void getBackupGroupList(final DataCallback<ListItem> callback) {
        BackupModel.GetBackupOrderParam param = new BackupModel.GetBackupOrderParam();
        // The request's car_vin is filled from TelviTixManager.getStatus().
        param.car_vin = TelviTixManager.getInstance().getStatus();
        boolean result = RestApiAccessor.getBackupOrder(param, new BackupListCallback(this, callback));
        // A false return from getBackupOrder is treated as the request not going out. A
        // network-error toast is shown and the load is ended with onLoadFailed so the adapter
        // stops loading.
        if (!result) {
            ToastUtil.toastText(R.string.network_error);
            callback.onLoadFailed();
        }
    }

    /**
     * Called from RecoverConfirmListener with the clicked row's order info. Operation-log
     * recording begins before backupOrder is called, so the log covers that call.
     */
    final void recoveryData(BackupModel.BackupOrderInfo info) {
        OperationLogRecorder.getInstance().beginRecord();
        TelviTixManager.getInstance().backupOrder(info, new OperationCallback() {
            @Override
            public void onResult(boolean succeed, Object... objects) {

            }
        });
    }
}
