/*
 * Tests workshop dispatch against the test server. One test creates an opened order and a staff
 * member, then opens the workshop list. It dispatches the order from its detail through the
 * employee picker and checks that the detail then offers the finish-confirm step. The other test
 * lets the empty list load, stops the server, and checks that switching tabs shows the reload
 * prompt.
 */
package com.car.lanrovia.saas.workshop;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.employee.SelectEmployeeActivity;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;

import server.TestKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Workshop dispatch: an opened order waits under 未派工; its detail sends it to the staff member chosen, then it is in work. */
@RunWith(RobolectricTestRunner.class)
public class WorkshopManageActivityTest {
    @Test
    public void openedOrderIsDispatchedToTheChosenStaff() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000013", "East Garage");
        SaasTestSupport.openedOrder("粤B20001", "换机油");
        SaasTestSupport.staff("Li Si", "13900000113");

        SaasTestSupport.openFunction(main, "车间管理");
        WorkshopManageActivity list = follow(WorkshopManageActivity.class);
        waitFor(() -> findText(list.getWindow().getDecorView(), "已报价") != null); // the opened order's state
        tapText(list, "粤B20001");
        OrderRecordDetailActivity detail = follow(OrderRecordDetailActivity.class);
        tapText(detail, detail.getString(R.string.service_handling)); // dispatch
        SelectEmployeeActivity pick = follow(SelectEmployeeActivity.class);
        // Picker rows join the name and the mobile with a middle dot, U+00B7, so the tapped text
        // must match that exact form.
        tapText(pick, "Li Si \u00b7 13900000113");
        tap(pick.findViewById(R.id.btn_confirm));
        // Confirming the choice opens a dialog, and only its right button sends the dispatch.
        // After it, the test waits for the picker to finish.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确定
        waitFor(pick::isFinishing);

        // The picker's result code is handed to the detail's pending request by hand. Robolectric
        // does not return it, and the detail's finish-confirm text is awaited only after this
        // step.
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(request.intent, shadowOf(pick).getResultCode(), null);
        waitFor(() -> findText(detail.getWindow().getDecorView(), detail.getString(R.string.service_finish_confirm)) != null);
    }

    @Test
    public void listThatCannotBeReachedShowsTheFailure() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000017", "Elm Garage");
        SaasTestSupport.openFunction(main, "车间管理");
        WorkshopManageActivity list = follow(WorkshopManageActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor(() -> findText(root, "暂无数据") != null); // no order waits for dispatch yet
        TestKit.start().stop(); // the server cannot be reached

        // The first empty load has finished before the server stops, so the empty state and the
        // failure are not confused. Switching to the dispatched tab makes the list load again, and
        // that load fails.
        tap(list.findViewById(R.id.sentItemView)); // 已派工
        waitFor(() -> findText(root, "加载失败，点击重试") != null);
    }
}
