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
import com.lanrovia.interfaces.saas.data.WorkshopAssignData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.saas.SaasRestApiAccessor;

/** Construction tasks: a dispatched order is in work; 完工 moves it to the finished tab. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionTaskActivityTest {
    @Test
    public void finishingADispatchedOrderMovesItToFinished() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000014", "West Garage");
        WorkshopAssignData assign = new WorkshopAssignData();
        assign.ticket_id = SaasTestSupport.openedOrder("粤B20002", "换刹车片");
        assign.staff_id_list.add(SaasTestSupport.staff("Wang Wu", "13900000114"));
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.assignWorkshop(assign, false, cb));

        SaasTestSupport.openFunction(main, "施工任务");
        ConstructionTaskActivity tasks = follow(ConstructionTaskActivity.class);
        View root = tasks.getWindow().getDecorView();
        tapText(tasks, tasks.getString(R.string.ss_button_finish));
        waitFor(() -> findText(root, "粤B20002") == null); // no longer in work

        tap(tasks.findViewById(R.id.ss_activity_sent)); // finished
        waitFor(() -> findText(root, "粤B20002") != null);
    }
}
