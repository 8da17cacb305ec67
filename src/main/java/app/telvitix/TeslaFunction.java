/*
 * Tesla controller in which most JobController methods are empty; the ones with bodies set fixed
 * values or call the Lua special-job API. canSkip starts a read-data-by-id special job and sends
 * its result to the callback, then closes the code dialog. onStart stops the special job and
 * reports the Boolean outcome. execute opens the Tesla data screen for one function id and shows a
 * not-supported tip for every other id.
 */
package app.telvitix;

import com.car.lanrovia.utils.ActivityJumper;
import android.content.Context;

import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;
import app.config.AppConfig;
import app.dialog2.DialogHelper;
import app.dialog3.CodeDialogManager;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.YSTeslaJobModel;
import com.talmedex.core.lua.job.base.YSJob;
import com.talmedex.core.lua.job.info.YSTeslaInfo;

import java.util.List;

public class TeslaFunction extends BaseTelviTix implements JobController {

    @Override
    public boolean isSupported(int brandId) {
        return true;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void setVin(String vin) {

    }

    @Override
    public void setProgressListener(ProgressCallback progressCallback) {

    }

    @Override
    public void reset() {
        // Puts the inherited VIN back to a fixed 17-character value and clears the deduction flag
        // that readCarInfo sets.
        vin = "00000000000000000";
        hasDeductionFlag = false;
    }

    @Override
    public ConfigProvider getDataCache() {
        return null;
    }

    @Override
    public void readCarInfo(OperationCallback callback) {
        // Reads nothing from the car: it sets the flag, assigns a fixed VIN and reports false to
        // the callback.
        hasDeductionFlag = true;
        vin = "LBVKY3100JSG00000";
        callback.onResult(false);
    }

    @Override
    public void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> list, OperationCallback callback) {

    }

    @Override
    public void backupOrder(BackupModel.BackupOrderInfo backupOrderInfo, OperationCallback callback) {

    }

    @Override
    public void applyCoding(List<CodingModel.CodingNameParamDetail> list, String s, List<UploadRecordsData.ThirdFunctionData> list1, OperationCallback callback) {

    }

    @Override
    public void applyCodingBatch(List<CodingModel.CodingNameParamDetail> list, String s, List<UploadRecordsData.ThirdFunctionData> list1, OperationCallback callback) {

    }

    @Override
    public void writeData(List<Integer> list, String s, OperationCallback callback) {

    }

    @Override
    public void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> list, OperationCallback callback) {

    }

    @Override
    public void selectItems(List<String> list, Integer integer, OperationCallback callback) {

    }

    @Override
    public String getDefaultTag() {
        // Uses the inherited filterKey as the default tag.
        return filterKey;
    }

    @Override
    public boolean canSkip(OperationCallback callback) {
        // Tesla job code 3 with the read-data-by-id types; no parameter fields are set before the
        // job starts.
        YSJob<YSTeslaJobModel.YSTeslaReadDataByIdResult, YSTeslaJobModel.YSTeslaReadDataByIdParam> parseJob = new YSJob(YSTeslaInfo.create(3), YSTeslaJobModel.YSTeslaReadDataByIdResult.class, YSTeslaJobModel.YSTeslaReadDataByIdParam.class);
        // Returns what startSpecialJob returns. The job result arrives later, in the callback.
        return YSLuaManager.getInstance().startSpecialJob(parseJob, new ILuaCallBack<YSTeslaJobModel.YSTeslaReadDataByIdResult>() {
            @Override
            public void luaDidCallBack(YSTeslaJobModel.YSTeslaReadDataByIdResult result) {
                // Reports true with result.result whatever the job returned, then asks the code
                // dialog to dismiss after a delay.
                callback.onResult(true, result.result);
                CodeDialogManager.getInstance().dismissDelayed();
            }
        });
    }

    @Override
    public void onCancel(OperationCallback callback) {

    }

    @Override
    public void onFinish(OperationCallback callback) {

    }

    @Override
    public void execute(final OperationData data, OperationCallback callback) {
        setOperation(data);
        // functionLogicId comes from setOperation. A switch on a null String throws
        // NullPointerException.
        switch (functionLogicId) {
            case "10005001":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        ActivityJumper.openTeslaData();
                    }
                });
                break;
            default:
                // Any other function id only shows the tip, and the callback is not used.
                DialogHelper.showNonSupportTip();
                break;
        }
    }

    @Override
    public void onStart(final OperationCallback callback) {
        YSLuaManager.getInstance().stopSpecialJob(new ILuaCallBack<Boolean>() {
            @Override
            public void luaDidCallBack(Boolean success) {
                // Passes the Boolean to a boolean parameter, so a null value would throw
                // NullPointerException on unboxing.
                callback.onResult(success);
            }
        });
    }
}
