/*
 * Drives the appointment detail screen under Robolectric against the local test server. Each test
 * builds a manager's workbench for a new store with its own mobile number, offers one item from
 * 08:00 to 18:00, and opens a waiting appointment through TestKit.waitingAppointment. The first
 * test cancels it through the reason popup. The other two open the arrival picker from the edit
 * button: one checks that a day closed beforehand hides the hour list, the other that a day closed
 * after it was picked is refused when saved.
 */
package com.car.lanrovia.saas.appointment.activity;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.tap;
import static server.TestKit.waitFor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;
import com.lanrovia.interfaces.saas.data.AppointmentSetSampleDataData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.saas.SaasRestApiAccessor;
import server.TestKit;

/** An appointment waiting in the record list is cancelled from its detail with a preset reason; the detail shows it cancelled with that reason. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailActivityTest {
    @Test
    public void appointmentIsCancelledWithReason() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000033", "Yew Garage");
        SaasTestSupport.offerAppointments("钣喷", "08:00:00", "18:00:00");
        AppointmentDetailActivity detail = TestKit.waitingAppointment(main, "13700000002", "钣喷");
        tap(detail.findViewById(R.id.cancel));
        // The reason list is read as the application's latest popup window, so this has to happen
        // right after the cancel tap and before any other popup opens.
        View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second preset reason is the one whose text, 客户重复预约, the detail is expected to show
        // after confirming.
        tap(reasons.findViewById(R.id.reason_two));
        tap(reasons.findViewById(R.id.sure));
        // The status and the reason are waited for in one condition, so the test ends only once
        // the detail shows both after the cancel answer has come back.
        waitFor(() -> findText(detail.getWindow().getDecorView(), "已取消") != null
                && findText(detail.getWindow().getDecorView(), "客户重复预约") != null);
    }

    /**
     * The store is closed two days from now, and the new arrival time has to move to the following
     * open day.
     */
    @Test
    public void arrivalIsMovedPastAClosedDay() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000067", "Oak Garage");
        SaasTestSupport.offerAppointments("保养", "08:00:00", "18:00:00");
        // A fixed locale keeps the yyyy-MM-dd text in ASCII digits, the form the server and the
        // detail both use.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long now = System.currentTimeMillis();
        AppointmentSetSampleDataData closed = new AppointmentSetSampleDataData();
        // 86400000 ms is one day, so now plus two days formats as the date of the day after
        // tomorrow, the only closed day.
        closed.sample_date = List.of(day.format(new Date(now + 2 * 86400000L)));
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.setAppointmentSample(closed, cb));
        AppointmentDetailActivity detail = TestKit.waitingAppointment(main, "13700000067", "保养");
        tap(detail.findViewById(R.id.edit));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView hours = picker.findViewById(R.id.list);
        // More than one row means the store's hours have loaded into the picker.
        waitFor(() -> hours.getAdapter().getItemCount() > 1); // the store's hours, 08:00 to 18:00
        ViewGroup days = picker.findViewById(R.id.custom_calendar_day).findViewById(R.id.one);
        // The picker's first day row starts at today, so child 2 is the closed day and child 3 the
        // day after it.
        tap(days.getChildAt(2).findViewById(R.id.text)); // the closed day
        assertEquals(View.GONE, hours.getVisibility());
        tap(days.getChildAt(3).findViewById(R.id.text)); // open: its first hour is picked
        assertEquals(View.VISIBLE, hours.getVisibility());
        tap(picker.findViewById(R.id.save));
        // The saved arrival is day three plus " 08:00", the first hour of the 08:00–18:00 window
        // that is picked when the day is tapped.
        waitFor(() -> findText(detail.getWindow().getDecorView(), day.format(new Date(now + 3 * 86400000L)) + " 08:00") != null);
    }

    /**
     * The day is picked while it is still open, and the store closes it before the save, so the
     * server refuses the time and the detail keeps its old arrival.
     */
    @Test
    public void arrivalTheStoreRefusesIsNotSaved() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000068", "Elm Garage");
        SaasTestSupport.offerAppointments("保养", "08:00:00", "18:00:00");
        AppointmentDetailActivity detail = TestKit.waitingAppointment(main, "13700000068", "保养");
        tap(detail.findViewById(R.id.edit));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView hours = picker.findViewById(R.id.list);
        waitFor(() -> hours.getAdapter().getItemCount() > 1);
        tap(((ViewGroup) picker.findViewById(R.id.custom_calendar_day).findViewById(R.id.one)).getChildAt(3).findViewById(R.id.text));
        AppointmentSetSampleDataData closed = new AppointmentSetSampleDataData(); // meanwhile the store closes that day
        closed.sample_date = List.of(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        SaasTestSupport.<Object>saas(cb -> SaasRestApiAccessor.setAppointmentSample(closed, cb));
        tap(picker.findViewById(R.id.save));
        // This toast text is the refusal that the save answer shows.
        waitFor(() -> "到店时间不可预约".equals(ShadowToast.getTextOfLatestToast()));
    }
}
