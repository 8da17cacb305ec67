/*
 * Walks the four step fragments of a new appointment: the mobile number, the offered item,
 * tomorrow in the month view, and the summary. It then confirms receiving on the detail that the
 * last step starts, and finds the appointment under the received tab of the record list. page()
 * looks up each step's view among the activity's fragments, so each step is reached only after the
 * previous next tap has shown it.
 */
package com.car.lanrovia.saas.appointment.activity;

import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.appointment.fragment.NewAppointmentStep1Fragment;
import com.car.lanrovia.saas.appointment.fragment.NewAppointmentStep2Fragment;
import com.car.lanrovia.saas.appointment.fragment.NewAppointmentStep3Fragment;
import com.car.lanrovia.saas.appointment.fragment.NewAppointmentStep4Fragment;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.TestKit;

/** A new appointment: a customer's mobile, an offered item and tomorrow's first hour through the four steps; its detail receives it and the record list shows it as received. */
@RunWith(RobolectricTestRunner.class)
public class NewAppointmentActivityTest {
    @Test
    public void appointmentMadeInStepsIsReceivedAndListed() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000032", "Ash Garage");
        SaasTestSupport.offerAppointments("钣喷", "08:00:00", "18:00:00");

        SaasTestSupport.openFunction(main, "新建预约");
        NewAppointmentActivity steps = follow(NewAppointmentActivity.class);
        ((EditText) page(steps, NewAppointmentStep1Fragment.class).findViewById(R.id.phone)).setText("13700000001");
        tap(page(steps, NewAppointmentStep1Fragment.class).findViewById(R.id.next));
        // The offered items of step two are listed from the store's setting made just above, so 钣喷
        // is the only choice.
        tapText(steps, "钣喷");
        tap(page(steps, NewAppointmentStep2Fragment.class).findViewById(R.id.next));
        View month = page(steps, NewAppointmentStep3Fragment.class).findViewById(R.id.month_view);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.add rolls over the month, so on the 31st tomorrow's day number is 1. The month
        // view is searched for that number once it has been drawn.
        waitFor(() -> findText(month, String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH))) != null);
        tap(findText(month, String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH))));
        tap(page(steps, NewAppointmentStep3Fragment.class).findViewById(R.id.next));
        View summary = page(steps, NewAppointmentStep4Fragment.class);
        // " 08:00" is the first hour of the store's 08:00–18:00 window, which step three picks for
        // the chosen day.
        waitFor(() -> findText(summary, " 08:00", true) != null && findText(summary, "13700000001") != null);
        tap(summary.findViewById(R.id.next));

        // The last step starts the detail. Its intent, captured by TestKit.waitForStart, is used
        // to build that screen, which the test then drives.
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class,
                TestKit.waitForStart(AppointmentDetailActivity.class)).setup().get();
        waitFor(() -> findText(detail.getWindow().getDecorView(), "待接单") != null);
        tap(detail.findViewById(R.id.receiving));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确认接单
        waitFor(() -> findText(detail.getWindow().getDecorView(), "已接单") != null);

        SaasTestSupport.openFunction(main, "预约记录");
        AppointmentRecordActivity records = follow(AppointmentRecordActivity.class);
        // The record list opens on another tab, and the 已接单 tab filters it to received
        // appointments.
        tapText(records, "已接单");
        waitFor(() -> findText(records.getWindow().getDecorView(), "13700000001") != null);
    }

    /**
     * Returns the view of the first fragment of the given step class; if that step is not
     * attached, it throws AssertionError, which fails the test with the step's name.
     */
    private static View page(NewAppointmentActivity steps, Class<? extends Fragment> step) {
        for (Fragment f : steps.getSupportFragmentManager().getFragments()) {
            if (step.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no step " + step.getSimpleName());
    }
}
