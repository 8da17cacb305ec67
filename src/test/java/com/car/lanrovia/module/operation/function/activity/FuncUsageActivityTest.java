/*
 * Builds a special-function step by hand with two choices at indices 5 and 7, and opens it the way
 * the function list would once the special.Functions demo scripts are loaded. The step's button is
 * tapped twice: first with nothing chosen, which must show a toast, then after the second choice
 * is picked. The content rows are then polled until the reply naming index 7 appears, along with
 * the 完成 button.
 */
package com.car.lanrovia.module.operation.function.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.lanrovia.interfaces.data.OperationData;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.TestKit;

/**
 * A special-function step with choices runs its job only once one is chosen, and sends the
 * choice's own index (not its row), which the scripts (test data in resources/lua) answer.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncUsageActivityTest {
    @Test
    public void stepNeedsAChoiceAndSendsItsIndex() throws Exception {
        OperationData function = new OperationData();
        function.functionLogicId = "900";
        function.functionGroupId = "3";
        TestKit.startDemoFunction(function, "special.Functions");
        YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep step = new YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep();
        step.stepIndex = 1;
        step.contents = "选择后视镜";
        step.rightButton = "下一步";
        step.job = "chooseSide";
        // Indices 5 and 7 differ from every row position, so only the sent index can produce the 7
        // in the reply.
        for (int index : new int[]{5, 7}) {
            YSSpecialFunctionJobModel.YSSpecialFunctionOprationStepSubOPT choice = new YSSpecialFunctionJobModel.YSSpecialFunctionOprationStepSubOPT();
            choice.index = index;
            choice.title = index == 5 ? "左侧" : "右侧";
            step.subOperations.add(choice);
        }

        ActivityJumper.openFunctionUsage("900", step, 1, "后视镜"); // as the function list opens a step
        FuncUsageActivity screen = TestKit.follow(FuncUsageActivity.class);
        TestKit.tapText(screen, "下一步");
        assertEquals("请先选择操作", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = screen.findViewById(R.id.recycler_view_sub);
        // Row 0 holds the step's text, as the later check on it shows, so row 2 is the second
        // choice, 右侧, with index 7.
        TestKit.tap(TestKit.row(rows, 2).findViewById(R.id.ll_item)); // 右侧
        TestKit.tapText(screen, "下一步");
        // The job runs asynchronously, so the first row is polled until it holds the scripts'
        // reply.
        TestKit.waitFor(() -> TestKit.findText(TestKit.row(rows, 0), "后视镜已选择7") != null);
        assertNotNull(TestKit.findText(screen.getWindow().getDecorView(), "完成"));
    }
}
