/*
 * Drives a developer screen that tests Bluetooth diagnostic devices in three modes: CAN, DoIP and
 * saving devices for upload. Each mode keeps its own ToolDeviceItem list, and the type field picks
 * which list the adapter shows and which test runs. When the Bluetooth service reports a
 * connection, that device is added to or found in the current mode's list, becomes mCurrentModel
 * and is marked as the adapter's selected row. Tapping that row's action runs a job through the
 * Lua manager and writes pass or fail back into the item. In save mode the collected names and
 * uuids can be uploaded, and the list is cleared on success.
 */
package com.car.lanrovia.test.tool;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.lanrovia.interfaces.data.UploadODBInfoData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.info.YSBMWInfo;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.BluetoothService;

import app.dialog3.ObdSelectDialog;

public class TestToolActivity extends BaseActivity implements View.OnClickListener {
    private TextView canView;
    private TextView doIPView;
    private TextView saveView;
    private TextView searchView;
    private TextView uploadView;
    private DeviceListAdapter adapter;
    private ListView listView;
    private TitleBar mTitleBar;
    /**
     * These per-mode lists are owned here; the adapter holds a copy of one, so adding an item
     * needs updateItems while status changes need only notifyDataSetChanged.
     */
    private List<ToolDeviceItem> mCanDatas = new ArrayList<>();
    private List<ToolDeviceItem> mDoipDatas = new ArrayList<>();
    private List<ToolDeviceItem> mSaveDatas = new ArrayList<>();
    private int type = 0; //0 can 1 doip 2 save
    /**
     * Set by the connect listener and cleared by the disconnect branch of doSearch; both test
     * methods return early while it is null.
     */
    private ToolDeviceItem mCurrentModel = null;

    /**
     * Disconnects only when a device is connected, but always resets the search label so the next
     * tap searches again.
     */
    private void disconnectBluetooth() {
        if (BluetoothService.getInstance().isDeviceConnected()) {
            BluetoothService.getInstance().disconnect();
            ToastUtil.toastText("蓝牙已断开");
        }
        searchView.setText("搜索并添加");
    }

    /* CAN */
    private void doCan() {
        // Tapping the tab of the current mode does nothing, so the live connection is kept.
        if (type == 0) {
            return;
        }
        // Switching mode drops any connection and shows the new list with no selected name, so no
        // row offers a test until a device connects again.
        disconnectBluetooth();
        type = 0;
        mTitleBar.setTitle("CAN测试");

        // Alpha is (int)(256 * 0.12f) = 30 of 255, a faint tint per mode: blue here, green for
        // DoIP, red for save.
        listView.setBackgroundColor(Color.argb((int) (256 * 0.12f), 0, 0, 255));
        uploadView.setVisibility(View.GONE);
        adapter.updateItems(mCanDatas, type, "");
    }

    /* doip */
    private void doDoip() {
        if (type == 1) {
            return;
        }
        disconnectBluetooth();
        type = 1;
        mTitleBar.setTitle("DoIP测试");

        listView.setBackgroundColor(Color.argb((int) (256 * 0.12f), 0, 255, 0));
        uploadView.setVisibility(View.GONE);
        adapter.updateItems(mDoipDatas, type, "");
    }

    /* save */
    private void doSave() {
        if (type == 2) {
            return;
        }
        disconnectBluetooth();
        type = 2;
        mTitleBar.setTitle("数据保存");

        listView.setBackgroundColor(Color.argb((int) (256 * 0.12f), 255, 0, 0));
        // Only save mode shows the upload button; the other modes hide it.
        uploadView.setVisibility(View.VISIBLE);
        adapter.updateItems(mSaveDatas, type, "");
    }

    private void doSearch() {
        // The search button toggles: when connected it disconnects and clears the selection,
        // otherwise it opens the device selection dialog, whose connection arrives through the
        // listener set in onCreate.
        if (BluetoothService.getInstance().isDeviceConnected()) {
            disconnectBluetooth();
            mCurrentModel = null;
            adapter.setSelectedName("");
            adapter.notifyDataSetChanged();
        } else {
            ObdSelectDialog.INSTANCE.show();
        }
    }

    /* 测试CAN */
    private void doTestCan() {
        if (mCurrentModel == null) {
            return;
        }
        // The name is captured now because mCurrentModel can be reassigned before the asynchronous
        // result arrives; the result is matched by this name.
        final String testedName = mCurrentModel.name;
        for (int i = 0; i < mCanDatas.size(); i++) {
            ToolDeviceItem item = mCanDatas.get(i);
            if (item.name.equals(mCurrentModel.name)) {
                // Marks only the first item with the matching name as under test, then redraws so
                // its status column shows it.
                item.status = 2; //测试中
                break;
            }
        }
        adapter.notifyDataSetChanged();

        // Builds the job with YSBMWInfo(25) and the common OBD test result and parameter types;
        // doTestDoip is the same except for 26 and its own list.
        YSJob job =
                new YSJob<>(
                        new YSBMWInfo(25),
                        YSBaseJobModel.YSCommonTestOBDJobResult.class,
                        YSBaseJobModel.YSCommonTestOBDParam.class
                );
        YSLuaManager.getInstance()
                .executeJob(
                        job,
                        new ILuaCallBack<YSBaseJobModel.YSCommonTestOBDJobResult>() {

                            @Override
                            public void luaDidCallBack(YSBaseJobModel.YSCommonTestOBDJobResult ysCommonDTCReturn) {

                                for (int i = 0; i < mCanDatas.size(); i++) {
                                    ToolDeviceItem item = mCanDatas.get(i);
                                    if (item.name.equals(testedName)) {
                                        // A true result maps to status 1 and false to 0, on the
                                        // first item whose name matches the captured one.
                                        item.status = ysCommonDTCReturn.result ? 1 : 0; // 0 测试失败 1 测试成功
                                        break;
                                    }
                                }

                                // The redraw is posted to the list view so notifyDataSetChanged
                                // runs on the UI thread, whichever thread delivers the callback.
                                listView.post(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                );
                            }
                        }
                );
    }

    private void doTestDoip() {
        if (mCurrentModel == null) {
            return;
        }
        final String testedName = mCurrentModel.name;
        for (int i = 0; i < mDoipDatas.size(); i++) {
            ToolDeviceItem item = mDoipDatas.get(i);
            if (item.name.equals(mCurrentModel.name)) {
                item.status = 2; //测试中
                break;
            }
        }
        adapter.notifyDataSetChanged();

        YSJob job =
                new YSJob<>(
                        new YSBMWInfo(26),
                        YSBaseJobModel.YSCommonTestOBDJobResult.class,
                        YSBaseJobModel.YSCommonTestOBDParam.class
                );
        YSLuaManager.getInstance()
                .executeJob(
                        job,
                        new ILuaCallBack<YSBaseJobModel.YSCommonTestOBDJobResult>() {

                            @Override
                            public void luaDidCallBack(YSBaseJobModel.YSCommonTestOBDJobResult ysCommonDTCReturn) {

                                for (int i = 0; i < mDoipDatas.size(); i++) {
                                    ToolDeviceItem item = mDoipDatas.get(i);
                                    if (item.name.equals(testedName)) {
                                        item.status = ysCommonDTCReturn.result ? 1 : 0; // 0 测试失败 1 测试成功
                                        break;
                                    }
                                }

                                listView.post(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                );
                            }
                        }
                );
    }

    private void doUpload() {
        // An empty save list makes no request.
        if (mSaveDatas.size() == 0) {
            return;
        }
        // sort_id numbers entries from 1 in list order: three saved items get 1, 2 and 3.
        int sortId = 1;
        UploadODBInfoData data = new UploadODBInfoData();
        for (ToolDeviceItem item : mSaveDatas) {
            UploadODBInfoData.UploadODBInfo info = new UploadODBInfoData.UploadODBInfo();
            info.sort_id = sortId;
            info.obd_bluetooth_name = item.name;
            info.obd_uuid = item.uuid;
            sortId++;
            data.obd_check_list.add(info);
        }

        RestApiAccessor.uploadObdInfo(
                data,
                new RestApiAccessor.ResponseCallback<Object>() {

                    @Override
                    public void onFailure(int err_code, String error_message) {
                        // A failure only shows the message; the save list is kept for another try.
                        ToastUtil.toastText(error_message);
                    }

                    @Override
                    public void onSuccess(YSResponse<Object> response) {
                        if (response.isSuccess()) {
                            ToastUtil.toastText("上传成功");
                            // The list is cleared only when the response reports success, so a
                            // rejected upload keeps its entries.
                            mSaveDatas.clear();
                            // 适配器持有列表副本，需重新设置数据才能清空显示
                            if (type == 2) {
                                adapter.updateItems(mSaveDatas, type, "");
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.toastText(response.message);
                        }
                    }

                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                }
        );
    }

    /**
     * Linear search by exact name; returns the first match's index, or -1 when none matches or the
     * list is empty.
     */
    private int getIndexOfName(List<ToolDeviceItem> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            ToolDeviceItem item = list.get(i);
            if (item.name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_can:
                doCan();
                break;
            case R.id.tv_doip:
                doDoip();
                break;
            case R.id.tv_save:
                doSave();
                break;
            case R.id.tv_search:
                doSearch();
                break;
            case R.id.tv_upload:
                doUpload();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        canView = (TextView) findViewById(R.id.tv_can);
        doIPView = (TextView) findViewById(R.id.tv_doip);
        saveView = (TextView) findViewById(R.id.tv_save);
        searchView = (TextView) findViewById(R.id.tv_search);
        uploadView = (TextView) findViewById(R.id.tv_upload);
        canView.setOnClickListener(this);
        doIPView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        uploadView.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv_list);
        mTitleBar = (TitleBar) findViewById(R.id.srl_title);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new DeviceListAdapter(this, new DeviceListAdapter.ActionListener() {
            @Override
            public void onAction() {
                // Tests exist only for CAN and DoIP; in save mode the adapter hides the action and
                // this callback does nothing.
                switch (type) {
                    case 0:
                        doTestCan();
                        break;
                    case 1:
                        doTestDoip();
                        break;
                    default:
                        break;
                }
            }
        });
        setAPIEndNotifyEnable(true);
        listView.setAdapter(adapter);
        /* 初始化 */
        mTitleBar.setTitle("CAN测试");
        listView.setBackgroundColor(Color.argb((int) (256 * 0.12f), 0, 0, 255));
        uploadView.setVisibility(View.GONE);

        // The listener is registered on the BluetoothService singleton and removed again in
        // onDestroy.
        BluetoothService.getInstance().setConnectListener(new BluetoothService.ConnectListener() {
            @Override
            public void onConnected(String name, String uuid) {
                // Each branch below does the same for its mode's list: a new name is appended with
                // status 3, an existing one is reset to 3 unless it already passed (status 1), and
                // the item becomes mCurrentModel and the selected row.
                searchView.setText("已连接");

                switch (type) {
                    case 0: {
                            int index = getIndexOfName(mCanDatas, name);
                            if (index == -1) {
                                ToolDeviceItem item = new ToolDeviceItem();
                                item.name = name;
                                item.uuid = uuid;
                                item.status = 3; //新蓝牙
                                mCanDatas.add(item);
                                mCurrentModel = item;
                            } else {
                                ToolDeviceItem item = mCanDatas.get(index);
                                // Example: an item that failed (0) or was left testing (2) shows
                                // as new again on reconnect, while a passed item keeps 1.
                                if (item.status != 1) {
                                    item.status = 3;
                                }
                                mCurrentModel = item;
                            }

                            // updateItems is needed rather than a bare redraw, because a newly
                            // added item is not yet in the adapter's copy.
                            adapter.updateItems(mCanDatas, type, name);
                        }
                        break;
                    case 1: {
                            int index = getIndexOfName(mDoipDatas, name);
                            if (index == -1) {
                                ToolDeviceItem item = new ToolDeviceItem();
                                item.name = name;
                                item.uuid = uuid;
                                item.status = 3; //新蓝牙
                                mDoipDatas.add(item);
                                mCurrentModel = item;
                            } else {
                                ToolDeviceItem item = mDoipDatas.get(index);
                                if (item.status != 1) {
                                    item.status = 3;
                                }
                                mCurrentModel = item;
                            }

                            adapter.updateItems(mDoipDatas, type, name);
                        }
                        break;
                    case 2: {
                            int index = getIndexOfName(mSaveDatas, name);
                            if (index == -1) {
                                ToolDeviceItem item = new ToolDeviceItem();
                                item.name = name;
                                item.uuid = uuid;
                                item.status = 3; //新蓝牙
                                mSaveDatas.add(item);
                                mCurrentModel = item;
                            } else {
                                ToolDeviceItem item = mSaveDatas.get(index);
                                if (item.status != 1) {
                                    item.status = 3;
                                }
                                mCurrentModel = item;
                            }

                            adapter.updateItems(mSaveDatas, type, name);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen disconnects and removes this activity's listener from the singleton.
        BluetoothService.getInstance().disconnect();
        BluetoothService.getInstance().setConnectListener(null);
        super.onDestroy();
    }
}
