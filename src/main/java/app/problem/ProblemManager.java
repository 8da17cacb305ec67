/*
 * Wraps four problem requests to the server, marking a problem as a favorite, removing that mark,
 * deleting a problem and fetching its details, each through RestApiAccessor with an inline
 * ResponseCallback. Every method reports to an optional ProblemCallback with the response and its
 * errcode on success, or null with an error code on failure; -100000 means the request could not
 * be sent at all. Server replies that are not marked successful go through onFailure, so they
 * share its callback and toast handling. Deleting shows a loading dialog that each outcome closes,
 * and on success posts a DELETE_SUCCESS event on RxBus.
 */
package app.problem;

import android.text.TextUtils;

import app.api.RestApiAccessor;
import app.data.DefaultHolder;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.data.CollectProblemData;
import com.lanrovia.interfaces.data.DeleteProblemData;
import com.lanrovia.interfaces.data.ProblemDetailData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemDetailResult;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ToastUtil;

public class ProblemManager {

    /**
     * result is null on every failure; errcode then tells why, with -100000 for a request that was
     * never sent.
     */
    public interface ProblemCallback<T> {
        void onResult(T result, int errcode);
    }

    /**
     * volatile makes other threads see the fully constructed instance that getInstance creates
     * under the lock.
     */
    private static volatile ProblemManager instance;

    private ProblemManager() {
    }

    public static ProblemManager getInstance() {
        if (instance == null) {
            synchronized (ProblemManager.class) {
                if (instance == null) {
                    instance = new ProblemManager();
                }
            }
        }
        return instance;
    }

    public void collectProblem(String problemId, final ProblemCallback<YSResponse<Object>> callback) {
        CollectProblemData collectProblemData = new CollectProblemData();
        // Non-empty ids must be decimal integers, as Integer.valueOf throws NumberFormatException
        // otherwise; an empty id leaves problem_id at its default.
        if (!TextUtils.isEmpty(problemId)) {
            collectProblemData.problem_id = Integer.valueOf(problemId);
        }
        boolean isSend = RestApiAccessor.collectProblem(collectProblemData, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<Object> result) {
                if (result.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(result, result.errcode);
                    }
                    ToastUtil.toastText(R.string.problem_collect_success);
                } else {
                    // A reply marked unsuccessful is handled as a failure with the server's
                    // errcode and message.
                    onFailure(result.errcode, result.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onResult(null, errorCode);
                }
                // Code 1001 still reaches the callback, but no toast is shown for it.
                if (errorCode != 1001) {
                    ToastUtil.toastText(message);
                }
            }
        });

        if (!isSend) {
            if (callback != null) {
                callback.onResult(null, -100000);
            }
            ToastUtil.toastText(R.string.network_unavailable);
        }
    }

    public void uncollectProblem(String problemId, final ProblemCallback<YSResponse<Object>> callback) {
        CollectProblemData collectProblemData = new CollectProblemData();
        if (!TextUtils.isEmpty(problemId)) {
            collectProblemData.problem_id = Integer.valueOf(problemId);
        }
        // Removing the mark reuses CollectProblemData; only the endpoint and the success toast
        // differ from collectProblem.
        boolean isSend = RestApiAccessor.deleteCollectionProblem(collectProblemData, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<Object> result) {
                if (result.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(result, result.errcode);
                    }
                    ToastUtil.toastText(R.string.problem_uncollect_success);
                } else {
                    onFailure(result.errcode, result.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onResult(null, errorCode);
                }
                if (errorCode != 1001) {
                    ToastUtil.toastText(message);
                }
            }
        });

        if (!isSend) {
            if (callback != null) {
                callback.onResult(null, -100000);
            }
            ToastUtil.toastText(R.string.network_unavailable);
        }
    }

    public void deleteProblem(String problemId, final ProblemCallback<YSResponse<Object>> callback) {
        // The loading dialog opens before the request, so the success, failure and not-sent paths
        // below each dismiss it.
        DialogUtils.showDefaultLoading();
        DeleteProblemData deleteProblemData = new DeleteProblemData();
        if (!TextUtils.isEmpty(problemId)) {
            deleteProblemData.problem_id = Integer.valueOf(problemId);
        }
        boolean isSend = RestApiAccessor.deleteProblem(deleteProblemData, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<Object> result) {
                if (result.isSuccess()) {
                    DialogUtils.dismissOnlyLoadingDialog();
                    // The event is posted before the callback runs, so RxBus subscribers learn of
                    // the deletion even when no callback is passed.
                    RxBus.get().post("DELETE_SUCCESS", DefaultHolder.instance);
                    if (callback != null) {
                        callback.onResult(result, result.errcode);
                    }
                } else {
                    onFailure(result.errcode, result.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Dismissed here as well because a non-success reply from onSuccess also arrives
                // here, with the dialog still open.
                DialogUtils.dismissOnlyLoadingDialog();
                if (callback != null) {
                    callback.onResult(null, errorCode);
                }
                if (errorCode != 1001) {
                    ToastUtil.toastText(message);
                }
            }
        });

        if (!isSend) {
            // A send failure never reaches onFailure, so the dialog must be closed here too.
            DialogUtils.dismissOnlyLoadingDialog();
            if (callback != null) {
                callback.onResult(null, -100000);
            }
            ToastUtil.toastText(R.string.network_unavailable);
        }
    }

    /**
     * Takes the id as an int, so unlike the other methods no string parsing can fail.
     */
    public void getProblemDetail(int problemId, final ProblemCallback<YSResponse<ProblemDetailResult>> callback) {
        ProblemDetailData problemDetailData = new ProblemDetailData();
        problemDetailData.problem_id = problemId;
        boolean isSend = RestApiAccessor.getProblemDetail(problemDetailData, new RestApiAccessor.ResponseCallback<ProblemDetailResult>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<ProblemDetailResult> result) {
                if (result.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(result, result.errcode);
                    }
                } else {
                    onFailure(result.errcode, result.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Codes 50001 and 1001 are passed on without a toast, leaving the caller to react;
                // any other code also shows the server message.
                if (errorCode == 50001) {
                    if (callback != null) {
                        callback.onResult(null, 50001);
                    }
                } else if (errorCode == 1001) {
                    if (callback != null) {
                        callback.onResult(null, errorCode);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(null, errorCode);
                    }
                    ToastUtil.toastText(message);
                }
            }
        });

        // Code -100000 marks a request that could not be sent, followed by a network-unavailable
        // toast.
        if (!isSend) {
            if (callback != null) {
                callback.onResult(null, -100000);
            }
            ToastUtil.toastText(R.string.network_unavailable);
        }
    }
}
