/*
 * Drives the booking project picker against the local test server. One test publishes a category,
 * saves a launched project for the signed-in store, opens the picker with an empty mobile and
 * order id 0, adds the project's row and checks that the confirm returns the project with its name
 * and price. The other saves a booking that carries one project and marks it paid on the server.
 * It then opens the picker for that booking's mobile and id and checks that the 待使用项目 tab lists
 * the project with the order number the server returned.
 */
package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.project.ProjectItem;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiConfig;
import server.TestKit;

/** 新增项目 (a booking's project picker): the store's project added here goes back to the booking. */
@RunWith(RobolectricTestRunner.class)
public class AppointMentListActivityTest {
    @Test
    public void addedProjectGoesBack() throws Exception {
        // Each test opens its own session with a distinct mobile, so stores and their data stay
        // apart between tests.
        StoreSession s = StoreSession.open("13700000023");
        JsonObject category = new JsonObject();
        category.addProperty("name", "Tyres");
        // publish returns the new category's id, which the saved project below refers to as
        // categoryId.
        int tyres = s.server.publish("project_category", category);
        s.post(ApiConfig.SaasUrls.SAVE_PROJECT, TestKit.map("cid", s.cid, "name", "Tyre swap", "price", 12000, "categoryId", tyres,
                "launched", 1), new TypeToken<YSResponse<Object>>() {}.getType());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppointMentListActivity.class) // as BasicsInfoFragment opens it
                .putExtra("SELECT_MOBILE", "").putExtra("SELECT_ORDER_ID", 0);
        // setup() runs create, start and resume, so the picker has loaded its list before its rows
        // are read.
        AppointMentListActivity picker = Robolectric.buildActivity(AppointMentListActivity.class, open).setup().get();
        android.view.View row = TestKit.row(picker.findViewById(R.id.recyclerView), 1); // after 非标准项目
        assertEquals("Tyre swap", ((TextView) row.findViewById(R.id.projectName)).getText().toString());
        TestKit.tap(row.findViewById(R.id.viewAdd));
        TestKit.tap(picker.findViewById(R.id.tv_edit));

        // The result is read from the shadow, because no calling activity is there to receive it.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<ProjectItem> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SELECT_PROJECT");
        assertEquals("Tyre swap", picked.get(0).getName());
        // The price is sent as 12000 and comes back as 12000, so the picker keeps the unit that
        // SAVE_PROJECT stored.
        assertEquals(12000, picked.get(0).getPrice());
    }

    /** 待使用项目: a project the customer paid online (a test's payment: billing is not rebuilt) on a booking is offered to use. */
    @Test
    public void paidProjectIsOfferedToUse() throws Exception {
        StoreSession s = StoreSession.open("13700000053");
        // The save's answer carries the new booking id in result; that id is used both for the
        // payment and as SELECT_ORDER_ID.
        int booking = s.<Integer>post(ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE, TestKit.map("id", 0, "cid", s.cid, "status", 1,
                "mobile", "13988887777", "truename", "Li", "expectTime", "2099-04-05 14:00", "projects",
                java.util.List.of(TestKit.map("id", 7, "projectId", 7, "name", "Oil change", "price", 19900))),
                new TypeToken<YSResponse<Integer>>() {}.getType()).result;
        // payProjectOrder returns the order number that the row must show after 订单编号：.
        String order = s.server.payProjectOrder(booking);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppointMentListActivity.class)
                .putExtra("SELECT_MOBILE", "13988887777").putExtra("SELECT_ORDER_ID", booking);
        AppointMentListActivity picker = Robolectric.buildActivity(AppointMentListActivity.class, open).setup().get();
        // The tab is tapped first so that its list, recycler_view, is the one read; it is a
        // different view from the first test's recyclerView.
        TestKit.tap(picker.findViewById(R.id.tv_tobe_use_project));
        android.view.View row = TestKit.row(picker.findViewById(R.id.recycler_view), 0);
        assertEquals("Oil change", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("订单编号：" + order, ((TextView) row.findViewById(R.id.tvOrderNumber)).getText().toString());
    }
}
