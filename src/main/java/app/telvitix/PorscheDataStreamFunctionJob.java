/*
 * Builds numbered YSJob or YSBaseFunctionJob requests for vehicle coding, maintenance-date resets,
 * DTC reading and clearing, ECU restart and unlock, and raw command sending. It runs them through
 * YSLuaManager and reports each outcome through an OperationCallback. execute maps a
 * functionLogicId to one of these actions or to a session call. Coding is a chain: applyCoding
 * reads code data, ReadCodeDataCallBack caches it in moduleDataList and uploads a backup, and
 * CodingResultCallback patches the cached hex bytes through applyCodeParams and hands them to
 * writeCodeData. isSupported compares coding bytes against the same cache, and backupOrder
 * restores saved module data through the same write job.
 */
package app.telvitix;

import com.car.lanrovia.utils.ActivityJumper;
import android.content.Context;

import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.core.R;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.brand_addr.BrandModulesAddrManager;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.YSPorscheJobModel;
import com.talmedex.core.lua.job.base.YSBaseFunctionJob;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.info.YSPorscheInfo;
import com.talmedex.core.lua.model.YSCommonBlockParamForCode;
import com.talmedex.core.lua.model.YSCommonByteParamForCode;
import com.talmedex.core.lua.model.YSCommonModuleParamForCode;

import app.api.RestApiAccessor;
import backup.BackupManager;
import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;
import app.dialog3.DateTimePickerDialog;
import app.log2.LogUtils;
import app.dialog2.DialogHelper;
import app.config.AppConfig;
import app.vehicle.CodingNameCache;
import app.vehicle.ListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PorscheDataStreamFunctionJob extends BaseTelviTix implements JobController {

    /**
     * Cache of the last successful code-data read, replaced wholesale by writeData and by
     * ReadCodeDataCallBack. isSupported and readByteValue read it. During coding, applyCodeParams
     * edits its entries in place, so afterwards the cache holds the patched bytes rather than what
     * was read.
     */
    List<YSBaseJobModel.YSCommonModuleData> moduleDataList = new ArrayList<>();
    /**
     * Group id sent with every maintenance reset in showResetDialog. It starts empty and changes
     * only when execute handles 40002, 40010 or 40011, so a reset run before any of those sends an
     * empty group id.
     */
    String maintanceGroupId = "";

    /**
     * Writes the given module data as it is, in one write job, with no read or backup first.
     */
    @Override
    public void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> modulesInfos, OperationCallback callback) {
        writeCodeData(modulesInfos, callback);
    }

    @Override
    public List<YSCommonModuleParamForCode> buildWriteBlockParams(List<CodingModel.CodingNameParamDetail> paramDetail) {
        return super.buildWriteBlockParams(paramDetail);
    }

    /**
     * Reports whether a coding is already in effect. It returns true only if the cache is filled,
     * CodingNameCache has the coding, the coding maps to at least one block byte, and every such
     * byte, masked, equals the coding's value under the same mask.
     */
    @Override
    public boolean isSupported(int funcId) {
        if (moduleDataList.isEmpty()) {
            return false;
        }
        // Without a cached detail for funcId the coding cannot be compared, so it counts as
        // unsupported.
        CodingModel.CodingNameParamDetail paramDetail = CodingNameCache.getInstance().getParamDetail(funcId);
        if (paramDetail == null) {
            return false;
        }
        List<CodingModel.CodingNameParamDetail> list = new ArrayList<>();
        list.add(paramDetail);
        // Reuses the write-side translation, so the check looks at exactly the module, block and
        // byte positions that a coding write would change.
        List<YSCommonModuleParamForCode> writeBlockList = buildWriteBlockParams(list);
        if (writeBlockList.isEmpty()) {
            return false;
        }
        for (YSCommonModuleParamForCode item : writeBlockList) {
            for (Map.Entry<String, YSCommonBlockParamForCode> entry : item.blocks.entrySet()) {
                String blockID = entry.getKey();
                for (YSCommonByteParamForCode byteParam : entry.getValue().params) {
                    Integer byteValue = readByteValue(item.id, blockID, byteParam.index);
                    // readByteValue returns -1 when the module, block or byte is absent from the
                    // cache, and that fails the check.
                    if (byteValue < 0) {
                        return false;
                    } else {
                        // Only masked bits are compared. Example: a cached byte 0xB5 with mask
                        // 0x0F and value 0x05 gives 0x05 == 0x05, so it matches; a cached 0xB2
                        // gives 0x02 and fails.
                        if ((byteValue & byteParam.mask) != (byteParam.value & byteParam.mask)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }


    @Override
    public void init(Context context) {

    }

    /**
     * Reads the VIN with job info 1, then the platform. The chain always ends in readPlatform with
     * success true, so callback reports success even when the VIN read fails.
     */
    @Override
    public void readCarInfo(OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadVinFunctionJobParam> job = new YSBaseFunctionJob<>(
                new YSPorscheInfo(1),
                YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonReadVinFunctionJobParam.class);
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult result) {
                // On failure vin keeps its previous value, and the platform lookup below still
                // uses it.
                if (result.isSuccess()) {
                    vin = result.vin;
                }
                hasDeductionFlag = true;
                readPlatform(true, callback);
            }
        });
    }

    /**
     * Looks up the platform for the current vin with job info 8 and stores it in filterKey, which
     * getDefaultTag returns and setVin also writes. It then passes the caller's success flag
     * through unchanged, without checking the platform job's own result.
     */
    private void readPlatform(final boolean success, final OperationCallback callback) {
        YSJob<YSBaseJobModel.YSCommonReadPlatformResult, YSBaseJobModel.YSCommonReadPlatformParam> job = new YSJob<>(
                new YSPorscheInfo(8),
                YSBaseJobModel.YSCommonReadPlatformResult.class,
                YSBaseJobModel.YSCommonReadPlatformParam.class);
        job.param.vin = vin;
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonReadPlatformResult>() {
            @Override
            public void luaDidCallBack(YSBaseJobModel.YSCommonReadPlatformResult result) {
                filterKey = result.platform;
                callback.onResult(success);
            }
        });
    }

    /**
     * Restores a backup by writing every module it can recover. Filenames starting with "V1.0.0"
     * match the entries saveBackup creates; their module JSON is in the stored content and must be
     * fetched by id. Any other filename is parsed as module JSON itself, and entries that do not
     * parse are dropped.
     */
    @Override
    public void backupOrder(BackupModel.BackupOrderInfo backupOrder, final OperationCallback callback) {
        final List<YSBaseJobModel.YSCommonModuleData> modulesData = new ArrayList<>();
        List<Integer> fileIds = new ArrayList<>();
        for (BackupModel.BackupFileInfo fileInfo : backupOrder.backup_group_list) {
            if (fileInfo.filename.startsWith("V1.0.0")) {
                fileIds.add(fileInfo.id);
            } else {
                YSBaseJobModel.YSCommonModuleData moduleData = JsonUtil.toObject(fileInfo.filename, YSBaseJobModel.YSCommonModuleData.class);
                if (moduleData != null) {
                    modulesData.add(moduleData);
                }
            }
        }
        // Inline entries are already in modulesData, so fetched ones are appended after them and
        // everything goes out in one write. With no fetched entries, or an empty group list, the
        // write runs at once, possibly with no modules.
        if (fileIds.size() > 0) {
            BackupManager.getInstance().loadBackupDetails(fileIds, new ListCallback<List<BackupModel.BackupDataDetailInfo>>() {
                @Override
                public void onResult(List<BackupModel.BackupDataDetailInfo> models) {
                    for (BackupModel.BackupDataDetailInfo detailInfo : models) {
                        YSBaseJobModel.YSCommonModuleData moduleData = JsonUtil.toObject(detailInfo.content, YSBaseJobModel.YSCommonModuleData.class);
                        if (moduleData != null) {
                            modulesData.add(moduleData);
                        }
                    }
                    writeCodeData(modulesData, callback);
                }
            });
        } else {
            writeCodeData(modulesData, callback);
        }
    }

    /**
     * Dispatches the operation by functionLogicId. Most cases run their work inside a Runnable
     * passed to ensureOperation. The maintenance-group, 40008 and operation-mode cases call the
     * app session directly. Only the 40001 clear and the reset-dialog cases pass callback on.
     */
    @Override
    public void execute(final OperationData data, final OperationCallback callback) {
        // setOperation(data) runs before the switch, which then reads functionLogicId. The
        // closures below read that field again when they run, not its value at this point.
        setOperation(data);
        switch (functionLogicId) {
            case "40001": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        // Clears DTCs half a second after ensureOperation's Runnable runs, using
                        // the path that records the result before reporting.
                        postDelayed(500, new Runnable() {
                            @Override
                            public void run() {
                                clearDtcWithConfirm(callback);
                            }
                        });
                    }
                });
                break;
            }
            case "40002":
            case "40010":
            case "40011": {
                // Remembers which maintenance group was chosen, so showResetDialog sends it with
                // any later reset.
                maintanceGroupId = functionLogicId;
                AppConfig.getAppSession().submitOperation(operation);
                break;
            }
            // Reset cases 40003 to 40007 and 40012 differ only in the dialog title string;
            // functionLogicId becomes the maintenance id sent with the chosen date.
            case "40003": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        showResetDialog(functionLogicId, getStringRes(R.string.porsche_oil_reset), callback);
                    }
                });
                break;
            }
            case "40004": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        showResetDialog(functionLogicId, getStringRes(R.string.porsche_mid_reset), callback);
                    }
                });
                break;
            }
            case "40005": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        showResetDialog(functionLogicId, getStringRes(R.string.porsche_oil_mid_reset), callback);
                    }
                });
                break;
            }
            case "40006": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        showResetDialog(functionLogicId, getStringRes(R.string.porsche_main_reset), callback);
                    }
                });
                break;
            }
            case "40007": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        showResetDialog(functionLogicId, getStringRes(R.string.porsche_all_reset), callback);
                    }
                });
                break;
            }
            case "40008": {
                AppConfig.getAppSession().uploadOperation(operation);
                break;
            }
            case "40012": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        showResetDialog(functionLogicId, getStringRes(R.string.porsche_reset_maintance_check), callback);
                    }
                });
                break;
            }
            // Operation-mode cases map ids to mode numbers: 41001 to 1, 41003 to 2, 41004 and
            // 41005 to 3, 41008 to 4 and 41009 to 5.
            case "41001": {
                AppConfig.getAppSession().sendOperationMode(data, 1);
                break;
            }
            case "41002": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        AppConfig.getAppSession().resetOperation();
                    }
                });
                break;
            }
            case "41003": {
                AppConfig.getAppSession().sendOperationMode(data, 2);
                break;
            }
            case "41004":
            case "41005": {
                AppConfig.getAppSession().sendOperationMode(data, 3);
                break;
            }
            case "41008": {
                AppConfig.getAppSession().sendOperationMode(data, 4);
                break;
            }
            case "41009": {
                AppConfig.getAppSession().sendOperationMode(data, 5);
                break;
            }
            case "41010": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        AppConfig.getAppSession().sendOperation(data);
                    }
                });
                break;
            }
            // Starts coding mode through startCodingMode2 with the raw operation data; no callback
            // is passed.
            case "44001": {
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        startCodingMode2(data);
                    }
                });
                break;
            }
            default: {
                // Ids of 400000 and above open a function list instead of running a job. A
                // non-numeric id throws NumberFormatException from Integer.parseInt here.
                if (isLargeFunctionId(functionLogicId)) {
                    ensureOperation(new Runnable() {
                        @Override
                        public void run() {
                            Integer intId = Integer.parseInt(functionLogicId);
                            // The last argument is true only from 4000000 up: "450000" opens with
                            // false, and "4000001" opens with true.
                            if (intId >= 4000000) {
                                ActivityJumper.openFunctionList(functionLogicId, functionName, true);
                            } else {
                                ActivityJumper.openFunctionList(functionLogicId, functionName, false);
                            }
                        }
                    });
                } else {
                    //重启控制单元
                    if (hardResetEcu(functionLogicId)) {
                        // hardResetEcu takes 42000 to 43000 and unlockEcu takes 43000 to 44000,
                        // both inclusive. Restart is tried first, so 43000 restarts. Returning
                        // skips the non-support tip, and ids in neither range, such as 41500, fall
                        // through to it.
                        return;
                    }
                    //控制单元解锁
                    if (unlockEcu(functionLogicId)) {
                        return;
                    }
                    DialogHelper.showNonSupportTip();
                }
                break;
            }
        }
    }

    /**
     * Parses the whole id, so "400000" returns true and "399999" returns false.
     */
    private boolean isLargeFunctionId(String functionId) {
        Integer intId = Integer.valueOf(Integer.parseInt(functionId));
        return intId >= 400000;
    }

    /**
     * Starts the coding chain with a code-data read (job info 3) built from the requested details.
     * ReadCodeDataCallBack keeps the details so CodingResultCallback can later turn them into
     * write blocks, and createDesc becomes the backup remark.
     */
    @Override
    public void applyCoding(List<CodingModel.CodingNameParamDetail> paramDetail, final String createDesc, final List<UploadRecordsData.ThirdFunctionData> thridFuncList, final OperationCallback callback) {
        final List<CodingModel.CodingNameParamDetail> finalParamDetail = paramDetail;
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(
                new YSPorscheInfo(3),
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam.class);
        job.param = buildReadCodeParam(paramDetail);
        YSLuaManager.getInstance().executeFunctionJob(job, new ReadCodeDataCallBack(this, createDesc, finalParamDetail, callback));
    }

    @Override
    public String getDefaultName() {
        return "PorscheDataStreamFunctionJob";
    }

    @Override
    public String getDefaultTag() {
        return filterKey;
    }

    /**
     * All details go into one applyCoding call, so a batch is one read, one backup and one write.
     */
    @Override
    public void applyCodingBatch(List<CodingModel.CodingNameParamDetail> paramDetails, final String createDesc, List<UploadRecordsData.ThirdFunctionData> thridFuncList, OperationCallback callback) {
        applyCoding(paramDetails, createDesc, thridFuncList, callback);
    }

    /**
     * Reads the requested modules with job info 3 and hands back the converted data with success
     * true, whatever the job result. Unlike writeData, it leaves moduleDataList untouched.
     */
    @Override
    public void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> modules, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(
                new YSPorscheInfo(3),
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam.class);
        job.param = buildReadParam(modules);
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result) {
                callback.onResult(true, toModuleData(result.ECUs));
            }
        });
    }

    /**
     * Applies write parameters to module data by id: each byte parameter rewrites one hex byte of
     * one block via applyByteParam. The map holds the same objects as moduleData, so their datas
     * maps change in place. Each module id in paramDetail must be present in moduleData, and each
     * named block must already hold data. With duplicate ids the last entry wins, and the returned
     * list follows HashMap order, not input order.
     */
    final List<YSBaseJobModel.YSCommonModuleData> applyCodeParams(List<YSBaseJobModel.YSCommonModuleData> moduleData, List<YSCommonModuleParamForCode> paramDetail) {
        Map<Integer, YSBaseJobModel.YSCommonModuleData> moduleDataMap = new HashMap<>();
        for (YSBaseJobModel.YSCommonModuleData item : moduleData) {
            moduleDataMap.put(item.id, item);
        }
        for (YSCommonModuleParamForCode item : paramDetail) {
            Integer ecuId = item.id;
            for (Map.Entry<String, YSCommonBlockParamForCode> entry : item.blocks.entrySet()) {
                for (YSCommonByteParamForCode byteParam : entry.getValue().params) {
                    // Several parameters on the same block apply in turn, each starting from the
                    // string the previous one produced, so masks for different bits of one byte
                    // combine.
                    moduleDataMap.get(ecuId).datas.put(entry.getKey(), applyByteParam(moduleDataMap.get(ecuId).datas.get(entry.getKey()), byteParam));
                }
            }
        }
        List<YSBaseJobModel.YSCommonModuleData> list = new ArrayList<>();
        list.addAll(moduleDataMap.values());
        return list;
    }

    /**
     * Uploads one backup record per module under the current VIN, with createDesc as the remark.
     * It then reports only success or failure to callback, with no error details.
     */
    final void saveBackup(final String createDesc, List<YSBaseJobModel.YSCommonModuleData> modulesData, final OperationCallback callback) {
        BackupModel.SaveBackupDataParam backupParam = new BackupModel.SaveBackupDataParam();
        backupParam.car_vin = getVin();
        backupParam.remark = createDesc;
        backupParam.backup = new ArrayList<>();
        for (YSBaseJobModel.YSCommonModuleData moduleData : modulesData) {
            BackupModel.BackupDataUploadInfo uploadInfo = new BackupModel.BackupDataUploadInfo();
            // For id 5, send address "A", receive address "B" and security level 3 this gives
            // "V1.0.0-40000:5:A:B:3". backupOrder relies on the "V1.0.0" prefix to fetch the JSON
            // content by id.
            uploadInfo.filename = String.format("V1.0.0-%1$s:%2$d:%3$s:%4$s:%5$d", "40000", moduleData.id, moduleData.sendAddr, moduleData.recievedAddr, moduleData.securityAcc);
            uploadInfo.car_module_id = moduleData.id;
            uploadInfo.content = JsonUtil.toString(moduleData);
            backupParam.backup.add(uploadInfo);
        }
        RestApiAccessor.saveBackupData(backupParam, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onSuccess(YSResponse<Object> response) {
                callback.onResult(true);
            }

            @Override
            public void onFailure(int code, String content) {
                callback.onResult(false);
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    /**
     * Converts module data through toWriteModuleData and writes it with job info 4. It forwards
     * the job's success flag and its error type, message and code to callback.
     */
    final void writeCodeData(List<YSBaseJobModel.YSCommonModuleData> modulesData, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(
                new YSPorscheInfo(4),
                YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam.class);
        job.param.ECUs.addAll(toWriteModuleData(modulesData));
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult result) {
                callback.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode);
            }
        });
    }

    /**
     * Clears DTCs on every module address listed under "40000" with job info 5. With isFinish
     * false (onFinish) the result goes straight to callback. With isFinish true (execute 40001) it
     * is first recorded through recordError under the delete-error-code title.
     */
    private void performClearDtc(boolean isFinish, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult, YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam> job = new YSBaseFunctionJob<>(
                new YSPorscheInfo(5),
                YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam.class);
        final boolean finalIsFinish = isFinish;
        YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam param = new YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam();
        List<BrandModulesAddrManager.YSModulesAddrModel> moduleAddrList = BrandModulesAddrManager.getInstance().getAllModulesAddr("40000");
        // A null address list records a failure with code -1 and reports false without starting a
        // job. An empty list still runs the job, with no ECUs.
        if (moduleAddrList == null) {
            recordResult(false, "DiagnosisFail", "param is null", -1, new Runnable() {
                @Override
                public void run() {
                    callback.onResult(false);
                }
            });
            return;
        }
        for (BrandModulesAddrManager.YSModulesAddrModel module : moduleAddrList) {
            YSBaseFunctionJobModel.YSCommonBaseFunctionJobECU ecuItem = new YSBaseFunctionJobModel.YSCommonBaseFunctionJobECU();
            ecuItem.id = module.id;
            ecuItem.sendAddr = module.sendAddr;
            ecuItem.recievedAddr = module.recievedAddr;
            ecuItem.securityAccessLevel = module.securityAcc;
            param.ECUs.add(ecuItem);
        }
        job.param = param;
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult result) {
                if (!finalIsFinish) {
                    callback.onResult(result.isSuccess());
                } else {
                    recordError(getStringRes(R.string.delete_error_code), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result.isSuccess());
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true when the id is in 42000 to 43000 and queues an ECU restart (job info 7) through
     * ensureOperation. The job result is only recorded via recordError; no callback is involved.
     */
    private boolean hardResetEcu(final String functionId) {
        Integer intId = Integer.parseInt(functionId);
        if (intId >= 42000 && intId <= 43000) {
            ensureOperation(new Runnable() {
                @Override
                public void run() {
                    YSJob<YSBaseJobModel.YSCommonECUHardresetResult, YSBaseJobModel.YSCommonECUHardresetParam> job = new YSJob<>(
                            new YSPorscheInfo(7),
                            YSBaseJobModel.YSCommonECUHardresetResult.class,
                            YSBaseJobModel.YSCommonECUHardresetParam.class);
                    job.param.functionId = functionId;
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonECUHardresetResult>() {
                        @Override
                        public void luaDidCallBack(YSBaseJobModel.YSCommonECUHardresetResult result) {
                            recordError(getStringRes(R.string.restart), result.result, "DiagnosisFail", result.errMsg, result.errCode, null);
                        }
                    });
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern as hardResetEcu for 43000 to 44000, using unlock job info 9. It is
     * reached only when hardResetEcu returned false, so 43000 never gets here.
     */
    private boolean unlockEcu(final String functionId) {
        Integer intId = Integer.parseInt(functionId);
        if (intId >= 43000 && intId <= 44000) {
            ensureOperation(new Runnable() {
                @Override
                public void run() {
                    YSJob<YSBaseJobModel.YSCommonUnlockECUResult, YSBaseJobModel.YSCommonUnlockECUParam> job = new YSJob<>(
                            new YSPorscheInfo(9),
                            YSBaseJobModel.YSCommonUnlockECUResult.class,
                            YSBaseJobModel.YSCommonUnlockECUParam.class);
                    job.param.functionId = functionId;
                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonUnlockECUResult>() {
                        @Override
                        public void luaDidCallBack(YSBaseJobModel.YSCommonUnlockECUResult result) {
                            recordError(getStringRes(R.string.unlock), result.result, "DiagnosisFail", result.errMsg, result.errCode, null);
                        }
                    });
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Shows a date picker titled with title on the top activity. Only a selected date starts the
     * maintenance job (info 2), which sends maintanceGroupId, functionId as the maintenance id,
     * and the year, month and day as the dialog delivers them. The outcome is recorded under title
     * before callback receives success.
     */
    private void showResetDialog(final String functionId, final String title, final OperationCallback callback) {
        DateTimePickerDialog dialog = new DateTimePickerDialog(ApplicationUtils.getInstance().getTopActivity(), new DateTimePickerDialog.DateSelectListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                YSJob<YSPorscheJobModel.YSPorscheSetMaintanceJobResult, YSPorscheJobModel.YSPorscheSetMaintanceJobParam> job = new YSJob<>(
                        new YSPorscheInfo(2),
                        YSPorscheJobModel.YSPorscheSetMaintanceJobResult.class,
                        YSPorscheJobModel.YSPorscheSetMaintanceJobParam.class);
                YSPorscheJobModel.YSPorscheSetMaintanceJobParam param = new YSPorscheJobModel.YSPorscheSetMaintanceJobParam();
                param.maintanceGroupId = maintanceGroupId;
                param.maintanceId = functionId;
                param.year = year;
                param.month = month;
                param.day = day;
                job.param = param;
                YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSPorscheJobModel.YSPorscheSetMaintanceJobResult>() {
                    @Override
                    public void luaDidCallBack(final YSPorscheJobModel.YSPorscheSetMaintanceJobResult result) {
                        recordError(title, result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(result.isSuccess());
                            }
                        });
                    }
                });
            }
        });
        dialog.setTitleText(title);
        dialog.show();
    }

    /**
     * Reads DTCs from every module listed under "40000" (job info 6) and passes on the raw result
     * with success true, whatever it contains. A null address list reports false at once.
     */
    @Override
    public void onCancel(final OperationCallback callback) {
        YSJob<YSBaseJobModel.YSCommonReadDTCResult, YSBaseJobModel.YSCommonReadDTCParam> job = new YSJob<>(
                new YSPorscheInfo(6),
                YSBaseJobModel.YSCommonReadDTCResult.class,
                YSBaseJobModel.YSCommonReadDTCParam.class);
        YSBaseJobModel.YSCommonReadDTCParam param = new YSBaseJobModel.YSCommonReadDTCParam();
        List<BrandModulesAddrManager.YSModulesAddrModel> moduleAddrList = BrandModulesAddrManager.getInstance().getAllModulesAddr("40000");
        if (moduleAddrList == null) {
            callback.onResult(false);
            return;
        }
        for (BrandModulesAddrManager.YSModulesAddrModel module : moduleAddrList) {
            YSBaseJobModel.YSCommonModuleAddress item = new YSBaseJobModel.YSCommonModuleAddress();
            item.id = module.id;
            item.sendAddr = module.sendAddr;
            item.recievedAddr = module.recievedAddr;
            item.securityAcc = module.securityAcc;
            param.modulesArr.add(item);
        }
        job.param = param;
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonReadDTCResult>() {
            @Override
            public void luaDidCallBack(YSBaseJobModel.YSCommonReadDTCResult result) {
                callback.onResult(true, result);
            }
        });
    }

    /**
     * Sends the given raw commands in one job (info 11), with timeout as the job's delay. Success
     * means the job returned a non-null results list, which is passed along.
     */
    @Override
    public void selectItems(List<String> commands, Integer timeout, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult, YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobParam> job = new YSBaseFunctionJob<>(
                new YSPorscheInfo(11),
                YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobParam.class);
        job.param.commands.addAll(commands);
        job.param.delay = timeout;
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult result) {
                callback.onResult(result.results != null, result.results);
            }
        });
    }

    @Override
    public void setProgressListener(ProgressCallback listener) {

    }

    /**
     * Stores the value in filterKey, the same field that readPlatform overwrites and getDefaultTag
     * returns; vin itself is not changed.
     */
    @Override
    public void setVin(String vin) {
        filterKey = vin;
    }

    /**
     * Only the first id is used. It reads the code data for that one coding (job info 3) and, on
     * success, replaces moduleDataList with it, which isSupported later checks. Nothing is written
     * to the vehicle here. An empty or null list fails with code 60022.
     */
    @Override
    public void writeData(List<Integer> paramIds, String createDesc, OperationCallback callback) {
        if (paramIds == null || paramIds.isEmpty()) {
            callback.onResult(false, "RequestDataFail", "ids is empty", 60022);
            return;
        }
        Integer paramId = paramIds.get(0);
        CodingModel.CodingNameParamDetail paramDetail = CodingNameCache.getInstance().getParamDetail(paramId);
        List<CodingModel.CodingNameParamDetail> paramDetails = new ArrayList<>();
        paramDetails.add(paramDetail);
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(
                new YSPorscheInfo(3),
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam.class);
        job.param = buildReadCodeParam(paramDetails);
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result) {
                if (result.isSuccess()) {
                    moduleDataList.clear();
                    moduleDataList.addAll(toModuleData(result.ECUs));
                }
                callback.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode);
            }
        });
    }

    @Override
    public ConfigProvider getDataCache() {
        return null;
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Clears DTCs without recording the result first.
     */
    @Override
    public void onFinish(final OperationCallback callback) {
        performClearDtc(false, callback);
    }

    /**
     * Clears DTCs and records the result under the delete-error-code title before reporting;
     * execute uses it for 40001.
     */
    protected void clearDtcWithConfirm(final OperationCallback callback) {
        performClearDtc(true, callback);
    }

    /**
     * Rewrites one byte of a hex string. Byte idx occupies characters idx*2 and idx*2+1; masked
     * bits take param.value and the others are kept. Example: "A1B2C3" with index 1, mask 0x0F and
     * value 0x05 reads "B2" (0xB2), yields 0xB5 and returns the string with that byte replaced.
     */
    private String applyByteParam(String original, YSCommonByteParamForCode param) {
        LogUtils.info("PorscheCenter", "data:" + original + ", param:" + JsonUtil.toString(param));
        String data = original;
        int idx = param.index;
        int mask = param.mask;
        int value = param.value;
        // If the string is too short to hold byte idx (index 2 needs at least 6 characters), the
        // error is recorded with code 60021 and the data comes back unchanged.
        if (data.length() < (idx + 1) * 2) {
            AppConfig.getSession().recordError("bluetooth_communication_log", "数据解析", "数据解析错误", "PorscheCenter:getNewValueByParam", 60021);
            return data;
        }
        String byteStr = data.substring(idx * 2, (idx + 1) * 2);
        int byteValue = Integer.parseInt(byteStr, 16);
        byteValue = (byteValue & (~mask)) | (value & mask);
        // toHexString drops leading zeros and uses lowercase, so 0x05 becomes "5" before the fill
        // to two characters.
        byteStr = Integer.toHexString(byteValue);
        byteStr = StringUtils.autoFillString(byteStr, "0", 2);
        return StringUtils.replaceByHexByteBy(data, idx, byteStr);
    }

    /**
     * Returns the cached byte at index in the named block of the first module whose id matches,
     * parsed from two hex characters. It returns -1 when the cache is empty, the module or block
     * is missing, or the block is too short. Example: block "A1B2C3" with index 1 gives "B2",
     * which is 178.
     */
    private Integer readByteValue(int moduleID, String blockID, Integer index) {
        if (moduleDataList.isEmpty()) {
            return -1;
        }
        int size = (index + 1) * 2;
        for (YSBaseJobModel.YSCommonModuleData item : moduleDataList) {
            if (item.id == moduleID) {
                if (!item.datas.containsKey(blockID)) {
                    return -1;
                }
                if (item.datas.get(blockID).length() < size) {
                    return -1;
                }
                return Integer.parseInt(item.datas.get(blockID).substring(index * 2, index * 2 + 2), 16);
            }
        }
        return -1;
    }
}
