package com.car.lanrovia.module.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.IssueProblemData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.result.ProblemListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/** A question opened from a list shows its text; a comment written under it is posted and listed. */
@RunWith(RobolectricTestRunner.class)
public class ProblemDetailActivityTest {
    @Test
    public void detailShowsQuestionAndPostedComment() throws Exception {
        LocalServer server = TestKit.start();
        String id = ask("heater blows cold at idle", null, null);
        TestKit.signIn(server, "13900000012");

        ProblemDetailActivity detail = open(id, "heater blows cold at idle");
        View root = detail.getWindow().getDecorView();
        detail.findViewById(R.id.CommentCollapsedLayout).performClick();
        ((EditText) detail.findViewById(R.id.CommentInputEditText)).setText("check the thermostat");
        detail.findViewById(R.id.SubmitButton).performClick();
        TestKit.waitFor(() -> TestKit.findText(root, "check the thermostat", true) != null);
        assertNotNull(TestKit.findText(root, "heater blows cold at idle", true));
    }

    /** The asker's own question offers Edit in the detail's menu: the edit screen sends the new text, and the detail shows it. */
    @Test
    public void askerEditsQuestion() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000019");
        server.publish("brand", TestKit.json("brand_id", "150002", "name", "Testmark"));
        int car = server.publish("car_model", TestKit.json("brand_id", "150002", "chassis_code", "F30", "car_platform_name", "Series 3"));
        String id = ask("gearbox jerks in second", 150002, car);
        ProblemDetailActivity detail = open(id, "gearbox jerks in second");

        menu(detail, R.string.edit);
        AskDetailActivity edit = TestKit.follow(AskDetailActivity.class);
        EditText content = edit.findViewById(R.id.content);
        TestKit.waitFor(() -> "gearbox jerks in second".equals(content.getText().toString()));
        content.setText("gearbox jerks from second to third");
        TestKit.findText(edit.getWindow().getDecorView(), edit.getString(R.string.issue), true).performClick();
        TestKit.waitFor(edit::isFinishing);
        assertTrue(detail.isFinishing());

        open(id, "gearbox jerks from second to third");
    }

    /** The detail's menu collects the question; opened again, it offers to cancel that. */
    @Test
    public void menuCollectsThenCancels() throws Exception {
        LocalServer server = TestKit.start();
        String id = ask("wipers stop mid-sweep", null, null);
        TestKit.signIn(server, "13900000021");
        ProblemDetailActivity detail = open(id, "wipers stop mid-sweep");
        menu(detail, R.string.collection);
        TestKit.waitFor(() -> detail.getString(R.string.problem_collect_success).equals(ShadowToast.getTextOfLatestToast()));

        ProblemDetailActivity again = open(id, "wipers stop mid-sweep"); // as the server now tells it
        menu(again, R.string.collection_cancel);
        TestKit.tapInDialog(again.getString(R.string.text_ok));
        TestKit.waitFor(() -> again.getString(R.string.problem_uncollect_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the option of the detail's menu. */
    private static void menu(ProblemDetailActivity detail, int option) {
        TestKit.tap(((ViewGroup) detail.findViewById(R.id.title_bar).findViewById(R.id.actionContainer)).getChildAt(0));
        TestKit.tapInDialog(detail.getString(option));
    }

    /** Posts a question (about the car picked on AskActivity, if any) as AskDetailActivity does; its id, found by its text. */
    private static String ask(String text, Integer brand, Integer car) {
        IssueProblemData issue = new IssueProblemData();
        issue.content = text;
        issue.car_brand_id = brand;
        issue.car_platform_id = car;
        issue.car_type_id = car;
        TestKit.call(cb -> RestApiAccessor.issueProblem(issue, cb));
        ProblemListData query = new ProblemListData();
        query.key_word = text;
        ProblemListResult found = TestKit.<ProblemListResult>call(cb -> RestApiAccessor.getProblemList(query, cb)).result;
        assertEquals(1, found.problem_list.size());
        return found.problem_list.get(0).id;
    }

    /** Opens the question's detail as a list row does and waits for its text. */
    private static ProblemDetailActivity open(String id, String text) {
        ActivityJumper.openProblemDetail(id);
        ProblemDetailActivity detail = TestKit.follow(ProblemDetailActivity.class);
        TestKit.waitFor(() -> TestKit.findText(detail.getWindow().getDecorView(), text, true) != null);
        return detail;
    }
}
