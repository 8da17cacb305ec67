/*
 * Signs in, posts a question and finds its id by key word, then posts a comment on it and reads
 * the comment's id back from the comment list. It opens that comment's detail and waits for the
 * comment text. It expands the input, types a reply and submits it, then waits for the reply to
 * appear while the original comment is still shown.
 */
package com.car.lanrovia.module.problem;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.IssueProblemData;
import com.lanrovia.interfaces.data.ProblemCommentListData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.data.SubmitProblemCommentData;
import com.lanrovia.interfaces.result.ProblemCommentListResult;
import com.lanrovia.interfaces.result.ProblemListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** A comment opened from a message shows its text; a reply written under it is posted and listed below it. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {
    @Test
    public void commentShowsAndReplyIsListed() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000015");
        IssueProblemData issue = new IssueProblemData();
        issue.content = "gearbox jerks in second";
        TestKit.call(cb -> RestApiAccessor.issueProblem(issue, cb));
        ProblemListData query = new ProblemListData();
        query.key_word = "gearbox jerks";
        String id = TestKit.<ProblemListResult>call(cb -> RestApiAccessor.getProblemList(query, cb)).result.problem_list.get(0).id;
        SubmitProblemCommentData comment = new SubmitProblemCommentData();
        // Ids come back as strings, while the requests take an Integer.
        comment.problem_id = Integer.valueOf(id);
        comment.content = "adapt the clutch first";
        TestKit.call(cb -> RestApiAccessor.submitProblemComment(comment, cb));
        ProblemCommentListData comments = new ProblemCommentListData();
        comments.problem_id = Integer.valueOf(id);
        comments.pages = 0;
        // The question has only this one comment, so index 0 is its id.
        String commentId = TestKit.<ProblemCommentListResult>call(cb -> RestApiAccessor.getProblemCommentList(comments, cb)).result.comment_list.get(0).id;

        ActivityJumper.openCommentDetail(commentId);
        CommentDetailActivity detail = TestKit.follow(CommentDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "adapt the clutch first", true) != null);

        // The collapsed layout is tapped before typing so that the input is opened first.
        detail.findViewById(R.id.CommentCollapsedLayout).performClick();
        ((EditText) detail.findViewById(R.id.CommentInputEditText)).setText("done, still jerks");
        detail.findViewById(R.id.SubmitButton).performClick();
        TestKit.waitFor(() -> TestKit.findText(root, "done, still jerks", true) != null);
        // Checks that the reply is listed alongside the comment rather than replacing it.
        assertNotNull(TestKit.findText(root, "adapt the clutch first", true));
    }
}
