/*
 * Sends a batch of app function evaluations to the server through RestApiAccessor and reduces
 * every outcome to one boolean on a SubmitCallback. The lazily created, synchronized singleton
 * keeps no state of its own. submit may call back at once, when the evaluation array is null or
 * the accessor returns false, or later from the response callback.
 */
package com.car.lanrovia.module.evaluation;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.AppFunctionEvaluationData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.ToastUtil;

public class AppFunctionEvaluationManager {

    private static AppFunctionEvaluationManager instance;

    public static synchronized AppFunctionEvaluationManager getInstance() {
        if (instance == null) {
            instance = new AppFunctionEvaluationManager();
        }
        return instance;
    }

    private AppFunctionEvaluationManager() {

    }

    /**
     * @param data 数据清单
     */
    public void submit(AppFunctionEvaluationData data, SubmitCallback callback) {
        if (data.evaluation_array == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        boolean req = RestApiAccessor.submitAppFunctionEvaluation(data, new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onSuccess(YSResponse<Object> response) {
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {
                    // A reply that arrives but reports failure goes through the same path as a
                    // transport failure, so callers get false either way.
                    onFailure(response.errcode, response.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });

        // Only this branch shows a toast: the generic failure text.
        if (!req) {
            if (callback != null) {
                callback.onResult(false);
            }
            ToastUtil.toastText(R.string.yd_com_fail);
        }
    }

    public interface SubmitCallback {
        void onResult(boolean ret);
    }
}
