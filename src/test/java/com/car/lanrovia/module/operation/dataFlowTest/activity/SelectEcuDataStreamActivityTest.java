/*
 * Runs the live-data path with two published streams for ECU id 7. The selection screen is started
 * directly with an EcuInfo row, both streams are selected at once, and next opens the live screen.
 * After start, the live screen is polled until the second stream's row shows the expected reading.
 * The stream.DataStream scripts are loaded before the screens open.
 */
package com.car.lanrovia.module.operation.dataFlowTest.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.info.EcuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;
import server.TestKit;

/**
 * Live data: a control unit's streams come from the server; all picked, the live screen reads
 * their values through the vehicle scripts (test data in resources/lua) once started.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectEcuDataStreamActivityTest {
    @Test
    public void pickedStreamsShowLiveValues() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("ecu_stream", stream("发动机转速", "rpm"));
        // publish returns the new row's id, and the coolant id is kept because the expected live
        // reading is derived from it.
        int coolant = server.publish("ecu_stream", stream("冷却液温度", "°C"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestKit.loadScripts("stream.DataStream");
        // The published streams are matched to this ECU only through id, which equals their ecu_id
        // of 7, and the other fields fill the row as the list would.
        EcuInfo ecu = new EcuInfo(); // a row of the control-unit list
        ecu.id = "7";
        ecu.sort = "1";
        ecu.name = "发动机控制单元";
        ecu.send_address = "7E0";
        ecu.receive_address = "7E8";

        SelectEcuDataStreamActivity.startActivity(host, ecu);
        SelectEcuDataStreamActivity select = TestKit.follow(SelectEcuDataStreamActivity.class);
        RecyclerView streams = select.findViewById(R.id.recycler_view_data_flow);
        TestKit.waitFor(() -> streams.getAdapter().getItemCount() == 2);
        TestKit.tap(select.findViewById(2131297168)); // select all
        TestKit.tap(select.findViewById(2131297771)); // next

        ShowEcuDataStreamActivity live = TestKit.follow(ShowEcuDataStreamActivity.class);
        TestKit.tap(live.findViewById(2131296550)); // start
        RecyclerView values = live.findViewById(R.id.recycler_view_data_flow);
        // Row 2 is the second stream after the header, and its expected text is the coolant id
        // times 100, so an id of 2 must read 200.
        TestKit.waitFor(() -> String.valueOf(coolant * 100).equals(((TextView) TestKit.row(values, 2).findViewById(2131299154)).getText().toString()));
        assertEquals(3, values.getAdapter().getItemCount()); // header and the two streams
    }

    /**
     * Every stream is placed under ECU 7 with start_position 0 and length 2, so only the name and
     * the unit differ.
     */
    private static JsonObject stream(String name, String unit) {
        JsonObject s = new JsonObject();
        s.addProperty("ecu_id", "7");
        s.addProperty("name", name);
        s.addProperty("unit", unit);
        s.addProperty("start_position", "0");
        s.addProperty("length", "2");
        return s;
    }
}
