/*
 * Posts a question through RestApiAccessor and looks its id up by a keyword search. It then drives
 * ProblemManager to collect, uncollect and delete that question, checking each step against a
 * fresh detail fetch. Every manager call reports through a callback as a response and an int code,
 * and Integer.MIN_VALUE marks a code that has not arrived yet. No account is signed in for this
 * test.
 */
package app.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrovia.interfaces.data.IssueProblemData;
import com.lanrovia.interfaces.data.ProblemListData;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.ProblemDetailResult;
import com.lanrovia.interfaces.result.ProblemListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.RestApiAccessor;
import server.TestKit;

/** A question is collected and uncollected from its detail screen, and its asker deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ProblemManagerTest {
    @Test
    public void questionIsCollectedUncollectedAndDeleted() throws Exception {
        TestKit.start();
        IssueProblemData issue = new IssueProblemData(); // as AskActivity posts it
        issue.content = "brake pedal goes soft";
        TestKit.call(cb -> RestApiAccessor.issueProblem(issue, cb));
        ProblemListData query = new ProblemListData();
        query.key_word = "brake pedal goes soft";
        // The search uses the full question text, and the first hit's id is taken as the question
        // just posted.
        String id = TestKit.<ProblemListResult>call(cb -> RestApiAccessor.getProblemList(query, cb)).result.problem_list.get(0).id;
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the question's detail screen
        ProblemManager problems = ProblemManager.getInstance();

        answer(cb -> problems.collectProblem(id, cb));
        assertEquals(Boolean.TRUE, collected(id));
        answer(cb -> problems.uncollectProblem(id, cb));
        assertEquals(Boolean.FALSE, collected(id));
        answer(cb -> problems.deleteProblem(id, cb));
        YSResponse<ProblemDetailResult>[] detail = detail(id);
        assertNull(detail[0]);
    }

    /**
     * Reads is_collection from a new detail request, not from any cached state, so it reflects
     * what the server holds.
     */
    private static Boolean collected(String id) {
        return detail(id)[0].result.problem_info.is_collection;
    }

    @SuppressWarnings("unchecked")
    private static YSResponse<ProblemDetailResult>[] detail(String id) {
        YSResponse<ProblemDetailResult>[] got = new YSResponse[1];
        int[] code = {Integer.MIN_VALUE};
        ProblemManager.getInstance().getProblemDetail(Integer.parseInt(id), (r, c) -> {
            got[0] = r;
            code[0] = c;
        });
        TestKit.waitFor(() -> code[0] != Integer.MIN_VALUE);
        return got;
    }

    /**
     * Runs one manager call, waits for its code and requires that code to be 0, so a failed
     * collect, uncollect or delete stops the test at that step.
     */
    private static void answer(java.util.function.Consumer<ProblemManager.ProblemCallback<YSResponse<Object>>> call) {
        int[] code = {Integer.MIN_VALUE};
        call.accept((r, c) -> code[0] = c);
        TestKit.waitFor(() -> code[0] != Integer.MIN_VALUE);
        assertEquals(0, code[0]);
    }
}
