/*
 * Publishes two series and loads a car, then opens the series screen. The read car's series must
 * come first and carry a marker. Tapping any other series shows a confirmation dialog and starts
 * no screen.
 */
package com.car.lanrovia.cartech.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import server.LocalServer;
import server.TestKit;

/**
 * Programming series: the series of the car read (its FA's vehicle code, from the coding scripts
 * as test data) comes first and is marked; another series asks for confirmation before its years.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTechMainMatchTest {
    @Test
    public void carSeriesFirstOthersConfirmed() throws Exception {
        LocalServer server = TestKit.start();
        // X5 is published first, so "3系" at the top shows the read car's series was moved up
        // rather than the server's order kept.
        server.publish("car_series", series("X5", "G05"));
        server.publish("car_series", series("3系", "F30"));
        TestKit.loadBmwCar(true);

        ActivityJumper.openCarTechMain(new OperationData(), 1);
        CarTechMainActivity screen = TestKit.follow(CarTechMainActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        View first = TestKit.row(rows, 0);
        assertEquals("3系", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // current_platform2 is the marker that shows this row is the car's series.
        assertEquals(View.VISIBLE, first.findViewById(R.id.current_platform2).getVisibility());

        TestKit.tap(TestKit.row(rows, 1).findViewById(R.id.background));
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        // Nothing is started before the user confirms, so the year screen does not open yet.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Uses type 1, the type openCarTechMain is given above, so both series are listed.
     */
    private static JsonObject series(String model, String chassis) {
        JsonObject s = new JsonObject();
        s.addProperty("car_brand_id", 10000);
        s.addProperty("car_model", model);
        s.addProperty("chassis_code", chassis);
        s.addProperty("func_type_id", 1);
        return s;
    }
}
