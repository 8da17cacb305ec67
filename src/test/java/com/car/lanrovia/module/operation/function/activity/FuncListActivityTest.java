package com.car.lanrovia.module.operation.function.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import server.TestKit;

/**
 * Special functions (old UI): the engine asks the session to list a logic id's operations, which
 * come from the vehicle scripts (test data in resources/lua); an operation runs its job and opens
 * the step the scripts give; the step's button runs the next job, which ends the function.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncListActivityTest {
    @Test
    public void operationRunsItsStepsToTheEnd() throws Exception {
        OperationData function = new OperationData();
        function.functionLogicId = "900";
        function.functionName = "后视镜";
        function.functionGroupId = "3"; // special functions
        function.functionId = "12";
        TestKit.startDemoFunction(function, "special.Functions"); // the function the engine lists for (the demo brand runs none itself)
        AppConfig.getAppSession().showInfoDialog("900", "后视镜", false);
        FuncListActivity list = TestKit.follow(FuncListActivity.class);
        RecyclerView rows = list.findViewById(2131298113);
        TestKit.tap(TestKit.row(rows, 0).findViewById(R.id.text_name));

        TestKit.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FuncUsageActivity step = TestKit.follow(FuncUsageActivity.class);
        RecyclerView contents = step.findViewById(R.id.recycler_view_sub);
        assertTrue(TestKit.findText(TestKit.row(contents, 0), "后视镜已折叠") != null);
        TestKit.tapText(step, "完成");
        TestKit.waitFor(step::isFinishing);
    }
}
