/*
 * Opens the series screen the way ActivityJumper does for the programming function, with a brand
 * and a function type. It expects only the series of that brand and type and follows a tap to the
 * year screen with the chassis and type. It then checks the help screen with its picture, and the
 * notes page's title and URL.
 */
package com.car.lanrovia.cartech.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import app.login.model.CarBrandManager;
import server.LocalServer;
import server.TestKit;

/** Programming: the brand's series that have functions of the type are listed; a series opens its years, the help its page, the
 * notes the flashing process page. */
@RunWith(RobolectricTestRunner.class)
public class CarTechMainActivityTest {
    @Test
    public void seriesOfTheFunctionTypeOpenTheirYears() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("car_series", series("3系", "F30", 2));
        // Type 3 differs from the requested type 2, so this series must not be listed.
        server.publish("car_series", series("X5", "G05", 3)); // another function type
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen the programming function was picked on
        // Matches the car_brand_id that series() gives every record.
        CarBrandManager.getInstance().setBrandId("10000");
        OperationData data = new OperationData();
        data.functionName = "编程";
        data.project_tag = 2;

        // The second argument, 2, is the function type the list is filtered by, and the year
        // screen receives it as KEY_FUNC_TYPE_ID.
        ActivityJumper.openCarTechMain(data, 2);
        CarTechMainActivity screen = TestKit.follow(CarTechMainActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The adapter may still be null until the first server reply, hence the null check.
        TestKit.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        android.view.View row = TestKit.row(rows, 0);
        assertEquals("3系", ((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
        TestKit.tap(row.findViewById(R.id.background)); // the row's tap area under its texts

        Intent years = TestKit.follow(CarTechYearActivity.class).getIntent();
        // The chassis code comes from the tapped series record, "F30" for "3系".
        assertEquals("F30", years.getStringExtra("KEY_CHASSIS_CODE"));
        assertEquals(2, years.getIntExtra("KEY_FUNC_TYPE_ID", 0));

        TestKit.tap(screen.findViewById(R.id.select_car_text)); // how to tell the model
        CarTechAllActivity help = TestKit.follow(CarTechAllActivity.class);
        // The help screen is checked both for its text and for a loaded picture.
        assertNotNull(TestKit.findText(help.getWindow().getDecorView(), "如何确定您的车型车款"));
        assertNotNull(((android.widget.ImageView) help.findViewById(R.id.car_list_image)).getDrawable()); // the help picture
        TestKit.tapText(screen, screen.getString(R.string.service_tips_flash_ware_note)); // the flashing notes
        Intent notes = TestKit.follow(WebViewActivity.class).getIntent();
        assertEquals(screen.getString(R.string.flash_process), notes.getStringExtra("KEY_TITLE"));
        // The notes page's URL comes from the API configuration, not from the tapped text.
        assertEquals(ApiConfig.getPlatformPreviewUrl(), notes.getStringExtra("KEY_URL"));
    }

    /**
     * Every series gets brand 10000, so only the type and model tell the records apart.
     */
    private static JsonObject series(String model, String chassis, int type) {
        JsonObject s = new JsonObject();
        s.addProperty("car_brand_id", 10000);
        s.addProperty("car_model", model);
        s.addProperty("chassis_code", chassis);
        s.addProperty("func_type_id", type);
        return s;
    }
}
