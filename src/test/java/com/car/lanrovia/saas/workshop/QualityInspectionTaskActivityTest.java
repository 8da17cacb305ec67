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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.saas.SaasRestApiAccessor;

/** Quality inspection: a finished order waits for the check; 通过 (confirmed) moves it to the passed tab. */
@RunWith(RobolectricTestRunner.class)
public class QualityInspectionTaskActivityTest {
    @Test
    public void passingTheCheckMovesTheOrderToPassed() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000015", "Hill Garage");
        int order = SaasTestSupport.dispatchedOrder("粤B20003", "四轮定位", "Zhou Liu", "13900000115");
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.completeWorkshop(order, cb));

        SaasTestSupport.openFunction(main, "质检任务");
        QualityInspectionTaskActivity checks = follow(QualityInspectionTaskActivity.class);
        View root = checks.getWindow().getDecorView();
        tapText(checks, checks.getString(R.string.ss_button_pass));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // confirm
        waitFor(() -> findText(root, "粤B20003") == null); // no longer waiting for the check

        tap(checks.findViewById(R.id.ss_activity_sent)); // passed
        waitFor(() -> findText(root, "粤B20003") != null);
    }
}
