/*
 * Handles taps on the comment submit button. It reports an analytics event chosen by the bar's
 * current type and its host activity class, then asks for login and passes the outcome to
 * SubmitResultCallback. Types other than 0, 1 and 2, or other activity classes, report no event.
 */
package com.car.lanrovia.base.view;

import android.view.View;

import app.analytics.DataReportManager;
import app.login.model.LoginModel;

import com.car.lanrovia.module.problem.CommentDetailActivity;
import com.car.lanrovia.module.problem.ProblemDetailActivity;

class SubmitClickListener implements View.OnClickListener {

    final IssueCommentLayout layout;
    /**
     * Raw type; it is handed back untouched to uploadAndSubmit.
     */
    final IssueCommentLayout.ResponseCallback callback;

    SubmitClickListener(IssueCommentLayout layout, IssueCommentLayout.ResponseCallback callback) {
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Type 2 reports only from CommentDetailActivity, and type 0 only from
        // ProblemDetailActivity.
        if (layout.currentType == 0) {
            if (layout.activity instanceof ProblemDetailActivity) {
                DataReportManager.getInstance().newEvent().track(1913);
            }
        } else if (layout.currentType == 1) {
            if (layout.activity instanceof ProblemDetailActivity) {
                DataReportManager.getInstance().newEvent().track(1921);
            } else if (layout.activity instanceof CommentDetailActivity) {
                DataReportManager.getInstance().newEvent().track(1916);
            }
        } else if (layout.currentType == 2) {
            if (layout.activity instanceof CommentDetailActivity) {
                DataReportManager.getInstance().newEvent().track(1923);
            }
        }

        LoginModel.getInstance2().requireLogin(new SubmitResultCallback(this));
    }
}
