/*
 * Publishes one brand on the local server, opens the poster settings with PROJECT_POSTER_TYPE 2,
 * and follows the brand button's intent into the brand picker by hand. After the single row is
 * picked and confirmed, the picker's result intent is fed back to the poster screen, which must
 * then show the brand as 已选：Skoda.
 */
package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.TestKit;

/** 刷隐藏项目海报's brand (宣传海报 > 刷隐藏功能): the platform's brand picked comes back to the poster settings. */
@RunWith(RobolectricTestRunner.class)
public class SelectPosterBrandActivityTest {
    @Test
    public void pickedBrandComesBack() throws Exception {
        StoreSession s = StoreSession.open("13700000028");
        JsonObject brand = new JsonObject();
        brand.addProperty("brand_id", 12);
        brand.addProperty("name", "Skoda");
        brand.addProperty("group", "S");
        s.server.publish("brand", brand);

        CreateProjectPosterActivity poster = Robolectric.buildActivity(CreateProjectPosterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateProjectPosterActivity.class).putExtra("PROJECT_POSTER_TYPE", 2)).setup().get();
        TestKit.tap(poster.findViewById(R.id.view_next_brand));
        // The intent that the poster started for result is reused to build the picker, so the
        // picker gets exactly the extras the poster sent.
        Intent open = shadowOf(poster).getNextStartedActivityForResult().intent;
        SelectPosterBrandActivity brands = Robolectric.buildActivity(SelectPosterBrandActivity.class, open).setup().get();
        android.view.View row = TestKit.row(brands.findViewById(R.id.recyclerview), 0);
        assertEquals("Skoda", ((TextView) row.findViewById(R.id.tv_brand_name)).getText().toString());
        TestKit.tap(row);
        TestKit.tap(brands.findViewById(R.id.tvConfirm));

        assertEquals(Activity.RESULT_OK, shadowOf(brands).getResultCode());
        // The two activities were built apart, so the picker's result is handed to the poster
        // here; receiveResult finds the request code through the same intent that was started.
        shadowOf(poster).receiveResult(open, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        assertEquals("已选：Skoda", ((TextView) poster.findViewById(R.id.tv_selected_brand)).getText().toString());
    }
}
