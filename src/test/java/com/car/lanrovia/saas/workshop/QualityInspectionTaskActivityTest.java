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
import org.robolectric.shadows.ShadowDialog;

import app.saas.SaasRestApiAccessor;

/** Quality inspection: a finished order waits for the check; 通过 (confirmed) moves it to the passed tab, 返工 back into construction. */
@RunWith(RobolectricTestRunner.class)
public class QualityInspectionTaskActivityTest {
    @Test
    public void passingTheCheckMovesTheOrderToPassed() throws Exception {
        QualityInspectionTaskActivity checks = waitingForCheck("13900000015", "Hill Garage", "粤B20003", "Zhou Liu", "13900000115");
        View root = checks.getWindow().getDecorView();
        waitFor(() -> findText(root, "开单人员：Boss") != null); // the owner opened it: its staff name
        tapText(checks, checks.getString(R.string.ss_button_pass));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // confirm
        waitFor(() -> findText(root, "粤B20003") == null); // no longer waiting for the check

        tap(checks.findViewById(R.id.ss_activity_sent)); // passed
        waitFor(() -> findText(root, "粤B20003") != null);
    }

    @Test
    public void reworkSendsTheOrderBackToConstruction() throws Exception {
        QualityInspectionTaskActivity checks = waitingForCheck("13900000043", "Birch Garage", "粤B20005", "Zheng Shi", "13900000143");
        tapText(checks, checks.getString(R.string.ss_button_rework));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // confirm
        waitFor(() -> findText(checks.getWindow().getDecorView(), "粤B20005") == null);

        SaasTestSupport.openFunction(main, "施工任务");
        ConstructionTaskActivity tasks = follow(ConstructionTaskActivity.class);
        waitFor(() -> findText(tasks.getWindow().getDecorView(), "粤B20005") != null); // in work again
    }

    @Test
    public void listThatCannotBeReachedShowsTheFailure() throws Exception {
        main = SaasTestSupport.managerWorkbench("13900000016", "Oak Garage");
        SaasTestSupport.openFunction(main, "质检任务");
        QualityInspectionTaskActivity checks = follow(QualityInspectionTaskActivity.class);
        View root = checks.getWindow().getDecorView();
        waitFor(() -> findText(root, "暂无数据") != null); // nothing waits for the check yet
        TestKit.start().stop(); // the server cannot be reached

        tap(checks.findViewById(R.id.ss_activity_sent)); // passed
        waitFor(() -> findText(root, "加载失败，点击重试") != null);
    }

    private SaasMainActivity main;

    /** A manager's workbench with an order dispatched, finished in the workshop and waiting for the check: the check list. */
    private QualityInspectionTaskActivity waitingForCheck(String mobile, String store, String car, String staff, String staffMobile) throws Exception {
        main = SaasTestSupport.managerWorkbench(mobile, store);
        SaasTestSupport.staff("Boss", mobile); // the owner is on the staff too
        int order = SaasTestSupport.dispatchedOrder(car, "四轮定位", staff, staffMobile);
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.completeWorkshop(order, cb));
        SaasTestSupport.openFunction(main, "质检任务");
        return follow(QualityInspectionTaskActivity.class);
    }
}
