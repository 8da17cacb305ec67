/*
 * Drives the appointment settings screen of a manager's workbench and reads the results back
 * through getAppointmentConfig. The first test adds an item with a business type so that the type
 * can be picked on the project screen. It then hands that screen's result back to settings by hand
 * and sets the end hour by scrolling the time picker. The second test picks tomorrow as a closed
 * day. Each row label turns from 去设置 to 已设置 once its setting is stored, and the tests wait on
 * those labels.
 */
package com.car.lanrovia.saas.appointment.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;
import com.lanrovia.interfaces.saas.data.ItemAddData;
import com.lanrovia.interfaces.saas.result.AppointmentConfigInfoResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.saas.SaasRestApiAccessor;

/** Appointment settings: the items offered are picked from the business types of the store's items, the hours on the time picker; both rows then read as set. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentSettingActivityTest {
    /**
     * The items offered for appointments are chosen from business types, so an item typed 钣喷 has
     * to exist before the picker can list 钣喷.
     */
    @Test
    public void itemsAndHoursAreSet() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000031", "Elm Garage");
        ItemAddData item = new ItemAddData();
        item.name = "四轮定位";
        item.business_type_name = "钣喷";
        SaasTestSupport.saas(cb -> SaasRestApiAccessor.addItem(item, cb));

        SaasTestSupport.openFunction(main, "预约设置");
        AppointmentSettingActivity settings = follow(AppointmentSettingActivity.class);
        TextView items = settings.findViewById(R.id.project_setting);
        // Before any setting is stored, the items row reads 去设置.
        waitFor(() -> "去设置".equals(items.getText().toString()));
        tap(settings.findViewById(R.id.project));
        AppointmentProjectActivity project = follow(AppointmentProjectActivity.class);
        tapText(project, "钣喷");
        tap(project.findViewById(R.id.ok));
        waitFor(project::isFinishing);
        // Under Robolectric, a result set by a finishing activity is not delivered to its caller,
        // so the test takes the caller's pending request and passes the project screen's code and
        // intent to receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        shadowOf(settings).receiveResult(request.intent, shadowOf(project).getResultCode(), shadowOf(project).getResultIntent());
        waitFor(() -> "已设置".equals(items.getText().toString()));

        tap(settings.findViewById(R.id.time));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The end wheel's positions are hours: position 18 scrolled to the top is read as 18:00:00
        // when the picker is confirmed.
        RecyclerView end = picker.getContentView().findViewById(R.id.pickerViewEnd);
        ((LinearLayoutManager) end.getLayoutManager()).scrollToPositionWithOffset(18, 0);
        // The scroll is settled only when position 18 is the first completely visible row, which
        // is the row the picker reads.
        waitFor(() -> ((LinearLayoutManager) end.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 18);
        tap(picker.getContentView().findViewById(R.id.sure));
        waitFor(() -> "已设置".equals(((TextView) settings.findViewById(R.id.time_setting)).getText().toString()));

        // The method reference fits the Function that saas takes, so the stored configuration
        // comes back as the result.
        AppointmentConfigInfoResult config = SaasTestSupport.saas(SaasRestApiAccessor::getAppointmentConfig);
        assertEquals("钣喷", config.item_list.get(0));
        // The start wheel was never moved, so it stays at position 0 and the stored window is
        // 00:00:00 to 18:00:00.
        assertEquals("00:00:00-18:00:00", config.appointment_start_time + "-" + config.appointment_end_time);
    }

    @Test
    public void closedDayIsPickedAndKept() throws Exception {
        SaasMainActivity main = SaasTestSupport.managerWorkbench("13900000068", "Ash Garage");
        SaasTestSupport.openFunction(main, "预约设置");
        AppointmentSettingActivity settings = follow(AppointmentSettingActivity.class);
        TextView closed = settings.findViewById(R.id.sample_data_setting);
        waitFor(() -> "去设置".equals(closed.getText().toString()));
        tap(settings.findViewById(R.id.sample_data));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // In the first row of the date picker, child 0 is today and child 1 tomorrow.
        tap(((ViewGroup) picker.findViewById(R.id.one)).getChildAt(1).findViewById(R.id.text)); // tomorrow
        tap(picker.findViewById(R.id.sure));
        waitFor(() -> "已设置".equals(closed.getText().toString()));

        AppointmentConfigInfoResult config = SaasTestSupport.saas(SaasRestApiAccessor::getAppointmentConfig);
        // sample_date holds exactly one date, tomorrow's, in the same yyyy-MM-dd form.
        assertEquals(List.of(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L))), config.sample_date);
    }
}
