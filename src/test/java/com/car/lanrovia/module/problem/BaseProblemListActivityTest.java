package com.car.lanrovia.module.problem;

import android.content.Intent;
import android.view.View;

import com.lanrovia.interfaces.data.IssueProblemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.RestApiAccessor;
import server.TestKit;

/** My questions lists a question the user posted. */
@RunWith(RobolectricTestRunner.class)
public class BaseProblemListActivityTest {
    @Test
    public void listsMyQuestion() throws Exception {
        TestKit.signIn(TestKit.start(), "13900000016");
        IssueProblemData mine = new IssueProblemData();
        mine.content = "my fuel gauge reads empty";
        TestKit.call(cb -> RestApiAccessor.issueProblem(mine, cb));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseProblemListActivity.class)
                .putExtra(BaseProblemListActivity.TYPE_PROBLEM_LIST, BaseProblemListActivity.TYPE_PROBLEM);
        BaseProblemListActivity list = Robolectric.buildActivity(BaseProblemListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "my fuel gauge reads empty", true) != null);
    }
}
