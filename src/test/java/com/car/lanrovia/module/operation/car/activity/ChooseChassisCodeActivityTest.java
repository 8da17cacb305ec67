/*
 * Drives the hand-pick flow end to end under Robolectric. A local server is seeded with four car
 * models of one brand, and car information launches the picker for a result. The tap helper picks
 * one row per level, then the picker's result intent is passed back to car information so its
 * three fields can be checked. The helper binds rows itself and polls the main looper because each
 * level arrives from the server asynchronously, and model builds the published rows.
 */
package com.car.lanrovia.module.operation.car.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.HomeApplication;
import com.car.lanrovia.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.login.model.CarBrandManager;
import server.LocalServer;

/**
 * Picking the car by hand: from car information, the picker walks chassis code, model and year
 * (each level from the server, narrowed by the earlier picks) and hands all three back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseChassisCodeActivityTest {
    @Test
    public void threeStepsFillCarInformation() throws Exception {
        LocalServer server = LocalServer.start();
        HomeApplication.initSdksAfterAgreement();
        // The four rows hold two chassis codes, F30 under two platforms, and F30 with 3系 in two
        // years, so each pick narrows the next level and picking F30, 3系 and 2018 leaves a single
        // model.
        server.publish("car_model", model("E90", "3系", "2008"));
        server.publish("car_model", model("F30", "3系", "2016"));
        server.publish("car_model", model("F30", "3系", "2018"));
        server.publish("car_model", model("F30", "4系", "2017"));
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Brand 150000 matches the brand_id that model writes into every row, so all four rows
        // belong to the chosen brand.
        CarBrandManager.getInstance().setBrandId("150000");

        CarInformationActivity info = Robolectric.buildActivity(CarInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarInformationActivity.class)).setup().get();
        Thread.sleep(1100); // taps within a second of the last one are dropped
        info.findViewById(R.id.layout_platform_code).performClick();
        // The picker is started for a result, so its intent is kept here and handed back with
        // receiveResult later.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        ChooseChassisCodeActivity picker = Robolectric.buildActivity(ChooseChassisCodeActivity.class, pick.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycler_view);

        // Each tap waits until its level has loaded, and the taps follow the picker's order of
        // chassis code, platform and year.
        tap(rows, "F30");
        tap(rows, "3系");
        tap(rows, "2018");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Robolectric does not deliver the result by itself, so the test passes the picker's
        // result intent back to car information by hand.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("F30", ((EditText) info.findViewById(R.id.et_chassis_code)).getText().toString());
        assertEquals("3系", ((EditText) info.findViewById(R.id.et_model_name)).getText().toString());
        assertEquals("2018", ((EditText) info.findViewById(R.id.et_year_of_production)).getText().toString());
    }

    /** Waits for the level to show {@code value} among its rows, then taps that row. */
    private static void tap(RecyclerView rows, String value) throws InterruptedException {
        // getAdapter returns a wildcard-typed adapter, and the unchecked cast lets
        // createViewHolder and bindViewHolder take a plain ViewHolder.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        // The helper tries 200 rounds with a 20 ms sleep and a main-looper idle each, about four
        // seconds, before it fails.
        for (int i = 0; i < 200; i++) {
            for (int p = 0; p < adapter.getItemCount(); p++) {
                // A holder is created and bound for every position instead of reading laid-out
                // children, so a match does not need the RecyclerView to be measured.
                RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(p));
                adapter.bindViewHolder(row, p);
                android.widget.TextView text = row.itemView.findViewById(R.id.tv_item);
                // The first row whose text equals the value exactly is clicked, and the helper
                // returns at once.
                if (value.contentEquals(text.getText())) {
                    text.performClick();
                    return;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row " + value);
    }

    /**
     * Builds one car_model row under brand 150000 from the three values a pick level shows.
     */
    private static JsonObject model(String chassis, String platform, String year) {
        JsonObject m = new JsonObject();
        m.addProperty("brand_id", 150000);
        m.addProperty("chassis_code", chassis);
        m.addProperty("car_platform_name", platform);
        m.addProperty("model_year", year);
        return m;
    }
}
