/*
 * Drives vehicle diagnosis and coding work by turning each request into a numbered
 * YSVolkswagenJobInfo job, running it on YSLuaManager and reporting through an OperationCallback.
 * Coding writes follow a read, back up, merge, write chain: applyCoding and applyCodingBatch read
 * the module blocks, cache them in ecuDataList, upload them as a backup, apply the mask changes
 * and write the merged blocks back. Maintenance functions first read the twelve preset ids into
 * the ModuleItem list, then, after a confirmation dialog, overwrite some of them with a fixed
 * value map and write the whole set back. execute sends each functionLogicId to one of these
 * chains, to an app session call, or to a fallback chosen by numeric range. Results are cached in
 * ecuDataList, moduleItems and the inherited vin and filterKey, so a coding read must finish
 * before isSupported can give a positive answer.
 */
package app.telvitix;

import com.car.lanrovia.utils.ActivityJumper;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiConfig;

import backup.BackupManager;

import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;

import app.vehicle.CodingNameCache;
import app.vehicle.ListCallback;

import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.R;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.brand_addr.BrandModulesAddrManager;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.YSVolkswagenJobModel;
import com.talmedex.core.lua.job.base.YSBaseFunctionJob;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.info.YSVolkswagenJobInfo;
import com.talmedex.core.lua.model.YSCommonBlockParamForCode;
import com.talmedex.core.lua.model.YSCommonByteParamForCode;
import com.talmedex.core.lua.model.YSCommonModuleParamForCode;

import app.dialog.DialogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log2.LogUtils;

import model.ModuleItem;

import app.api.RestApiAccessor;

import app.config.AppConfig;

import app.dialog2.DialogHelper;

/**
 * Implements JobController on top of BaseTelviTix; every asynchronous result comes back through
 * ILuaCallBack and is passed on to the caller's OperationCallback.
 */
public class VolkswagenDiagnosisCenter extends BaseTelviTix implements JobController {
    /**
     * Holds the module blocks from the last successful coding read. applyCoding, applyCodingBatch
     * and writeData replace it, and readDataByte and isSupported read it; while it is empty,
     * isSupported returns false.
     */
    List<YSBaseJobModel.YSCommonModuleData> ecuDataList;

    /**
     * Holds one ModuleItem per maintenance id, with a default value taken from the car and a
     * current value to write; readMaintenanceData and buildEcuParamMap both walk this list in
     * order.
     */
    private List<ModuleItem> moduleItems;

    /**
     * Builds the maintenance list from a fixed comma-separated string, giving twelve ModuleItem
     * entries that readMaintenanceData later asks the car for.
     */
    public VolkswagenDiagnosisCenter() {
        ecuDataList = new ArrayList<>();
        moduleItems = new ArrayList<>();
        moduleItems.clear();
        // The preset value maps further down use only ids that appear in this string; an id that
        // is not listed here is ignored by setModuleCurrent.
        String[] arr = "2232,2243,2244,2248,224A,224B,22A0,22A1,22A4,22A5,22A6,22A7".split(",");
        for (int i = 0; i < arr.length; i++) {
            moduleItems.add(new ModuleItem(arr[i]));
        }
    }

    /**
     * Clears fault codes on every module that BrandModulesAddrManager lists under "20000", using
     * function job 15. With notify set, the outcome is logged through recordError under the
     * delete_error_code label before the callback runs; otherwise the callback gets the bare
     * success flag.
     */
    private void clearDtcCodes(final boolean notify, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult, YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam> job = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(15),
                YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult.class,YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam.class);
        YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam param = new YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam();

        // A null address list ends the call at once: a failure is recorded with code -1, and the
        // callback gets false only after recordResult runs the Runnable.
        List<BrandModulesAddrManager.YSModulesAddrModel> arr = BrandModulesAddrManager.getInstance().getAllModulesAddr("20000");
        if (arr == null) {
            recordResult(false,"DiagnosisFail","arr is null",-1, new Runnable() {
                @Override
                public void run() {
                    callback.onResult(false);
                }
            });
            return;
        }

        // Copies each module address into an ECU entry field by field, so the job covers exactly
        // the modules that the address manager returns.
        for (BrandModulesAddrManager.YSModulesAddrModel moduleAddr : arr) {
            YSBaseFunctionJobModel.YSCommonBaseFunctionJobECU ecu = new YSBaseFunctionJobModel.YSCommonBaseFunctionJobECU();
            ecu.id = moduleAddr.id;
            ecu.sendAddr = moduleAddr.sendAddr;
            ecu.recievedAddr = moduleAddr.recievedAddr;
            ecu.securityAccessLevel = moduleAddr.securityAcc;
            param.ECUs.add(ecu);
        }
        job.param = param;

        // The callback fires asynchronously, so clearDtcCodes returns before the clear has
        // finished.
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult result) {
                // A null result returns without calling the callback; the toast is shown only when
                // ApiConfig.launchState is non-zero.
                if (result == null) {
                    if (ApiConfig.launchState != 0) {
                        ToastUtil.toastText("result 为空了");
                    }
                    return;
                }
                // onFinish passes notify as false and execute's "20001" case passes true, through
                // clearDtcWithNotify.
                if (!notify) {
                    callback.onResult(result.isSuccess());
                } else {
                    recordError(getStringRes(R.string.delete_error_code),result.isSuccess(),"DiagnosisFail",result.errMsg,result.errCode, new Runnable() {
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
     * Uploads one backup entry per module under the current VIN, with the given name as the
     * remark. The filename carries a "V1.0.0-" prefix, which backupOrder later uses to tell these
     * entries apart and fetch their content by id.
     */
    final void saveBackup(String name, List<YSBaseJobModel.YSCommonModuleData> ecuData, final OperationCallback callback) {
        BackupModel.SaveBackupDataParam param = new BackupModel.SaveBackupDataParam();
        param.car_vin = getVin();
        param.remark = name;
        param.backup = new ArrayList<>();

        for (YSBaseJobModel.YSCommonModuleData d : ecuData) {
            BackupModel.BackupDataUploadInfo info = new BackupModel.BackupDataUploadInfo();
            // For example, module id 9, send address "710", receive address "77A" and security
            // level 3 give "V1.0.0-20000:9:710:77A:3"; the %d slots need integer fields.
            info.filename = String.format("V1.0.0-%1$s:%2$d:%3$s:%4$s:%5$d", "20000", d.id, d.sendAddr, d.recievedAddr, d.securityAcc);
            info.car_module_id = d.id;
            info.content = JsonUtil.toString(d);
            param.backup.add(info);
        }

        // The callback gets only true or false; the status code and message of a failed upload are
        // not passed on.
        RestApiAccessor.saveBackupData(param, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onFailure(int statusCode, String errorMessage) {
                callback.onResult(false);
            }

            // Returning false means RestApiAccessor is never told that this request was cancelled.
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<Object> response) {
                callback.onResult(true);
            }
        });
    }

    /**
     * Writes the given module blocks with function job 14 and reports success together with the
     * result's errType, errMsg and errCode; applyCodingBatch uses it after merging.
     */
    final void writeCodeDataJob(List<YSBaseJobModel.YSCommonModuleData> ecuData, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam> job
                = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(14)
                , YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam.class);
        // toModuleData and toWriteModuleData come from BaseTelviTix; here the write conversion
        // sets the job's ECU list directly on the param that the job already holds.
        job.param.ECUs = toWriteModuleData(ecuData);

        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult result) {
                callback.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode);
            }
        });
    }

    /**
     * Builds the same job-14 write as writeCodeDataJob; applyCoding, backupOrder and
     * readCommonModules all send their data through this one.
     */
    final void writeCodeDataJobAlt(List<YSBaseJobModel.YSCommonModuleData> ecuData, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam> job
                = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(14)
                , YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam.class);
        job.param.ECUs = toWriteModuleData(ecuData);

        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult result) {
                callback.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode);
            }
        });
    }

    /**
     * Writes the maintenance values with job 10, using the id-to-value map built from moduleItems;
     * the outcome is logged under functionName before the callback runs.
     */
    private void writeMaintenanceData(final String functionName, final OperationCallback callback) {
        // Entries appear only for items that have a usable current or default value, so an item
        // that was never read and never set is left out of the write.
        HashMap<String, String> ecuArr = buildEcuParamMap();
        // When every item is blank or "--", nothing is sent, and the failure is recorded as "param
        // is null" with code -1.
        if (ecuArr.size() == 0) {
            recordError(functionName,false,"DiagnosisFail","param is null",-1, new Runnable() {
                @Override
                public void run() {
                    callback.onResult(false);
                }
            });
            return;
        }

        {
            // A plain YSJob run through executeJob rather than a function job; the block only
            // limits the scope of job and param.
            YSJob<YSVolkswagenJobModel.YSVolkswagenWriteMaintanceJobResult, YSVolkswagenJobModel.YSVolkswagenWriteMaintanceJobParam> job
                    = new YSJob<>(new YSVolkswagenJobInfo(10)
                    , YSVolkswagenJobModel.YSVolkswagenWriteMaintanceJobResult.class,
                    YSVolkswagenJobModel.YSVolkswagenWriteMaintanceJobParam.class);
            YSVolkswagenJobModel.YSVolkswagenWriteMaintanceJobParam param = new YSVolkswagenJobModel.YSVolkswagenWriteMaintanceJobParam();
            param.datas = ecuArr;
            job.param = param;
            YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSVolkswagenJobModel.YSVolkswagenWriteMaintanceJobResult>() {
                @Override
                public void luaDidCallBack(YSVolkswagenJobModel.YSVolkswagenWriteMaintanceJobResult result) {
                    // recordError gets the job result, and the callback receives the same success
                    // flag once recordError runs its Runnable.
                    recordError(functionName,result.isSuccess(),"DiagnosisFail",result.errMsg,result.errCode, new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result.isSuccess());
                        }
                    });
                }
            });


        }
    }

    /**
     * Sends function ids in the 22000 to 23000 range, both ends included, to the hard reset job 4;
     * ids outside it return false so that execute can show its fallback tip. For example, "22500"
     * is handled here, while "23001" is not.
     */
    private boolean hardResetEcu(final String functionId) {
        Integer id = Integer.parseInt(functionId);

        // Integer.parseInt throws on a non-numeric id, so callers must pass digits only.
        if (id >= 22000 && id <= 23000) {
            //functionId 在 22000 到 23000 之间的交给硬重置接口处理
            ensureOperation(new Runnable() {
                @Override
                public void run() {
                    YSJob<YSBaseJobModel.YSCommonECUHardresetResult, YSBaseJobModel.YSCommonECUHardresetParam> job
                            = new YSJob<>(new YSVolkswagenJobInfo(4)
                            , YSBaseJobModel.YSCommonECUHardresetResult.class,
                            YSBaseJobModel.YSCommonECUHardresetParam.class);
                    // The function id is passed on as the original string, not the parsed number.
                    job.param.functionId = functionId;

                    YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonECUHardresetResult>() {
                        @Override
                        public void luaDidCallBack(YSBaseJobModel.YSCommonECUHardresetResult result) {
                            // The Runnable is null, so recordError is the only thing that learns
                            // the reset outcome; no OperationCallback is involved.
                            recordError(getStringRes(R.string.restart),result.result,"DiagnosisFail",result.errMsg,result.errCode,null);
                        }
                    });
                }
            });
            // Returns true once the reset is handed to ensureOperation, without waiting for the
            // job's result.
            return true;
        }
        return false;
    }

    /**
     * Collects the ids in list order; readMaintenanceData sends them as the ids to read.
     */
    private List<String> getIdList() {
        List<String> arr = new ArrayList<>();
        for (ModuleItem item : moduleItems) {
            arr.add(item.id);
        }
        return arr;
    }

    /**
     * Builds the id-to-value map for the maintenance write: each item's current value is used,
     * falling back to the default read from the car. For example, an item with current "--" and
     * default "0032" contributes "0032", while one whose two values are both "" or "--" is
     * skipped.
     */
    private HashMap<String, String> buildEcuParamMap() {
        HashMap<String, String> ecuArr = new HashMap<>();

        for (ModuleItem ecu : moduleItems) {
            String data = ecu.currentValue;
            // "" and "--" both count as no value, for the current value and for the default alike.
            if (data.equals("") || data.equals("--")) {
                data = ecu.defaultValue;
            }
            // Checked a second time because the default value can be blank as well.
            if (data.equals("") || data.equals("--")) {
                continue;
            }

            ecuArr.put(ecu.id, data);
        }
        return ecuArr;
    }

    /**
     * Rewrites one byte of a hex block string: the bits in param.mask take param.value, and the
     * other bits keep what the data already had. The index counts bytes, so byte n covers hex
     * characters 2n and 2n+1.
     */
    private String applyByteParam(String data, YSCommonByteParamForCode param) {
        LogUtils.info("VolkswagenCenter", "data:" + data + ", param:" + JsonUtil.toString(param));
        // Worked example: data "6C3FCF", index 2, mask 0x0F, value 0x05; the byte at index 2 is
        // "CF".
        int index = param.index;
        // Bits of value that lie outside the mask are dropped, so with mask 0x0F a value of 0x35
        // acts as 0x05.
        int value = param.mask & param.value;
        // The inverted mask keeps the bits the change must not touch; with mask 0x0F the upper
        // four bits of the old byte survive.
        int unmask = ~param.mask;
        int originValue;

        // Data too short to hold the indexed byte is reported to the session with code 60021 and
        // returned unchanged, so the merge goes on without that change.
        if (data.length() < 2 * index + 2) {
            AppConfig.getSession().reportError("bluetooth_communication_log", "数据解析", "数据解析错误", "VolkswagenCenter:getNewValueByParam", 60021);
            return data;
        }
        //6C 3F CF BF 3F 04 x00 x00 x00 x00
        originValue = Integer.parseInt(data.substring(2 * index, 2 * index + 2), 16) & unmask;
        // The two parts cover separate bits, so adding them works like OR; in the example, 0xC0
        // from "CF" plus 0x05 gives 0xC5.
        value += originValue;
        // toHexString gives lowercase digits with no padding, so a result such as 0x5 is one
        // character until it is widened to two.
        String value16 = Integer.toHexString(value);
        value16 = StringUtils.autoFillString(value16, "0", 2);
        // Only the indexed byte changes; in the example "6C3FCF" becomes "6C3FC5" apart from
        // letter case.
        data = StringUtils.replaceByHexByteBy(data, index, value16);
        return data;
    }

    /**
     * Reads one byte, as an unsigned value from 0 to 255, from a cached block of the module with
     * this id; -1 means no data, whether the cache is empty, the module or block is missing, or
     * the block is too short.
     */
    private Integer readDataByte(int ecuName, String blockName, int byteIndex) {
        if (ecuDataList.isEmpty()) {
            return -1;
        }

        // A block must hold at least byteIndex+1 bytes; for byteIndex 3 that is 8 hex characters,
        // and the byte is taken from characters 6 to 8.
        int length = 2 * (byteIndex + 1);
        for (YSBaseJobModel.YSCommonModuleData ecu : ecuDataList) {
            if (ecu.id == ecuName) {
                if (!ecu.datas.containsKey(blockName)) {
                    return -1;
                }

                // A short block counts as missing data, so isSupported sees -1 and does not throw.
                if (ecu.datas.get(blockName).length() < length) {
                    return -1;
                }
                String data = ecu.datas.get(blockName);

                // Only the first cached module with a matching id is checked; the method returns
                // here whatever the parse gives.
                return Integer.parseInt(data.substring(2 * byteIndex, 2 * byteIndex + 2), 16);
            }
        }
        // Reached when no cached module has this id.
        return -1;
    }

    /**
     * Ids of 200000 and up open a function list in execute, for example "200001"; parseInt throws
     * on non-numeric input.
     */
    private boolean isLargeFunctionId(String functionId) {
        Integer id = Integer.parseInt(functionId);
        return id >= 200000;
    }

    /**
     * Applies every byte change from paramForCodeList to the module blocks and returns the
     * affected modules as a new list. The map holds the same objects as ecuDataList, so their
     * datas entries are updated in place, and the caller's cached list sees the new values.
     */
    final List<YSBaseJobModel.YSCommonModuleData> mergeModuleData(List<YSBaseJobModel.YSCommonModuleData> ecuDataList, List<YSCommonModuleParamForCode> paramForCodeList) {
        //ecuDataList的表拷贝出来
        //将param的数据按掩码写入ecuDataList对应的位置
        HashMap<Integer, YSBaseJobModel.YSCommonModuleData> map = new HashMap<>();
        // Indexing by module id lets each change find its module directly; if two modules share an
        // id, the later one wins.
        for (YSBaseJobModel.YSCommonModuleData d : ecuDataList) {
            map.put(d.id, d);
        }

        // Changes run in list order, so two changes to the same byte build on each other, and a
        // later mask overrides an earlier one only where their bits overlap.
        for (YSCommonModuleParamForCode auxData : paramForCodeList) {
            int moduleId = auxData.id;
            for (Map.Entry<String, YSCommonBlockParamForCode> blockData : auxData.blocks.entrySet()) {
                for (YSCommonByteParamForCode byteData : blockData.getValue().params) {
                    // Each change reads the block's current string and writes back the result of
                    // applyByteParam under the same block name.
                    map.get(moduleId).datas.put(blockData.getKey(), applyByteParam(map.get(moduleId).datas.get(blockData.getKey()), byteData));
                }
            }
        }

        // The returned order follows HashMap iteration, not the order of the input list.
        List<YSBaseJobModel.YSCommonModuleData> ecuData2 = new ArrayList<>();
        ecuData2.addAll(map.values());
        return ecuData2;
    }

    /**
     * Reads the current values of all twelve maintenance ids with job 11 and stores each returned
     * value as the matching item's default, so buildEcuParamMap can fall back to it.
     */
    private void readMaintenanceData(final OperationCallback callback) {

        ensureOperation(new Runnable() {
            @Override
            public void run() {
                YSJob<YSVolkswagenJobModel.YSVolkswagenReadMaintacneJobResult, YSVolkswagenJobModel.YSVolkswagenReadMaintanceJobParam> job
                        = new YSJob<>(new YSVolkswagenJobInfo(11)
                        , YSVolkswagenJobModel.YSVolkswagenReadMaintacneJobResult.class,
                        YSVolkswagenJobModel.YSVolkswagenReadMaintanceJobParam.class);
                YSVolkswagenJobModel.YSVolkswagenReadMaintanceJobParam parm = new YSVolkswagenJobModel.YSVolkswagenReadMaintanceJobParam();
                // The twelve ids come from the constructor's list, in that order.
                parm.idsArr.addAll(getIdList());
                job.param = parm;

                YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSVolkswagenJobModel.YSVolkswagenReadMaintacneJobResult>() {
                    @Override
                    public void luaDidCallBack(YSVolkswagenJobModel.YSVolkswagenReadMaintacneJobResult result) {
                        // A returned id that matches no item is ignored, because setModuleDefault
                        // only returns false.
                        if (result.isSuccess()) {
                            for (Map.Entry<String, String> entry : result.result.entrySet()) {
                                setModuleDefault(entry.getValue(), entry.getKey());
                            }
                        }
                        // The error message and code go out as args[0] and args[1]; execute's
                        // maintenance cases read them in that order.
                        callback.onResult(result.isSuccess(), result.errMsg, result.errCode);
                    }
                });
            }
        });
    }

    /**
     * Runs job 3 with the inherited vin and stores the returned platform in filterKey, which
     * getDefaultTag returns.
     */
    private void readPlatform(final boolean success, final OperationCallback callback) {
        YSJob<YSBaseJobModel.YSCommonReadPlatformResult, YSBaseJobModel.YSCommonReadPlatformParam> job
                = new YSJob<>(new YSVolkswagenJobInfo(3),
                YSBaseJobModel.YSCommonReadPlatformResult.class, YSBaseJobModel.YSCommonReadPlatformParam.class);
        // Uses whatever vin holds at this moment; after a failed VIN read in readCarInfo that is
        // the earlier value.
        job.param.vin = vin;

        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonReadPlatformResult>() {
            @Override
            public void luaDidCallBack(YSBaseJobModel.YSCommonReadPlatformResult result) {
                filterKey = result.platform;
                //不管是否读取车型成功，都算是解码信息正常
                callback.onResult(success);
            }
        });
    }

    /*确认后写入维护值*/
    final void confirmAndWriteMaintenance(final HashMap<String, String> values, final String functionName, final OperationCallback callback) {
        // Shows a confirmation with functionName filled into the confirm_operation_detail text. In
        // the branch that writes, each preset value is copied into the matching ModuleItem's
        // current value before writeMaintenanceData runs, so the write sends the presets merged
        // with the defaults read earlier.
        DialogHelper.showConfirmOperation(getFormattedString(R.string.confirm_operation_detail, functionName), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dlg, boolean positive) {
                if (!positive) {
                    for (Map.Entry<String, String> entry : values.entrySet()) {
                        setModuleCurrent(entry.getValue(), entry.getKey());
                    }
                    writeMaintenanceData(functionName, callback);
                } else {
                    TelviTixManager.getInstance().dismissCodeDialog();
                }
            }
        });
    }

    /**
     * Sets the default value of the first item with this id and returns whether such an item
     * exists.
     */
    private boolean setModuleDefault(String defaultValue, String id) {
        for (ModuleItem item : moduleItems) {
            if (item.id.equals(id)) {
                item.defaultValue = defaultValue;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the current value of the first item with this id; an id outside the twelve preset ids
     * changes nothing and returns false.
     */
    private boolean setModuleCurrent(String currentValue, String id) {
        for (ModuleItem item : moduleItems) {
            if (item.id.equals(id)) {
                item.currentValue = currentValue;
                return true;
            }
        }
        return false;
    }

    /**
     * Progress listeners are not stored, so no progress is reported.
     */
    @Override
    public void setProgressListener(ProgressCallback listener) {

    }

    /**
     * No setup is needed; the context is not used.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Returns a fixed job name.
     */
    @Override
    public String getDefaultName() {
        return "VolkswagenDataStreamFunctionJob";
    }

    /**
     * Returns JobController.MODE_CLEAR as the sentinel value.
     */
    @Override
    public Integer getSentinelId() {
        return JobController.MODE_CLEAR;
    }

    /**
     * Sends the given module data straight to the job-14 write; nothing is read in this path.
     */
    @Override
    public void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> ecuData, OperationCallback callback) {
        writeCodeDataJobAlt(ecuData, callback);
    }

    /**
     * Delegates to BaseTelviTix; isSupported, applyCoding and applyCodingBatch call this override
     * to turn coding details into block changes.
     */
    @Override
    public List<YSCommonModuleParamForCode> buildWriteBlockParams(List<CodingModel.CodingNameParamDetail> details) {
        return super.buildWriteBlockParams(details);
    }

    /**
     * Only prefixes the command, so "ABC" returns "volkswagenABC"; nothing is sent to the vehicle.
     */
    @Override
    public String passThrough(String command) {
        return "volkswagen" + command;
    }

    /**
     * No config provider exists, so callers get null.
     */
    @Override
    public ConfigProvider getDataCache() {
        return null;
    }

    /**
     * Reports whether the cached blocks already hold every masked byte value that a coding detail
     * would write, for example byte 0xC5 with mask 0x0F and value 0x05, since 0x05 equals 0x05.
     */
    @Override
    public boolean isSupported(int id) {
        // Needs a prior coding read; without one, every id counts as not supported.
        if (ecuDataList.isEmpty()) {
            return false;
        }
        // An id that is not in CodingNameCache is treated as unsupported rather than as an error.
        CodingModel.CodingNameParamDetail detail = CodingNameCache.getInstance().getParamDetail(id);
        if (detail == null) {
            return false;
        }
        List<CodingModel.CodingNameParamDetail> arr = new ArrayList<>();
        arr.add(detail);

        // A detail that produces no block changes counts as unsupported.
        List<YSCommonModuleParamForCode> allParams = buildWriteBlockParams(arr);
        if (allParams.isEmpty()) {
            return false;
        }

        for (YSCommonModuleParamForCode param : allParams) {
            for (Map.Entry<String, YSCommonBlockParamForCode> entry : param.blocks.entrySet()) {
                String blockName = entry.getKey();
                YSCommonBlockParamForCode blockParam = entry.getValue();

                for (YSCommonByteParamForCode byteParam : blockParam.params) {
                    // Any byte that cannot be read makes the whole detail unsupported.
                    Integer byteData = readDataByte(param.id, blockName, byteParam.index);
                    if (byteData < 0) {
                        return false;
                    }

                    int mask = byteParam.mask;
                    int value = byteParam.value;
                    // Only the masked bits are compared, so bits outside the mask may differ
                    // freely.
                    if ((byteData & mask) != (value & mask)) {
                        //掩码处理
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Reads the VIN with function job 12, then always goes on to readPlatform, which makes the
     * final callback with the VIN read's success flag.
     */
    @Override
    public void readCarInfo(final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadVinFunctionJobParam> job = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(12),
                YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonReadVinFunctionJobParam.class);
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult result) {
                // The flag is set whether or not the VIN read worked.
                hasDeductionFlag = true;
                if (result.isSuccess()) {
                    // vin changes only on success, so a failed read keeps the earlier VIN for
                    // readPlatform.
                    vin = result.vin;
                } else {
                    LogUtils.info("VolkswagenCenter", "YSVolkswagenReadVinJob error:" + result.errMsg);
                }

                // readPlatform runs on failure as well, so the callback is always reached through
                // it.
                readPlatform(result.isSuccess(), callback);
            }
        });
    }

    /**
     * Entry point used by execute's "20001" case; the clear is logged through recordError.
     */
    protected void clearDtcWithNotify(OperationCallback callback) {
        clearDtcCodes(true, callback);
    }

    /**
     * Rebuilds module data from a backup group and writes it back with the job-14 write. Filenames
     * starting with "V1.0.0" come from saveBackup and have their content fetched by id; any other
     * filename is parsed as the module JSON itself.
     */
    @Override
    public void backupOrder(BackupModel.BackupOrderInfo backupInfo, OperationCallback callback) {
        List<YSBaseJobModel.YSCommonModuleData> ecuData = new ArrayList<>();
        List<Integer> backups = new ArrayList<>();

        for (BackupModel.BackupFileInfo backupFile : backupInfo.backup_group_list) {
            // The prefix test matches the format built in saveBackup.
            if (backupFile.filename.startsWith("V1.0.0")) {
                backups.add(backupFile.id);
            } else {
                // A filename that does not parse to module data is skipped without being reported.
                YSBaseJobModel.YSCommonModuleData data = JsonUtil.toObject(backupFile.filename, YSBaseJobModel.YSCommonModuleData.class);
                if (data != null) {
                    ecuData.add(data);
                }
            }
        }

        // The write waits for the detail download, so modules parsed from filenames and those
        // loaded from backup content are sent together in one job.
        if (backups.size() > 0) {
            BackupManager.getInstance().loadBackupDetails(backups, new ListCallback<List<BackupModel.BackupDataDetailInfo>>() {
                @Override
                public void onResult(List<BackupModel.BackupDataDetailInfo> result) {
                    for (BackupModel.BackupDataDetailInfo detail : result) {
                        YSBaseJobModel.YSCommonModuleData data = JsonUtil.toObject(detail.content, YSBaseJobModel.YSCommonModuleData.class);
                        if (data != null) {
                            ecuData.add(data);
                        }
                    }

                    // Details whose content does not parse are dropped, and the rest are written
                    // along with the modules parsed earlier.
                    writeCodeDataJobAlt(ecuData, callback);
                }
            });
        } else {
            // With no prefixed entries, only the modules parsed from filenames are written; this
            // list can be empty.
            writeCodeDataJobAlt(ecuData, callback);
        }
    }

    /**
     * Sends an operation to a chain chosen by its function logic id; ids with no case of their own
     * are tried as a function-list id, then as a hard reset id, and otherwise get the
     * not-supported tip.
     */
    @Override
    public void execute(OperationData operation, final OperationCallback callback) {
        // setOperation is called before the switch reads functionLogicId and the later cases read
        // functionName.
        setOperation(operation);
        switch (functionLogicId) {
            case "20001":
                /*清除故障码*/
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        // The clear starts 500 ms after ensureOperation runs its Runnable.
                        postDelayed(500, new Runnable() {
                            @Override
                            public void run() {
                                clearDtcWithNotify(callback);
                            }
                        });
                    }
                });
                break;
            case "20002":
                // These cases hand the operation to the app session and report nothing through
                // callback.
                AppConfig.getAppSession().submitOperation(operation);
                break;
            case "20003":
                // "20003" has no action, and callback is not called.
                break;
            case "20004":
                // Cases 20004 to 20007 differ only in the preset map they write: resetValues,
                // maintenanceValues, maintenanceValuesSlow or maintenanceValuesFast. Each reads
                // first, so that the ids a preset leaves out are written back with the values read
                // from the car.
                readMaintenanceData(new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object... args) {
                        if (success) {
                            postDelayed(500, new Runnable() {
                                @Override
                                public void run() {
                                    confirmAndWriteMaintenance(resetValues, functionName, callback);
                                }
                            });
                        } else {
                            // Defaults are used when readMaintenanceData gives no message or code;
                            // args[0] is its errMsg and args[1] its errCode.
                            String message = "未知";
                            int code = 0;
                            if (args != null && args.length > 0) {
                                message = (String) args[0];
                                if (args.length > 1) {
                                    code = (int) args[1];
                                }
                            }
                            recordResult(false,"DiagnosisFail",message,code, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResult(false);
                                }
                            });
                        }
                    }
                });
                break;
            case "20005":
                readMaintenanceData(new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object... args) {
                        if (success) {
                            postDelayed(500, new Runnable() {
                                @Override
                                public void run() {
                                    confirmAndWriteMaintenance(maintenanceValues, functionName, callback);
                                }
                            });
                        } else {
                            String message = "未知";
                            int code = 0;
                            if (args != null && args.length > 0) {
                                message = (String) args[0];
                                if (args.length > 1) {
                                    code = (int) args[1];
                                }
                            }
                            recordResult(false,"DiagnosisFail",message,code, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResult(false);
                                }
                            });
                        }
                    }
                });
                break;
            case "20006":
                readMaintenanceData(new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object... args) {
                        if (success) {
                            postDelayed(500, new Runnable() {
                                @Override
                                public void run() {
                                    confirmAndWriteMaintenance(maintenanceValuesSlow, functionName, callback);
                                }
                            });
                        } else {
                            String message = "未知";
                            int code = 0;
                            if (args != null && args.length > 0) {
                                message = (String) args[0];
                                if (args.length > 1) {
                                    code = (int) args[1];
                                }
                            }
                            recordResult(false,"DiagnosisFail",message,code, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResult(false);
                                }
                            });
                        }
                    }
                });
                break;
            case "20007":
                readMaintenanceData(new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object... args) {
                        if (success) {
                            postDelayed(500, new Runnable() {
                                @Override
                                public void run() {
                                    confirmAndWriteMaintenance(maintenanceValuesFast, functionName, callback);
                                }
                            });
                        } else {
                            String message = "未知";
                            int code = 0;
                            if (args != null && args.length > 0) {
                                message = (String) args[0];
                                if (args.length > 1) {
                                    code = (int) args[1];
                                }
                            }
                            recordResult(false,"DiagnosisFail",message,code, new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResult(false);
                                }
                            });
                        }
                    }
                });
                break;
            case "20008":
                AppConfig.getAppSession().uploadOperation(operation);
                break;
            case "21001":
                AppConfig.getAppSession().sendOperationMode(operation, 1);
                break;
            case "21002":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        AppConfig.getAppSession().resetOperation();
                    }
                });
                break;
            case "21003":
                AppConfig.getAppSession().sendOperationMode(operation, 2);
                break;
            case "21004":
            case "21005":
                AppConfig.getAppSession().sendOperationMode(operation, 3);
                break;
            case "21008":
                AppConfig.getAppSession().sendOperationMode(operation, 4);
                break;
            case "21009":
                AppConfig.getAppSession().sendOperationMode(operation, 5);
                break;
            case "21010":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        AppConfig.getAppSession().sendOperation(operation);
                    }
                });
                break;
            case "24001":
                ensureOperation(new Runnable() {
                    @Override public void run() {
                        startCodingMode2(operation);
                    }
                });
                break;
            case "24002":
                ensureOperation(new Runnable() {
                    @Override public void run() {
                        startCodingMode1(operation);
                    }
                });
                break;
            default:
                // For example, "2100000" opens the function list with the flag set, because it is
                // at least 2000000, while "250000" opens it with the flag clear.
                if (isLargeFunctionId(functionLogicId)) {
                    ensureOperation(new Runnable() {
                        @Override
                        public void run() {
                            Integer id = Integer.parseInt(functionLogicId);
                            ActivityJumper.openFunctionList(functionLogicId, functionName, id >= 2000000);
                        }
                    });
                } else if (hardResetEcu(functionLogicId)) {
                    // A hard reset was handed off, so the tip is skipped.
                    break;
                } else {
                    // Any other id, such as "25000", only shows the tip; callback is not called.
                    DialogHelper.showNonSupportTip();
                    break;
                }
                break;
        }
    }

    /**
     * Reads the coding blocks with job 13, caches them, uploads them as a backup under name,
     * applies the details' mask changes and writes the merged result with writeCodeDataJobAlt. The
     * write only happens after the backup upload succeeds.
     */
    @Override
    public void applyCoding(List<CodingModel.CodingNameParamDetail> arr, String name, List<UploadRecordsData.ThirdFunctionData> thirdFuncList, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam> job
                = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(13)
                , YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam.class);
        // buildReadCodeParam comes from BaseTelviTix and decides which modules and blocks are read
        // for these details.
        job.param = buildReadCodeParam(arr);

        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(final YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result1) {
                if (result1.isSuccess()) {
                    // The cache is replaced, not added to, so isSupported and readDataByte see
                    // only this read's modules.
                    ecuDataList.clear();
                    ecuDataList.addAll(toModuleData(result1.ECUs));
                    //备份原始数据
                    saveBackup(name, ecuDataList, new OperationCallback() {
                        @Override
                        public void onResult(boolean backupSuccess, Object... args) {
                            if (backupSuccess) {
                                List<YSCommonModuleParamForCode> allParams = buildWriteBlockParams(arr);
                                // mergeModuleData changes the cached objects in place, so after
                                // this ecuDataList holds the new values and no longer matches the
                                // uploaded backup.
                                List<YSBaseJobModel.YSCommonModuleData> ecuData = mergeModuleData(ecuDataList, allParams);

                                // thirdFuncList is not used in this chain.
                                writeCodeDataJobAlt(ecuData, callback);
                            } else {
                                // A backup failure stops the write; the callback gets false along
                                // with the read result's error fields.
                                callback.onResult(false, result1.errType, result1.errMsg, result1.errCode);
                            }
                        }
                    });
                } else {
                    callback.onResult(false, result1.errType, result1.errMsg, result1.errCode);
                }
            }
        });
    }

    /**
     * Returns filterKey, which setVin and readPlatform both overwrite.
     */
    @Override
    public String getDefaultTag() {
        return filterKey;
    }

    /**
     * Runs the same read, back up and merge chain as applyCoding, but ends with writeCodeDataJob.
     */
    @Override
    public void applyCodingBatch(List<CodingModel.CodingNameParamDetail> arr, String name, List<UploadRecordsData.ThirdFunctionData> thirdFuncList, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam> job
                = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(13)
                , YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam.class);
        job.param = buildReadCodeParam(arr);

        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(final YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result1) {
                if (result1.isSuccess()) {
                    ecuDataList.clear();
                    ecuDataList.addAll(toModuleData(result1.ECUs));
                    saveBackup(name, ecuDataList, new OperationCallback() {
                        @Override
                        public void onResult(boolean backupSuccess, Object... args) {
                            if (backupSuccess) {
                                List<YSCommonModuleParamForCode> allParams = buildWriteBlockParams(arr);
                                List<YSBaseJobModel.YSCommonModuleData> ecuData = mergeModuleData(ecuDataList, allParams);
                                // Both write methods build the same job-14 write and report the
                                // same four values.
                                writeCodeDataJob(ecuData, callback);
                            } else {
                                callback.onResult(false, result1.errType, result1.errMsg, result1.errCode);
                            }
                        }
                    });
                } else {
                    callback.onResult(false, result1.errType, result1.errMsg, result1.errCode);
                }
            }
        });
    }

    /**
     * Runs function job 19 with the caller's param and reports success along with the result's
     * errType, errMsg and errCode.
     */
    @Override
    public void onReadCodeResult(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam param, final OperationCallback callback) {
        // The result type is the read-code result even though job 19 is used.
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(19),
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam.class);
        job.param = param;
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result) {
                LogUtils.info("VolkswagenCenter", "readToken FunctionJobResult:" + result.toString());
                callback.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode);
            }
        });
    }

    /**
     * Reads raw code data for the given modules with job 9 and passes the raw result map on.
     */
    @Override
    public void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> modules, final OperationCallback callback) {
        YSJob<YSBaseJobModel.YSCommonReadCodeDataJobResult, YSBaseJobModel.YSCommonReadCodeDataJobParam> job
                = new YSJob<>(new YSVolkswagenJobInfo(9),
                YSBaseJobModel.YSCommonReadCodeDataJobResult.class, YSBaseJobModel.YSCommonReadCodeDataJobParam.class);
        YSBaseJobModel.YSCommonReadCodeDataJobParam param = new YSBaseJobModel.YSCommonReadCodeDataJobParam();
        param.modulesArr.addAll(modules);
        job.param = param;
        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonReadCodeDataJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseJobModel.YSCommonReadCodeDataJobResult result) {
                // Success is always reported as true here; the caller has to inspect the result
                // map itself.
                callback.onResult(true, result.result);
            }
        });
    }

    /**
     * Runs function job 18 with the caller's param and adds the first returned ECU as a fifth
     * callback argument.
     */
    @Override
    public void onWriteCodeResult(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam param, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam> job = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(18),
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam.class);
        job.param = param;
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result) {
                LogUtils.info("VolkswagenCenter", "readToken FunctionJobResult:" + result.toString());
                // ECUs.get(0) needs at least one returned ECU; an empty list makes get throw.
                callback.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode, result.ECUs.get(0));
            }
        });
    }


    /**
     * Stores the value in filterKey, not in vin, so getDefaultTag returns it until readPlatform
     * replaces it.
     */
    @Override
    public void setVin(String vin) {
        filterKey = vin;
    }

    /**
     * Adds nothing to BaseTelviTix's reset; ecuDataList and the module values stay as they were.
     */
    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Clears fault codes without going through recordError; the callback gets only the success
     * flag.
     */
    @Override
    public void onFinish(OperationCallback callback) {
        clearDtcCodes(false, callback);
    }

    /**
     * Reads the coding blocks needed for the first id with job 13 and refreshes ecuDataList, so
     * that isSupported can then be asked about that id. Despite the name, nothing is written to
     * the car here.
     */
    @Override
    public void writeData(final List<Integer> ids, String name, final OperationCallback callback) {
        // A null or empty list fails at once with the "RequestDataFail" type and code 60022.
        if (ids == null || ids.isEmpty()) {
            callback.onResult(false, "RequestDataFail", "ids is empty", 60022);
            return;
        }
        // Only the first id is looked up; the other ids and the name are not used.
        Integer id0 = ids.get(0);
        CodingModel.CodingNameParamDetail coding = CodingNameCache.getInstance().getParamDetail(id0);

        List<CodingModel.CodingNameParamDetail> arr = new ArrayList<>();
        arr.add(coding);

        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult, YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam> job
                = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(13)
                , YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult.class,
                YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam.class);
        job.param = buildReadCodeParam(arr);

        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult>() {
            @Override
            public void luaDidCallBack(final YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult result) {
                // The cache stays as it was after a failed read.
                if (result.isSuccess()) {
                    ecuDataList.clear();
                    ecuDataList.addAll(toModuleData(result.ECUs));
                }
                callback.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode);
            }
        });
    }

    /**
     * Reads fault codes with job 5 from every module listed under "20000" and hands the raw result
     * to the callback.
     */
    @Override
    public void onCancel(final OperationCallback callback) {
        YSJob<YSBaseJobModel.YSCommonReadDTCResult, YSBaseJobModel.YSCommonReadDTCParam> job
                = new YSJob<>(new YSVolkswagenJobInfo(5)
                , YSBaseJobModel.YSCommonReadDTCResult.class, YSBaseJobModel.YSCommonReadDTCParam.class);
        YSBaseJobModel.YSCommonReadDTCParam param = new YSBaseJobModel.YSCommonReadDTCParam();

        // A null address list gives false with no further arguments.
        List<BrandModulesAddrManager.YSModulesAddrModel> arr = BrandModulesAddrManager.getInstance().getAllModulesAddr("20000");
        if (arr == null) {
            callback.onResult(false);
            return;
        }

        for (BrandModulesAddrManager.YSModulesAddrModel moduleAddr : arr) {
            YSBaseJobModel.YSCommonModuleAddress module = new YSBaseJobModel.YSCommonModuleAddress();
            module.id = moduleAddr.id;
            module.sendAddr = moduleAddr.sendAddr;
            module.recievedAddr = moduleAddr.recievedAddr;
            module.securityAcc = moduleAddr.securityAcc;
            param.modulesArr.add(module);
        }
        job.param = param;

        YSLuaManager.getInstance().executeJob(job, new ILuaCallBack<YSBaseJobModel.YSCommonReadDTCResult>() {
            @Override
            public void luaDidCallBack(YSBaseJobModel.YSCommonReadDTCResult result) {
                // True is passed even when the job reports an error, so the caller must look at
                // the result object.
                callback.onResult(true, result);
            }
        });
    }

    /**
     * Sends the given raw commands with function job 16, using timeOut as the job's delay, and
     * passes back the result list.
     */
    @Override
    public void selectItems(List<String> commands, Integer timeOut, final OperationCallback callback) {
        YSBaseFunctionJob<YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult, YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobParam> job = new YSBaseFunctionJob<>(new YSVolkswagenJobInfo(16),
                YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult.class, YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobParam.class);
        job.param.commands.addAll(commands);
        job.param.delay = timeOut;
        YSLuaManager.getInstance().executeFunctionJob(job, new ILuaCallBack<YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult>() {
            @Override
            public void luaDidCallBack(YSBaseFunctionJobModel.YSCommonSendCustomCommandFunctionJobResult result) {
                // Success means only that a result list came back, whatever its contents.
                boolean success = result.results != null;
                callback.onResult(success, result.results);
            }
        });
    }

    /**
     * Values for case "20004", written over the two listed ids before the maintenance write; the
     * other ids keep the values read from the car.
     */
    public static final HashMap<String, String> resetValues = new HashMap<String, String>() {{
        put("22A6", "0000");
        put("22A7", "0000");
    }};

    /**
     * Values for case "20005"; each key is one of the twelve ids from the constructor, so
     * setModuleCurrent finds every entry.
     */
    public static final HashMap<String, String> maintenanceValues = new HashMap<String, String>() {{
        put("22A0", "0032");
        put("22A1", "00B4");
        put("2243", "000000");
        put("2244", "0000");
    }};

    /**
     * Values for case "20006"; same keys as maintenanceValues, with different values for 22A0.
     */
    public static final HashMap<String, String> maintenanceValuesSlow = new HashMap<String, String>() {{
        put("22A0", "004B");
        put("22A1", "00B4");
        put("2243", "000000");
        put("2244", "0000");
    }};

    /**
     * Values for case "20007"; same keys as maintenanceValues, with different values for 22A0 and
     * 22A1.
     */
    public static final HashMap<String, String> maintenanceValuesFast = new HashMap<String, String>() {{
        put("22A0", "0064");
        put("22A1", "0174");
        put("2243", "000000");
        put("2244", "0000");
    }};
}
