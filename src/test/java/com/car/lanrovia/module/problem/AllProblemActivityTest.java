/*
 * Posts a question through the REST accessor, builds the all-questions screen, and waits until the
 * question's text appears anywhere in its view tree.
 */
package com.car.lanrovia.module.problem;

import com.lanrovia.interfaces.data.IssueProblemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.RestApiAccessor;
import server.TestKit;

/** The list of all questions shows one that was just posted. */
@RunWith(RobolectricTestRunner.class)
public class AllProblemActivityTest {
    @Test
    public void listsPostedQuestion() throws Exception {
        TestKit.start();
        IssueProblemData issue = new IssueProblemData();
        issue.content = "abs light on after wheel change";
        // TestKit.call returns only after the reply arrives, so the question exists on the server
        // before the screen makes its first request.
        TestKit.call(cb -> RestApiAccessor.issueProblem(issue, cb));

        AllProblemActivity all = Robolectric.buildActivity(AllProblemActivity.class).setup().get();
        TestKit.waitFor(() -> TestKit.findText(all.getWindow().getDecorView(), "abs light on after wheel change", true) != null);
    }
}
