package com.car.lanrovia.saas.workshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.widget.EditText;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Condition checks: an opened order's car waits for its check; the check saved on the platform's template is listed as in progress and its detail shows it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleConditionManagementActivityTest {
    @Test
    public void savedCheckIsListedAndShown() throws Exception {
        VehicleConditionManagementActivity list = SaasTestSupport.checkList(
                SaasTestSupport.workbenchWithCheck("13900000030", "Pine Garage", "粤B30001", "底盘系统检查", "刹车片"));
        VehicleConditionDetailActivity detail = SaasTestSupport.openCheck(list, "粤B30001", "刹车片"); // the first template is applied
        ((EditText) detail.findViewById(R.id.id_mileage)).setText("12000");
        tap(detail.findViewById(R.id.id_text_save));
        waitFor(() -> shadowOf(detail).getResultCode() == 1);

        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        shadowOf(list).receiveResult(request.intent, 1, null);
        tapText(list, "检查中");
        VehicleConditionDetailActivity again = SaasTestSupport.openCheck(list, "本次里程：12000公里", "常规检查");
        assertEquals("12000", ((EditText) again.findViewById(R.id.id_mileage)).getText().toString());
    }

    /** Made again by the system (as after a turn of the screen), the list still shows the car waiting for its check. */
    @Test
    public void recreatedScreenStillListsTheCarToCheck() throws Exception {
        SaasTestSupport.workbenchWithCheck("13900000031", "Cedar Garage", "粤B30002", "底盘系统检查", "刹车片");
        ActivityController<VehicleConditionManagementActivity> checks = Robolectric.buildActivity(VehicleConditionManagementActivity.class).setup();
        waitFor(() -> findText(checks.get().getWindow().getDecorView(), "粤B30002") != null);
        checks.recreate();
        waitFor(() -> findText(checks.get().getWindow().getDecorView(), "粤B30002") != null);
    }
}
