/*
 * Runs a scan chain: it fetches a coarse ECU list from the server for the current brand and
 * chassis, runs an ECU-reading job on the vehicle with it, and sends the read versions back to
 * fetch an accurate ECU list. It then loads DTCs and hands their outcome to the success callback.
 * The singleton keeps the latest accurate list for getAccurateEcuList. Each stage starts the next
 * one from its callback. A failure before the accurate-list request ends the chain with
 * failedCallback.onResult(false).
 */
package app.ecu;

import app.telvitix.TelviTixManager;

import android.text.TextUtils;

import app.api.RestApiAccessor;

import callback.OperationCallback;

import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.data.GetAccurateEcuListData;
import com.lanrovia.interfaces.data.GetEcuListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.GetAccurateEcuListResult;
import com.lanrovia.interfaces.result.GetEcuListResult;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.lua.job.YSMercedesJobModel;

import app.log2.LogUtils;

import app.login.model.CarBrandManager;

import dtc.DtcListInfoManager;

import app.dialog3.CodeDialogManager;

public class EcuListInfoManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile EcuListInfoManager instance;
    /**
     * Starts as an empty result, so the getter never returns null. It is replaced only when an
     * accurate-list request succeeds with a non-null result; otherwise the value from an earlier
     * scan stays.
     */
    private GetAccurateEcuListResult accurateEcuList = new GetAccurateEcuListResult();
    private EcuListInfoManager() {

    }

    public static EcuListInfoManager getInstance() {
        if (instance == null) {
            synchronized (EcuListInfoManager.class) {
                if (instance == null) {
                    instance = new EcuListInfoManager();
                }
            }
        }
        return instance;
    }

    public GetAccurateEcuListResult getAccurateEcuList() {
        return accurateEcuList;
    }

    public void loadEcuList(final OperationCallback failedCallback, final OperationCallback successCallback){
        // The chassis code falls back to this value only when no car model is set; vin is captured
        // here and used later by requestAccurateEcuList.
        final String defaultChassisCode = TelviTixManager.getInstance().getName();
        final String vin = TelviTixManager.getInstance().getStatus();
        final GetEcuListData getEcuListData = new GetEcuListData();
        // parseInt throws NumberFormatException for a non-numeric brand id before any request is
        // sent; requestAccurateEcuList sends the same id as a string.
        getEcuListData.brand_id = Integer.parseInt(CarBrandManager.getInstance().getBrandId());
        CarModelData carModel = TelviTixManager.getInstance().getCarModel();
        // The chained assignment fills the request field and keeps a final copy for the nested
        // callbacks.
        final String chassisCode = getEcuListData.chassis_code = carModel != null ? carModel.mChassisCode : defaultChassisCode;
        RestApiAccessor.getEcuList(getEcuListData, new RestApiAccessor.ResponseCallback<GetEcuListResult>() {
            @Override
            public boolean isCancelled() {
                // Never reports cancellation, so the callbacks below are always delivered.
                return false;
            }

            @Override
            public void onSuccess(YSResponse<GetEcuListResult> result) {
                if (result.isSuccess() && result.result != null) {
                    YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam jobParam = EcuInfoMapper.toJobParam(result.result);
                    // The job result is handled inside dismissAfter with a zero delay, so the code
                    // dialog is dismissed before the next step runs.
                    TelviTixManager.getInstance().readEcuList(jobParam, jobResult ->
                            CodeDialogManager.getInstance().dismissAfter(0, new Runnable() {
                                @Override
                                public void run() {
                                    // Needs a successful job with at least one ECU. A successful
                                    // job with an empty list takes the failure branch.
                                    if (jobResult.isSuccess() && jobResult.ECUs != null && jobResult.ECUs.size() > 0) {
                                        // Success or failure of the accurate-list request does not
                                        // matter here: the runnable always continues to loadDtcs.
                                        requestAccurateEcuList(chassisCode, vin, jobResult, new Runnable() {
                                            @Override
                                            public void run() {
                                                loadDtcs(successCallback);
                                            }
                                        });
                                    } else {
                                        // Logs the job's own error message when it has one,
                                        // otherwise a fixed warning.
                                        if (!TextUtils.isEmpty(jobResult.errMsg)) {
                                            LogUtils.warn("EcuListInfoManager", jobResult.errMsg);
                                        } else {
                                            LogUtils.warn("EcuListInfoManager", "获取不到LUa提供的ECU列表相关信息");
                                        }
                                        if (failedCallback != null) {
                                            failedCallback.onResult(false);
                                        }
                                    }
                                }
                            }));
                } else {
                    LogUtils.warn("EcuListInfoManager", "获取不到粗ECU列表");
                    if (failedCallback != null) {
                        failedCallback.onResult(false);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // A transport-level failure shows the message as a toast and ends the chain.
                ToastUtil.toastText(message);
                if (failedCallback != null) {
                    failedCallback.onResult(false);
                }
            }
        });
    }

    /**
     * Builds the accurate-list request from the brand, VIN, chassis code and the versions the job
     * read. The runnable is called after either outcome, so callers continue even when the stored
     * list is left unchanged.
     */
    private void requestAccurateEcuList(String chassisCode, String vin, YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult jobResult, final Runnable runnable) {
        GetAccurateEcuListData data = new GetAccurateEcuListData();
        data.brand_id = CarBrandManager.getInstance().getBrandId();
        data.car_vin = vin;
        data.chassis_code = chassisCode;
        data.ecu_list.addAll(EcuInfoMapper.toEcuVersionInfos(jobResult));
        RestApiAccessor.getAccurateEcuList(data, new RestApiAccessor.ResponseCallback<GetAccurateEcuListResult>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<GetAccurateEcuListResult> result) {
                if (result.isSuccess() && result.result != null) {
                    accurateEcuList = result.result;
                } else {
                    // On a server-reported failure the previously stored accurate list is kept.
                    ToastUtil.toastText(result.message);
                }
                if (runnable != null) runnable.run();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // As with a server-reported failure, the runnable still runs so DTC loading proceeds.
                ToastUtil.toastText(message);
                if (runnable != null) runnable.run();
            }
        });

    }

    // Passes the DTC list result on to the success callback.
    private void loadDtcs(OperationCallback successCallback) {
        DtcListInfoManager.getInstance().loadDtcList(new OperationCallback() {
            @Override
            public void onResult(boolean success, Object... args) {
                // Forwards the success flag and args unchanged; with a null successCallback the
                // DTC outcome is dropped.
                if (successCallback != null) successCallback.onResult(success, args);
            }
        }) ;
    }

}
