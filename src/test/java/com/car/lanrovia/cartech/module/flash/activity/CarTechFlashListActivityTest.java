/*
 * Publishes two functions of one type on the local server, differing only in platform. It opens
 * the list with the extras the year list passes, expects only the function whose platform matches
 * KEY_CAR_MODEL_ID, and taps it. It then follows the detail screen and waits for the price built
 * from the function's cost.
 */
package com.car.lanrovia.cartech.module.flash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import server.TestKit;

/**
 * Programming functions of a model year (as the year list opens them): the server's functions of
 * the type and platform; one opens its detail with its price, not bought.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTechFlashListActivityTest {
    @Test
    public void functionOpensItsDetailWithPrice() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("car_func", function("自动大灯", 2, 41, 99));
        // Platform 42 does not match the intent's model id of 41, so this function must stay out
        // of the list.
        server.publish("car_func", function("仪表动画", 2, 42, 59)); // another model year
        // A running activity is set up first, to stand for the screen that opens the list.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        OperationData data = new OperationData();
        data.functionId = "5";
        data.functionGroupId = "2";

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTechFlashListActivity.class)
                .putExtra("KEY_OPERATION_DATA", data)
                .putExtra("KEY_PLATFORM_DISPLAY_NAME", "3系 2019")
                .putExtra("KEY_CAR_PLATFORM", "3系")
                .putExtra("KEY_FUNC_TYPE_ID", 2)
                .putExtra("KEY_CAR_MODEL_ID", 41);
        CarTechFlashListActivity list = Robolectric.buildActivity(CarTechFlashListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Exactly one row: a count of 2 would mean the platform filter was not applied.
        TestKit.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = TestKit.row(rows, 0);
        assertEquals("自动大灯", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TestKit.tap(row.findViewById(R.id.background));

        CarTechFuncDetailActivity detail = TestKit.follow(CarTechFuncDetailActivity.class);
        TextView price = detail.findViewById(R.id.tv_money_year);
        // A cost of 99 is shown as "¥99/车"; the price loads asynchronously, so it is waited for
        // rather than read once.
        TestKit.waitFor(() -> "¥99/车".equals(price.getText().toString()));
        assertNotEquals("已购买本功能", ((TextView) detail.findViewById(R.id.tv_has_buy)).getText().toString());
    }

    /**
     * Builds one car_func record; the summary is the name followed by a fixed suffix.
     */
    private static JsonObject function(String name, int type, int platform, int cost) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("summary", name + "编程");
        f.addProperty("func_type_id", type);
        f.addProperty("car_platform_id", platform);
        f.addProperty("cost", cost);
        return f;
    }
}
