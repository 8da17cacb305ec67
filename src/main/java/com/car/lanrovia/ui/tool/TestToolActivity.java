/*
 * Hosts a test screen with three modes (0 CAN test, 1 DoIP test, 2 data saving), and each mode
 * keeps its own list of OBD items keyed by Bluetooth name. Tapping the status text starts a search
 * when disconnected, or disconnects when connected. Each connection reported to the
 * CarConnectManager listener adds or refreshes an item in the current mode's list and makes it
 * selectedItem. A row's action click runs a Lua job on that item in modes 0 and 1, and the job
 * result is written back into the item's status. Switching modes drops any live connection first,
 * and only save mode shows the upload button, which sends savedItems and clears them on success.
 */
package com.car.lanrovia.ui.tool;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.lanrovia.interfaces.data.UploadODBInfoData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.net.ApiClient;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.connect.CarConnectManager;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.info.YSBMWInfo;

import java.util.ArrayList;
import java.util.List;

public class TestToolActivity extends BaseActivity implements View.OnClickListener {

    private TextView canButton;
    private TextView doipButton;
    private TextView saveButton;
    private TextView statusText;
    private ListView deviceList;
    private TitleBar titleBar;
    private TextView uploadButton;
    private ObdListAdapter adapter;

    /**
     * Separate lists per mode, so switching modes keeps each list's entries and statuses; within a
     * list, items are matched by exact name.
     */
    private List<ObdItem> canItems = new ArrayList<>();
    private List<ObdItem> doipItems = new ArrayList<>();
    private List<ObdItem> savedItems = new ArrayList<>();

    // 0 = CAN test, 1 = DoIP test, 2 = data saving
    private int mode = 0;
    /**
     * Item from the latest connection in the current mode, which both test runners act on; a
     * manual disconnect clears it, but a mode switch leaves it as is.
     */
    private ObdItem selectedItem = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_tool);

        canButton = findViewById(R.id.btn_can_error_check);
        doipButton = findViewById(R.id.btn_doip);
        saveButton = findViewById(R.id.btn_save_data);
        statusText = findViewById(R.id.status_text);
        uploadButton = findViewById(R.id.upload_button);

        canButton.setOnClickListener(this);
        doipButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        statusText.setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        deviceList = findViewById(R.id.device_list);
        titleBar = findViewById(R.id.titleBar);

        titleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Row action clicks run the test for the current mode; in mode 2 they do nothing.
        adapter = new ObdListAdapter(this, new ObdListAdapter.ItemClickListener() {
            @Override
            public void onActionClick() {
                if (mode == 0) {
                    runCanTest();
                } else if (mode == 1) {
                    runDoipTest();
                }
            }
        });
        initStatusBar(true);
        deviceList.setAdapter(adapter);
        titleBar.setTitle("CAN测试");
        // Sets up CAN mode by hand because mode already starts at 0, and showCanMode would return
        // early.
        deviceList.setBackgroundColor(Color.argb(30, 0, 0, 255));
        uploadButton.setVisibility(View.GONE);

        // On connect, the name is looked up in the current mode's list. A new name is appended
        // with status 3; a known one moves to status 3 unless it already holds 1. Either way it
        // becomes selectedItem, and the adapter gets that list with the connected name.
        CarConnectManager.getInstance().setConnectListener(new CarConnectManager.OnConnectListener() {
            @Override
            public void onConnected(String name, String uuid) {
                statusText.setText("已连接");
                if (mode == 0) {
                    // canMode
                    int index = findItemIndex(canItems, name);
                    if (index == -1) {
                        ObdItem newItem = new ObdItem();
                        newItem.name = name;
                        newItem.uuid = uuid;
                        newItem.status = 3;
                        canItems.add(newItem);
                        selectedItem = newItem;
                    } else {
                        ObdItem item = canItems.get(index);
                        // keep a passed result (1)
                        if (item.status != 1) {
                            item.status = 3;
                        }
                        selectedItem = item;
                    }
                    adapter.setData(canItems, mode, name);
                } else if (mode == 1) {
                    // Same steps as mode 0, applied to doipItems.
                    int index = findItemIndex(doipItems, name);
                    if (index == -1) {
                        ObdItem newItem = new ObdItem();
                        newItem.name = name;
                        newItem.uuid = uuid;
                        newItem.status = 3;
                        doipItems.add(newItem);
                        selectedItem = newItem;
                    } else {
                        ObdItem item = doipItems.get(index);
                        if (item.status != 1) {
                            item.status = 3;
                        }
                        selectedItem = item;
                    }
                    adapter.setData(doipItems, mode, name);
                } else if (mode == 2) {
                    // Same steps again, on savedItems, so each connected device is recorded once
                    // for upload.
                    int index = findItemIndex(savedItems, name);
                    if (index == -1) {
                        ObdItem newItem = new ObdItem();
                        newItem.name = name;
                        newItem.uuid = uuid;
                        newItem.status = 3;
                        savedItems.add(newItem);
                        selectedItem = newItem;
                    } else {
                        ObdItem item = savedItems.get(index);
                        if (item.status != 1) {
                            item.status = 3;
                        }
                        selectedItem = item;
                    }
                    adapter.setData(savedItems, mode, name);
                }
            }
        });
    }

    /**
     * Linear search by exact name that returns the first matching index or -1; item names must be
     * non-null, since equals is called on them.
     */
    private int findItemIndex(List<ObdItem> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            ObdItem item = items.get(i);
            if (item.name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        // Disconnects, then unsets the listener so later connection events no longer reach this
        // activity's views.
        CarConnectManager.getInstance().disconnect();
        CarConnectManager.getInstance().setConnectListener((CarConnectManager.OnConnectListener) null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_can_error_check:
                showCanMode();
                break;
            case R.id.btn_doip:
                showDoipMode();
                break;
            case R.id.btn_save_data:
                showSaveMode();
                break;
            case R.id.status_text:
                onSearchClick();
                break;
            case R.id.upload_button:
                uploadSavedItems();
                break;
        }
    }

    /**
     * Disconnects and shows the "Bluetooth disconnected" toast only when a link is active; the
     * status text always goes back to the "search and add" prompt.
     */
    private void resetConnection() {
        if (CarConnectManager.getInstance().isConnected()) {
            CarConnectManager.getInstance().disconnect();
            ToastUtil.show("蓝牙已断开");
        }
        statusText.setText("搜索并添加");
    }

    /**
     * Returns early if CAN mode is already shown, so repeated taps keep the connection. Otherwise
     * it disconnects and shows canItems with no connected name and the upload button hidden.
     */
    private void showCanMode() {
        if (mode == 0) {
            return;
        }

        resetConnection();
        mode = 0;
        titleBar.setTitle("CAN测试");
        // An alpha of 30 out of 255 gives each mode a light tint: blue here, green for DoIP, red
        // for saving.
        deviceList.setBackgroundColor(Color.argb(30, 0, 0, 255));
        uploadButton.setVisibility(View.GONE);
        adapter.setData(canItems, mode, "");
    }

    /**
     * Same switch as showCanMode, for doipItems.
     */
    private void showDoipMode() {
        if (mode == 1) {
            return;
        }
        resetConnection();
        mode = 1;
        titleBar.setTitle("DoIP测试");
        deviceList.setBackgroundColor(Color.argb(30, 0, 255, 0));
        uploadButton.setVisibility(View.GONE);
        adapter.setData(doipItems, mode, "");
    }

    /**
     * Same switch, but the upload button is made visible because only savedItems can be uploaded.
     */
    private void showSaveMode() {
        if (mode == 2) {
            return;
        }
        resetConnection();
        mode = 2;
        titleBar.setTitle("数据保存");
        deviceList.setBackgroundColor(Color.argb(30, 255, 0, 0));
        uploadButton.setVisibility(View.VISIBLE);
        adapter.setData(savedItems, mode, "");
    }

    /**
     * The status text acts as a toggle: when connected it disconnects and clears both the
     * selection and the adapter's connected name; otherwise it starts a search with no completion
     * callback.
     */
    private void onSearchClick() {
        if (CarConnectManager.getInstance().isConnected()) {
            // 断开
            resetConnection();
            selectedItem = null;
            adapter.setConnectedName("");
            adapter.notifyDataSetChanged();
        } else {
            // 搜索
            CarConnectManager.getInstance().startSearch((Runnable) null);
        }
    }

    /**
     * Does nothing until a connection has set selectedItem.
     */
    private void runCanTest() {
        if (selectedItem == null) {
            return;
        }
        // Captures the name before the job starts, so the callback updates the item by this name
        // even if selectedItem changes in the meantime.
        final String testedName = selectedItem.name;
        for (int i = 0; i < canItems.size(); i++) {
            ObdItem item = canItems.get(i);
            if (item.name.equals(selectedItem.name)) {
                // Status 2 marks the row while the job runs; the callback replaces it with 1 or 0.
                item.status = 2;
                break;
            }
        }
        adapter.notifyDataSetChanged();

        // Job info 25 is what separates this from runDoipTest, which passes 26.
        YSJob job = new YSJob<>(new YSBMWInfo(25),YSBaseJobModel.YSCommonTestOBDJobResult.class, YSBaseJobModel.YSCommonTestOBDParam.class);
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonTestOBDJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseJobModel.YSCommonTestOBDJobResult result) {
                for (int i = 0; i < canItems.size(); i++) {
                    ObdItem item = canItems.get(i);
                    if (item.name.equals(testedName)) {
                        // A true result becomes status 1, a false one status 0.
                        item.status = result.result ? 1 : 0;
                        break;
                    }
                }
                // Posting to the list view runs notifyDataSetChanged on the UI thread, whatever
                // thread the callback arrives on.
                deviceList.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Same flow as runCanTest, but on doipItems with job info 26.
     */
    private void runDoipTest() {
        if (selectedItem == null) {
            return;
        }
        final String testedName = selectedItem.name;
        for (int i = 0; i < doipItems.size(); i++) {
            ObdItem item = doipItems.get(i);
            if (item.name.equals(selectedItem.name)) {
                item.status = 2;
                break;
            }
        }

        adapter.notifyDataSetChanged();

        YSJob job = new YSJob<>(new YSBMWInfo(26),YSBaseJobModel.YSCommonTestOBDJobResult.class, YSBaseJobModel.YSCommonTestOBDParam.class);
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonTestOBDJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseJobModel.YSCommonTestOBDJobResult result) {
                for (int i = 0; i < doipItems.size(); i++) {
                    ObdItem item = doipItems.get(i);
                    if (item.name.equals(testedName)) {
                        item.status = result.result ? 1 : 0;
                        break;
                    }
                }
                deviceList.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void uploadSavedItems() {
        // An empty list sends no request.
        if (savedItems.size() == 0) {
            return;
        }

        UploadODBInfoData param = new UploadODBInfoData();
        int index = 1;
        for (ObdItem item : savedItems) {
            UploadODBInfoData.UploadODBInfo info = new UploadODBInfoData.UploadODBInfo();
            // sort_id numbers entries from 1 in list order; for example, three saved items get 1,
            // 2 and 3.
            info.sort_id = index++;
            info.obd_bluetooth_name = item.name;
            info.obd_uuid = item.uuid;
            param.obd_check_list.add(info);
        }

        ApiClient.uploadObdCheckList(param, new ApiClient.ApiCallback<Object>() {
            @Override
            public void onResponse(YSResponse<Object> response) {
                if (response.isSuccess()) {
                    ToastUtil.show("上传成功");
                    // A successful upload empties savedItems, so the next upload holds only new
                    // connections; on failure the list is kept so it can be sent again.
                    savedItems.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(response.message);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                ToastUtil.show(message);
            }

            @Override
            public boolean isSilent() {
                return false;
            }
        });
    }
}
