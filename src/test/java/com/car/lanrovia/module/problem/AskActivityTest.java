/*
 * Publishes a brand and a model linked by the same brand_id, then opens the ask screen. It taps
 * brand, platform and chassis in turn and checks that the screen closes. The question screen it
 * starts must carry the combined car name, the brand id, and the model id the server assigned.
 */
package com.car.lanrovia.module.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;
import server.TestKit;

/** Asking starts with the car: brand, platform and chassis are picked from the server's lists and the question screen gets them. */
@RunWith(RobolectricTestRunner.class)
public class AskActivityTest {
    @Test
    public void pickedCarReachesQuestionScreen() throws Exception {
        LocalServer server = TestKit.start();
        JsonObject brand = new JsonObject();
        brand.addProperty("brand_id", "150001");
        brand.addProperty("name", "Testmark");
        server.publish("brand", brand);
        JsonObject model = new JsonObject();
        model.addProperty("brand_id", "150001");
        model.addProperty("chassis_code", "F30");
        model.addProperty("car_platform_name", "Series 3");
        // The server's id for the model, which the question screen must receive as its type id
        // string.
        int modelId = server.publish("car_model", model);

        ActivityJumper.openAsk();
        AskActivity ask = TestKit.follow(AskActivity.class);
        TestKit.tapText(ask, "Testmark");
        TestKit.tapText(ask, "Series 3");
        TestKit.tapText(ask, "F30");
        // Picking the chassis ends the selection, so the ask screen is already finishing when the
        // question screen is followed.
        assertTrue(ask.isFinishing());

        AskDetailActivity detail = TestKit.follow(AskDetailActivity.class);
        // The name joins the three picks with spaces: Testmark, Series 3 and F30 give "Testmark
        // Series 3 F30".
        assertEquals("Testmark Series 3 F30", detail.getIntent().getStringExtra("TYPE_CAR_NAME"));
        assertEquals("150001", detail.getIntent().getStringExtra("TYPE_CAR_BRAND_ID"));
        assertEquals(String.valueOf(modelId), detail.getIntent().getStringExtra("TYPE_CAR_TYPE_ID"));
    }
}
