/*
 * Saves a booking with one project on the local server, opens the success screen as the booking
 * screen does, and taps the confirm. The test then waits for the screen to finish and checks the
 * toast and the reminder record that the server stored for that booking. It then follows to the
 * catch-car records, whose not-arrived tab must count one and whose first row must list the
 * project.
 */
package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.catchCar.CatchCarRecordActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.TestKit;

/** 预约成功提醒 (after a booking is saved): the SMS reminder is asked for, then the day's catch-car records open with the booking and its projects. */
@RunWith(RobolectricTestRunner.class)
public class AppointMentSuccessActivityTest {
    @Test
    public void reminderIsSentAndTheDayOpens() throws Exception {
        StoreSession s = StoreSession.open("13700000020");
        int id = TestKit.booking(s.token, s.cid, 1, "13977778888", "Feng", "2099-02-03 09:30",
                Collections.singletonList(TestKit.map("id", 5, "name", "Wash", "price", 3000))); // as the booking screen saves them
        ActivityJumper.openAppointmentSuccess(id, "2099-02-03 09:30", false); // as AddNewAppointmentActivity does
        AppointMentSuccessActivity success = TestKit.follow(AppointMentSuccessActivity.class);
        TestKit.tap(success.findViewById(R.id.tv_edit));

        // The finish is waited for before the toast and the records are read, because the
        // reminder's answer does not arrive within the tap.
        TestKit.waitFor(success::isFinishing);
        assertEquals("已提醒用户预约成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = s.server.records("order_reminder");
        assertEquals(id, sent.get(0).get("orderId").getAsInt());
        assertEquals(2, sent.get(0).get("type").getAsInt()); // SMS
        CatchCarRecordActivity day = TestKit.follow(CatchCarRecordActivity.class);
        TextView notArrived = day.findViewById(R.id.rbNotArriveStatus);
        // The count text is waited for because the day's list loads after the activity opens;
        // "(1)" means only the booking made above is waiting.
        TestKit.waitFor(() -> "未到店(1)".contentEquals(notArrived.getText()));
        View row = TestKit.row(day.findViewById(R.id.catchCarRecordRecyclerView), 0);
        assertEquals("服务项目: Wash", ((TextView) row.findViewById(R.id.tvCustomerProjects)).getText().toString());
    }
}
