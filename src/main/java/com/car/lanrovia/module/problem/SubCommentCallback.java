/*
 * Handles the reply-list response for CommentDetailActivity, turning each reply into a list item.
 * The items are appended to the list the activity started, which may already hold the main
 * comment. The combined list goes to the adapter's DataCallback on success and on failure alike,
 * so a page always completes.
 */
package com.car.lanrovia.module.problem;

import app.api.RestApiAccessor;

import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemSubCommentListResult;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ToastUtil;

import java.util.List;

import problemitem.ProblemCommentItem;

class SubCommentCallback implements RestApiAccessor.ResponseCallback<ProblemSubCommentListResult> {
    final CommentDetailActivity activity;
    final String problemId;
    /**
     * Shared with the activity and changed here, with items appended in server order.
     */
    final List list;
    final DataCallback callback;

    SubCommentCallback(CommentDetailActivity activity, String problemId, List list, DataCallback callback) {
        this.activity = activity;
        this.problemId = problemId;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(YSResponse<ProblemSubCommentListResult> response) {
        if (response.isSuccess()) {
            for (int i = 0; i < response.result.sub_comment_list.size(); i ++) {
                final ProblemSubCommentListResult.SubComment comment = response.result.sub_comment_list.get(i);
                ProblemCommentItem item = new ProblemCommentItem();
                item.setAvatar(comment.user_avatar)
                        .setSendId(comment.send_id)
                        .setSendUserName(comment.send_user_name)
                        .setToUserName(comment.to_user_name)
                        .setCreateTime(comment.create_time)
                        .setContent(comment.content)
                        .setCommentId(activity.getIntent().getStringExtra(CommentDetailActivity.KEY_COMMENT_ID))
                        .setVipGrade(comment.vip_grade)
                        .setItemType(2)
                        .setReplyListener(new SubCommentClickListener(this, comment));
                if (comment.image_url != null && !comment.image_url.isEmpty()) {
                    item.setImageUrl(comment.image_url.get(0));
                }
                list.add(item);
            }
            callback.onDataLoaded(list);
        } else {
            onFailure(response.errcode, response.message);
        }
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void onFailure(int resultCode, String message) {
        // Whatever items were collected are delivered first; an error toast follows for every
        // result code except 1001.
        callback.onDataLoaded(list);
        if (resultCode != 1001) {
            ToastUtil.toastText(message);
        }
    }
}
