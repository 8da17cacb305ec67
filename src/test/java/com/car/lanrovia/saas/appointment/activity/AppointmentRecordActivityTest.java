package com.car.lanrovia.saas.appointment.activity;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.os.Looper;
import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.lanrovia.interfaces.saas.data.AddAppointmentData;
import com.lanrovia.interfaces.saas.result.AddAppointmentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.saas.SaasRestApiAccessor;

/** The appointment record list: it lists again when the system makes it anew, and answers that come after the user left it pass quietly. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRecordActivityTest {
    /** Made again by the system (as after a turn of the screen), the list still shows the waiting appointment. */
    @Test
    public void recreatedScreenStillListsAppointments() throws Exception {
        SaasTestSupport.managerWorkbench("13900000086", "Ivy Garage");
        SaasTestSupport.offerAppointments("钣喷", "08:00:00", "18:00:00");
        book("13700000086", "钣喷");
        ActivityController<AppointmentRecordActivity> records = Robolectric.buildActivity(AppointmentRecordActivity.class).setup();
        waitFor(() -> findText(records.get().getWindow().getDecorView(), "13700000086") != null);
        records.recreate();
        waitFor(() -> findText(records.get().getWindow().getDecorView(), "13700000086") != null);
    }

    /** The user leaves before the list answers: the answer and the tab counts that follow it 100 ms later reach no screen. */
    @Test
    public void listAnsweringAfterTheScreenIsLeftPasses() throws Exception {
        SaasTestSupport.managerWorkbench("13900000087", "Box Garage");
        ActivityController<AppointmentRecordActivity> records = Robolectric.buildActivity(AppointmentRecordActivity.class).setup();
        View none = records.get().findViewById(R.id.ll_no_data);
        records.pause().stop().destroy();
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The user confirms receiving an appointment and leaves before the server answers: the success still shows. */
    @Test
    public void receivingAnsweredAfterTheScreenIsLeftStillShowsSuccess() throws Exception {
        SaasTestSupport.managerWorkbench("13900000089", "Yew Garage");
        SaasTestSupport.offerAppointments("钣喷", "08:00:00", "18:00:00");
        book("13700000089", "钣喷");
        ActivityController<AppointmentRecordActivity> records = Robolectric.buildActivity(AppointmentRecordActivity.class).setup();
        waitFor(() -> findText(records.get().getWindow().getDecorView(), "13700000089") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the tab counts are shown
        tapText(records.get(), records.get().getString(R.string.ss_button_receive));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确认接单
        records.pause().stop().destroy();
        waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A store appointment of the mobile for the item tomorrow at 09:00, waiting to be received. */
    private static void book(String mobile, String item) {
        AddAppointmentData booking = new AddAppointmentData();
        booking.mobile = mobile;
        booking.item_list.add(item);
        booking.arrival_time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L)) + " 09:00";
        SaasTestSupport.<AddAppointmentResult>saas(cb -> SaasRestApiAccessor.addAppointment(booking, cb));
    }
}
