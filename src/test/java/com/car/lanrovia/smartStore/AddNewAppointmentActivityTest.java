/*
 * Tests the smart-store booking screen against the test server. The first test fills in a booking
 * by hand and feeds the project picker's result straight into the form fragment. It then saves the
 * booking and reads the new id from the success screen's intent to open its detail. The second
 * test saves a booking through the API and enters the same plate on the add-car screen. It takes
 * the offered booking and follows it through arrival to the settlement page.
 */
package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.smartStore.carInfo.addCarInfo.AddCarInfoActivity;
import com.car.lanrovia.smartStore.project.ProjectItem;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import app.api.ApiConfig;
import server.TestKit;

/** 新增预约 (smart-store tab's add-booking button): the booking is saved, then shown on its detail as not arrived. */
@RunWith(RobolectricTestRunner.class)
public class AddNewAppointmentActivityTest {
    @Test
    public void savedBookingOpensItsDetail() throws Exception {
        StoreSession.open("13700000002");
        ActivityJumper.openAddNewAppointment();
        AddNewAppointmentActivity add = TestKit.follow(AddNewAppointmentActivity.class);
        // The form's fields live in a fragment, so typing waits until the fragment's view exists.
        TestKit.waitFor(() -> add.getBasicsInfoFragment().getView() != null);
        ((TextView) add.findViewById(R.id.edt_name_search)).setText("Zhao");
        ((TextView) add.findViewById(R.id.edt_phone_search)).setText("13911112222");
        ((TextView) add.findViewById(R.id.edt_time_search)).setText("2099-01-02 10:00");
        // what the project picker (AppointMentListActivity) hands back
        ArrayList<ProjectItem> picked = new ArrayList<>();
        ProjectItem wash = new ProjectItem();
        wash.setName("Wash");
        // The price 3000 appears on the detail as ¥30.0, so it is kept in hundredths: 3000 / 100 =
        // 30.0.
        wash.setPrice(3000);
        picked.add(wash);
        // The picker's result goes straight to the fragment with its request code and the
        // SELECT_PROJECT list, so the picker screen itself is never opened.
        add.getBasicsInfoFragment().onActivityResult(AddNewAppointmentActivity.selectProjectRequestCode, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("SELECT_PROJECT", picked));
        TestKit.tap(add.findViewById(R.id.tv_add_new_appoint_ment));

        // Saving finishes the form and starts the success screen. Its PROJECT_ID extra holds the
        // new booking's id, and the default 0 would mean the extra was missing.
        TestKit.waitFor(add::isFinishing);
        Intent success = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppointMentSuccessActivity.class.getName(), success.getComponent().getClassName());
        int id = success.getIntExtra("PROJECT_ID", 0);
        assertTrue(id > 0);

        ActivityJumper.openProjectDetail(id);
        NewProjectDetailActivity detail = TestKit.follow(NewProjectDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        TestKit.waitFor(() -> status.getText().length() > 0);
        assertEquals("未到店", status.getText().toString());
        TestKit.waitFor(() -> TestKit.findText(detail.getWindow().getDecorView(), "¥30.0") != null); // Wash, priced
    }

    /**
     * 录入车辆 > 确定 for a plate that has a booking: the booking is offered, and taking it fills in its customer and
     * projects; 确认接车 opens it at the store, and its 完工结算 opens the settlement.
     */
    @Test
    public void bookedPlateOffersItsBooking() throws Exception {
        StoreSession s = StoreSession.open("13700000033");
        // The booking is posted with id 0 and status 0. The response's result holds the booking
        // id, which must match the arrival form's id and end the settlement URL.
        YSResponse<Integer> booked = s.post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid,
                "status", 0, "mobile", "13922224444", "truename", "Sun", "sex", 1, "expectTime", "2099-01-03 09:00:00",
                "projects", Collections.singletonList(TestKit.map("id", 5, "name", "Wash", "price", 3000)), // as the booking screen saves them
                "carInfo", TestKit.map("carNumber", "粤A22222")),
                new TypeToken<YSResponse<Integer>>() {}.getType());
        ActivityJumper.openAddCarInfo(null, null);
        AddCarInfoActivity car = TestKit.follow(AddCarInfoActivity.class);
        ((TextView) car.findViewById(R.id.number_tv)).setText("粤A22222");
        ((TextView) car.findViewById(R.id.vin_et)).setText("LSVAA4180E2654321");
        TestKit.tap(car.findViewById(R.id.confirm_info));

        AddNewAppointmentActivity arrival = TestKit.follow(AddNewAppointmentActivity.class);
        // The offer is a dialog showing the booking time without seconds, so the test polls until
        // the latest dialog holds that text.
        TestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && TestKit.findText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预约时间：2099-01-03 09:00") != null);
        // Taking the booking fills the form with its customer, and the test waits until the name
        // field holds the booked name.
        TestKit.tapInDialog("确定");
        TextView name = arrival.findViewById(R.id.edt_name_search);
        TestKit.waitFor(() -> "Sun".contentEquals(name.getText()));
        assertEquals("13922224444", ((TextView) arrival.findViewById(R.id.edt_phone_search)).getText().toString());
        // result is unboxed to int to compare with getId, which shows that the form took over the
        // booked record rather than starting a new one.
        assertEquals((int) booked.result, arrival.getId());

        TestKit.tap(arrival.findViewById(R.id.tv_add_new_appoint_ment)); // 确认接车
        TestKit.waitFor(arrival::isFinishing);
        NewProjectDetailActivity detail = TestKit.follow(NewProjectDetailActivity.class);
        // After arrival, the detail's right button must read 完工结算 and the washed project must show
        // its price before the tap.
        TestKit.waitFor(() -> "完工结算".contentEquals(((TextView) detail.findViewById(R.id.tv_right)).getText())
                && TestKit.findText(detail.getWindow().getDecorView(), "¥30.0") != null);
        TestKit.tap(detail.findViewById(R.id.tv_right));
        // waitForStart returns the intent that started the web screen. Its KEY_URL must end with
        // the settlement path followed by the booking's id.
        String settle = TestKit.waitForStart(WebViewActivity.class).getStringExtra("KEY_URL");
        assertTrue(settle, settle.endsWith("saas/operateOrder/comfirmDetail?pageType=1&backApp=1&carOrderId=" + booked.result));
    }
}
