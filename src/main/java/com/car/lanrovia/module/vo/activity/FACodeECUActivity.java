/*
 * Lets the user pick which ECU modules to code and which CAFD key to use for each, then runs FA
 * coding on the connected vehicle and reports the outcome. Ticking or tapping a row records the
 * module in chooseCells and its key in chooseCafdKey. Tapping a row also opens FACodeCAFDActivity,
 * whose result replaces that module's key. Start loads CAFD data for every chosen module, and once
 * every callback has arrived a checkbox dialog leads into startProgram. startProgram hands the
 * selection to CodingDataManager, uploads a VO record, writes coding data, optionally writes FA
 * info, then shows and reports the result. An OBD_DISCONNECT event on the bus closes the screen.
 */
package com.car.lanrovia.module.vo.activity;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RestApiAccessor;


import callback.OperationCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.module.vo.adapter.ECUSelectAdapter;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.response.YSResponse;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.extend.UtilExtendKt;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.core.bmwmodel.model.BMWCodeModel;
import com.talmedex.core.bmwmodel.model.VOModel;
import com.talmedex.core.lua.YSLuaManager;

import app.login.model.CarBrandManager;
import app.login.model.LoginModel;

import logger.Logger2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bluetooth.BluetoothService;

import coding.CodingDataManager;
import coding.DataCallback;

import app.dialog3.CodeDialogManager;

import app.buildinfo.BuildType;

import app.data.DefaultHolder;

import app.config.AppConfig;

public class FACodeECUActivity extends BaseActivity implements ECUSelectAdapter.OnEcuSelectListener, View.OnClickListener {

    private final String TAG = "FACodeECUActivity";
    private RecyclerView mRecycler;
    private ECUSelectAdapter mAdapter;
    /**
     * Rows handed to the adapter; onCreate replaces this empty list with CodingDataManager's ECU
     * list, and updateCafdList reads each row's module name from it.
     */
    private List<VOModel.ECUCellData> data = new ArrayList<>();
    /**
     * Module name to chosen CAFD key, kept in step with chooseCells by the selection handlers; its
     * size is the number of CAFD loads a Start tap waits for.
     */
    private HashMap<String, String> chooseCafdKey = new HashMap<>();
    /**
     * Selected module names; onItemSelected adds each at most once, and the list size feeds the
     * "already selected" counter.
     */
    private List<String> chooseCells = new ArrayList<>();
    private TitleBar mTitleBar;
    private TextView mAlreadSelected;
    private TextView mStart;
    private OperationData mData;

    /**
     * Counts CAFD load callbacks received since the last Start tap, so the dialog opens only after
     * the last one.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Operation metadata from the launching screen, read only when the coding result is
        // reported.
        mData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");

        setContentView(2131493644);

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(2131755208);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Subscribes this screen to the OBD_DISCONNECT handler below; onDestroy removes the
        // registration.
        RxBus.get().register(this);

        mAlreadSelected = (TextView)findViewById(R.id.already_selected);
        // Shows zero at first, since nothing has been chosen yet.
        mAlreadSelected.setText(String.format(getString(R.string.done), chooseCells.size()));

        mStart = (TextView)findViewById(R.id.start);
        mStart.setOnClickListener(this);

        // An exception while fetching the list or building the adapter is only logged, and
        // onCreate carries on.
        try {
            data = CodingDataManager.getInstance().getEcuList();

            mRecycler = (RecyclerView) findViewById(R.id.vo_list);
            mAdapter = new ECUSelectAdapter(this, data);
            mAdapter.setListener(this);
            mRecycler.setAdapter(mAdapter);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));

            // Clears the checkbox flag from any earlier run; the dialog shown after Start sets it
            // again.
            CodingDataManager.getInstance().setChecked(false);
        } catch (Exception e) {
            Logger2.logError(TAG, "bugly bug:" + e.toString());
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("OBD_DISCONNECT"),
            }
    )
    public void onRxBusOBDDisconnectEvent(DefaultHolder m) {
        if (!isFinishing()) finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only results whose code equals the request code; the CAFD screen is started with
        // 1000, so a matching result carries the MODULE and KEY extras read below.
        if (requestCode == resultCode) {
            String ch = data.getStringExtra("MODULE");
            String code = data.getStringExtra("KEY");

            // A returned key is stored only for a module that is still selected; for any other
            // module the list is just redrawn.
            if (chooseCells.contains(ch)) {
                chooseCafdKey.put(ch, code);
            }else {
                mAdapter.notifyDataSetChanged();
            }

            // Start is enabled only while at least one module and one key are chosen;
            // onItemSelected and onResume apply the same rule.
            if (chooseCells.isEmpty() || chooseCafdKey.isEmpty()) {
                mStart.setEnabled(false);
            }else {
                mStart.setEnabled(true);
            }
        }
    }

    @Override
    public void onItemSelected(VOModel.ECUCellData cellData) {
        // For a chosen row the default CAFD key is filled in only when no key is stored yet, so a
        // key already picked on the CAFD screen is kept.
        if (cellData.bchoose) {
            if (!chooseCells.contains(cellData.module)) {
                chooseCells.add(cellData.module);
            }

            if (!chooseCafdKey.containsKey(cellData.module)) {
                chooseCafdKey.put(cellData.module, CodingDataManager.getInstance().getDefaultCafdKey(cellData.module));
            }
        }else {
            // Unticking drops the module from both collections, so any key picked for it is lost
            // and re-ticking restores the default.
            chooseCells.remove(cellData.module);
            chooseCafdKey.remove(cellData.module);
        }

        if (chooseCells.isEmpty() || chooseCafdKey.isEmpty()) {
            mStart.setEnabled(false);
        }else {
            mStart.setEnabled(true);
        }

        mAlreadSelected.setText(String.format(getString(R.string.done), chooseCells.size()));
    }

    @Override
    public void onItemClick(VOModel.ECUCellData cellData) {
        // Tapping an unchosen row also selects it with the default key and marks the row chosen; a
        // row already chosen keeps its state, and either way the CAFD screen opens.
        if (!cellData.bchoose) {
            chooseCells.add(cellData.module);
            chooseCafdKey.put(cellData.module, CodingDataManager.getInstance().getDefaultCafdKey(cellData.module));

            cellData.bchoose = true;
        }

        mAlreadSelected.setText(String.format(getString(R.string.done), chooseCells.size()));

        //进入CAFD选择界面
        Intent intent = new Intent(this, FACodeCAFDActivity.class);
        intent.putExtra("MODULE", cellData.module);
        // Request code 1000 is what onActivityResult compares against the returned result code.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                //开始按钮
                count = 0;
                Logger2.log(TAG, "click start");
                Logger2.log(TAG, "chooseCafdKey = " + UtilExtendKt.toJson(chooseCafdKey));

                // Starts one asynchronous load per chosen module. With two modules, the first
                // callback raises count to 1 and nothing happens; the second raises it to 2, which
                // equals the map size, and the dialog opens.
                for (Map.Entry<String, String> entry : chooseCafdKey.entrySet()) {
                    CodingDataManager.getInstance().loadCafdForModule(entry.getKey(),new DataCallback<BMWCodeModel.CafdsForSWEDataModule>() {
                        @Override
                        public void onData(BMWCodeModel.CafdsForSWEDataModule args) {
                            Logger2.log(TAG, "args = " + UtilExtendKt.toJson(args));
                            count++;
                            Logger2.log(TAG, "count == chooseCafdKey.size() = " + (count == chooseCafdKey.size()));

                            if (count == chooseCafdKey.size()) {
                                DialogUtils.showCheckboxDialog(FACodeECUActivity.this, new DialogUtils.CheckCallback() {
                                    @Override
                                    public void onChecked(boolean check) {
                                        // Stores the dialog's checkbox choice in CodingDataManager
                                        // before coding starts.
                                        CodingDataManager.getInstance().setChecked(check);
                                        startProgram();
                                    }
                                });
                            }
                        }
                    });
                }
                break;
        }
    }

    private void startProgram() {
        // Hands the selection to CodingDataManager, which later supplies the modules and coding
        // items that doCode writes.
        CodingDataManager.getInstance().setChooseCells(chooseCells);
        CodingDataManager.getInstance().setChooseCafdKey(chooseCafdKey);

        //先请求云服务，成功后再去做读码操作
        code();
    }

    private void code() {
        //FA编码前上传VO，编码完成后恢复本地VO
        VOModel.UploadVORecordParam param = new VOModel.UploadVORecordParam();
        // Uses the same status value that reportCodeResult sends as Frame.
        param.car_vin = TelviTixManager.getInstance().getStatus();
        // The original and updated VO lists are each joined with commas for the upload.
        param.origin_vo = StringUtils.arrayToString(CodingDataManager.getInstance().getOriginVO(), ",");
        param.update_vo = StringUtils.arrayToString(CodingDataManager.getInstance().getUpdateVO(), ",");
        RestApiAccessor.uploadVORecord(param, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onSuccess(YSResponse<Object> response) {
                // Coding goes on only when the upload succeeds and the response reports success;
                // otherwise the flow stops here, onFailure only logs, and no result dialog
                // appears.
                if (response.isSuccess()) {
                    doCode();
                }
            }

            @Override
            public void onFailure(int errCode, String message) {
                Logger2.log(TAG, "onFailed");
            }

            @Override
            public boolean isCancelled() {
                Logger2.log(TAG, "isDismiss");
                // Always reports the request as not cancelled.
                return false;
            }
        });
    }

    private void doCode() {
        // Builds one entry per module, mapping the module to its coding items from
        // CodingDataManager.
        List<String> modules = CodingDataManager.getInstance().getCodeModules();
        HashMap<String, List<String>> actions = new HashMap<>();
        for (String module : modules) {
            actions.put(module, CodingDataManager.getInstance().getCodeItems(module));
        }

        // When there are no modules, nothing is written and no result dialog is shown.
        if (modules.size() > 0 && actions.size() > 0) {
            TelviTixManager.getInstance().getDataCache().writeCodingData(modules, actions, new OperationCallback() {
                @Override
                public void onResult(boolean response, Object... objects) {
                    // FA info is written only after a successful coding write and only when
                    // isWriteFA is set; a failed coding write goes straight to the result without
                    // attempting FA.
                    if (response && CodingDataManager.getInstance().isWriteFA()) {
                        doWriteFA();
                    }else {
                        showResult(response);
                    }
                }
            });
        }
    }

    private void doWriteFA() {
        TelviTixManager.getInstance().getDataCache().writeFaInfo(CodingDataManager.getInstance().getFAData(), new OperationCallback() {
            @Override
            public void onResult(boolean response, Object... objects) {
                // The outcome of the FA write becomes the overall result.
                showResult(response);
            }
        });
    }

    private void showResult(boolean response) {
        // Resets CodingDataManager before reporting, so its state is cleared however coding ended.
        resetFACode();

        reportCodeResult(response);

        // Confirming the result dialog starts FACodeReadActivity with no extras.
        CodeDialogManager.getInstance().showCodeDialog(getString(R.string.function_fa_code), response, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(FACodeECUActivity.this, FACodeReadActivity.class);
                startActivity(intent);
            }
        });
    }

    private void resetFACode() {
        CodingDataManager.getInstance().reset();
    }

    private void reportCodeResult(boolean response) {
        HashMap<String,String> functionParams = new HashMap<>();
        // Brand, function and logic names are Base64-encoded from their default-charset bytes,
        // while IDs are sent as they are; errorCode is 0 on success and -1 on failure.
        functionParams.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
        functionParams.put("functionID", mData.functionId);
        functionParams.put("functionName", Base64.getEncoder().encodeToString(mData.functionName.getBytes()));
        functionParams.put("logicID", mData.functionLogicId);
        functionParams.put("logicName", Base64.getEncoder().encodeToString(mData.functionLogicName.getBytes()));
        functionParams.put("errorCode", "" + (response ? 0 : -1) + "");
        Logger2.logParams(functionParams);

        // Sends event code 1016 on success and 1017 on failure; the other fields are the same
        // either way.
        DataReportManager.getInstance()
                .newEvent()
                .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                .put("FunctionID", mData.functionId)
                .put("FunctionName", mData.functionName)
                .put("Type", LoginModel.getInstance2().getUserRole())
                .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                .put("Frame", TelviTixManager.getInstance().getStatus())
                .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                .put("GroupID", mData.functionGroupId)
                .put("LogicID", mData.functionLogicId)
                .put("FailedType", "CodingFail")
                .put("ErrorCode","0")
                .put("Identity", AppConfig.getInstance().getIdentity())
                .put("Project", BuildType.getBuildTypeName(mData.project_tag))
                .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                .build()
                .send(response ? 1016 : 1017);

        // Uploads the usage record after the analytics event.
        uploadRecordData(response);
    }

    private void uploadRecordData(boolean response) {
        UploadRecordsData.ThirdFunctionData data = new UploadRecordsData.ThirdFunctionData();
        // The logic ID must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        data.third_func_id = Integer.parseInt(mData.functionLogicId);
        data.third_func_name = mData.functionName;
        TelviTixManager.getInstance().runThirdFunction(response, true, "未知", "未知", 0, data, null);
    }

    private void updateCafdList() {
        Logger2.log(TAG, "updateCafdList");

        Logger2.log(TAG, "data = " + UtilExtendKt.toJson(data));
        // Collects every row's module name, selected or not, and loads CAFDs for all of them. When
        // the load returns, the adapter applies its default versions. An empty row list skips the
        // load.
        if (!data.isEmpty()) {
            List<String> modules = new ArrayList<>();
            for (VOModel.ECUCellData dt : data) {
                modules.add(dt.module);
            }

            Logger2.log(TAG, "modules = " + UtilExtendKt.toJson(modules));
            CodingDataManager.getInstance().loadCafdsForModules(modules, new DataCallback<List<BMWCodeModel.CafdsForSWEDataModule>>() {
                @Override
                public void onData(List<BMWCodeModel.CafdsForSWEDataModule> args) {
                    Logger2.log(TAG, "args = " + UtilExtendKt.toJson(args));

                    mAdapter.setDefaultVersion();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the CAFD screen, so CAFD data is
        // reloaded and Start is re-evaluated.
        updateCafdList();

        if (chooseCells.isEmpty() || chooseCafdKey.isEmpty()) {
            mStart.setEnabled(false);
        }else {
            mStart.setEnabled(true);
        }
    }
}
