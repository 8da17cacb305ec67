/*
 * Declares the operations the vehicle-function dispatcher exposes, including raw writes and task
 * scheduling. Most results arrive through callbacks rather than return values: OperationCallback
 * for jobs, ILuaCallBack for Lua results typed by their job model, ResultCallback for car-info
 * lookups, ThirdFunctionCallback for third-party functions and DataListener for raw writes. Only
 * signatures are declared, so call order and threading are up to the implementation.
 */
package app.telvitix;

import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.YSMercedesJobModel;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;
import callback.ConfigProvider;
import callback.OperationCallback;
import upgrade.UpgradeCommand;
import java.util.List;
import app.bluetooth.DataListener;

/**
 * What the vehicle-function dispatcher offers its callers: TelviTixManager.getInstance() hands it
 * out. Car and OBD state, Lua function jobs, coding and backup, DTC and module reads.
 */
public interface TelviTixApi {
    String getName();
    void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> modules, OperationCallback callback);
    List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> getSpecialOperations(String logicId, boolean isNew);
    YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep getSpecialStep(int startStep, int endStep, String op);
    /**
     * Delivers the CarInfo for a VIN through ResultCallback; getCarInfo, by contrast, returns a
     * value directly.
     */
    void queryCarInfo(String vin, ResultCallback<CarInfo> completion);
    void postTask(Runnable runnable);
    boolean isModelSupported(Integer version);
    /**
     * setVin returns nothing and so reports no validity; checkVin is the call that answers with a
     * boolean for a given VIN.
     */
    void setVin(String vin);
    boolean checkVin(String vin);
    void showStatus(String status);
    void readBenzDtc(YSMercedesJobModel.YSBenzReadDTCFunctionJobParam benzParam, ILuaCallBack<YSMercedesJobModel.YSBenzReadDTCFunctionJobResult> benzCallBack);
    void sleepFor(int length);
    CarModelData getCarModel();
    UpgradeCommand getConnection();
    void checkAvailable(ILuaCallBack<Boolean> luaCallBack);
    void setCarModel(CarModelData data);
    void dismissCodeDialog();
    void requestFunction(String jsNonce, int signType, String sign, ILuaCallBack<YSBaseFunctionJobResult> jrlCallBack);
    void readCodeDataJrl(ILuaCallBack<YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult> jrlCallBack);
    void readEcuList(YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam benzParam, ILuaCallBack<YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult> mBenzEcuListCallBack);
    String getVersion();
    void setCarCode(String carCode);
    void setTimeout(int timeout);
    /**
     * applyCoding and applyCodingBatch have identical parameter lists, so a call compiles against
     * either one; choose by name.
     */
    void applyCoding(List<CodingModel.CodingNameParamDetail> codingParams, String logicName, List<UploadRecordsData.ThirdFunctionData> thirdFuncList, OperationCallback callback);
    void applyCodingBatch(List<CodingModel.CodingNameParamDetail> codingParams, String logicName, List<UploadRecordsData.ThirdFunctionData> thirdFuncList, OperationCallback callback);
    void backupOrder(BackupModel.BackupOrderInfo info, OperationCallback callback);
    void writeCoding(String jobName, int jobIndex, String jobParam, String remark, int type, String jobData, OperationCallback callback);
    void selectItems(List<String> systemCode, Integer version, OperationCallback callback);
    /**
     * readCodeData and readCodeDataAsync have identical signatures; the interface alone does not
     * tell them apart.
     */
    void readCodeData(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam request, OperationCallback callback);
    void readCodeDataAsync(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam request, OperationCallback callback);
    /**
     * runDelayed and runAfter both schedule a Runnable; their int arguments are passed through as
     * named.
     */
    void runDelayed(int camera, int system, Runnable callback);
    void runAfter(int timeout, Runnable callback);
    /**
     * writeBytes takes raw bytes and writeData a hex string; both report through a DataListener.
     */
    void writeBytes(byte[] array, DataListener listener);
    void writeData(String hex, DataListener listener);
    void runFunctionWithOptions(String text, int tag, String jsonData, List<UploadRecordsData.ThirdFunctionData> thirdFuncList, ILuaCallBack<YSBaseFunctionJobResult> callBack);
    void execute(OperationData data, OperationCallback callback);
    void reconnect();
    void setCarInfo(String vin, CarInfo carInfo);
    void writeCodeData(List<Integer> arrayList, String hex, OperationCallback callback);
    void clearFaults(OperationCallback callback);
    void abort(OperationCallback callback);
    void cancel(OperationCallback callback);
    void updateProgress(int index, int total);
    Integer getProgress();
    CarInfo getCarInfo();
    String getStatus();
    void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> modules, OperationCallback callback);
    void queryFunction(String camera, int system, ILuaCallBack<YSBaseFunctionJobResult> callback);
    /**
     * The two leading booleans are positional and share a type, so swapping them compiles
     * unnoticed.
     */
    void runThirdFunction(boolean env, boolean extra, String thirdId, String vin, int code, UploadRecordsData.ThirdFunctionData thirdFunc, ThirdFunctionCallback callback);
    /**
     * Gives both a boolean result and a callback, so a caller may receive an answer on either
     * path.
     */
    boolean checkConnection(OperationCallback callback);
    ConfigProvider getDataCache();
    void submitOperation(OperationData data);
    boolean isObdConnected();
    /**
     * Takes a Runnable, as postTask does; the interface gives no difference in where either one
     * runs.
     */
    void postToWorker(Runnable task);
}
