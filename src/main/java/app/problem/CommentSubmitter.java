/*
 * Sends a comment on a problem to the server through RestApiAccessor, either top-level or as a
 * reply at one of two deeper levels chosen by type, and reports the outcome to an optional
 * callback. One shared ResponseCallback turns a server reply into a callback call and a toast,
 * while the boolean returned by the send call covers the case where no request could be made. Once
 * a send is attempted, each failure path gives the callback null, so callers can test for null
 * instead of reading error codes.
 */
package app.problem;

import android.text.TextUtils;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.SubmitProblemCommentData;
import com.lanrovia.interfaces.data.SubmitProblemSubCommentData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.ToastUtil;

import java.util.ArrayList;

public class CommentSubmitter {

    /**
     * Receives the server response on success and null on any failure, including when the request
     * could not be sent.
     */
    public interface SubmitCallback<T> {
        void onResult(T result);
    }

    /**
     * volatile makes other threads see the fully constructed instance that getInstance creates
     * under the lock.
     */
    private static volatile CommentSubmitter instance;

    private CommentSubmitter() {
    }

    public static CommentSubmitter getInstance() {
        if (instance == null) {
            synchronized (CommentSubmitter.class) {
                if (instance == null) {
                    instance = new CommentSubmitter();
                }
            }
        }
        return instance;
    }

    /**
     * type 0 一级评论 1 二级评论 2 三级评论
     */
    public void submitComment(final String imageUrl, final int type, final String problemId, final String problemMessageId, final String toId,
                              final String content, final SubmitCallback<YSResponse<Object>> callback) {
        // A comment needs text or an image; when both are empty the user is asked to pick a
        // picture and the callback is not called at all.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imageUrl)) {
            ToastUtil.toastText(R.string.problem_selectpic);
            return;
        }

        // Stays false unless one of the type branches below reports that its request was handed
        // off.
        boolean isSend = false;

        RestApiAccessor.ResponseCallback<Object> responseCallback = new RestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<Object> result) {
                if (result.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                    ToastUtil.toastText(R.string.problem_send_success);
                } else {
                    // A reply that arrived but is not marked successful is routed to onFailure, so
                    // it gets the same null callback and toast as a transport failure.
                    onFailure(result.errcode, result.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onResult(null);
                }
                // Error code 1001 still reaches the callback, but no toast is shown for it.
                if (errorCode != 1001) {
                    ToastUtil.toastText(message);
                }
            }
        };

        if (type == 0) {
            SubmitProblemCommentData submitProblemCommentData = new SubmitProblemCommentData();
            if (!TextUtils.isEmpty(problemId)) {
                // Non-empty ids must be decimal integers, as Integer.valueOf throws
                // NumberFormatException otherwise; empty ids leave the field at its default.
                submitProblemCommentData.problem_id = Integer.valueOf(problemId);
            }
            submitProblemCommentData.content = content;
            if (!TextUtils.isEmpty(imageUrl)) {
                // The single image URL is sent as a one-element list.
                submitProblemCommentData.image_url = new ArrayList<>();
                submitProblemCommentData.image_url.add(imageUrl);
            }
            isSend = RestApiAccessor.submitProblemComment(submitProblemCommentData, responseCallback);
        } else if (type == 1) {
            SubmitProblemSubCommentData submitProblemSubCommentData = new SubmitProblemSubCommentData();
            if (!TextUtils.isEmpty(problemId)) {
                submitProblemSubCommentData.problem_id = Integer.valueOf(problemId);
            }
            if (!TextUtils.isEmpty(problemMessageId)) {
                submitProblemSubCommentData.problem_message_id = Integer.valueOf(problemMessageId);
            }
            if (!TextUtils.isEmpty(toId)) {
                submitProblemSubCommentData.to_id = Integer.valueOf(toId);
            }
            // Levels 1 and 2 share one request type and endpoint; only this type field tells the
            // server which level the reply belongs to.
            submitProblemSubCommentData.type = 1;
            submitProblemSubCommentData.content = content;
            if (!TextUtils.isEmpty(imageUrl)) {
                submitProblemSubCommentData.image_url = new ArrayList<>();
                submitProblemSubCommentData.image_url.add(imageUrl);
            }
            isSend = RestApiAccessor.submitProblemSubComment(submitProblemSubCommentData, responseCallback);
        } else if (type == 2) {
            SubmitProblemSubCommentData submitProblemSubCommentData = new SubmitProblemSubCommentData();
            if (!TextUtils.isEmpty(problemId)) {
                submitProblemSubCommentData.problem_id = Integer.valueOf(problemId);
            }
            if (!TextUtils.isEmpty(problemMessageId)) {
                submitProblemSubCommentData.problem_message_id = Integer.valueOf(problemMessageId);
            }
            if (!TextUtils.isEmpty(toId)) {
                submitProblemSubCommentData.to_id = Integer.valueOf(toId);
            }
            submitProblemSubCommentData.type = 2;
            submitProblemSubCommentData.content = content;
            if (!TextUtils.isEmpty(imageUrl)) {
                submitProblemSubCommentData.image_url = new ArrayList<>();
                submitProblemSubCommentData.image_url.add(imageUrl);
            }
            isSend = RestApiAccessor.submitProblemSubComment(submitProblemSubCommentData, responseCallback);
        }

        // When nothing was sent, the callback still gets null so callers waiting on it can finish.
        if (!isSend) {
            if (callback != null) {
                callback.onResult(null);
            }
            ToastUtil.toastText(R.string.network_unavailable);
        }
    }
}
