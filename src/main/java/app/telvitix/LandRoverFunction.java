/*
 * Runs Land Rover diagnostic work as asynchronous Lua function jobs. Each job is a
 * YSBaseFunctionJob built from a YSJLRJobInfo code: 1 with the VIN types, 2 to read coding data, 3
 * to write coding data and 4 with the clear-DTC types. Results come back through ILuaCallBack
 * instances. The backup path chains several steps through small callback classes: read coding
 * data, upload it as a backup tied to the current VIN, then write that same content back to the
 * module. backupOrder restores saved backups, and execute sends each inherited functionLogicId to
 * its job or screen.
 */
package app.telvitix;

import com.car.lanrovia.utils.ActivityJumper;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.core.R;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.base.YSBaseFunctionJob;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;
import com.talmedex.core.lua.job.info.YSJLRJobInfo;

import app.api.RestApiAccessor;
import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;
import app.config.AppConfig;
import app.log2.LogUtils;
import app.vehicle.ListCallback;
import backup.BackupManager;

import java.util.ArrayList;
import java.util.List;

public class LandRoverFunction extends BaseTelviTix implements JobController {
    private List<YSBaseJobModel.YSCommonModuleData> moduleDataList = new ArrayList();

    @Override
    public boolean isSupported(int brandId) {
        return false;
    }

    @Override
    public void init(Context context) {
    }

    private void clearErrorCode(String moduleId) {
        // The clear job's functionId is the only parameter set. The outcome is logged through
        // recordError with the delete-error-code string, using the success flag, message and code
        // from the result.
        YSBaseFunctionJob job = new YSBaseFunctionJob(new YSJLRJobInfo(4), YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam.class);
        ((YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam) job.param).functionId = moduleId;
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult result) {
                recordError(getStringRes(R.string.delete_error_code), result.isSuccess(), "DiagnosisFail", result.errMsg, result.errCode, null);
            }
        });
    }

    /**
     * Wraps one upload entry in a single-element backup list, keyed to the current VIN. The REST
     * outcome becomes a plain true/false on the callback, and the request always answers that it
     * is not cancelled.
     */
    final void uploadBackupData(String remark, BackupModel.BackupDataUploadInfo info, final OperationCallback callback) {
        BackupModel.SaveBackupDataParam param = new BackupModel.SaveBackupDataParam();
        param.car_vin = getVin();
        param.remark = remark;
        param.backup = new ArrayList<>();
        param.backup.add(info);
        RestApiAccessor.saveBackupData(param, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onFailure(int code, String message) {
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

    @Override
    public void setVin(String vin) {
    }

    @Override
    public void setProgressListener(ProgressCallback progressCallback) {
    }

    @Override
    public void reset() {
    }

    @Override
    public ConfigProvider getDataCache() {
        return null;
    }

    @Override
    public void readCarInfo(OperationCallback callback) {
        // Job code 1 is sent with no parameter fields set; the VIN comes back in the result.
        YSBaseFunctionJob job = new YSBaseFunctionJob(new YSJLRJobInfo(1), YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonReadVinFunctionJobParam.class);
        LogUtils.info("LandRoverCenter", "JLRReadVinFunction====startConnect:");
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult result) {
                // The flag is set before the result is checked, so it ends up true whether the
                // read succeeded or failed.
                hasDeductionFlag = true;
                if (result != null && result.isSuccess()) {
                    vin = result.vin;
                    LogUtils.info("LandRoverCenter", "JLRReadVinFunction====success:" + vin);
                } else {
                    LogUtils.info("LandRoverCenter", "JLRReadVinFunction====error:" + (result != null ? result.errMsg : null));
                }
                // A null result counts as a failure, just like an unsuccessful one, so the
                // callback always receives a boolean.
                callback.onResult(result != null && result.isSuccess());
            }
        });
    }

    @Override
    public void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> models, OperationCallback callback) {
    }

    /**
     * Uses the same read job (code 2) as readCodeDataAndBackup but forwards the raw result
     * untouched, failures included, with no upload or write.
     */
    public void readCodeData(final ILuaCallBack<YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult> callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam> readCodeDataJob = new YSBaseFunctionJob<>(new YSJLRJobInfo(2), YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam.class);
        YSLuaManager.getInstance().executeFunctionJob(readCodeDataJob, new ILuaCallBack<YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult result) {
                callback.luaDidCallBack(result);
            }
        });
    }

    /**
     * Starts the read-upload-write chain; moduleId and type ride along in ReadCodeDataCallBack
     * until the write step uses them.
     */
    public void readCodeDataAndBackup(String moduleId, int type, String group, final ILuaCallBack<YSBaseFunctionJobResult> callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam> readCodeDataJob = new YSBaseFunctionJob<>(new YSJLRJobInfo(2), YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam.class);
        YSLuaManager.getInstance().executeFunctionJob(readCodeDataJob, new ReadCodeDataCallBack(this, moduleId, type, callback));

    }

    /**
     * Holds the caller's callback and the module arguments across the asynchronous read. It keeps
     * an explicit outer reference, which the later steps use to reach uploadBackupData and
     * writeCodeDataWithId.
     */
    class ReadCodeDataCallBack implements ILuaCallBack<YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult> {
        final ILuaCallBack callback;
        final String moduleId;
        final LandRoverFunction outer;
        final int type;

        ReadCodeDataCallBack(LandRoverFunction outer, String moduleId, int type, ILuaCallBack callback) {
            this.outer = outer;
            this.moduleId = moduleId;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void luaDidCallBack(YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult result) {
            if (result.isSuccess()) {
                BackupModel.BackupDataUploadInfo info = new BackupModel.BackupDataUploadInfo();
                info.content = result.ECUs.strdata;
                // Integer.valueOf throws NumberFormatException for a non-numeric moduleId. For
                // moduleId "17", car_module_id is 17 and the filename is the fixed prefix followed
                // by "17". Because the prefix starts with "V1.0.0", backupOrder later treats such
                // entries as ones to load by id.
                info.car_module_id = Integer.valueOf(moduleId);
                info.filename = "V1.0.060000" + info.car_module_id;
                // The read data string is passed both as the upload remark and, through
                // info.content, as the content that is written back afterwards.
                outer.uploadBackupData(result.ECUs.strdata, info, new WriteCodeDataCallBack(this, info));
            } else {
                ToastUtils.showLong("功能获取失败，请刷新页面后重试");
                // On read failure the caller still gets a result: a fresh, empty read result whose
                // errCode is -1.
                YSBaseFunctionJobResult result1 = new YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult();
                result1.errCode = -1;
                callback.luaDidCallBack(result1);
            }
        }
    }

    /**
     * Runs after the upload. Only a successful upload lets the write go ahead, so data is never
     * written to a module without a stored backup.
     */
    class WriteCodeDataCallBack implements OperationCallback {
        final BackupModel.BackupDataUploadInfo info;
        final ReadCodeDataCallBack readCallBack;

        WriteCodeDataCallBack(ReadCodeDataCallBack readCallBack, BackupModel.BackupDataUploadInfo info) {
            this.readCallBack = readCallBack;
            this.info = info;
        }

        @Override
        public void onResult(boolean success, Object... results) {
            if (success) {
                ReadCodeDataCallBack ds = readCallBack;
                // Writes back exactly the content that was uploaded: moduleId becomes the ECU Id
                // and type becomes Type.
                ds.outer.writeCodeDataWithId(ds.moduleId, ds.type, info.content, ds.callback);
            } else {
                BaseTelviTix baseCenter = readCallBack.outer;
                // A failed upload is recorded as a failed write (function 12). The runnable then
                // reports errCode -1 to the original caller.
                baseCenter.recordFunctionResult(12, baseCenter.getFormattedString(R.string.write_data, ""), false, true, "", "刷写失败", -1, new ReportReadErrorRunnable(this));
            }
        }
    }

    class ReportReadErrorRunnable implements Runnable {
        final WriteCodeDataCallBack writeCallBack;

        ReportReadErrorRunnable(WriteCodeDataCallBack writeCallBack) {
            this.writeCallBack = writeCallBack;
        }

        @Override
        public void run() {
            // Mirrors the read-failure path: an empty read result with errCode -1, delivered to
            // the callback that readCodeDataAndBackup received.
            YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult r = new YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult();
            r.errCode = -1;
            writeCallBack.readCallBack.callback.luaDidCallBack(r);
        }
    }

    /**
     * Replaces the job's whole parameter with a bean carrying Data, Id and Type. The forwarding to
     * the caller is passed to recordFunctionResult as its runnable, so the caller hears the
     * outcome only through that call.
     */
    public void writeCodeDataWithId(String ecuAddress, int id, String content, final ILuaCallBack<YSBaseFunctionJobResult> callback) {
        YSBaseFunctionJobModel.YSJRLWriteCodeDataFunctionJobParamBean bean = new YSBaseFunctionJobModel.YSJRLWriteCodeDataFunctionJobParamBean();
        bean.Data = content;
        bean.Id = ecuAddress;
        bean.Type = id;
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSJRLWriteCodeDataFunctionJobParamBean> readCodeDataJob = new YSBaseFunctionJob<>(new YSJLRJobInfo(3), YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult.class, YSBaseFunctionJobModel.YSJRLWriteCodeDataFunctionJobParamBean.class);
        readCodeDataJob.param = bean;
        YSLuaManager.getInstance().executeFunctionJob(readCodeDataJob, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(final YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult result) {
                recordFunctionResult(12, getFormattedString(R.string.write_data, ""), result.isSuccess(), true, "", "刷写失败", -1, new Runnable() {
                    @Override
                    public void run() {
                        callback.luaDidCallBack(result);
                    }
                });
            }
        });
    }

    @Override
    public void backupOrder(BackupModel.BackupOrderInfo order_info, final OperationCallback callback) {
        // Both lists are filled here and then, possibly after an asynchronous detail load, used by
        // the one writeCodeData call.
        final List<YSBaseJobModel.YSCommonModuleData> dataList = new ArrayList();
        final List<Integer> updateIds = new ArrayList();
        // Versioned entries are loaded by id; the others carry the module data in the filename
        for (BackupModel.BackupFileInfo file : order_info.backup_group_list) {
            if (file.filename.startsWith("V1.0.0")) {
                updateIds.add(file.id);
            } else {
                // The filename itself is parsed as module JSON; entries that parse to null are
                // dropped without notice.
                YSBaseJobModel.YSCommonModuleData codeData = JsonUtil.toObject(file.filename, YSBaseJobModel.YSCommonModuleData.class);
                if (codeData != null) {
                    dataList.add(codeData);
                }
            }
        }
        // Ids are loaded only when at least one versioned entry exists. The write then happens
        // inside the load callback, after the loaded modules are appended to those parsed from
        // filenames.
        if (updateIds.size() > 0) {
            BackupManager.getInstance().loadBackupDetails(updateIds, new ListCallback<List<BackupModel.BackupDataDetailInfo>>() {
                @Override
                public void onResult(List<BackupModel.BackupDataDetailInfo> result) {
                    for (BackupModel.BackupDataDetailInfo backupDataDetailInfo : result) {
                        YSBaseJobModel.YSCommonModuleData codeData = JsonUtil.toObject(backupDataDetailInfo.content, YSBaseJobModel.YSCommonModuleData.class);
                        if (codeData != null) {
                            dataList.add(codeData);
                        }
                    }
                    writeCodeData(dataList, callback);
                }
            });
            // Without this return, writeCodeData would also run right away, writing once without
            // the loaded modules and again with them.
            return;
        }
        // Reached when no entry is versioned; if nothing parsed, the write job still runs with an
        // empty module list.
        writeCodeData(dataList, callback);
    }

    private void writeCodeData(List<YSBaseJobModel.YSCommonModuleData> dataList, final OperationCallback callback) {
        // Job code 3 with the common write parameter, unlike writeCodeDataWithId, which uses the
        // same code with a per-ECU bean.
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam> writeCodeDataJob = new YSBaseFunctionJob<>(new YSJLRJobInfo(3), YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam.class);
        YSBaseJobModel.YSCommonWriteCodeDataJobParam param = new YSBaseJobModel.YSCommonWriteCodeDataJobParam();
        param.modulesArr.addAll(dataList);
        // The modules are staged in a YSCommonWriteCodeDataJobParam and turned into the job's ECUs
        // list by toWriteModuleData, which is inherited.
        writeCodeDataJob.param.ECUs.addAll(toWriteModuleData(param.modulesArr));
        YSLuaManager.getInstance().executeFunctionJob(writeCodeDataJob, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult result) {
                // Extra results go out in a fixed order: errType, errMsg, errCode.
                callback.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode);
            }
        });
    }

    @Override
    public void applyCoding(List<CodingModel.CodingNameParamDetail> moduleList, String content, List<UploadRecordsData.ThirdFunctionData> uploadFunctionData, OperationCallback callback) {

    }

    @Override
    public void applyCodingBatch(List<CodingModel.CodingNameParamDetail> moduleList, String content, List<UploadRecordsData.ThirdFunctionData> uploadFunctionData, OperationCallback callback) {

    }

    @Override
    public void writeData(List<Integer> moduleIds, String content, OperationCallback callback) {

    }

    @Override
    public void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> models, OperationCallback callback) {

    }

    @Override
    public void selectItems(List<String> ids, Integer controlId, OperationCallback callback) {

    }

    @Override
    public void execute(OperationData operationData, OperationCallback callback) {
        LogUtils.info("LandRoverCenter", "doOperationWithData====data:" + operationData.toString());
        setOperation(operationData);
        // Ids that match no branch do nothing, and no branch uses callback.
        if ("1490003".equals(operation.functionLogicId)) {
            ensureOperation(new Runnable() {
                @Override
                public void run() {
                    // The clear job starts 500 ms after ensureOperation runs its runnable.
                    postDelayed(500L, new Runnable() {
                        @Override
                        public void run() {
                            // The current functionLogicId is what goes into the clear job's
                            // functionId.
                            clearErrorCode(functionLogicId);
                        }
                    });
                }
            });
        } else if ("1490001".equals(operation.functionLogicId)) {
            // Both ids open the same screen and differ only in the mode argument, 1 here and 2 for
            // the next branch.
            ActivityJumper.openCarTechJlr(operationData, 1);
        } else if ("1490006".equals(operation.functionLogicId)) {
            ActivityJumper.openCarTechJlr(operationData, 2);
        }else if ("1490002".equals(operation.functionLogicId)) {
            ensureOperation(new Runnable() {
                @Override
                public void run() {
                    // Once ensureOperation runs its runnable, this id only resets the app
                    // session's operation.
                    AppConfig.getAppSession().resetOperation();
                }
            });
        }
    }
}
