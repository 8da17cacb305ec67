/*
 * Publishes three functions of one type, opens the list and checks the search box and the
 * newest-first sort. Filtering is checked right after setText, so the list must update
 * synchronously on a text change.
 */
package com.car.lanrovia.cartech.module.flash.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;
import server.TestKit;

/** The function list's search keeps the names that hold the text; "newest" reloads newest first. */
@RunWith(RobolectricTestRunner.class)
public class CarTechFlashListSearchTest {
    @Test
    public void searchAndNewestFirst() throws Exception {
        LocalServer server = TestKit.start();
        // Only the type is set, with no platform, and the intent has no model id, so all three are
        // expected in the list.
        for (String name : new String[]{"LED大灯", "仪表动画", "日间行车灯"}) {
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            f.addProperty("func_type_id", 1);
            server.publish("car_func", f);
        }
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTechFlashListActivity.class)
                .putExtra("KEY_OPERATION_DATA", new OperationData())
                .putExtra("KEY_FUNC_TYPE_ID", 1);
        CarTechFlashListActivity list = Robolectric.buildActivity(CarTechFlashListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> rows.getAdapter().getItemCount() == 3);

        ((EditText) list.findViewById(R.id.editTextSearch)).setText("led");
        assertEquals(1, rows.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.editTextSearch)).setText("");

        // The screen_layout tap opens the sort dialog, and its newText entry picks newest first.
        TestKit.tap(list.findViewById(R.id.screen_layout));
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.newText));
        // The last published function must come to the top once the list reloads.
        TestKit.waitFor(() -> rows.getAdapter().getItemCount() == 3
                && "日间行车灯".equals(((TextView) TestKit.row(rows, 0).findViewById(R.id.title)).getText().toString()));
    }
}
