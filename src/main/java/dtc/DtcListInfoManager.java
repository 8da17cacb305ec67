/*
 * Runs the fault-code lookup in two stages: a Benz read-DTC job over the known ECU list, then a
 * server search for the codes the job returned. loadDtcList builds the job parameter,
 * handleJobResult checks the job outcome, and requestDtcList sends the search and maps the
 * response. The callback receives false on any failure, or true with the search result on success.
 * Every stage tolerates a null callback.
 */
package dtc;

import app.api.RestApiAccessor;
import app.telvitix.TelviTixManager;
import app.ecu.EcuListInfoManager;
import app.log2.LogUtils;
import callback.OperationCallback;

import android.text.TextUtils;

import com.lanrovia.interfaces.data.SearchFaultCodeInfoData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.SearchDtcInfoResult;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.lua.job.YSMercedesJobModel;
import com.talmedex.core.lua.nativiapi.YSNotificationAPI;

public class DtcListInfoManager {
    private static DtcListInfoManager instance = null;

    private DtcListInfoManager() {
    }

    /**
     * Lazily created singleton using double-checked locking on the class.
     */
    public static DtcListInfoManager getInstance() {
        if (instance == null) {
            synchronized (DtcListInfoManager.class) {
                if (instance == null) {
                    instance = new DtcListInfoManager();
                }
            }
        }
        return instance;
    }

    private void handleJobResult(OperationCallback callback, YSMercedesJobModel.YSBenzReadDTCFunctionJobResult result) {
        // A failed read job stops here and reports false to the callback.
        if (!result.isSuccess()) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        requestDtcList(result, callback);
    }

    private void requestDtcList(YSMercedesJobModel.YSBenzReadDTCFunctionJobResult result, OperationCallback callback) {
        SearchFaultCodeInfoData body = DtcDataMapper.buildFaultCodeData(result);
        RestApiAccessor.searchDtcInfo(body, new RestApiAccessor.ResponseCallback<SearchDtcInfoResult>() {
            @Override
            public boolean isCancelled() {
                // Always false, so the request is never treated as cancelled.
                return false;
            }

            @Override
            public void onSuccess(YSResponse<SearchDtcInfoResult> response) {
                // A success flag without a result counts as failure; the server message, if any,
                // is shown as a toast before false is reported.
                if (response.isSuccess() && response.result != null) {
                    SearchDtcInfoResult dtcInfoResult = response.result;
                    if (callback != null) {
                        callback.onResult(true, dtcInfoResult);
                    }
                } else {
                    if (!TextUtils.isEmpty(response.message)) {
                        ToastUtil.toastText(response.message);
                    }
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.toastText(msg);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    public void loadDtcList(OperationCallback callback) {
        // getAccurateEcuList may return null or a result without a list, and either makes param
        // null.
        YSMercedesJobModel.YSBenzReadDTCFunctionJobParam param = DtcDataMapper.buildJobParam(EcuListInfoManager.getInstance().getAccurateEcuList());
        if (param == null) {
            LogUtils.info("DtcListInfoManager", "ecu\u6570\u636e\u4e3a\u7a7a\uff01");
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            // The static CAN_NOTIFY flag is cleared before the read job starts; the job result
            // goes to handleJobResult together with this call's callback.
            YSNotificationAPI.CAN_NOTIFY = false;
            TelviTixManager.getInstance().readBenzDtc(param, result -> handleJobResult(callback, result));
        }
    }
}
