/*
 * Both tests sign in, post a question through the ask helper, and open the list screen with a type
 * extra. The first waits for the question in the TYPE_PROBLEM list. The second collects the
 * question by id, opens the TYPE_COLLECTION list, taps cancel on the first row, confirms in the
 * dialog, and waits for the success toast.
 */
package com.car.lanrovia.module.problem;

import android.content.Intent;
import android.view.View;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.CollectProblemData;
import com.lanrovia.interfaces.data.IssueProblemData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.result.ProblemListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.RestApiAccessor;
import server.TestKit;

/** My questions lists a question the user posted; my collections cancels a collected one from its row. */
@RunWith(RobolectricTestRunner.class)
public class BaseProblemListActivityTest {
    @Test
    public void listsMyQuestion() throws Exception {
        TestKit.signIn(TestKit.start(), "13900000016");
        ask("my fuel gauge reads empty");

        BaseProblemListActivity list = open(BaseProblemListActivity.TYPE_PROBLEM);
        View root = list.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "my fuel gauge reads empty", true) != null);
    }

    @Test
    public void rowCancelsCollection() throws Exception {
        TestKit.signIn(TestKit.start(), "13900000022");
        CollectProblemData collect = new CollectProblemData(); // as the question's detail collects it
        // ask returns the id as a string, while the collect request takes an Integer.
        collect.problem_id = Integer.valueOf(ask("horn sounds weak"));
        TestKit.call(cb -> RestApiAccessor.collectProblem(collect, cb));

        BaseProblemListActivity list = open(BaseProblemListActivity.TYPE_COLLECTION);
        // Row 0 is the only collected question.
        TestKit.tap(TestKit.row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_cancel_collect_problem));
        TestKit.tapInDialog(list.getString(R.string.text_ok));
        // The toast appears only after the server replies, so the test waits for it.
        TestKit.waitFor(() -> list.getString(R.string.problem_uncollect_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Posts a question as AskDetailActivity does; its id. */
    private static String ask(String text) {
        // Searches by the full text as key word and takes the first match's id, so the text must
        // be unique for that match to be the question just posted.
        IssueProblemData mine = new IssueProblemData();
        mine.content = text;
        TestKit.call(cb -> RestApiAccessor.issueProblem(mine, cb));
        ProblemListData query = new ProblemListData();
        query.key_word = text;
        return TestKit.<ProblemListResult>call(cb -> RestApiAccessor.getProblemList(query, cb)).result.problem_list.get(0).id;
    }

    private static BaseProblemListActivity open(int type) {
        // The type extra selects which list the screen shows: posted questions or collections.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseProblemListActivity.class)
                .putExtra(BaseProblemListActivity.TYPE_PROBLEM_LIST, type);
        return Robolectric.buildActivity(BaseProblemListActivity.class, intent).setup().get();
    }
}
