package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.project.AddProjectActivity;
import com.car.lanrovia.smartStore.project.ShopProjectsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.TestKit;

/** 门店项目: a project added on AddProjectActivity is stored and listed on ShopProjectsActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShopProjectsActivityTest {
    @Test
    public void addedProjectIsListed() throws Exception {
        StoreSession s = StoreSession.open("13700000001");
        JsonObject category = new JsonObject();
        category.addProperty("name", "Polish");
        s.server.publish("project_category", category);

        AddProjectActivity add = Robolectric.buildActivity(AddProjectActivity.class).setup().get();
        RecyclerView categories = add.findViewById(R.id.recycler_project_type);
        int last = 0;
        TestKit.row(categories, 0);
        last = categories.getAdapter().getItemCount() - 1;
        TestKit.tap(TestKit.row(categories, last));
        ((EditText) add.findViewById(R.id.edt_project_name)).setText("Full polish");
        ((EditText) add.findViewById(R.id.edt_project_price)).setText("88.5");
        TestKit.tap(add.findViewById(R.id.tv_confirm));
        TestKit.waitFor(add::isFinishing);

        ShopProjectsActivity list = Robolectric.buildActivity(ShopProjectsActivity.class).setup().get();
        android.view.View row = TestKit.row(list.findViewById(R.id.recyclerView), 0);
        assertEquals("Full polish", ((TextView) row.findViewById(R.id.tv_project_name)).getText().toString());
        assertEquals("Polish", ((TextView) row.findViewById(R.id.tv_project_sort)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_project_describe)).getText().toString().contains("88.5"));
    }
}
