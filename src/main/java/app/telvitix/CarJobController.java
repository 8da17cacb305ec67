/*
 * Declares the operations a car job controller offers: reading modules, fault codes, coding data
 * and car info, running functions, and scheduling work. Almost every operation returns nothing and
 * reports later through a callback, so callers must not treat a result as ready when the call
 * returns. The callback type shows the result shape: OperationCallback for general operations,
 * ILuaCallBack carrying a typed job result, ResultCallback for the car-info query and
 * ThirdFunctionCallback for third function runs. Because it extends ProgressCallback, every
 * implementation is also a progress receiver.
 */
package app.telvitix;

import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;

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

import upgrade.UpgradeCommand;

import java.util.List;

public interface CarJobController extends ProgressCallback {
    void setTimeout(int timeoutMillis);

    /**
     * Returns a boxed Integer, so a caller that unboxes it must allow for null.
     */
    Integer getProgress();

    void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> moduleDatas, OperationCallback cb);

    List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> getSpecialOperations(String jobName, boolean isDanger);

    YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep getSpecialStep(int index, int subIndex, String code);

    UpgradeCommand getConnection();

    void setCarCode(String carCode);

    void checkAvailable(ILuaCallBack<Boolean> cb);

    /**
     * Shares tag, resultCode and callback with queryFunction and adds a second VIN argument.
     */
    void requestFunction(String tag, int resultCode, String vin2, ILuaCallBack<YSBaseFunctionJobResult> cb);

    void readDtc(YSMercedesJobModel.YSBenzReadDTCFunctionJobParam jobParam, ILuaCallBack<YSMercedesJobModel.YSBenzReadDTCFunctionJobResult> cb);

    void setCarModel(CarModelData carModelData);

    boolean isModelSupported(Integer carModelId);

    void reconnect();

    void readCodeDataJrl(ILuaCallBack<YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult> cb);

    void backupOrder(BackupModel.BackupOrderInfo backupOrderInfo, OperationCallback callback);

    void runFunctionWithOptions(String name, int order, String itemName, List<UploadRecordsData.ThirdFunctionData> options, ILuaCallBack<YSBaseFunctionJobResult> cb);

    void execute(OperationData operationData, OperationCallback cb);

    CarModelData getCarModel();

    String getVersion();

    void applyCoding(List<CodingModel.CodingNameParamDetail> codingNameParamDetailList, String extra, List<UploadRecordsData.ThirdFunctionData> thirdFunctionDatas, OperationCallback callback);

    /**
     * Differs from runAfter only by the extra resultCode argument; postToWorker takes no delay at
     * all.
     */
    void runDelayed(int delayMillis, int resultCode, Runnable runnable);

    String getName();

    void applyCodingBatch(List<CodingModel.CodingNameParamDetail> codingNameParamDetailList, String vin, List<UploadRecordsData.ThirdFunctionData> thirdFunctionDatas, OperationCallback callback);

    /**
     * readCodeData and readCodeDataAsync take the same parameter and callback types, and the
     * callback is how results arrive for both.
     */
    void readCodeData(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam jobParam, OperationCallback callback);

    String getStatus();

    /**
     * Takes the VIN together with the car info, whereas setVin takes the VIN alone.
     */
    void setCarInfo(String vinCode, CarInfo carInfo);

    void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> moduleDatas, OperationCallback callback);

    CarInfo getCarInfo();

    ConfigProvider getDataCache();

    void submitOperation(OperationData operationData);

    void queryCarInfo(String vinCode, ResultCallback<CarInfo> callback);

    void readCodeDataAsync(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam jobParam, OperationCallback callback);

    void readEcuList(YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam jobParam, ILuaCallBack<YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult> cb);

    /**
     * Answers at once with a boolean while also receiving a callback.
     */
    boolean checkConnection(OperationCallback callback);

    void postToWorker(Runnable r);

    void setVin(String vin);

    void runAfter(int delayMillis, Runnable runnable);

    void abort(OperationCallback callback);

    boolean checkVin(String vin);

    /**
     * The outcome goes to ThirdFunctionCallback, not OperationCallback, along with the
     * ThirdFunctionData item that was run.
     */
    void runThirdFunction(boolean isBenchtest, boolean isRuleTest, String baseVin, String functionLogicId, int recordState, UploadRecordsData.ThirdFunctionData thirdFunctionData, ThirdFunctionCallback callback);

    /**
     * Takes two index-and-code pairs plus a third index; several arguments share a type, so their
     * order must be kept.
     */
    void writeCoding(String itemName, int index, String code, String index2, int index3, String code2, OperationCallback callback);

    void clearFaults(OperationCallback cb);

    void writeData(List<Integer> ecuIds, String writeData, OperationCallback resultHandler);

    void queryFunction(String tag, int resultCode, ILuaCallBack<YSBaseFunctionJobResult> cb);

    void cancel(OperationCallback callback);

    void selectItems(List<String> items, Integer itemCount, OperationCallback callback);
}
