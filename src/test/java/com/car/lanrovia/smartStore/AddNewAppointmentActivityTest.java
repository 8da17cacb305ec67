package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.project.ProjectItem;
import com.car.lanrovia.utils.ActivityJumper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.TestKit;

/** 新增预约 (smart-store tab's add-booking button): the booking is saved, then shown on its detail as not arrived. */
@RunWith(RobolectricTestRunner.class)
public class AddNewAppointmentActivityTest {
    @Test
    public void savedBookingOpensItsDetail() throws Exception {
        StoreSession.open("13700000002");
        ActivityJumper.openAddNewAppointment();
        AddNewAppointmentActivity add = TestKit.follow(AddNewAppointmentActivity.class);
        TestKit.waitFor(() -> add.getBasicsInfoFragment().getView() != null);
        ((TextView) add.findViewById(R.id.edt_name_search)).setText("Zhao");
        ((TextView) add.findViewById(R.id.edt_phone_search)).setText("13911112222");
        ((TextView) add.findViewById(R.id.edt_time_search)).setText("2099-01-02 10:00");
        // what the project picker (AppointMentListActivity) hands back
        ArrayList<ProjectItem> picked = new ArrayList<>();
        ProjectItem wash = new ProjectItem();
        wash.setName("Wash");
        wash.setPrice(3000);
        picked.add(wash);
        add.getBasicsInfoFragment().onActivityResult(AddNewAppointmentActivity.selectProjectRequestCode, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("SELECT_PROJECT", picked));
        TestKit.tap(add.findViewById(R.id.tv_add_new_appoint_ment));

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
    }
}
