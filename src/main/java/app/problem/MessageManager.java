/*
 * Fetches message counts for the logged-in user from the server and keeps them in a process-wide
 * singleton, so screens can read the last known problem-interaction and system-message counts
 * through the getters. After a successful pull it stores both counts and then posts a
 * PULL_MESSAGE_SUCCESS event on RxBus, letting subscribers read the new values at once. Callers
 * may pass a callback to learn the outcome as one of the codes documented on MessageCallback.
 */
package app.problem;

import app.login.model.LoginModel;
import android.text.TextUtils;

import app.api.RestApiAccessor;
import app.data.DefaultHolder;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.PullMessageResult;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ToastUtil;

public class MessageManager {

    public interface MessageCallback {

        /**
         * result 0 成功 1 服务器返回失败 2 网络无法使用 3 没有登陆信息
         */
        void onResult(int result);
    }

    private static volatile MessageManager instance;

    /**
     * Last counts received from the server; both stay 0 until a pull succeeds, and a failed pull
     * leaves them unchanged.
     */
    private int problemInteractionCount;
    private int systemMessageCount;

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    public int getProblemInteractionCount() {
        return problemInteractionCount;
    }

    public int getSystemMessageCount() {
        return systemMessageCount;
    }

    /**
     * Pull without a callback: only the cached counts and the RxBus event reveal the result.
     */
    public void refreshMessages() {
        pullMessages(null);
    }

    public void pullMessages(final MessageCallback callback) {
        // Without login no request is made and code 3 is reported.
        if (!LoginModel.getInstance2().isLoggedIn()) {
            if (callback != null) {
                callback.onResult(3);
            }
            return;
        }

        boolean isSend = RestApiAccessor.pullMessage(new RestApiAccessor.ResponseCallback<PullMessageResult>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<PullMessageResult> result) {
                if (result.isSuccess()) {
                    int problemInteractionCount = 0;
                    int systemMessageCount = 0;
                    // An empty count string counts as 0; a non-empty one must parse as an integer
                    // or parseInt throws NumberFormatException.
                    if (!TextUtils.isEmpty(result.result.message_info.problem_interaction_count)) {
                        problemInteractionCount = Integer.parseInt(result.result.message_info.problem_interaction_count);
                    }
                    if (!TextUtils.isEmpty(result.result.message_info.system_message_count)) {
                        systemMessageCount = Integer.parseInt(result.result.message_info.system_message_count);
                    }
                    setProblemInteractionCount(problemInteractionCount);
                    setSystemMessageCount(systemMessageCount);
                    RxBus.get().post("PULL_MESSAGE_SUCCESS", DefaultHolder.instance);
                    if (callback != null) {
                        callback.onResult(0);
                    }
                } else {
                    // A reply marked unsuccessful ends in onFailure and is reported as code 1.
                    onFailure(result.errcode, result.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onResult(1);
                }
            }
        });

        // The toast is shown before the callback receives code 2.
        if (!isSend) {
            ToastUtil.toastText(R.string.network_unavailable);
            if (callback != null) {
                callback.onResult(2);
            }
        }
    }

    /**
     * Returns this so both setters can be chained.
     */
    public MessageManager setProblemInteractionCount(int problemInteractionCount) {
        this.problemInteractionCount = problemInteractionCount;
        return this;
    }

    public MessageManager setSystemMessageCount(int systemMessageCount) {
        this.systemMessageCount = systemMessageCount;
        return this;
    }
}
