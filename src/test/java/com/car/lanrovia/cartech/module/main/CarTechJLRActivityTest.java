package com.car.lanrovia.cartech.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.cartech.module.flash.activity.CarTechFlashListActivity;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bluetooth.BluetoothService;
import server.LocalServer;
import server.TestKit;

/**
 * Land Rover/Jaguar activation: without a linked dongle nothing is read from the car, so the
 * function list opens with the hint to connect; a function opens the Land Rover detail, with its price
 * (not bought) and the shop page of its single plan.
 */
@RunWith(RobolectricTestRunner.class)
public class CarTechJLRActivityTest {
    @Test
    public void withoutDongleListsFunctionsWithTheConnectHint() throws Exception {
        LocalServer server = TestKit.start();
        JsonObject f = new JsonObject();
        f.addProperty("name", "氛围灯");
        f.addProperty("func_type_id", 1);
        f.addProperty("cost", 199);
        int id = server.publish("car_func", f);
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        BluetoothService.getInstance().connected = false;
        OperationData data = new OperationData();
        data.functionId = "6";
        data.functionGroupId = "2";

        ActivityJumper.openCarTechJlr(data, 1);
        CarTechJLRActivity entry = TestKit.follow(CarTechJLRActivity.class);
        TestKit.tap(entry.findViewById(R.id.tvUse));
        CarTechFlashListActivity list = TestKit.follow(CarTechFlashListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tip_layout).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestKit.tap(TestKit.row(rows, 0).findViewById(R.id.background));

        CarTeachJLRDetailActivity detail = TestKit.follow(CarTeachJLRDetailActivity.class);
        assertEquals("氛围灯", ((TextView) detail.findViewById(R.id.tv_first)).getText().toString());
        // its price from the function's detail (car/func_detail), not bought; the single plan opens the shop's page of its goods
        TextView price = detail.findViewById(R.id.tv_money_year);
        TestKit.waitFor(() -> "¥199/车".equals(price.getText().toString()));
        assertNotEquals("已购买本功能", ((TextView) detail.findViewById(R.id.tv_has_buy)).getText().toString());
        TestKit.tap(detail.findViewById(R.id.iv_bottom_left));
        String shop = TestKit.follow(WebViewActivity.class).getIntent().getStringExtra("KEY_URL");
        assertTrue(shop, shop.contains("goodId=" + id + "&"));
    }
}
