/*
 * Keeps what ECU reads report in two maps keyed by diagnosis address. The coding, backup and
 * listing methods then pick SWFLs, CAFDs and BTLDs from those maps, and they read any ECU missing
 * from them first. Every engine job runs asynchronously through YSLuaManager, and the steps chain
 * through callbacks. A write first backs up the CAFDs it will replace: it reads the CAFDs, fills
 * in missing CPS data one module at a time, then uploads. Only after a successful backup are the
 * modules written, one after another. Callers hear the outcome through an OperationCallback or a
 * boolean ListCallback.
 */
package bmw.coding;

import android.text.TextUtils;

import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.core.bmwmodel.model.BMWCodeModel;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBMWJobModel;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.info.YSBMWInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.RestApiAccessor;
import app.telvitix.TelviTixManager;
import app.vehicle.ListCallback;
import app.vehicle.VehicleDataRepository;
import callback.OperationCallback;

/**
 * BMW coding data of BmwTelviTix, done through the engine's BMW jobs: reads the ECUs (their SGBM
 * ids), reads and writes CAFD data, writes the FA, and backs CAFDs up to the server and restores
 * them. A module is named by its two-character diagnosis address (the module logic name, e.g.
 * "40"). One backup file, and one coding file, is a {@link BMWCodeModel.CafdDataForBackup} in JSON.
 * Write results go out as onWriteCallback(success, errType, errMsg, errCode).
 */
public class BMWCodeLogic {

    /** Diagnosis address to the SGBM ids (SWFL, CAFD, BTLD ...) the ECU reported. */
    private final HashMap<String, List<String>> ecuSgbmMap = new HashMap<>();
    /**
     * Last ECU info read per diagnosis address, filled next to ecuSgbmMap by readEcus and never
     * cleared. canWriteFunction and the file export in readEcusByIds therefore also see ECUs from
     * earlier reads.
     */
    private final HashMap<String, YSBMWJobModel.YSBMWECUInfo> ecuInfos = new HashMap<>();

    /**
     * Sends the FA to the engine's write job as JSON. The callback hears only the success flag;
     * the job's error type, message and code are dropped.
     */
    public void writeFaData(YSBMWJobModel.YSBMWFAInfo faInfo, ListCallback<Boolean> callback) {
        YSJob<YSBMWJobModel.YSBMWJobCommonResult, YSBMWJobModel.YSBMWWriteFAJobParam> job =
                new YSJob<>(new YSBMWInfo(23), YSBMWJobModel.YSBMWJobCommonResult.class, YSBMWJobModel.YSBMWWriteFAJobParam.class);
        job.param.data = JsonUtil.toString(faInfo);
        YSLuaManager.getInstance().executeJob(job, result -> callback.onResult(result.isSuccess()));
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes alter what later lookups in
     * this class see.
     */
    public HashMap<String, List<String>> getEcuSgbmMap() {
        return ecuSgbmMap;
    }

    /** Reads every module of the brand's module list; the SGBM map is filled from the answer. */
    public void readAllEcus(ListCallback<Boolean> callback) {
        // Reads once the repository's module list has loaded, taking the addresses from
        // getModuleNames. Only readEcus's success flag reaches the callback.
        VehicleDataRepository.getInstance().loadModules(modules -> readEcus(VehicleDataRepository.getInstance().getModuleNames(),
                new Done() {
                    @Override
                    public void onResult(boolean success, Object... args) {
                        callback.onResult(success);
                    }
                }));
    }

    /**
     * Reads the modules with the given module ids; when filePath is set, the ECU infos read are
     * also saved there as JSON.
     */
    public void readEcusByIds(List<Integer> ids, String filePath, OperationCallback callback) {
        // Keeps, in the repository's order, the module names whose id is in ids. An id with no
        // module adds nothing, and if none match, the read job gets an empty module list.
        List<String> addrs = new ArrayList<>();
        for (String name : VehicleDataRepository.getInstance().getModuleNames()) {
            if (ids.contains(VehicleDataRepository.getInstance().findModuleId(name))) {
                addrs.add(name);
            }
        }
        readEcus(addrs, new Done() {
            @Override
            public void onResult(boolean success, Object... args) {
                // The file is written only after a successful read and only with a path set. It
                // holds the infos ecuInfos has for the asked addresses, which can come from an
                // earlier read if this one didn't report an address.
                if (success && !TextUtils.isEmpty(filePath)) {
                    List<YSBMWJobModel.YSBMWECUInfo> read = new ArrayList<>();
                    for (String addr : addrs) {
                        if (ecuInfos.containsKey(addr)) {
                            read.add(ecuInfos.get(addr));
                        }
                    }
                    try (FileOutputStream out = new FileOutputStream(new File(filePath))) {
                        out.write(JsonUtil.toString(read).getBytes(StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        // A file error overrides the read's success: the caller gets false with
                        // WriteFail, the exception message and -1. The return keeps the success
                        // report below from running.
                        callback.onWriteCallback(false, "WriteFail", e.getMessage(), -1);
                        return;
                    }
                }
                // Passes on readEcus's own answer: the success flag plus its error type, message
                // and code.
                callback.onWriteCallback(success, args);
            }
        });
    }

    /** For each ECU: its SWFLs, each listing the ECU's CAFDs. ECUs not read yet are read first. */
    public void loadCafdsForSwe(List<String> ecusId, ListCallback<List<BMWCodeModel.CafdsForSWEDataModule>> callback) {
        // Only addresses that have no SGBM list yet are read; ECUs already known use their stored
        // list.
        List<String> missing = new ArrayList<>();
        for (String addr : ecusId) {
            if (!ecuSgbmMap.containsKey(addr)) {
                missing.add(addr);
            }
        }
        // Each SWFL of an ECU gets the same list, namely all of that ECU's CAFDs. E.g. SGBMs
        // SWFL_1, SWFL_2 and CAFD_A give two SWFL entries, each listing CAFD_A. An ECU with no
        // stored list comes out with no SWFLs.
        Runnable answer = () -> {
            List<BMWCodeModel.CafdsForSWEDataModule> modules = new ArrayList<>();
            for (String addr : ecusId) {
                BMWCodeModel.CafdsForSWEDataModule module = new BMWCodeModel.CafdsForSWEDataModule();
                module.canAddr = addr;
                List<String> cafds = cafdNames(addr);
                for (String sgbm : sgbms(addr)) {
                    if (sgbm.startsWith("SWFL")) {
                        BMWCodeModel.SWFLDataInfo swfl = new BMWCodeModel.SWFLDataInfo();
                        swfl.key = sgbm;
                        swfl.cafds.addAll(cafds);
                        module.swfls.add(swfl);
                    }
                }
                modules.add(module);
            }
            callback.onResult(modules);
        };
        if (missing.isEmpty()) {
            answer.run();
        } else {
            // The answer is built whatever the read reports, so an ECU the read missed shows up
            // without SWFLs instead of ending in an error.
            readEcus(missing, new Done() {
                @Override
                public void onResult(boolean success, Object... args) {
                    answer.run();
                }
            });
        }
    }

    /**
     * Codes the CAFDs chosen per ECU to the car's FA (swMap: an ECU address, or one of its SWFLs,
     * to the chosen CAFDs): backs them up, has the engine work out their blocks from the FA
     * conditions, and writes those.
     */
    public void backupAndLoadBlocks(List<String> ids, HashMap<String, List<String>> swMap, OperationCallback callback) {
        // Insertion order keeps the ECUs in the order of ids, which is also the order of the
        // backup and block requests.
        LinkedHashMap<String, List<String>> chosen = new LinkedHashMap<>();
        for (String addr : ids) {
            List<String> cafds = new ArrayList<>();
            // Copied before the address is added, because sgbms returns the map's own list and
            // adding to it would put the address into ecuSgbmMap.
            List<String> keys = new ArrayList<>(sgbms(addr));
            keys.add(addr);
            // CAFDs picked under any SWFL of the ECU or under its address are merged without
            // repeats, first seen first. E.g. SWFL_1 mapped to [A, B] and the address mapped to
            // [B, C] give [A, B, C]. An ECU not read yet can match only by its address.
            for (String key : keys) {
                List<String> picked = swMap.get(key);
                if (picked != null) {
                    for (String cafd : picked) {
                        if (!cafds.contains(cafd)) {
                            cafds.add(cafd);
                        }
                    }
                }
            }
            // An ECU with nothing picked is left out of both the backup and the coding.
            if (!cafds.isEmpty()) {
                chosen.put(addr, cafds);
            }
        }
        // A failed backup stops here and its errType, errMsg and errCode reach the caller. With
        // nothing chosen, backup reports success at once, and the block job below then gets an
        // empty module list.
        backup(chosen, "FA", new Done() {
            @Override
            public void onResult(boolean ok, Object... args) {
                if (!ok) {
                    callback.onWriteCallback(false, args);
                    return;
                }
                // Asks the engine for the chosen CAFDs' data as worked out from the FA conditions.
                // Its result is the module list that writeModules then writes.
                YSJob<YSBMWJobModel.YSBMWReadBlocksConditionJobResult, YSBMWJobModel.YSBMWReadBlocksConditionJobParam> job =
                        new YSJob<>(new YSBMWInfo(22), YSBMWJobModel.YSBMWReadBlocksConditionJobResult.class, YSBMWJobModel.YSBMWReadBlocksConditionJobParam.class);
                job.param.modulesArr.addAll(cafdRequest(chosen));
                YSLuaManager.getInstance().executeJob(job, result -> {
                    // A success with a null result also counts as a failure, since there would be
                    // nothing to write.
                    if (!result.isSuccess() || result.result == null) {
                        callback.onWriteCallback(false, result.errType, result.errMsg, result.errCode);
                        return;
                    }
                    writeModules(result.result, 0, callback);
                });
            }
        });
    }

    /** A function of the given ECU version can be written once an ECU read reports that version or a later one. */
    public boolean canWriteFunction(int version) {
        // True as soon as any read ECU reports a version at least as high as the one asked. ECUs
        // without a version are skipped, and with no ECU read yet the answer is false.
        for (YSBMWJobModel.YSBMWECUInfo info : ecuInfos.values()) {
            if (info.version != null && info.version >= version) {
                return true;
            }
        }
        return false;
    }

    /** Writes the CAFD data of a server backup order back into the ECUs. */
    public void restoreBackup(BackupModel.BackupOrderInfo backupOrderInfo, OperationCallback callback) {
        // Asks the server for every file of the backup order by its id.
        BackupModel.GetBackupDataDetailParam param = new BackupModel.GetBackupDataDetailParam();
        for (BackupModel.BackupFileInfo file : backupOrderInfo.backup_group_list) {
            param.car_module_backup_id.add(file.id);
        }
        RestApiAccessor.getBackupDataDetail(param, new RestApiAccessor.ResponseCallback<BackupModel.BackupDataDetailModel>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<BackupModel.BackupDataDetailModel> response) {
                // A missing response, a failed one or one without a result ends as ReadFail with
                // -1. The message is the server's, or empty when there is no response at all.
                if (response == null || !response.isSuccess() || response.result == null) {
                    callback.onWriteCallback(false, "ReadFail", response == null ? "" : response.message, -1);
                    return;
                }
                // The contents come in the order of the backup_file map's values, and toModules
                // groups them by address. An order with no usable file therefore writes nothing,
                // and writeModules reports false.
                List<String> contents = new ArrayList<>();
                for (BackupModel.BackupDataDetailInfo info : response.result.backup_file.values()) {
                    contents.add(info.content);
                }
                writeModules(toModules(contents), 0, callback);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onWriteCallback(false, "ReadFail", message, code);
            }
        });
    }

    /** Backs up the CAFDs of the given ECUs (all CAFDs each reports) to the server. */
    public void backupCarEcus(List<String> ecuIds, ListCallback<Boolean> callback) {
        // As in loadCafdsForSwe, unknown addresses are read first; here, though, a failed read
        // ends the backup with false.
        List<String> missing = new ArrayList<>();
        for (String addr : ecuIds) {
            if (!ecuSgbmMap.containsKey(addr)) {
                missing.add(addr);
            }
        }
        // Takes every CAFD each ECU reports, skips ECUs that have none and saves the rest with an
        // empty remark. Only the success flag reaches the callback.
        Runnable backupAll = () -> {
            LinkedHashMap<String, List<String>> chosen = new LinkedHashMap<>();
            for (String addr : ecuIds) {
                if (!cafdNames(addr).isEmpty()) {
                    chosen.put(addr, cafdNames(addr));
                }
            }
            backup(chosen, "", new Done() {
                @Override
                public void onResult(boolean ok, Object... args) {
                    callback.onResult(ok);
                }
            });
        };
        if (missing.isEmpty()) {
            backupAll.run();
        } else {
            readEcus(missing, new Done() {
                @Override
                public void onResult(boolean ok, Object... args) {
                    if (!ok) {
                        callback.onResult(false);
                        return;
                    }
                    backupAll.run();
                }
            });
        }
    }

    /**
     * Writes the coding files of the chosen functions (one CafdDataForBackup JSON per module file),
     * after backing up the CAFDs they replace.
     */
    public void codeWithBackup(List<CodingModel.CodingNameParamDetail> codingParams, String vin, OperationCallback callback) {
        // Collects every module file of every chosen function and joins the function names with
        // commas; e.g. functions A and B give the backup remark A,B.
        List<String> contents = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (CodingModel.CodingNameParamDetail detail : codingParams) {
            names.append(names.length() == 0 ? "" : ",").append(detail.func_detail_name);
            for (CodingModel.ModuleInfo info : detail.func_param_list) {
                contents.add(info.content);
            }
        }
        List<YSBMWJobModel.YSBMWCafdDataModule> modules = toModules(contents);
        // For each ECU, the CAFDs that the coding files will overwrite; these current CAFDs are
        // backed up before anything is written.
        LinkedHashMap<String, List<String>> replaced = new LinkedHashMap<>();
        for (YSBMWJobModel.YSBMWCafdDataModule module : modules) {
            List<String> cafds = new ArrayList<>();
            for (YSBMWJobModel.YSBMWCafdDataCafd cafd : module.cafdsArr) {
                cafds.add(cafd.cafdName);
            }
            replaced.put(module.canAddr, cafds);
        }
        backup(replaced, names.toString(), new Done() {
            @Override
            public void onResult(boolean ok, Object... args) {
                if (!ok) {
                    callback.onWriteCallback(false, args);
                    return;
                }
                // Writes the parsed files themselves, and only after the backup was saved.
                writeModules(modules, 0, callback);
            }
        });
    }

    // ---- engine jobs

    private void readEcus(List<String> addrs, OperationCallback done) {
        // Each address goes to the read job together with the repository's module id for it.
        YSJob<YSBMWJobModel.YSBMWReadECUResult, YSBMWJobModel.YSBMWReadECUParam> job =
                new YSJob<>(new YSBMWInfo(3), YSBMWJobModel.YSBMWReadECUResult.class, YSBMWJobModel.YSBMWReadECUParam.class);
        for (String addr : addrs) {
            YSBMWJobModel.YSBMWModuleAddress address = new YSBMWJobModel.YSBMWModuleAddress();
            address.id = VehicleDataRepository.getInstance().findModuleId(addr);
            address.canAddr = addr;
            job.param.modulesArr.add(address);
        }
        YSLuaManager.getInstance().executeJob(job, result -> {
            // Stored only on success with a result. Each reported ECU replaces its earlier entry
            // in both maps, keyed by the address the ECU itself reports, and its SGBM list is
            // copied.
            if (result.isSuccess() && result.result != null) {
                for (YSBMWJobModel.YSBMWECUInfo info : result.result) {
                    ecuInfos.put(info.address, info);
                    ecuSgbmMap.put(info.address, new ArrayList<>(info.sgbms));
                }
            }
            // Also reported on failure, with the job's error type, message and code as args.
            done.onWriteCallback(result.isSuccess(), result.errType, result.errMsg, result.errCode);
        });
    }

    /** Reads the given CAFDs with the CPS of each ECU and saves them as one server backup order. */
    private void backup(LinkedHashMap<String, List<String>> cafdsByAddr, String remark, OperationCallback done) {
        // Nothing to back up counts as success at once, with no error args.
        if (cafdsByAddr.isEmpty()) {
            done.onWriteCallback(true);
            return;
        }
        YSJob<YSBMWJobModel.YSBMWReadCafdJobResult, YSBMWJobModel.YSBMWReadCafdJobParam> job =
                new YSJob<>(new YSBMWInfo(18), YSBMWJobModel.YSBMWReadCafdJobResult.class, YSBMWJobModel.YSBMWReadCafdJobParam.class);
        job.param.modulesArr.addAll(cafdRequest(cafdsByAddr));
        YSLuaManager.getInstance().executeJob(job, result -> {
            if (!result.isSuccess() || result.result == null) {
                done.onWriteCallback(false, result.errType, result.errMsg, result.errCode);
                return;
            }
            // Modules that the CAFD read returned without CPS data get it read one by one. If any
            // module still lacks it, the backup fails with ReadFail and that module's address as
            // the message, before anything is uploaded.
            readCps(result.result, 0, () -> {
                for (YSBMWJobModel.YSBMWCafdDataModule module : result.result) {
                    if (TextUtils.isEmpty(module.cpsData)) {
                        done.onWriteCallback(false, "ReadFail", module.canAddr, -1);
                        return;
                    }
                }
                saveBackup(result.result, remark, done);
            });
        });
    }

    /**
     * Recursive walk from index that runs one CPS job at a time. A module that already has CPS
     * data is skipped, and a failed read leaves it empty and moves on, leaving the check to
     * backup. done runs once, after the last module.
     */
    private void readCps(List<YSBMWJobModel.YSBMWCafdDataModule> modules, int index, Runnable done) {
        if (index >= modules.size()) {
            done.run();
            return;
        }
        YSBMWJobModel.YSBMWCafdDataModule module = modules.get(index);
        if (!TextUtils.isEmpty(module.cpsData)) {
            readCps(modules, index + 1, done);
            return;
        }
        YSJob<YSBMWJobModel.YSBMWReadCPSJobResult, YSBMWJobModel.YSBMWReadCPSJobParam> job =
                new YSJob<>(new YSBMWInfo(24), YSBMWJobModel.YSBMWReadCPSJobResult.class, YSBMWJobModel.YSBMWReadCPSJobParam.class);
        job.param.canAddr = module.canAddr;
        YSLuaManager.getInstance().executeJob(job, result -> {
            if (result.isSuccess() && result.result != null) {
                module.cpsData = result.result;
            }
            readCps(modules, index + 1, done);
        });
    }

    /**
     * Uploads one entry per CAFD, each a CafdDataForBackup carrying its module's CPS data, BTLD
     * and address. Any one file is thus enough for toModules to rebuild its module on restore.
     */
    private void saveBackup(List<YSBMWJobModel.YSBMWCafdDataModule> modules, String remark, OperationCallback done) {
        BackupModel.SaveBackupDataParam param = new BackupModel.SaveBackupDataParam();
        param.car_vin = TelviTixManager.getInstance().getStatus();
        param.remark = remark;
        for (YSBMWJobModel.YSBMWCafdDataModule module : modules) {
            for (YSBMWJobModel.YSBMWCafdDataCafd cafd : module.cafdsArr) {
                BMWCodeModel.CafdDataForBackup data = new BMWCodeModel.CafdDataForBackup();
                data.cpsData = module.cpsData;
                data.btld = module.btld;
                data.canAddr = module.canAddr;
                data.cafdData = cafd;
                BackupModel.BackupDataUploadInfo info = new BackupModel.BackupDataUploadInfo();
                info.car_module_id = VehicleDataRepository.getInstance().findModuleId(module.canAddr);
                info.filename = cafd.cafdName;
                info.content = JsonUtil.toString(data);
                param.backup.add(info);
            }
        }
        RestApiAccessor.saveBackupData(param, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<Object> response) {
                // On success the callback still gets BackupFail as errType, but with an empty
                // message and code 0. On failure it gets the server message and -1.
                boolean ok = response != null && response.isSuccess();
                done.onWriteCallback(ok, "BackupFail", ok ? "" : (response == null ? "" : response.message), ok ? 0 : -1);
            }

            @Override
            public void onFailure(int code, String message) {
                done.onWriteCallback(false, "BackupFail", message, code);
            }
        });
    }

    /** Writes the modules one after another; the first failure ends the run. */
    private void writeModules(List<YSBMWJobModel.YSBMWCafdDataModule> modules, int index, OperationCallback callback) {
        // Past the end, success holds only if there was at least one module, so an empty list
        // reports false. E.g. with two modules, indexes 0 and 1 write, and index 2 reports true
        // with empty error fields.
        if (index >= modules.size()) {
            callback.onWriteCallback(!modules.isEmpty(), "", "", 0);
            return;
        }
        // Each module is written in one job, with its CPS data and all of its CAFDs.
        YSBMWJobModel.YSBMWCafdDataModule module = modules.get(index);
        YSJob<YSBMWJobModel.YSBMWJobCommonResult, YSBMWJobModel.YSBMWWriteCafdJobParam> job =
                new YSJob<>(new YSBMWInfo(21), YSBMWJobModel.YSBMWJobCommonResult.class, YSBMWJobModel.YSBMWWriteCafdJobParam.class);
        job.param.cpsData = module.cpsData;
        job.param.cafdsArr.addAll(module.cafdsArr);
        YSLuaManager.getInstance().executeJob(job, result -> {
            if (!result.isSuccess()) {
                callback.onWriteCallback(false, result.errType, result.errMsg, result.errCode);
                return;
            }
            // The next module starts only after this write succeeds. A failure reports at once,
            // and the remaining modules are not written.
            writeModules(modules, index + 1, callback);
        });
    }

    /** The answer of a step of this class: success plus [errType, errMsg, errCode]. */
    private abstract static class Done implements OperationCallback {
        /**
         * Made abstract so every step must handle it. Because onWriteCallback, onComplete and
         * onCallback all hand on to onResult, every report form of a step lands here.
         */
        @Override
        public abstract void onResult(boolean success, Object... args);
    }

    // ---- data

    private List<String> sgbms(String addr) {
        // Returns the map's own list when there is one, so callers must not add to it; an unknown
        // address gives a fresh empty list.
        List<String> list = ecuSgbmMap.get(addr);
        return list == null ? new ArrayList<>() : list;
    }

    private List<String> cafdNames(String addr) {
        // Keeps the SGBM ids that start with CAFD, in their stored order.
        List<String> cafds = new ArrayList<>();
        for (String sgbm : sgbms(addr)) {
            if (sgbm.startsWith("CAFD")) {
                cafds.add(sgbm);
            }
        }
        return cafds;
    }

    private String btld(String addr) {
        // The first SGBM id starting with BTLD, or an empty string when the ECU has none or hasn't
        // been read.
        for (String sgbm : sgbms(addr)) {
            if (sgbm.startsWith("BTLD")) {
                return sgbm;
            }
        }
        return "";
    }

    /**
     * Builds one request module per entry, in the map's order, naming each CAFD and the ECU's BTLD
     * as currently stored.
     */
    private List<YSBMWJobModel.YSBMWReadCafdModule> cafdRequest(Map<String, List<String>> cafdsByAddr) {
        List<YSBMWJobModel.YSBMWReadCafdModule> request = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : cafdsByAddr.entrySet()) {
            YSBMWJobModel.YSBMWReadCafdModule module = new YSBMWJobModel.YSBMWReadCafdModule();
            module.canAddr = entry.getKey();
            module.btld = btld(entry.getKey());
            for (String name : entry.getValue()) {
                YSBMWJobModel.YSBMWReadCafdCafd cafd = new YSBMWJobModel.YSBMWReadCafdCafd();
                cafd.cafdName = name;
                module.cafdsArr.add(cafd);
            }
            request.add(module);
        }
        return request;
    }

    /** Groups CafdDataForBackup JSON files by ECU address; files that don't parse are left out. */
    private static List<YSBMWJobModel.YSBMWCafdDataModule> toModules(List<String> contents) {
        // The first usable file of an address sets its module's CPS data and BTLD; later files
        // only add their CAFD. E.g. files for 40/A, 40/B and 12/C give module 40 with A and B,
        // then module 12 with C, in first-seen order.
        LinkedHashMap<String, YSBMWJobModel.YSBMWCafdDataModule> byAddr = new LinkedHashMap<>();
        for (String content : contents) {
            BMWCodeModel.CafdDataForBackup data = TextUtils.isEmpty(content) ? null : JsonUtil.toObject(content, BMWCodeModel.CafdDataForBackup.class);
            if (data == null || data.cafdData == null || TextUtils.isEmpty(data.canAddr)) {
                continue;
            }
            YSBMWJobModel.YSBMWCafdDataModule module = byAddr.get(data.canAddr);
            if (module == null) {
                module = new YSBMWJobModel.YSBMWCafdDataModule();
                module.canAddr = data.canAddr;
                module.cpsData = data.cpsData;
                module.btld = data.btld;
                byAddr.put(data.canAddr, module);
            }
            module.cafdsArr.add(data.cafdData);
        }
        return new ArrayList<>(byAddr.values());
    }
}

