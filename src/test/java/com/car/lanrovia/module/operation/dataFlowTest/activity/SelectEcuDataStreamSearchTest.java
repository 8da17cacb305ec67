/*
 * Publishes three streams for ECU id 9 and opens the selection screen for an EcuInfo that carries
 * only that id. With nothing selected, next must show a toast and start no activity. Typing into
 * the search field must then narrow the adapter's rows.
 */
package com.car.lanrovia.module.operation.dataFlowTest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.info.EcuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.TestKit;

/** Live data needs at least one stream picked; the search keeps the streams whose name holds the text. */
@RunWith(RobolectricTestRunner.class)
public class SelectEcuDataStreamSearchTest {
    @Test
    public void pickRequiredAndSearch() throws Exception {
        LocalServer server = TestKit.start();
        // Two of the three names contain 温度, so the search below must leave 2 of the 3 rows.
        for (String name : new String[]{"发动机转速", "冷却液温度", "进气温度"}) {
            JsonObject s = new JsonObject();
            s.addProperty("ecu_id", "9");
            s.addProperty("name", name);
            server.publish("ecu_stream", s);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EcuInfo ecu = new EcuInfo();
        // Only the id is set, and it links the screen to the published rows through their ecu_id.
        ecu.id = "9";

        SelectEcuDataStreamActivity.startActivity(host, ecu);
        SelectEcuDataStreamActivity select = TestKit.follow(SelectEcuDataStreamActivity.class);
        RecyclerView streams = select.findViewById(R.id.recycler_view_data_flow);
        TestKit.waitFor(() -> streams.getAdapter().getItemCount() == 3);
        TestKit.tap(select.findViewById(2131297771)); // next, nothing picked
        assertEquals("请至少选择一个项目", ShadowToast.getTextOfLatestToast());
        // No activity may be queued, so the toast alone handles the empty selection.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) select.findViewById(2131299156)).setText("温度");
        // The count is read right after setText with no looper idle, so the filtering has to
        // happen as the text changes.
        assertEquals(2, streams.getAdapter().getItemCount());
    }
}
