package com.car.lanrovia.saas.car;

import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.follow;
import static server.TestKit.json;
import static server.TestKit.tap;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.SaasTestSupport;
import com.car.lanrovia.saas.main.SaasMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.LocalServer;

/** The car picker of a new customer car: a brand the platform publishes, then one of its models' platforms and styles; the form shows the three names. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBrandActivityTest {
    @Test
    public void publishedBrandPlatformAndStyleArePicked() throws Exception {
        SaasMainActivity main = SaasTestSupport.openWorkbench(SaasTestSupport.ownerOfNewStore("13900000034", "Oak Garage"));
        LocalServer server = LocalServer.start();
        server.publish("brand", json("brand_id", 7, "name", "Audi"));
        server.publish("car_model", json("brand_id", 7, "car_platform_name", "A4L", "style_name", "2020款 40 TFSI"));

        tap(main.findViewById(R.id.add_car));
        NewCustomerCarActivity form = follow(NewCustomerCarActivity.class);
        tap(form.findViewById(R.id.car_style_layout));
        ChooseBrandActivity brands = follow(ChooseBrandActivity.class);
        tapText(brands, "Audi");
        ChooseCarInformationActivity models = follow(ChooseCarInformationActivity.class);
        tapText(models, "A4L");
        tapText(models, "2020款 40 TFSI");
        waitFor(models::isFinishing);

        shadowOf(brands).receiveResult(shadowOf(brands).getNextStartedActivityForResult().intent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(request.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        waitFor(() -> "Audi A4L 2020款 40 TFSI".equals(((TextView) form.findViewById(R.id.car_style)).getText().toString()));
    }
}
