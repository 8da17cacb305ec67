/*
 * Checks the control-unit list path. One ECU row for brand 20000 is published, the brand is
 * selected, and the session is asked to open the selector, whose intent is read from the host
 * activity and built into the screen. The test polls until the adapter has rows, lays the list out
 * so that a child view exists, and checks the name. Clicking the name must then start the
 * data-stream selection.
 */
package com.car.lanrovia.module.operation.dataFlowTest.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.HomeApplication;
import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.login.model.CarBrandManager;
import server.LocalServer;

/**
 * Live data by ECU: the engine asks the session for the control-unit list, which comes from the
 * server for the brand; tapping one opens its data-stream selection.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectControlUnitActivityTest {
    @Test
    public void listsBrandEcusAndOpensTheirStreams() throws Exception {
        LocalServer server = LocalServer.start();
        HomeApplication.initSdksAfterAgreement();
        JsonObject ecu = new JsonObject();
        ecu.addProperty("brand_id", 20000);
        ecu.addProperty("name", "发动机控制单元");
        ecu.addProperty("send_address", "7E0");
        ecu.addProperty("receive_address", "7E8");
        // The row's brand_id matches the brand set below, and the send and receive addresses go
        // with it but are not asserted.
        server.publish("ecu", ecu);
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CarBrandManager.getInstance().setBrandId("20000");

        AppConfig.getAppSession().openControlUnitSelect(new OperationData());
        // The intent that the session started is taken from the host activity's shadow.
        Intent started = shadowOf(host).getNextStartedActivity();
        SelectControlUnitActivity screen = Robolectric.buildActivity(SelectControlUnitActivity.class, started).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view_data_flow);
        // The list arrives asynchronously, so the test polls up to 200 times, 20 ms apart, and
        // idles the main looper each time.
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Without measure and layout the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView name = (TextView) rows.getChildAt(0).findViewById(2131297334);
        assertEquals("发动机控制单元", name.getText().toString());

        name.performClick();
        Intent streams = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectEcuDataStreamActivity.class.getName(), streams.getComponent().getClassName());
    }
}
