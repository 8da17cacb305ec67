/*
 * Switches the car-wash reminder on through its edit screen, with 7 days and a project supplied as
 * a faked picker result, then confirms. A second list screen is built afterwards and must show the
 * reminder as 开启中, which shows the setting came back from the server and not from the first
 * screen's state.
 */
package com.car.lanrovia.smartStore.pushArrive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.project.ProjectItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.TestKit;

/** 推送触达: the car-wash reminder switched on with its days and trigger project is saved and shows as on. */
@RunWith(RobolectricTestRunner.class)
public class PushArriveActivityTest {
    @Test
    public void carWashReminderSwitchedOnIsKept() throws Exception {
        StoreSession.open("13700000006");
        PushArriveActivity list = Robolectric.buildActivity(PushArriveActivity.class).setup().get();
        // The car-wash block is waited for because it turns visible only after the reminder list
        // has loaded.
        TestKit.waitFor(() -> list.findViewById(R.id.clean_car_container).getVisibility() == android.view.View.VISIBLE);
        TestKit.tap(list.findViewById(R.id.clean_edit));
        SavePushInfoActivity save = TestKit.follow(SavePushInfoActivity.class);
        TestKit.tap(save.findViewById(R.id.switch_btn));
        ((TextView) save.findViewById(R.id.day)).setText("7");
        TestKit.tap(save.findViewById(R.id.choose_project_container));
        // The project picker is answered directly: a one-item list with id 1 is returned under
        // SELECT_PROJECT for the request the save screen started.
        Intent picker = shadowOf(save).getNextStartedActivityForResult().intent;
        ArrayList<ProjectItem> picked = new ArrayList<>();
        ProjectItem wash = new ProjectItem();
        wash.setId(1);
        wash.setName("Wash");
        picked.add(wash);
        shadowOf(save).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECT_PROJECT", picked));
        TestKit.tap(save.findViewById(R.id.confirm));
        // Waiting for the save screen to finish keeps the reload below from racing the save
        // request.
        TestKit.waitFor(save::isFinishing);

        PushArriveActivity again = Robolectric.buildActivity(PushArriveActivity.class).setup().get();
        TextView status = again.findViewById(R.id.clean_car_status);
        TestKit.waitFor(() -> "开启中".contentEquals(status.getText()));
    }
}
