package com.car.lanrovia.saas.workshop;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Condition checks: an opened order's car waits for its check; the check saved on the platform's template is listed as in progress and its detail shows it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleConditionManagementActivityTest {
    @Test
    public void savedCheckIsListedAndShown() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000030", "Pine Garage");
        SaasTestSupport.publishCheckTemplate("常规检查", "底盘系统检查", "刹车片");
        SaasTestSupport.openedOrder("粤B30001", "换机油");

        SaasTestSupport.openFunction(main, "车况检查");
        VehicleConditionManagementActivity list = follow(VehicleConditionManagementActivity.class);
        tapText(list, "粤B30001");
        VehicleConditionDetailActivity detail = follow(VehicleConditionDetailActivity.class);
        waitFor(() -> findText(detail.getWindow().getDecorView(), "刹车片") != null); // the first template is applied
        ((EditText) detail.findViewById(R.id.id_mileage)).setText("12000");
        tap(detail.findViewById(R.id.id_text_save));
        waitFor(() -> shadowOf(detail).getResultCode() == 1);

        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        shadowOf(list).receiveResult(request.intent, 1, null);
        tapText(list, "检查中");
        tapText(list, "本次里程：12000公里");
        VehicleConditionDetailActivity again = follow(VehicleConditionDetailActivity.class);
        waitFor(() -> findText(again.getWindow().getDecorView(), "常规检查") != null
                && "12000".equals(((EditText) again.findViewById(R.id.id_mileage)).getText().toString()));
    }
}
