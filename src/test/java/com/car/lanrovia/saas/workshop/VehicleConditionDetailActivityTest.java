package com.car.lanrovia.saas.workshop;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;
import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.joborder.OrderRecordActivity;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A work order's condition check finished from the order's detail: the check turns read-only (share instead of save) and the order shows it done. */
@RunWith(RobolectricTestRunner.class)
public class VehicleConditionDetailActivityTest {
    @Test
    public void checkFinishedFromTheOrderIsShownDone() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000036", "Bay Garage");
        SaasTestSupport.publishCheckTemplate("常规检查", "发动机&舱室检查", "机油液位");
        SaasTestSupport.openedOrder("粤B50001", "换机油");

        SaasTestSupport.openFunction(main, "开单记录");
        OrderRecordActivity history = follow(OrderRecordActivity.class);
        tapText(history, "粤B50001");
        OrderRecordDetailActivity order = follow(OrderRecordDetailActivity.class);
        tapText(order, "待检查");
        VehicleConditionDetailActivity check = follow(VehicleConditionDetailActivity.class);
        waitFor(() -> findText(check.getWindow().getDecorView(), "机油液位") != null);
        ((EditText) check.findViewById(R.id.id_vin_text)).setText("LSVAM4187C2184847");
        ((EditText) check.findViewById(R.id.id_mileage)).setText("30500");
        tap(check.findViewById(R.id.id_text_finish_checked));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // finish
        waitFor(() -> check.findViewById(R.id.id_layout_share).getVisibility() == View.VISIBLE
                && check.findViewById(R.id.id_text_save).getVisibility() == View.GONE && shadowOf(check).getResultCode() == 1);

        ShadowActivity.IntentForResult request = shadowOf(order).getNextStartedActivityForResult();
        shadowOf(order).receiveResult(request.intent, 1, null);
        waitFor(() -> findText(order.getWindow().getDecorView(), "检查完成") != null);
    }
}
