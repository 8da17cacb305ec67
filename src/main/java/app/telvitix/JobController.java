/*
 * Defines the job-controller contract the demo controller fulfils: configuration setters, reading
 * and writing car data, coding, special functions and result recording. Results come back through
 * callbacks: OperationCallback for most operations, ILuaCallBack for typed job results and
 * ThirdFunctionCallback for third function data. Several methods take a Runnable instead; a
 * Runnable carries no result, so it only continues the caller's flow. Mode values are passed as
 * plain ints.
 */
package app.telvitix;

import android.content.Context;

import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;

import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;

import java.util.List;

public interface JobController {
    /**
     * Interface fields are implicitly public static final, so these boxed values are constants;
     * they unbox to 1 and 2 where an int mode is expected.
     */
    public static Integer MODE_NORMAL = 1;
    public static Integer MODE_CLEAR = 2;

    void setProjectTag(int tag);

    /**
     * Returns a boxed Integer, so a caller that unboxes it must allow for null.
     */
    Integer getSentinelId();

    void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> moduleDatas, OperationCallback cb);

    void recordFunctionResult(int type, String action, boolean success, boolean skip, String resultCode, String message, int mode, Runnable callback);

    void setProgressListener(ProgressCallback progressCallback);

    void writeCode(String action, int type, String apiPath, ILuaCallBack<YSBaseFunctionJobResult> cb);

    String passThrough(String hex);

    void init(Context context);

    void setVin2(String vin2);

    /**
     * Takes a list of logic ids, unlike the single functionLogicId the demo controller switches
     * on.
     */
    void setFunctionLogic(List<String> functionLogicIds, String functionName, List<UploadRecordsData.ThirdFunctionData> dataList);

    void authorizeAndRun(int order, int operationType, Runnable callback);

    boolean isSupported(int itemOrder);

    void readCarInfo(OperationCallback cb);

    void backupOrder(BackupModel.BackupOrderInfo backupOrderInfo, OperationCallback callback);

    void execute(OperationData operationData, OperationCallback cb);

    String getDefaultName();

    void applyCoding(List<CodingModel.CodingNameParamDetail> codingNameParamDetailList, String targetService, List<UploadRecordsData.ThirdFunctionData> dataList, OperationCallback callback);

    String getDefaultTag();

    void applyCodingBatch(List<CodingModel.CodingNameParamDetail> codingNameParamDetailList, String targetService, List<UploadRecordsData.ThirdFunctionData> dataList, OperationCallback callback);

    void onReadCodeResult(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam jobParam, OperationCallback callback);

    String getVin();

    void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> moduleDatas, OperationCallback callback);

    ConfigProvider getDataCache();

    void setOperation(OperationData operationData);

    void onWriteCodeResult(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam jobParam, OperationCallback callback);

    /**
     * Answers at once with a boolean while also receiving a callback.
     */
    boolean canSkip(OperationCallback callback);

    void ensureOperation(Runnable task);

    void setVin(String vin);

    void checkStatusThenRun(int requestCode, Runnable runnable);

    void onStart(OperationCallback callback);

    boolean matchesFilter(String itemName);

    void reset();

    /**
     * Unlike recordFunctionResult, this reports through ThirdFunctionCallback and carries the
     * ThirdFunctionData item instead of a type and action.
     */
    void recordAndNotify(boolean notify, boolean skip, String resultCode, String message, int mode, UploadRecordsData.ThirdFunctionData data, ThirdFunctionCallback callback);

    /**
     * Several string and int arguments sit side by side, so their order must be kept exactly.
     */
    void runSpecialJob(String code, int pageIndex, String vin, String logicName, int nodeIndex, String resultId, OperationCallback callback);

    void onFinish(OperationCallback callback);

    void writeData(List<Integer> ecuIds, String extra, OperationCallback resultHandler);

    void enterSpecialFunction(String action, int type, ILuaCallBack<YSBaseFunctionJobResult> cb);

    void onCancel(OperationCallback callback);

    void selectItems(List<String> items, Integer itemCount, OperationCallback callback);
}
