/*
 * Drives a vehicle diagnostic session by building typed Lua jobs and handing them to YSLuaManager,
 * then turning each asynchronous luaDidCallBack into an OperationCallback result, often after
 * recordError or recordResult has logged it. execute routes an OperationData by functionLogicId to
 * maintenance resets, code clearing, session calls or numeric-range handlers, most of them behind
 * ensureOperation. Coding runs as a chain: applyCoding reads code data, DataStreamReadCallback
 * stores it in moduleDataList and backs it up, and CodeDataResultCallback patches bytes via
 * applyCodingParams and writes them with writeCodeData2. moduleDataList is the shared state that
 * writeData and the read callback replace, isSupported and readDataByte inspect, and reset
 * empties.
 */
package app.telvitix;

import com.car.lanrovia.utils.ActivityJumper;
import android.content.Context;
import android.text.TextUtils;

import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData.ThirdFunctionData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.core.R;
import com.talmedex.core.bmwmodel.model.BackupModel.BackupDataDetailInfo;
import com.talmedex.core.bmwmodel.model.BackupModel.BackupDataUploadInfo;
import com.talmedex.core.bmwmodel.model.BackupModel.BackupFileInfo;
import com.talmedex.core.bmwmodel.model.BackupModel.BackupOrderInfo;
import com.talmedex.core.bmwmodel.model.BackupModel.SaveBackupDataParam;
import com.talmedex.core.bmwmodel.model.CodingModel.CodingNameParamDetail;
import com.talmedex.core.brand_addr.BrandModulesAddrManager;
import com.talmedex.core.brand_addr.BrandModulesAddrManager.YSModulesAddrModel;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonECUResetFunctionJobParam;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonECUResetFunctionJobResult;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadVinFunctionJobParam;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobParam;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonClearDTCJobParam;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonClearDTCJobResult;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonModuleAddress;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonModuleData;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonModuleForRead;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonReadCodeDataJobParam;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonReadCodeDataJobResult;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonReadDTCParam;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonReadDTCResult;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonReadPlatformParam;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonReadPlatformResult;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonUnlockECUParam;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonUnlockECUResult;
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonWriteCodeDataJobParam;
import com.talmedex.core.lua.job.YSMercedesJobModel.YSBenzReadDTCFunctionJobParam;
import com.talmedex.core.lua.job.YSMercedesJobModel.YSBenzReadDTCFunctionJobResult;
import com.talmedex.core.lua.job.YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam;
import com.talmedex.core.lua.job.YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult;
import com.talmedex.core.lua.job.YSMercedesJobModel.YSMercedesSetMaintanceJobParam;
import com.talmedex.core.lua.job.YSMercedesJobModel.YSMercedesSetMaintanceJobResult;
import com.talmedex.core.lua.job.base.YSBaseFunctionJob;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.info.YSMercedesJobInfo;
import com.talmedex.core.lua.model.YSCommonBlockParamForCode;
import com.talmedex.core.lua.model.YSCommonByteParamForCode;
import com.talmedex.core.lua.model.YSCommonModuleParamForCode;

import app.vehicle.ListCallback;
import app.vehicle.CodingNameCache;
import app.log2.LogUtils;
import callback.OperationCallback;
import callback.ConfigProvider;
import callback.ProgressCallback;
import app.config.AppConfig;
import app.dialog2.DialogHelper;
import backup.BackupManager;
import app.api.RestApiAccessor.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.api.RestApiAccessor;

/**
 * 奔驰数据流功能：通过 Lua 任务读写模块编码数据、清除故障码、保养复位以及备份恢复
 */
public class BenzDataStreamFunction extends BaseTelviTix implements JobController{
    /**
     * Latest code data per module, holding hex strings keyed by block id. It is package-private so
     * DataStreamReadCallback and CodeDataResultCallback can replace and read it. readDataByte,
     * isSupported and the write step of applyCoding all depend on a successful read having filled
     * it, and while it is empty isSupported returns false.
     */
    List<YSCommonModuleData> moduleDataList=new ArrayList<>();

    /**
     * Clears codes for a single function id through a function job. The outcome only goes to
     * recordError with a null Runnable, so no caller is notified. execute calls this for ids 30001
     * and 30006.
     */
    private void clearFunctionDtc(String functionId) {
        YSBaseFunctionJob<YSCommonClearDTCFunctionJobResult, YSCommonClearDTCFunctionJobParam> job = new YSBaseFunctionJob<>(new YSMercedesJobInfo(14),YSCommonClearDTCFunctionJobResult.class,YSCommonClearDTCFunctionJobParam.class);
        job.param.functionId=functionId;
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSCommonClearDTCFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSCommonClearDTCFunctionJobResult o) {
                recordError(getStringRes(R.string.delete_error_code),o.isSuccess(),"DiagnosisFail",o.errMsg,o.errCode,null);
            }
        });
    }

    /**
     * Clears codes on every module address the manager returns for "30000". When isNeedSaveRecord
     * is true, the result is recorded first and callback runs from recordError's Runnable.
     * Otherwise callback fires directly, which is what onFinish gets by passing false.
     */
    private void clearAllDtc(boolean isNeedSaveRecord,OperationCallback callback){
        YSJob<YSCommonClearDTCJobResult, YSCommonClearDTCJobParam> job=new YSJob<>(new YSMercedesJobInfo(5),YSCommonClearDTCJobResult.class,YSCommonClearDTCJobParam.class);
        YSCommonClearDTCJobParam param=new YSCommonClearDTCJobParam();
        List<YSModulesAddrModel> ysModulesAddrModels = BrandModulesAddrManager.getInstance().getAllModulesAddr("30000");
        // A null address list ends here with a recorded failure (code -1) and a false result, and
        // no job is started. An empty list is not caught and still runs the job with no modules.
        if(ysModulesAddrModels==null) {
            recordResult(false,"DiagnosisFail","arr is empty",-1,new Runnable() {
                @Override
                public void run() {
                    callback.onResult(false);
                }
            });
            return;
        }
        // Copies each address model field by field into the job's module list. setMaintenance and
        // onCancel repeat the same mapping.
        for(YSModulesAddrModel model:ysModulesAddrModels){
            YSCommonModuleAddress addr=new YSCommonModuleAddress();
            addr.id=model.id;
            addr.sendAddr= model.sendAddr;
            addr.recievedAddr=model.recievedAddr;
            addr.securityAcc=model.securityAcc;
            param.modulesArr.add(addr);
        }
        job.param=param;
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSCommonClearDTCJobResult>() {
            @Override
            public void luaDidCallBack(YSCommonClearDTCJobResult o) {
                if(isNeedSaveRecord) {
                    recordError(getStringRes(R.string.delete_error_code), o.isSuccess(), "DiagnosisFail", o.errMsg, o.errCode, new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(o.isSuccess());
                        }
                    });
                }else{
                    callback.onResult(o.isSuccess());
                }
            }
        });
    }

    /**
     * Runs the maintenance job against the addresses getICModulesAddr returns for "30000". type is
     * "A" or "B", as passed by execute for ids 30003 and 30004. The outcome is recorded under
     * functionName, and callback only fires from recordError's Runnable.
     */
    private void setMaintenance(String type, String functionName,OperationCallback callback){
        YSJob<YSMercedesSetMaintanceJobResult, YSMercedesSetMaintanceJobParam> job=new YSJob<>(new YSMercedesJobInfo(2),YSMercedesSetMaintanceJobResult.class,YSMercedesSetMaintanceJobParam.class);


        YSMercedesSetMaintanceJobParam param=new YSMercedesSetMaintanceJobParam();
        param.maintanceType=type;

        List<YSModulesAddrModel> ysModulesAddrModels = BrandModulesAddrManager.getInstance().getICModulesAddr("30000");
        // A null list records a failure with code 60022 and reports false without starting the
        // job.
        if(ysModulesAddrModels==null){
            recordResult(false,"DiagnosisFail","arr is empty",60022,new Runnable() {
                @Override
                public void run() {
                    callback.onResult(false);
                }
            });
            return;
        }
        for(YSModulesAddrModel model:ysModulesAddrModels){
            YSCommonModuleAddress addr=new YSCommonModuleAddress();
            addr.id=model.id;
            addr.sendAddr= model.sendAddr;
            addr.recievedAddr=model.recievedAddr;
            addr.securityAcc=model.securityAcc;
            param.modulesArr.add(addr);
        }
        job.param=param;
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSMercedesSetMaintanceJobResult>() {
            @Override
            public void luaDidCallBack(YSMercedesSetMaintanceJobResult o) {
                recordError(functionName,o.isSuccess(),"DiagnosisFail",o.errMsg,o.errCode,new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(o.isSuccess());
                    }
                });
            }
        });
    }

    //保存云端
    final void backupModuleData(String remark, List<YSCommonModuleData> list,OperationCallback callback){
        // Uploads the given module data as one backup for the current VIN. There is one entry per
        // module, and each entry's content is the whole module serialized to JSON.
        SaveBackupDataParam params = new SaveBackupDataParam();
        params.car_vin = getVin();
        params.remark = remark;
        params.backup = new ArrayList<>();
        for(YSCommonModuleData moduleData:list){
            BackupDataUploadInfo info=new BackupDataUploadInfo();
            // With module id 7, send address S, receive address R and securityAcc 1, the filename
            // is "V1.0.0-30000:7:S:R:1". backupOrder checks for the "V1.0.0" prefix and, when it
            // finds it, fetches the content by id instead of parsing the filename.
            info.filename=String.format("V1.0.0-%1$s:%2$d:%3$s:%4$s:%5$d","30000",moduleData.id,moduleData.sendAddr,moduleData.recievedAddr,moduleData.securityAcc) ;
            info.car_module_id=moduleData.id;
            info.content= JsonUtil.toString(moduleData);
            params.backup.add(info);
        }
        // Only success or failure reaches callback; the failure code and message from onFailure
        // are not forwarded.
        RestApiAccessor.saveBackupData(params, new ResponseCallback<Object>() {

            @Override
            public void onFailure(int code, String errMsg) {
                callback.onResult(false);
            }

            @Override
            public void onSuccess(YSResponse<Object> response) {
                callback.onResult(true);
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    /**
     * Writes module data back through a function job. toWriteModuleData converts the list into the
     * job's ECUs, and callback receives success plus errType, errMsg and errCode.
     * readCommonModules, backupOrder and the last step of the coding chain all end here.
     */
    final void writeCodeData2(List<YSCommonModuleData> list,OperationCallback callback){
        YSBaseFunctionJob<YSCommonWriteCodeDataFunctionJobResult, YSCommonWriteCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(new YSMercedesJobInfo(13),YSCommonWriteCodeDataFunctionJobResult.class,YSCommonWriteCodeDataFunctionJobParam.class);
        YSCommonWriteCodeDataJobParam param=new YSCommonWriteCodeDataJobParam();
        param.modulesArr.addAll(list);
        job.param.ECUs.addAll(toWriteModuleData(list));
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSCommonWriteCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSCommonWriteCodeDataFunctionJobResult o) {
                callback.onResult(o.isSuccess(),o.errType,o.errMsg,o.errCode);
            }
        });
    }

    @Override
    public void readCommonModules(List<YSCommonModuleData> modules, OperationCallback callback) {
        // Passes the modules straight to writeCodeData2.
        writeCodeData2(modules,callback);
    }

    @Override
    public String getDefaultName() {
        return "BenzDataStreamFunctionJob";
    }

    @Override
    public String getDefaultTag() {
        return filterKey;
    }

    /**
     * Stores the argument in filterKey. readPlatform also fills this field, and matchesFilter and
     * getDefaultTag read it.
     */
    @Override
    public void setVin(String platform) {
        filterKey = platform;
    }

    @Override
    public ConfigProvider getDataCache() {
        return null;
    }
    /**
     * Reads the VIN, then chains into readPlatform unless the job result is null. A failed VIN
     * read only logs and leaves vin unchanged. Because readPlatform is passed true, callback still
     * reports success in that case. Only a null result reports false and skips the platform read.
     * hasDeductionFlag is set before either path.
     */
    @Override
    public void readCarInfo(OperationCallback callback){
        YSBaseFunctionJob<YSCommonReadVinFunctionJobResult, YSCommonReadVinFunctionJobParam> job = new YSBaseFunctionJob<>(new YSMercedesJobInfo(1),YSCommonReadVinFunctionJobResult.class,YSCommonReadVinFunctionJobParam.class);
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSCommonReadVinFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSCommonReadVinFunctionJobResult o) {
                hasDeductionFlag = true;
                if(o==null){
                    LogUtils.info("BenzCenter","luaDidCallBack null");
                    callback.onResult(false);
                }
                else {
                    if(o.isSuccess()){
                        vin = o.vin;
                    }else{
                        LogUtils.info("BenzCenter","YSMercedesReadVinJob error:"+o.errMsg);
                    }
                    readPlatform(true,callback);
                }
            }
        });
    }

    @Override
    public void init(Context context) {
    }

    /**
     * Restores a backup order by rebuilding module data and writing it with writeCodeData2.
     * Entries whose filename starts with "V1.0.0", the form backupModuleData uploads, are fetched
     * by id from BackupManager. Any other filename is parsed as module JSON itself, and parses
     * that return null are skipped.
     */
    @Override
    public void backupOrder(BackupOrderInfo data, OperationCallback callback) {
        List<YSCommonModuleData> list=new ArrayList<>();
        List<Integer> ids=new ArrayList<>();
        for (BackupFileInfo backupFileInfo : data.backup_group_list) {
            if (backupFileInfo.filename.startsWith("V1.0.0")) {
                ids.add(backupFileInfo.id);
            } else {
                YSCommonModuleData json = JsonUtil.toObject(backupFileInfo.filename, YSCommonModuleData.class);
                if(json!=null) list.add(json);
            }
        }
        // When there are ids to fetch, the write waits for loadBackupDetails, and fetched contents
        // are appended after the filename-parsed entries. Without ids the write happens at once,
        // even when list is empty.
        if (ids.size() > 0) {
            BackupManager.getInstance().loadBackupDetails(ids, new ListCallback<List<BackupDataDetailInfo>>() {
                @Override
                public void onResult(List<BackupDataDetailInfo> result) {
                    for (BackupDataDetailInfo detailInfo : result) {
                        YSCommonModuleData json = JsonUtil.toObject(detailInfo.content, YSCommonModuleData.class);
                        if(json!=null) list.add(json);
                    }
                    writeCodeData2(list,callback);
                }
            });
        } else {
            writeCodeData2(list,callback);
        }
    }
    /**
     * Looks up the platform for the current vin and stores it in filterKey for later matchesFilter
     * checks. The callback reports isReadVin rather than the job outcome.
     */
    private void readPlatform(boolean isReadVin,OperationCallback callback){
        YSJob<YSCommonReadPlatformResult, YSCommonReadPlatformParam> job = new YSJob<>(new YSMercedesJobInfo(8),YSCommonReadPlatformResult.class,YSCommonReadPlatformParam.class);
        job.param.vin = vin;
        YSLuaManager.getInstance().executeJob(job,new ILuaCallBack<YSCommonReadPlatformResult>() {
            @Override
            public void luaDidCallBack(YSCommonReadPlatformResult o) {
                filterKey = o.platform;
                callback.onResult(isReadVin);
            }
        });
    }
    /**
     * Claims function ids 32000 to 33000 inclusive for ECU reset. execute tries this before
     * handleEcuUnlock, so id 33000 is taken here although the unlock range also includes it.
     * Returning true means the id was handled; the job itself starts only inside ensureOperation's
     * Runnable.
     */
    private boolean handleEcuReset(String functionId) {
        Integer integer = Integer.parseInt(functionId);
        if(integer>= 32000&&integer<= 33000){
            ensureOperation(new Runnable() {
                @Override
                public void run() {
                    YSBaseFunctionJob<YSCommonECUResetFunctionJobResult, YSCommonECUResetFunctionJobParam> job = new YSBaseFunctionJob<>(new YSMercedesJobInfo(7),YSCommonECUResetFunctionJobResult.class,YSCommonECUResetFunctionJobParam.class);
                    job.param.functionId=functionId;
                    YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSCommonECUResetFunctionJobResult>() {
                        @Override
                        public void luaDidCallBack(YSCommonECUResetFunctionJobResult o) {
                            // The result is only recorded under the restart string; no caller
                            // callback exists on this path.
                            recordError(getStringRes(R.string.restart),o.result,"DiagnosisFail",o.errMsg,o.errCode,null);
                        }
                    });
                }
            });
            return true;
        }
        return false;
    }
    /**
     * Claims ids 33000 to 34000 for ECU unlock. Called from execute, it only sees 33001 and up,
     * because handleEcuReset runs first. As with reset, true means handled, the job runs inside
     * ensureOperation's Runnable, and the result is only recorded under "unlockecu".
     */
    private boolean handleEcuUnlock(String functionId){
        Integer integer = Integer.parseInt(functionId);
        if(integer>= 33000&&integer<= 34000) {
            ensureOperation(new Runnable() {
                @Override
                public void run() {
                    YSJob<YSCommonUnlockECUResult, YSCommonUnlockECUParam> job = new YSJob<>(new YSMercedesJobInfo(11),YSCommonUnlockECUResult.class,YSCommonUnlockECUParam.class);
                    job.param.functionId = functionId;
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSCommonUnlockECUResult>() {
                        @Override
                        public void luaDidCallBack(YSCommonUnlockECUResult o) {
                            recordError("unlockecu", o.result, "DiagnosisFail", o.errMsg, o.errCode, null);
                        }
                    });
                }
            });
            return true;
        }
        return false;
    }
    /**
     * Ids of 300000 and up go to the function list screen. Integer.parseInt throws
     * NumberFormatException for a non-numeric id. execute's default branch calls this first, so
     * such an id never reaches the reset or unlock checks.
     */
    private boolean isLargeFunctionId(String functionId){
        return Integer.valueOf(Integer.parseInt(functionId))>= 300000;
    }
    @Override
    public void execute(OperationData data,OperationCallback callback) {
        // setOperation must run first. The switch reads operation.functionLogicId, and the
        // Runnables read functionLogicId, functionName and operation, all set from this data. Only
        // cases 30003 and 30004 pass callback on; no other branch invokes it.
        setOperation(data);
        switch (operation.functionLogicId){
            case "30001":
            case "30006":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing is scheduled through postDelayed with 500L after confirmation.
                        // clearFunctionDtc reads functionLogicId when the delayed Runnable runs,
                        // not when it is scheduled.
                        postDelayed(500L, new Runnable() {
                            @Override
                            public void run() {
                                clearFunctionDtc(functionLogicId);
                            }
                        });
                    }
                });
                break;
            case "30002":
                AppConfig.getAppSession().submitOperation(operation);
                break;
            case "30003":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        setMaintenance("A", functionName, callback);
                    }
                });
                break;
            case "30004":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        setMaintenance("B", functionName, callback);
                    }
                });
                break;
            case "30005":
                AppConfig.getAppSession().uploadOperation(data);
                break;
            // sendOperationMode gets a mode number per id: 31001 gives 1, 31003 gives 2, 31004 and
            // 31005 share 3, 31008 gives 4 and 31009 gives 5.
            case "31001":
                AppConfig.getAppSession().sendOperationMode(data, 1);
                break;
            case "31002":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        AppConfig.getAppSession().resetOperation();
                    }
                });
                break;
            case "31003":
                AppConfig.getAppSession().sendOperationMode(data, 2);
                break;
            case "31004":
            case "31005":
                AppConfig.getAppSession().sendOperationMode(data, 3);
                break;
            case "31008":
                AppConfig.getAppSession().sendOperationMode(data, 4);
                break;
            case "31009":
                AppConfig.getAppSession().sendOperationMode(data, 5);
                break;
            case "31010":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        AppConfig.getAppSession().sendOperation(operation);
                    }
                });
                break;
            case "34001":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        startCodingMode2(operation);
                    }
                });
                break;
            // Unlisted ids are tried in this order: large ids open the function list, then the
            // reset range, then the unlock range, and anything left shows the non-support tip.
            default:
                if(isLargeFunctionId(functionLogicId)){
                    ensureOperation(new Runnable() {
                        @Override
                        public void run() {
                            Integer fid =Integer.parseInt(functionLogicId);
                            // The flag is true for ids of 3000000 and above, so 3000005 gives true
                            // and 300005 gives false.
                            ActivityJumper.openFunctionList(functionLogicId,functionName,fid>= 3000000);
                        }
                    });
                    return;
                }
                if(handleEcuReset(functionLogicId)) return;
                if(handleEcuUnlock(functionLogicId)) return;
                DialogHelper.showNonSupportTip();
                break;
        }
    }
    /**
     * Starts the coding chain by reading the current code data for the modules the params touch.
     * DataStreamReadCallback then refreshes moduleDataList and backs it up with remark. After
     * that, CodeDataResultCallback applies params and writes the result.
     */
    @Override
    public void applyCoding(List<CodingNameParamDetail> params, String remark, List<ThirdFunctionData> thirdFunctionData, OperationCallback callback) {
        YSBaseFunctionJob<YSCommonReadCodeDataFunctionJobResult, YSCommonReadCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(new YSMercedesJobInfo(12),YSCommonReadCodeDataFunctionJobResult.class,YSCommonReadCodeDataFunctionJobParam.class);
        job.param = buildReadCodeParam(params);
        YSLuaManager.getInstance().executeFunctionJob(job, new DataStreamReadCallback(this,remark,params,callback));
    }
    
    @Override
    public void applyCodingBatch(List<CodingNameParamDetail> params, String remark, List<ThirdFunctionData> thirdFunctionData, OperationCallback callback) {
        // Routes batches through the same read, backup and write chain, so all params share one
        // read and one write.
        applyCoding(params,remark,thirdFunctionData,callback);
    }

    /**
     * Runs the read job and hands its result unchanged to the caller's callback. readEcusList
     * below follows the same pattern.
     */
    public void readBenzDtc(YSBenzReadDTCFunctionJobParam params, ILuaCallBack<YSBenzReadDTCFunctionJobResult> callBack) {
        YSBaseFunctionJob<YSBenzReadDTCFunctionJobResult, YSBenzReadDTCFunctionJobParam> job
                = new YSBaseFunctionJob<>(new YSMercedesJobInfo(17), YSBenzReadDTCFunctionJobResult.class, YSBenzReadDTCFunctionJobParam.class);
        job.param = params;
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBenzReadDTCFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBenzReadDTCFunctionJobResult o) {
                callBack.luaDidCallBack(o);
            }
        });
    }

    public void readEcusList(YSBenzReadECUsListFunctionJobParam params, ILuaCallBack<YSBenzReadECUsListFunctionJobResult> callBack) {
        YSBaseFunctionJob<YSBenzReadECUsListFunctionJobResult, YSBenzReadECUsListFunctionJobParam> job
                = new YSBaseFunctionJob<>(new YSMercedesJobInfo(16), YSBenzReadECUsListFunctionJobResult.class, YSBenzReadECUsListFunctionJobParam.class);
        job.param = params;
        YSLuaManager.getInstance().executeFunctionJob(job,new ILuaCallBack<YSBenzReadECUsListFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBenzReadECUsListFunctionJobResult o) {
                callBack.luaDidCallBack(o);
            }
        });
    }


    /**
     * Reads code data for the given module addresses. callback always gets true plus o.result,
     * whatever the job outcome, and moduleDataList is not updated here.
     */
    @Override
    public void readModuleData(List<YSCommonModuleForRead> addrList, OperationCallback callback) {
        YSJob<YSCommonReadCodeDataJobResult, YSCommonReadCodeDataJobParam> job
                = new YSJob<>(new YSMercedesJobInfo(3), YSCommonReadCodeDataJobResult.class, YSCommonReadCodeDataJobParam.class);
        YSCommonReadCodeDataJobParam param = new YSCommonReadCodeDataJobParam();
        job.param = param;
        param.modulesArr.addAll(addrList);
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSCommonReadCodeDataJobResult>() {
            @Override
            public void luaDidCallBack(YSCommonReadCodeDataJobResult o) {
                callback.onResult(true,o.result);
            }
        });
    }

    /**
     * Applies coding byte params to module data and returns the patched modules. Modules are
     * indexed by id, so when ids repeat, the later one wins. The datas maps belong to the
     * passed-in objects, so moduleDataList entries change in place. The returned list follows
     * HashMap order, not input order.
     */
    final List<YSCommonModuleData> applyCodingParams(List<YSCommonModuleData> moduleDataList,List<YSCommonModuleParamForCode> codeData){
        HashMap<Integer,YSCommonModuleData> hashMap = new HashMap<>();
        for(YSCommonModuleData data:moduleDataList){
            hashMap.put(data.id,data);
        }
        for(YSCommonModuleParamForCode paramForCode:codeData){
            Iterator<Map.Entry<String, YSCommonBlockParamForCode>> iterator = paramForCode.blocks.entrySet().iterator();
            Integer moduleId = paramForCode.id;
            while (iterator.hasNext()){
                Map.Entry<String, YSCommonBlockParamForCode> entry = iterator.next();
                String blockId = entry.getKey();
                for(YSCommonByteParamForCode p:entry.getValue().params){
                    // Each module id in codeData must already be present, and its block must hold
                    // a string for applyByteParam. Each param's result is stored back before the
                    // next runs, so several params on one block build on each other.
                    hashMap.get(moduleId).datas.put(blockId,applyByteParam(hashMap.get(moduleId).datas.get(blockId),p));
                }
            }
        }
        List<YSCommonModuleData> list=new ArrayList<>();
        list.addAll(hashMap.values());
        return list;
    }

    /**
     * Replaces the bits selected by mask in byte index of a hex string with the same bits of
     * value; byte n is hex characters 2n and 2n+1. For example, data "A1B2C3" with index 1, value
     * 0x05 and mask 0x0F reads 0xB2, computes 0x05 | 0xB0 = 0xB5, and hands "b5" to
     * replaceByHexByteBy for byte 1.
     */
    private  String applyByteParam(String data, YSCommonByteParamForCode param) {
        LogUtils.info("BenzCenter", "data:" + data + ", param:" + JsonUtil.toString(param));
        int index = param.index;
        int offsetVal = param.value;
        int offsetMask = param.mask;
        int length = data.length();
        // The string must hold at least index+1 bytes; index 2, for example, needs 6 characters.
        // Otherwise the error is logged with code 60021 and data is returned unchanged.
        if(length>=(index+1)*2){
            int dataVal = Integer.parseInt(data.substring(index * 2, (index + 1) * 2), 16);
            // & binds tighter than |, so this is (value & mask) | (old & ~mask): bits under the
            // mask come from value, and the rest are kept.
            dataVal = offsetVal & offsetMask | dataVal & ~(offsetMask);
            String hexStr = Integer.toHexString(dataVal);
            // Integer.toHexString drops leading zeros (0x05 gives "5"), so the string is passed
            // with "0" and 2 to make it two characters again.
            hexStr = StringUtils.autoFillString(hexStr, "0", 2);
            return StringUtils.replaceByHexByteBy(data, index, hexStr);
        }else{
            AppConfig.getSession().logError("bluetooth_communication_log","数据解析","数据解析错误","BenzCenter:getNewValueByParam",60021);
            return data;
        }
    }
    /**
     * Returns one byte of a module block as 0 to 255. It returns -1 when moduleDataList is empty,
     * the module or block is absent, or the block is too short. For example, start 3 needs at
     * least 8 characters and reads characters 6 and 7. Only the first module with a matching id is
     * checked.
     */
    private  Integer readDataByte(int moduleId, String targetBlockNumber, Integer start) {
        if(moduleDataList.isEmpty())  return -1;
        int end = (start + 1)*2;
        for(YSCommonModuleData data:moduleDataList){
            if(data.id==moduleId){
                if(!data.datas.containsKey(targetBlockNumber)) {
                    return -1;
                }
                if(data.datas.get(targetBlockNumber).length()<end) return -1;
                return Integer.parseInt( data.datas.get(targetBlockNumber).substring(start * 2, start*2+2), 16);
            }
        }
        return -1;
    }

    /**
     * Decides whether filterKey matches a ';'-separated platform list. An entry without a dot
     * matches filterKey's part before the first dot. An entry with a dot must equal filterKey
     * exactly. With filterKey "A.2", "B;A" matches through "A" but "A.1" does not. An empty or
     * null filterKey never matches.
     */
    @Override
    public boolean matchesFilter(String platform){
        if(TextUtils.isEmpty(filterKey)) return false;
        String[] split = platform.split(";");
        for(String keyStr:split){
            String[] split1 = keyStr.split("\\.");
            if(split1.length==1){
                String[] split2 = filterKey.split("\\.");
                if(split2.length>0&&split1[0].equals(split2[0])){
                    return true;
                }
            } else {
                if(keyStr.equals(filterKey)){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<YSCommonModuleParamForCode> buildWriteBlockParams(List<CodingNameParamDetail> paramForCodes) {
        return super.buildWriteBlockParams(paramForCodes);
    }

    /**
     * True only when every byte the param would write already holds the target bits.
     * buildWriteBlockParams turns the param into block params, and readDataByte reads each byte
     * from moduleDataList. A missing byte (-1) or a mismatch under the mask fails the check. For
     * example, stored 0xB5 with mask 0x0F and value 0x05 gives 0x05 on both sides, which is a
     * match.
     */
    @Override
    public boolean isSupported(int paramId) {
        if(moduleDataList.isEmpty()) {
            return false;
        }
        CodingNameParamDetail param = CodingNameCache.getInstance().getParamDetail(paramId);
        if(param==null) return false;
        List<CodingNameParamDetail> paramForCodes=new ArrayList<>();
        paramForCodes.add(param);
        List<YSCommonModuleParamForCode> yscommonModuleParamForCodes = buildWriteBlockParams(paramForCodes);
        if (yscommonModuleParamForCodes.isEmpty()) {
            return false;
        }
        for (YSCommonModuleParamForCode paramForCode : yscommonModuleParamForCodes) {
            for (Map.Entry<String, YSCommonBlockParamForCode> entry : paramForCode.blocks.entrySet()) {
                String blockId = entry.getKey();
                for (YSCommonByteParamForCode p : entry.getValue().params) {
                    Integer dataByte = readDataByte(paramForCode.id, blockId, p.index);
                    if (dataByte < 0) {
                        return false;
                    }
                    if ((dataByte & p.mask) != (p.value & p.mask)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        // Emptying moduleDataList makes isSupported return false until code data is read again.
        moduleDataList.clear();
    }

    @Override
    public void onFinish(OperationCallback callback) {
        // Clears codes on all modules without recording, so callback receives the job outcome
        // directly.
        clearAllDtc(false,callback);
    }

    /**
     * Only the first id is used: its param detail is looked up and a code-data read runs for it. A
     * successful read replaces moduleDataList for isSupported to check, and a failed read leaves
     * the old list in place. Either way callback gets success plus errType, errMsg and errCode.
     */
    @Override
    public void writeData(List<Integer> targetMunuId, String title, OperationCallback callback) {
        // A null or empty id list reports false with "RequestDataFail" and 60022, and no job is
        // started.
        if (targetMunuId == null || targetMunuId.isEmpty()) {
            callback.onResult(false, "RequestDataFail", "ids is empty", 60022);
            return;
        }
        CodingNameParamDetail nameParamDetail = CodingNameCache.getInstance().getParamDetail(targetMunuId.get(0));
        List<CodingNameParamDetail> params=new ArrayList<>();
        params.add(nameParamDetail);
        YSBaseFunctionJob<YSCommonReadCodeDataFunctionJobResult, YSCommonReadCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(new YSMercedesJobInfo(12),YSCommonReadCodeDataFunctionJobResult.class,YSCommonReadCodeDataFunctionJobParam.class);
        job.param = buildReadCodeParam(params);
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSCommonReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSCommonReadCodeDataFunctionJobResult o) {
                if(o.isSuccess()){
                    moduleDataList.clear();
                    moduleDataList.addAll(toModuleData(o.ECUs));
                }
                callback.onResult(o.isSuccess(),o.errType,o.errMsg,o.errCode);
            }
        });
    }

    /**
     * Reads codes from every module address returned for "30000". A null address list reports
     * false. Otherwise callback receives true and the result object, whatever the job outcome.
     */
    @Override
    public void onCancel(OperationCallback callback) {
        YSJob<YSCommonReadDTCResult, YSCommonReadDTCParam> job = new YSJob<>(new YSMercedesJobInfo(6),YSCommonReadDTCResult.class,YSCommonReadDTCParam.class);
        YSCommonReadDTCParam param = new YSCommonReadDTCParam();
        List<YSModulesAddrModel> ysModulesAddrModels = BrandModulesAddrManager.getInstance().getAllModulesAddr("30000");
        if(ysModulesAddrModels==null){
            callback.onResult(false);
            return;
        }
        for(YSModulesAddrModel model:ysModulesAddrModels) {
            YSCommonModuleAddress addr = new YSCommonModuleAddress();
            addr.id = model.id;
            addr.sendAddr = model.sendAddr;
            addr.recievedAddr = model.recievedAddr;
            addr.securityAcc = model.securityAcc;
            param.modulesArr.add(addr);
        }
        job.param = param;
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSCommonReadDTCResult>() {
            @Override
            public void luaDidCallBack(YSCommonReadDTCResult o) {
                callback.onResult(true,o);
            }
        });
    }

    /**
     * Sends the command strings with delayTime in one function job. Success depends only on
     * whether results came back non-null, and the results list is passed on as is.
     */
    @Override
    public void selectItems(List<String> list, Integer delayTime, OperationCallback callback) {
        YSBaseFunctionJob<YSCommonSendCustomCommandFunctionJobResult, YSCommonSendCustomCommandFunctionJobParam> jobJobModel = new YSBaseFunctionJob<>(new YSMercedesJobInfo(15),YSCommonSendCustomCommandFunctionJobResult.class,YSCommonSendCustomCommandFunctionJobParam.class);
        jobJobModel.param.commands.addAll(list);
        jobJobModel.param.delay = delayTime;
        YSLuaManager.getInstance().executeFunctionJob(jobJobModel, new ILuaCallBack<YSCommonSendCustomCommandFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSCommonSendCustomCommandFunctionJobResult o) {
                List<String> selectItems = o.results;
                boolean isSuccess = selectItems != null;
                callback.onResult(isSuccess,selectItems);
            }
        });
    }

    @Override
    public void setProgressListener(ProgressCallback listener) {

    }
}
