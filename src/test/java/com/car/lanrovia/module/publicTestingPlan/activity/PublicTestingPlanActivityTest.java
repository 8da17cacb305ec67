/*
 * Drives the public-testing plan screen against the local test server: a signed-in user, one
 * published function record, then the screen built straight from its intent factory. The test
 * waits for that record's name to render, then goes through the activation tap, the confirmation
 * dialog's right button and the server's activation endpoint. It finally checks that the login
 * model still reports no public testing and that the bottom offer stays visible.
 */
package com.car.lanrovia.module.publicTestingPlan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** The plan lists the functions under public testing; activating without a granted qualification is refused and the offer stays. */
@RunWith(RobolectricTestRunner.class)
public class PublicTestingPlanActivityTest {
    @Test
    public void listsFunctionsAndActivationStaysRefused() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000021");
        // Every property is added as a string, the counts included, in the same shape as the other
        // fields.
        JsonObject function = new JsonObject();
        function.addProperty("func_name", "Adaptive cruise calibration");
        function.addProperty("car_brand_name", "Testmark");
        function.addProperty("func_group_id", "1");
        function.addProperty("func_group_name", "特殊功能");
        function.addProperty("car_model_name", "Series 3");
        function.addProperty("car_count", "3");
        function.addProperty("limit_count", "10");
        server.publish("public_testing", function);

        PublicTestingPlanActivity plan = Robolectric.buildActivity(PublicTestingPlanActivity.class, PublicTestingPlanActivity.getIntent(null)).setup().get();
        View root = plan.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "Adaptive cruise calibration", true) != null);

        TestKit.tap(plan.findViewById(R.id.tv_activate_qualification));
        // The right button must read the ensure string, so tapping the wrong dialog fails here
        // rather than on the tap.
        TextView ensure = ShadowDialog.getLatestDialog().findViewById(R.id.right);
        assertEquals(plan.getString(R.string.ensure), ensure.getText().toString());
        TestKit.tap(ensure);
        // Waiting for exactly one recorded activation call shows the request went out once before
        // the refusal is checked.
        TestKit.waitFor(() -> server.records("public_testing/activation_qualification").size() == 1);
        assertFalse(LoginModel.getInstance2().isPublicTesting());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.ll_public_testing_bottom_layout).getVisibility());
    }
}
