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
        StoreSession s = StoreSession.open("13700000023");
        JsonObject category = new JsonObject();
        category.addProperty("name", "Tyres");
        int tyres = s.server.publish("project_category", category);
        s.post(ApiConfig.SaasUrls.SAVE_PROJECT, TestKit.map("cid", s.cid, "name", "Tyre swap", "price", 12000, "categoryId", tyres,
                "launched", 1), new TypeToken<YSResponse<Object>>() {}.getType());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppointMentListActivity.class) // as BasicsInfoFragment opens it
                .putExtra("SELECT_MOBILE", "").putExtra("SELECT_ORDER_ID", 0);
        AppointMentListActivity picker = Robolectric.buildActivity(AppointMentListActivity.class, open).setup().get();
        android.view.View row = TestKit.row(picker.findViewById(R.id.recyclerView), 1); // after 非标准项目
        assertEquals("Tyre swap", ((TextView) row.findViewById(R.id.projectName)).getText().toString());
        TestKit.tap(row.findViewById(R.id.viewAdd));
        TestKit.tap(picker.findViewById(R.id.tv_edit));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<ProjectItem> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SELECT_PROJECT");
        assertEquals("Tyre swap", picked.get(0).getName());
        assertEquals(12000, picked.get(0).getPrice());
    }
}
