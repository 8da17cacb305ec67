/*
 * Simulates car jobs without talking to a vehicle: each supported job shows a message in the code
 * dialog, steps a ten-part progress bar on a background thread and then completes its callback
 * with success. execute picks the job from the function logic id read after setOperation,
 * readCarInfo fills a fixed demo VIN first, and onFinish replays the fault-clear label as a plain
 * job. The static busy flag is true from when runJob queues work until the worker finishes or
 * fails. Most other controller methods here do nothing or return fixed values.
 */
package app.telvitix;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.dialog2.DialogHelper;
import app.dialog3.CodeDialogManager;
import app.log2.LogUtils;

import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;

import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.lua.job.YSBaseJobModel;

import app.launcher.FunctionLauncher;

import java.util.ArrayList;
import java.util.List;

public class DemoJobController extends BaseTelviTix  implements JobController {
    /**
     * Static, so it is shared by every instance; runJob sets it before posting and the worker's
     * finally block clears it, even when the job throws.
     */
    public static boolean busy;
    /**
     * Static and replaced by each constructor, so all instances post to the worker thread of the
     * most recently built one.
     */
    private static Handler workerHandler;

    private List<YSBaseJobModel.YSCommonModuleData> commonModules = new ArrayList<>();
    private HandlerThread workerThread = new HandlerThread("demo_thread");

    /**
     * The thread must be started before getLooper, which returns null for a thread that is not
     * alive.
     */
    public DemoJobController() {
        this.workerThread.start();
        busy = false;
        workerHandler = new Handler(workerThread.getLooper());
    }

    /**
     * Runs the session body at once on the calling thread, with no setup in between.
     */
    @Override
    protected void ensureSession(String functionLogicId, Runnable session) {
        session.run();
    }
    @Override
    public void onCancel(OperationCallback callback) {
    }

    @Override
    public void reset() {

        // Puts back a placeholder VIN of seventeen zeros and clears the deduction flag.
        vin = "00000000000000000";
        hasDeductionFlag = false;
    }

    @Override
    public void onFinish(OperationCallback cb) {
        // Reuses the clear-fault label but passes isClear false, so it ends through dismissDelayed
        // and a main-thread callback.
        runJob("清除故障码", false, cb);
    }

    @Override
    public void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> moduleList, OperationCallback listCallback) {
    }

    @Override
    public void setProgressListener(ProgressCallback progressCallback) {
    }



    @Override
    public void init(Context context){
    }

    /**
     * Every item order is reported as supported.
     */
    @Override
    public boolean isSupported(int itemOrder) {
        return true;
    }

    @Override
    public void backupOrder(BackupModel.BackupOrderInfo backupOrderInfo, OperationCallback callback) {

    }

    @Override
    public void applyCoding(List<CodingModel.CodingNameParamDetail> codingNameParamDetailList, String extra, List<UploadRecordsData.ThirdFunctionData> thirdFunctionDatas, OperationCallback callback) {

    }

    @Override
    public String getDefaultTag() {
        return "";
    }

    @Override
    public void applyCodingBatch(List<CodingModel.CodingNameParamDetail> codingNameParamDetailList, String vin, List<UploadRecordsData.ThirdFunctionData> thirdFunctionDatas, OperationCallback callback) {

    }

    @Override
    public void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> ysCommonModuleForReadList, OperationCallback listCallback) {

    }

    @Override
    public ConfigProvider getDataCache() {
        return null;
    }

    @Override
    public void setVin(String vin) {

    }

    @Override
    public void writeData(List<Integer> ecuIds, String writeData, OperationCallback resultHandler) {

    }

    @Override
    public void selectItems(List<String> items, Integer itemCount, OperationCallback callback) {

    }

    @Override
    public void readCarInfo(final OperationCallback cb) {
        // The flag and demo VIN are set before the job is queued, so they are already in place
        // when the callback fires.
        hasDeductionFlag = true;
        vin = "LBVKY3100JSG00000";
        runJob("读取车辆信息", false, cb);
    }
    @Override
    public void execute(OperationData operationData, OperationCallback callback) {
        // setOperation runs first because the switch and the job bodies read functionLogicId,
        // functionName and operation afterwards.
        setOperation(operationData);
        switch (functionLogicId){
            //清除故障码
            case "999991":
                // The clear job is handed to ensureOperation as a Runnable rather than started
                // directly.
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        runJob("清除故障码", true, callback);
                    }
                });
                break;

            case "999992":
                // Launches and returns; this branch does not call the callback.
                FunctionLauncher.getInstance().launch(operation);
                break;

            case "999993":
                FunctionLauncher.getInstance().launchInfo(this.operation);
                break;

            case "999994":
                ensureOperation(new Runnable() {
                    @Override
                    public void run() {
                        // Uses functionName as the dialog message and completes through the clear
                        // path.
                        runJob(functionName, true, callback);
                    }
                });
                break;

            default:
                // Unknown ids only show the non-support tip; the callback is not called.
                DialogHelper.showNonSupportTip();
                break;

        }
    }

    /**
     * Example: the first sleep plus ten loop sleeps of 100 ms take about 1.1 s, with progress
     * reported as 0 of 10 on the calling thread and then 0 through 9 of 10 on the worker.
     */
    private void runJob(final String action, final boolean isClear, final OperationCallback cb) {
        CodeDialogManager.getInstance().showMessage(action);
        CodeDialogManager.getInstance().updateProgress(0, 10);
        // Set before posting so the flag is already true while the job waits in the worker queue.
        busy = true;
        DemoJobController.workerHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    for (int i = 0; i < 10; i++) {
                        CodeDialogManager.getInstance().updateProgress(i, 10);
                        Thread.sleep(100);
                    }
                    if (isClear) {
                        // Clear jobs complete through showCurrentMessage's Runnable; its thread depends on
                        // CodeDialogManager.
                        CodeDialogManager.getInstance().showCurrentMessage(true, new Runnable() {
                            @Override
                            public void run() {
                                cb.onComplete(true);
                            }
                        });
                    }
                    else {
                        CodeDialogManager.getInstance().dismissDelayed();
                        // Posting to the main handler delivers onComplete on the main thread
                        // instead of the worker.
                        BaseTelviTix.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                cb.onComplete(true);
                            }
                        });
                    }
                }
                catch (Exception e) {
                    // A failure, including an interrupted sleep, is only logged, and cb then
                    // receives no call.
                    LogUtils.error("Error", e);
                }
                finally {
                    // Runs whether the job finished or threw.
                    busy = false;
                }
            }
        });
    }
}
