/*
 * Click handler for a reply row: it reports an analytics event and opens the activity's reply box
 * as a type 2 draft addressed to that reply's author. The draft uses the main comment's id from
 * the intent and the problem id held by the SubCommentCallback.
 */
package com.car.lanrovia.module.problem;

import app.analytics.DataReportManager;

import android.view.View;

import com.lanrovia.interfaces.result.ProblemSubCommentListResult;

class SubCommentClickListener implements View.OnClickListener {
    final SubCommentCallback subCommentCallback;
    final ProblemSubCommentListResult.SubComment comment;

    SubCommentClickListener(SubCommentCallback subCommentCallback, ProblemSubCommentListResult.SubComment comment) {
        this.subCommentCallback = subCommentCallback;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        DataReportManager.getInstance().newEvent().report(1917);
        subCommentCallback.activity.mIssueRoot.setDraft(2, subCommentCallback.problemId,
                subCommentCallback.activity.getIntent().getStringExtra(CommentDetailActivity.KEY_COMMENT_ID),
                comment.send_user_name,
                comment.send_id,
                true);
    }
}
