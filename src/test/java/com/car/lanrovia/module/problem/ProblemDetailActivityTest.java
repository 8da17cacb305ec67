package com.car.lanrovia.module.problem;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.IssueProblemData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.result.ProblemListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** A question opened from a list shows its text; a comment written under it is posted and listed. */
@RunWith(RobolectricTestRunner.class)
public class ProblemDetailActivityTest {
    @Test
    public void detailShowsQuestionAndPostedComment() throws Exception {
        LocalServer server = TestKit.start();
        IssueProblemData issue = new IssueProblemData();
        issue.content = "heater blows cold at idle";
        TestKit.call(cb -> RestApiAccessor.issueProblem(issue, cb));
        ProblemListData query = new ProblemListData();
        query.key_word = "heater blows cold";
        String id = TestKit.<ProblemListResult>call(cb -> RestApiAccessor.getProblemList(query, cb)).result.problem_list.get(0).id;
        TestKit.signIn(server, "13900000012");

        ActivityJumper.openProblemDetail(id);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProblemDetailActivity detail = Robolectric.buildActivity(ProblemDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "heater blows cold at idle", true) != null);

        detail.findViewById(R.id.CommentCollapsedLayout).performClick();
        ((EditText) detail.findViewById(R.id.CommentInputEditText)).setText("check the thermostat");
        detail.findViewById(R.id.SubmitButton).performClick();
        TestKit.waitFor(() -> TestKit.findText(root, "check the thermostat", true) != null);
        assertNotNull(TestKit.findText(root, "heater blows cold at idle", true));
    }
}
