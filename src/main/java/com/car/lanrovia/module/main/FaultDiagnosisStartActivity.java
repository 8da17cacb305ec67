/*
 * Runs a fault-code read for the chosen vehicle function after the user confirms, and picks the
 * route by function and brand. Function logic "10005" (isBMW) uses a gRPC bridge session, logic
 * type 30000 loads the ECU list, logic type 999990 fills a fixed result, and every other case
 * reads through TelviTixManager. Read codes land in SettingsHolder, then reportResult hands the
 * outcome to runThirdFunction and opens the fault-diagnosis screen with the returned record id. A
 * single timeout on the static main-looper handler turns a stalled bridge step into the shared
 * failure path, handleConnectFaild. Outcomes log a Base64-encoded summary, close the operation log
 * record and send a DataReportManager event: 1018 at start, 1016 on success, 1017 on failure or an
 * empty code list.
 */
package com.car.lanrovia.module.main;

import app.proto.ConnectFailEvent;
import app.proto.DtcModuleInfo;
import app.proto.FaultCodeListResponse;
import app.proto.Measurement;
import app.proto.NamedEntryListMessage;
import app.proto.Tagged;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;
import app.telvitix.JobController;
import app.telvitix.ThirdFunctionCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.OperationLogRecorder;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.data.YSGetFaultCodeListParam;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.SearchDtcInfoResult;
import com.lanrovia.interfaces.result.YSGetFaultCodeListResult;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.nativiapi.YSNotificationAPI;
import com.talmedex.core.remote.GRPCDelegate;
import com.talmedex.core.remote.GRPCManagerBridge;

import app.login.model.CarBrandManager;
import app.login.model.LoginModel;

import logger.Logger2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import app.ecu.EcuListInfoManager;

import app.bluetooth.BluetoothService;

import app.state.SettingsHolder;

import callback.OperationCallback;

import app.config.AppConfig;

import app.buildinfo.BuildType;

import app.data.DefaultHolder;

import dtc.DtcDataMapper;

/**
 * Needs an OperationData extra under KEY_OPERATION_DATA, because nearly every handler below
 * dereferences mOperationData fields.
 */
public class FaultDiagnosisStartActivity extends BaseActivity {
    private static final String TAG = "FaultDiagnosisStartActivity";
    /**
     * Static, so every instance of this activity shares one queue on the main looper. onDestroy's
     * removeCallbacksAndMessages(null) clears all of it, including the timeout and any result
     * runnable still waiting.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private OperationData mOperationData;
    private TitleBar mTitleBar;
    private TextView mTips;
    /**
     * Null whenever no session is open. createBridge fills it lazily and destroyBrigde releases
     * and nulls it, so the next createBridge builds a fresh bridge with a fresh delegate.
     */
    private GRPCManagerBridge grpcManagerBridge;

    /**
     * The one timeout for the bridge flows. Each scheduler removes it before re-posting, so at
     * most one copy is pending. When it fires it takes the same route as a reported connect
     * failure.
     */
    private Runnable timeoutRunnable = () -> {
        handleConnectFaild();
    };

    /**
     * Does nothing when a bridge already exists, so the delegate callbacks below stay bound to
     * that bridge until destroyBrigde runs.
     */
    private void createBridge() {
        Logger2.log(TAG, "createBridge");
        if (this.grpcManagerBridge == null) {
            Logger2.log(TAG, "createBridge 1");
            this.grpcManagerBridge = new GRPCManagerBridge(new GRPCDelegate() {

                @Override
                public void onBmwObdConnectFailed() {
                    super.onBmwObdConnectFailed();
                    // Cancels the pending timeout first; otherwise the timeout would fire later
                    // and report the same failure a second time.
                    mHandler.removeCallbacks(timeoutRunnable);
                    handleConnectFaild();
                }

                @Override
                public void onConnectClientSuccess() {
                    super.onConnectClientSuccess();
                    // Only the "10005" flow continues from a connected client. It moves on to
                    // fetch the fault code list, which swaps the 5-second connect timeout for a
                    // 60-second one.
                    if (isBMW()) {
                        getFaultCodeList();
                    }
                }

                @Override
                public void onDisconnect() {
                    super.onDisconnect();
                    // A dropped connection at any stage counts as a failure. The timeout is
                    // cancelled for the same reason as in onBmwObdConnectFailed.
                    mHandler.removeCallbacks(timeoutRunnable);
                    handleConnectFaild();
                }

                @Override
                public void onGetFaultCodeListResponse(FaultCodeListResponse fault) {
                    super.onGetFaultCodeListResponse(fault);
                    mHandler.removeCallbacks(timeoutRunnable);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            HashMap<String, String> hashMap = new HashMap<>();
                            // Names are Base64-encoded from their bytes in the platform default
                            // charset before logging; for example "A" becomes "QQ==". functionName
                            // and functionLogicName must be non-null here.
                            hashMap.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
                            hashMap.put("functionID", mOperationData.functionId);
                            hashMap.put("functionName", Base64.getEncoder().encodeToString(mOperationData.functionName.getBytes()));
                            hashMap.put("logicID", mOperationData.functionLogicId);
                            hashMap.put("logicName", Base64.getEncoder().encodeToString(mOperationData.functionLogicName.getBytes()));
                            hashMap.put("errorCode", "0");
                            Logger2.logMap(hashMap);
                            DataReportManager.getInstance().newEvent()
                                    .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                                    .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                                    .put("FunctionID", mOperationData.functionId)
                                    .put("FunctionName", mOperationData.functionName)
                                    .put("Type", LoginModel.getInstance2().getUserRole())
                                    .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                                    .put("Frame", TelviTixManager.getInstance().getStatus())
                                    .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                                    .put("GroupID", mOperationData.functionGroupId)
                                    .put("LogicID", mOperationData.functionLogicId)
                                    .put("FailedType", "CodingFail")
                                    .put("Identity", AppConfig.getInstance().getIdentity())
                                    .put("Project", BuildType.getBuildTypeName(mOperationData.project_tag))
                                    .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                                    .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                                    .build().send(1016);
                            // Closes the record opened by beginRecord in the confirm handler, with
                            // the same status and code that showDTCList uses.
                            OperationLogRecorder.getInstance().endRecord("bluetooth_communication_log", "故障诊断", "未知", "故障诊断", -1);
                            DialogUtils.dismissTipDialog();
                            YSNotificationAPI.CAN_SYNC_NOTIFY = true;
                            // Only the raw response is stored on this route; the entries list in
                            // SettingsHolder is left as it was.
                            SettingsHolder.getInstance()
                                    .setSettings(fault);
                            // The bridge is released before reportResult, so no further delegate
                            // callbacks arrive while the result screen opens.
                            destroyBrigde();
                            reportResult(true);
                        }

                    });
                }

                @Override
                public void onGetVolkswagenDtc(ConnectFailEvent connectFailEvent) {
                    super.onGetVolkswagenDtc(connectFailEvent);
                    mHandler.removeCallbacks(timeoutRunnable);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
                            hashMap.put("functionID", mOperationData.functionId);
                            hashMap.put("functionName", Base64.getEncoder().encodeToString(mOperationData.functionName.getBytes()));
                            hashMap.put("logicID", mOperationData.functionLogicId);
                            hashMap.put("logicName", Base64.getEncoder().encodeToString(mOperationData.functionLogicName.getBytes()));
                            hashMap.put("errorCode", "0");
                            Logger2.logMap(hashMap);
                            DataReportManager.getInstance().newEvent()
                                    .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                                    .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                                    .put("FunctionID", mOperationData.functionId)
                                    .put("FunctionName", mOperationData.functionName)
                                    .put("Type", LoginModel.getInstance2().getUserRole())
                                    .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                                    .put("Frame", TelviTixManager.getInstance().getStatus())
                                    .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                                    .put("GroupID", mOperationData.functionGroupId)
                                    .put("LogicID", mOperationData.functionLogicId)
                                    .put("FailedType", "CodingFail")
                                    .put("Identity", AppConfig.getInstance().getIdentity())
                                    .put("Project", BuildType.getBuildTypeName(mOperationData.project_tag))
                                    .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                                    .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                                    .build().send(1016);
                            OperationLogRecorder.getInstance().endRecord("bluetooth_communication_log", "故障诊断", "未知", "故障诊断", -1);

                            List<SettingsHolder.Entry> entries = new ArrayList<>();
                            // Flattens each measurement of each module into one entry: the
                            // upper-cased value becomes path, the unit becomes label and the
                            // upper-cased key becomes name. For example, key "ab1" with value
                            // "p0101" gives name "AB1" and path "P0101". No modules means an empty
                            // list, which is still stored and reported as success.
                            for (DtcModuleInfo vs : connectFailEvent.getDtcModules()) {
                                for (Measurement m : vs.getMeasurements()) {
                                    SettingsHolder.Entry entry = new SettingsHolder.Entry();
                                    entry.path = m.getValue().toUpperCase();
                                    entry.label = m.getUnit();
                                    entry.name = m.getKey().toUpperCase();
                                    entries.add(entry);
                                }
                            }
                            DialogUtils.dismissTipDialog();
                            YSNotificationAPI.CAN_SYNC_NOTIFY = true;
                            // Entries replace the previous list and settings are cleared, so the
                            // result screen reads codes from entries only.
                            SettingsHolder.getInstance()
                                    .setEntries(entries)
                                    .setSettings(null);
                            destroyBrigde();
                            reportResult(true);
                        }
                    });
                }
            });
        }
    }

    /**
     * A second call finds the field already null and does nothing, which is why it can run both on
     * completion and again in onDestroy.
     */
    private void destroyBrigde() {
        Logger2.log(TAG, "destroyBrigde");
        if (grpcManagerBridge != null) {
            Logger2.log(TAG, "destroyBrigde 1");
            grpcManagerBridge.destory();
            grpcManagerBridge = null;
        }
    }

    private void doReadDTC() {
        // The read result arrives through the result callback of cancel (the controllers report
        // through onResult). objects[0] must be a YSCommonReadDTCResult whenever success is true
        // and objects is non-empty.
        TelviTixManager.getInstance().cancel(new OperationCallback() {

            @Override
            public void onResult(boolean success, Object... objects) {
                // Posted to the main looper because the callback thread is not set by this code,
                // and the handler below touches dialogs and shared flags.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        DialogUtils.dismissTipDialog();
                        YSNotificationAPI.CAN_SYNC_NOTIFY = true;
                        // A failed read and a successful read with no payload both take the
                        // failure path.
                        if (!success || objects.length == 0) {
                            handleConnectFaild();
                        } else {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
                            hashMap.put("functionID", mOperationData.functionId);
                            hashMap.put("functionName", Base64.getEncoder().encodeToString(mOperationData.functionName.getBytes()));
                            hashMap.put("logicID", mOperationData.functionLogicId);
                            hashMap.put("logicName", Base64.getEncoder().encodeToString(mOperationData.functionLogicName.getBytes()));
                            hashMap.put("errorCode", "0");
                            Logger2.logMap(hashMap);
                            // The record is closed as a success here. showDTCList, reached later
                            // through requestDTCInfo, calls endRecord again with the unknown
                            // status.
                            OperationLogRecorder.getInstance().endRecord("bluetooth_communication_log", "故障诊断", "成功", "故障诊断", 0);
                            DataReportManager.getInstance().newEvent()
                                    .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                                    .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                                    .put("FunctionID", mOperationData.functionId)
                                    .put("FunctionName", mOperationData.functionName)
                                    .put("Type", LoginModel.getInstance2().getUserRole())
                                    .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                                    .put("Frame", TelviTixManager.getInstance().getStatus())
                                    .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                                    .put("GroupID", mOperationData.functionGroupId)
                                    .put("FailedType", "CodingFail")
                                    .put("LogicID", mOperationData.functionLogicId)
                                    .put("Identity", AppConfig.getInstance().getIdentity())
                                    .put("Project", BuildType.getBuildTypeName(mOperationData.project_tag))
                                    .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                                    .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                                    .build().send(1016);
                            // Relies on the contract stated above. Any other type in objects[0]
                            // would throw ClassCastException on the main thread.
                            YSBaseJobModel.YSCommonReadDTCResult ysCommonReadDTCResult = (YSBaseJobModel.YSCommonReadDTCResult) objects[0];
                            requestDTCInfo(ysCommonReadDTCResult.dtcBrandId, ysCommonReadDTCResult.result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills SettingsHolder with two fixed entries and opens the result screen under a fixed record
     * id, without using the bridge, the device or runThirdFunction. The confirm handler reaches
     * this after a 5-second delay and without calling beginRecord, so no operation log record is
     * open to close.
     */
    private void fakeResult() {
        List<SettingsHolder.Entry> entries = new ArrayList<>();
        SettingsHolder.Entry entry = new SettingsHolder.Entry();
        entry.name = "DME/DDE MEVD1724";
        entry.path = "CD840A";
        entry.label = "DME, PT-CAN:通信故障";
        entries.add(entry);

        SettingsHolder.Entry entry1 = new SettingsHolder.Entry();
        entry1.name = "DME/DDE MEVD1724";
        entry1.path = "103008";
        entry1.label = "加速踏板模块，踏板位置传感器 1，工作范围：电压过低";
        entries.add(entry1);

        DialogUtils.dismissTipDialog();
        SettingsHolder.getInstance()
                .setEntries(entries)
                .setSettings(null);
        String id = "fake_records_id";
        ActivityJumper.openFaultDiagnosis(mOperationData, id);
    }

    /**
     * Second stage of the "10005" flow, entered from onConnectClientSuccess. It replaces the
     * pending connect timeout with one of 60 seconds (60 * 1000 ms). The answer comes through
     * onGetFaultCodeListResponse, which cancels the timeout.
     */
    private void getFaultCodeList() {
        mHandler.removeCallbacks(timeoutRunnable);
        mHandler.postDelayed(timeoutRunnable, 60 * 1000);
        createBridge();
        this.grpcManagerBridge.getFaultCodeList();
    }

    /**
     * Failure path shared by the timeout, the bridge callbacks, the read callbacks, the REST
     * failure and the RxBus event. The UI work is posted and runs only when BluetoothService
     * reports commState and commStep both equal to 2. The endRecord call after the post runs at
     * once and on every call, so the record is closed as failed even when the guard returns.
     */
    private void handleConnectFaild() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Any other state combination leaves the dialog, the flag and the bridge as they
                // are.
                if (BluetoothService.getInstance().commState != 2 || BluetoothService.getInstance().commStep != 2) {
                    return;
                }
                DialogUtils.dismissTipDialog();
                YSNotificationAPI.CAN_SYNC_NOTIFY = true;
                ToastUtil.toastText(R.string.str_prepare_connect_error);
                // With success false, reportResult's callback opens no screen; the outcome only
                // goes to runThirdFunction.
                reportResult(false);
                destroyBrigde();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
                hashMap.put("functionID", mOperationData.functionId);
                hashMap.put("functionName", Base64.getEncoder().encodeToString(mOperationData.functionName.getBytes()));
                hashMap.put("logicID", mOperationData.functionLogicId);
                hashMap.put("logicName", Base64.getEncoder().encodeToString(mOperationData.functionLogicName.getBytes()));
                hashMap.put("errorCode", "-1");
                Logger2.logMap(hashMap);
                // Failure event 1017 carries the same fields as the 1016 reports except LogicID.
                DataReportManager.getInstance().newEvent()
                        .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                        .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                        .put("FunctionID", mOperationData.functionId)
                        .put("FunctionName", mOperationData.functionName)
                        .put("Type", LoginModel.getInstance2().getUserRole())
                        .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                        .put("Frame", TelviTixManager.getInstance().getStatus())
                        .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                        .put("GroupID", mOperationData.functionGroupId)
                        .put("FailedType", "CodingFail")
                        .put("Identity", AppConfig.getInstance().getIdentity())
                        .put("Project", BuildType.getBuildTypeName(mOperationData.project_tag))
                        .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                        .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                        .build().send(1017);
            }
        });
        //OBD连接失败，写入历史记录
        OperationLogRecorder.getInstance().endRecord("bluetooth_communication_log", "故障诊断", "失败", "故障诊断", -1);
    }

    /**
     * True only when functionLogicId is exactly the string "10005". functionLogicId must be
     * non-null, since equals is called on it.
     */
    private boolean isBMW() {
        return mOperationData.functionLogicId.equals("10005");
    }

    /**
     * Returns true when the result, its params or ecu_dtc_info_list is null. A present but empty
     * list returns false.
     */
    private boolean isDtcNoData(SearchDtcInfoResult dtcInfoResult) {
        if (dtcInfoResult == null
                || dtcInfoResult.params == null
                || dtcInfoResult.params.ecu_dtc_info_list == null) {
            return true;
        }
        return false;
    }

    /**
     * Loads the ECU list with two callbacks. Whatever the first one receives, it dismisses the
     * dialog, restores CAN_SYNC_NOTIFY and starts doReadDTC. The second one carries a
     * SearchDtcInfoResult: on success it is mapped to entries and shown, otherwise the failure
     * path runs.
     */
    private void readBenzDTC() {
        EcuListInfoManager.getInstance().loadEcuList(new OperationCallback() { @Override public void onResult(boolean b, Object... objects) {
            //开始故障诊断操作
            DialogUtils.dismissTipDialog();
            YSNotificationAPI.CAN_SYNC_NOTIFY = true;
            if (!b) {
                doReadDTC();
            } else if (objects.length == 0) {
                doReadDTC();
            } else {
                doReadDTC();
            }
        }}, new OperationCallback() { @Override public void onResult(boolean aBoolean, Object... objects) {
            if (!aBoolean) {
                handleConnectFaild();
            } else {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
                hashMap.put("functionID", mOperationData.functionId);
                hashMap.put("functionName", Base64.getEncoder().encodeToString(mOperationData.functionName.getBytes()));
                hashMap.put("logicID", mOperationData.functionLogicId);
                hashMap.put("logicName", Base64.getEncoder().encodeToString(mOperationData.functionLogicName.getBytes()));
                hashMap.put("errorCode", "0");
                Logger2.logMap(hashMap);
                // Closed as a success before showDTCList, which closes it again with the unknown
                // status.
                OperationLogRecorder.getInstance().endRecord("bluetooth_communication_log", "故障诊断", "成功", "故障诊断", 0);
                DataReportManager.getInstance().newEvent()
                        .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                        .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                        .put("FunctionID", mOperationData.functionId)
                        .put("FunctionName", mOperationData.functionName)
                        .put("Type", LoginModel.getInstance2().getUserRole())
                        .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                        .put("Frame", TelviTixManager.getInstance().getStatus())
                        .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                        .put("GroupID", mOperationData.functionGroupId)
                        .put("FailedType", "CodingFail")
                        .put("LogicID", mOperationData.functionLogicId)
                        .put("Identity", AppConfig.getInstance().getIdentity())
                        .put("Project", BuildType.getBuildTypeName(mOperationData.project_tag))
                        .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                        .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                        .build().send(1016);
                // A success needs objects[0] to be a SearchDtcInfoResult. DtcDataMapper turns it
                // into the entry list for showDTCList.
                List<SettingsHolder.Entry> entryList = DtcDataMapper.extractDtcItems((SearchDtcInfoResult) objects[0]);
                showDTCList(entryList);
            }
        }});
    }

    /**
     * First stage of the "10005" flow. It arms a 5-second timeout (5 * 1000 ms) and asks the
     * bridge to prepare the OBD link. Success continues in onConnectClientSuccess; failure arrives
     * through onBmwObdConnectFailed, onDisconnect or the timeout.
     */
    private void prepareBMWOBD() {
        mHandler.removeCallbacks(timeoutRunnable);
        mHandler.postDelayed(timeoutRunnable, 5 * 1000);
        createBridge();
        grpcManagerBridge.prepareBMWOBD();
    }

    /**
     * Used for logic type 20000 just before doReadDTC. It cancels any pending timeout and arms
     * none, so this route ends through doReadDTC's callback, not through the timeout.
     */
    private void prepareNone() {
        Logger2.log(TAG, "prepareNone");
        mHandler.removeCallbacks(timeoutRunnable);
        createBridge();
        grpcManagerBridge.prepareNone();
    }

    /**
     * Hands the outcome to runThirdFunction with the fixed arguments "-", "-", 0 and null.
     * Navigation depends on the captured success argument, not on uploaded. On success the result
     * screen opens with recordId, or with fileListId when recordId is null or empty. On failure
     * nothing opens.
     */
    private void reportResult(boolean success) {
        TelviTixManager.getInstance().runThirdFunction(success, false, "-", "-", 0, null, new ThirdFunctionCallback() {
            @Override
            public void onResult(boolean uploaded, String errorMsg, String recordId, String fileListId, UploadRecordsData.ThirdFunctionData data) {
                if (success) {
                    if (!TextUtils.isEmpty(recordId)) {
                        ActivityJumper.openFaultDiagnosis(mOperationData, recordId);
                    } else {
                        ActivityJumper.openFaultDiagnosis(mOperationData, fileListId);
                    }
                }
            }
        });
    }

    /**
     * 从网络中获取DTC
     */
    private void requestDTCFromAPI(Integer carBrandId, List<YSBaseJobModel.YSCommonDTCModuleInfo> list) {
        YSGetFaultCodeListParam param = new YSGetFaultCodeListParam();
        param.car_brand_id = carBrandId;
        // Modules that share an ecuVariant merge into one list; for example, two modules "A" with
        // codes [X] and [Y] give dtc {"A": [X, Y]}. Codes keep their case, unlike on the gRPC
        // route.
        for (YSBaseJobModel.YSCommonDTCModuleInfo info : list) {
            if (!param.dtc.containsKey(info.ecuVariant)) {
                param.dtc.put(info.ecuVariant, new ArrayList<>());
            }
            for (YSBaseJobModel.YSCommonDTCInfo dtc : info.DTCArr) {
                param.dtc.get(info.ecuVariant).add(dtc.dtc);
            }
        }
        RestApiAccessor.getFaultCodeList(param, new RestApiAccessor.ResponseCallback<YSGetFaultCodeListResult>() {

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onFailure(int code, String message) {
                // Any failure reported here goes through the commState/commStep guard of
                // handleConnectFaild.
                handleConnectFaild();
            }

            @Override
            public void onSuccess(YSResponse<YSGetFaultCodeListResult> response) {
                // A null or unsuccessful response becomes an empty list. showDTCList reports it as
                // event 1017, but still completes and opens the result screen.
                if (response != null && response.isSuccess()) {
                    List<SettingsHolder.Entry> entries = new ArrayList<>();
                    // Server rows map displaycode to path, description to label and dtc to name.
                    // They are flattened in the iteration order of the faultcode_list values.
                    for (List<YSGetFaultCodeListResult.YSServerDTCInfo> list : response.result.faultcode_list.values()) {
                        for (YSGetFaultCodeListResult.YSServerDTCInfo dtc : list) {
                            SettingsHolder.Entry entry = new SettingsHolder.Entry();
                            entry.path = dtc.displaycode;
                            entry.label = dtc.description;
                            entry.name = dtc.dtc;
                            entries.add(entry);
                        }
                    }
                    showDTCList(entries);
                } else {
                    showDTCList(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 从本地获取DTC信息
     */
    private void requestDTCFromGRPC(Integer carBrandId, List<YSBaseJobModel.YSCommonDTCModuleInfo> list) {
        // Sends codes lowercased and grouped by ecuVariant. The answer comes back through
        // onGetVolkswagenDtc, not as a return value. createBridge rebuilds grpcManagerBridge here
        // if an earlier run destroyed it; onCreate builds it when the progress mode is MODE_CLEAR,
        // which is the only mode that leads here.
        NamedEntryListMessage.NamedEntryListMessageBuilder builder = NamedEntryListMessage.newBuilder().setName(TelviTixManager.getInstance().getName());
        // Unlike requestDTCFromAPI, each module becomes its own Tagged item, so two modules with
        // the same ecuVariant produce two items.
        for (YSBaseJobModel.YSCommonDTCModuleInfo info : list) {
            Tagged.Builder tagBuilder = Tagged.newBuilder().setName(info.ecuVariant);
            for (YSBaseJobModel.YSCommonDTCInfo dtc : info.DTCArr) {
                tagBuilder.addTags(dtc.dtc.toLowerCase());
            }
            builder.addItems(tagBuilder.build());
        }
        createBridge();
        grpcManagerBridge.getVolkswagenDTC(builder.build());
    }

    /**
     * Routes a read result by TelviTixManager progress: MODE_NORMAL asks the REST API and
     * MODE_CLEAR asks the gRPC bridge. A null brand id, a null list or an empty list skips both
     * and shows an empty list. Any other progress value sends no request and calls nothing
     * further.
     */
    private void requestDTCInfo(Integer carBrandId, List<YSBaseJobModel.YSCommonDTCModuleInfo> list) {
        if (carBrandId == null || list == null || list.size() == 0) {
            //无DTC信息
            showDTCList(new ArrayList<>());
        } else {
            Integer mode = TelviTixManager.getInstance().getProgress();
            if (mode == JobController.MODE_NORMAL) {
                requestDTCFromAPI(carBrandId, list);
            } else if (mode == JobController.MODE_CLEAR) {
                requestDTCFromGRPC(carBrandId, list);
            }
        }
    }

    /**
     * Common finish for each route that produced an entry list, empty or not. An empty list is
     * logged with errorCode "-1" and event 1017, a non-empty one with "0" and 1016; for example, 3
     * entries give "0" and 1016. In both cases the entries are stored, the bridge is released and
     * reportResult(true) opens the result screen.
     */
    private void showDTCList(List<SettingsHolder.Entry> entries) {
        OperationLogRecorder.getInstance().endRecord("bluetooth_communication_log", "故障诊断", "未知", "故障诊断", -1);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
        hashMap.put("functionID", mOperationData.functionId);
        hashMap.put("functionName", Base64.getEncoder().encodeToString(mOperationData.functionName.getBytes()));
        hashMap.put("logicID", mOperationData.functionLogicId);
        hashMap.put("logicName", Base64.getEncoder().encodeToString(mOperationData.functionLogicName.getBytes()));
        hashMap.put("errorCode", "" + (entries.size() > 0 ? 0 : -1));
        Logger2.logMap(hashMap);
        DataReportManager.getInstance().newEvent()
                .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                .put("FunctionID", mOperationData.functionId)
                .put("FunctionName", mOperationData.functionName)
                .put("Type", LoginModel.getInstance2().getUserRole())
                .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                .put("Frame", TelviTixManager.getInstance().getStatus())
                .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                .put("GroupID", mOperationData.functionGroupId)
                .put("FailedType", "CodingFail")
                .put("LogicID", mOperationData.functionLogicId)
                .put("Identity", AppConfig.getInstance().getIdentity())
                .put("Project", BuildType.getBuildTypeName(mOperationData.project_tag))
                .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                .build().send(entries.size() > 0 ? 1016 : 1017);
        DialogUtils.dismissTipDialog();
        YSNotificationAPI.CAN_SYNC_NOTIFY = true;
        SettingsHolder.getInstance()
                .setEntries(entries)
                .setSettings(null);
        destroyBrigde();
        reportResult(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_diagnosis_start);
        setAPIEndNotifyEnable(true);
        // Registers onRxbusHandleConnectEvent; onDestroy undoes this.
        RxBus.get().register(this);
        // Later handlers read mOperationData fields without checks, so the extra must be present.
        mOperationData = (OperationData) getIntent().getSerializableExtra("KEY_OPERATION_DATA");
        mTips = findViewById(R.id.tv_tips);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.fault_diagnosis_warning);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.addItem(TitleBar.ItemType.TEXT, new TitleBar.ItemConfig()
                .setColor(NightModeConfig.isNightMode ? getResources().getColor(R.color.text_primary) : Color.WHITE)
                .setText(getString(R.string.str_feedback_2)).setListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // ClickUtils.isFastClick drops rapid repeat taps, so one tap starts at
                        // most one flow.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        ActivityJumper.openFeedback("TYPE_FROM_TOOL");
                    }
                }));
        mTips.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Cleared while the confirmation and the read run. The dismiss steps of the result
                // and failure handlers set it back to true, and so does onDestroy.
                YSNotificationAPI.CAN_SYNC_NOTIFY = false;
                // The confirm dialog is shown from a runnable handed to TelviTixManager's worker,
                // not directly from the click.
                TelviTixManager.getInstance().postToWorker(new Runnable() {

                    @Override
                    public void run() {
                        DialogUtils.showCustomTextDialog("确认进行故障诊断操作", "确定", "取消", (dialog, isClick) -> {
                            // The flow starts only when the callback reports isClick as false. A
                            // true value just restores CAN_SYNC_NOTIFY.
                            if (!isClick) {
                                DialogUtils.showTipWithDefaults(getString(R.string.obd_connecting), getString(R.string.plz_wait));
                                // Logic type 999990 skips the device: fakeResult runs after 5
                                // seconds and opens no log record.
                                if (CarBrandManager.getInstance().isLogicType999990()) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            fakeResult();
                                        }
                                    }, 5 * 1000);
                                } else {
                                    // Opens the operation log record that the result and failure
                                    // paths close with endRecord.
                                    OperationLogRecorder.getInstance().beginRecord();
                                    // Start event 1018 carries only the first eight fields, fewer
                                    // than the 1016 and 1017 reports.
                                    DataReportManager.getInstance().newEvent()
                                            .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                                            .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                                            .put("FunctionID", mOperationData.functionId)
                                            .put("FunctionName", mOperationData.functionName)
                                            .put("Type", LoginModel.getInstance2().getUserRole())
                                            .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                                            .put("Frame", TelviTixManager.getInstance().getStatus())
                                            .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                                            .send(1018);
                                    Logger2.log(TAG, "当前的brand_id" + CarBrandManager.getInstance().getBrandId() + "功能id" + mOperationData.functionLogicId);
                                    // Order matters: the "10005" function id is checked before any
                                    // brand logic type. Type 30000 then loads the ECU list, and
                                    // everything else reads through doReadDTC, with type 20000
                                    // also preparing the bridge first.
                                    if (isBMW()) {
                                        prepareBMWOBD();
                                    } else if (CarBrandManager.getInstance().isLogicType30000()) {
                                        Logger2.log(TAG, "当前是奔驰品牌进行故障诊断");
                                        readBenzDTC();
                                    } else {
                                        if (CarBrandManager.getInstance().isLogicType20000()) {
                                            prepareNone();
                                        }
                                        doReadDTC();
                                    }
                                }
                            } else {
                                YSNotificationAPI.CAN_SYNC_NOTIFY = true;
                            }
                        });
                    }
                });
            }
        });
        // In MODE_CLEAR the bridge is built up front, since requestDTCFromGRPC will use it. Other
        // modes build it only when a flow needs it.
        if (TelviTixManager.getInstance().getProgress() == JobController.MODE_CLEAR) {
            createBridge();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the bridge, then drops each pending runnable on the shared handler, including
        // the timeout, so none of them runs after destruction. CAN_SYNC_NOTIFY is restored in case
        // a flow was still running.
        destroyBrigde();
        mHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
        YSNotificationAPI.CAN_SYNC_NOTIFY = true;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A set enabled flag in SettingsHolder is cleared before it is acted on. Each time the
        // flag is set, the "10005" connection starts once with the waiting dialog shown.
        if (SettingsHolder.getInstance()
                .isEnabled()) {
            SettingsHolder.getInstance()
                    .setEnabled(false);
            DialogUtils.showTipWithDefaults(getString(R.string.obd_connecting), getString(R.string.plz_wait));
            prepareBMWOBD();
        }
    }

    /**
     * Any OBD_CONNECT_DID_CHANGE event, whatever the DefaultHolder holds, arrives on the main
     * thread and goes to handleConnectFaild. Its commState/commStep guard decides whether the
     * failure UI runs. The pending timeout is not cancelled here.
     */
    @Subscribe(tags = { @Tag("OBD_CONNECT_DID_CHANGE") }, thread = EventThread.MAIN_THREAD)
    public void onRxbusHandleConnectEvent(DefaultHolder holder) {
        handleConnectFaild();
    }
}
