package com.car.lanrovia.saas.workshop;

import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import server.TestKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Construction tasks: a dispatched order is in work, showing who opened it; 完工 moves it to the finished tab. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionTaskActivityTest {
    @Test
    public void finishingADispatchedOrderMovesItToFinished() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000014", "West Garage");
        SaasTestSupport.dispatchedOrder("粤B20002", "换刹车片", "Wang Wu", "13900000114");

        SaasTestSupport.openFunction(main, "施工任务");
        ConstructionTaskActivity tasks = follow(ConstructionTaskActivity.class);
        View root = tasks.getWindow().getDecorView();
        waitFor(() -> findText(root, "开单人员：139****0014") != null); // the owner (no staff row) opened it: the account's nickname
        tapText(tasks, tasks.getString(R.string.ss_button_finish));
        waitFor(() -> findText(root, "粤B20002") == null); // no longer in work

        tap(tasks.findViewById(R.id.ss_activity_sent)); // finished
        waitFor(() -> findText(root, "粤B20002") != null);
    }

    @Test
    public void listThatCannotBeReachedShowsTheFailure() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000015", "Elm Garage");
        SaasTestSupport.openFunction(main, "施工任务");
        ConstructionTaskActivity tasks = follow(ConstructionTaskActivity.class);
        View root = tasks.getWindow().getDecorView();
        waitFor(() -> findText(root, "暂无数据") != null); // nothing in work yet
        TestKit.start().stop(); // the server cannot be reached

        tap(tasks.findViewById(R.id.ss_activity_sent)); // finished
        waitFor(() -> findText(root, "加载失败，点击重试") != null);
    }
}
