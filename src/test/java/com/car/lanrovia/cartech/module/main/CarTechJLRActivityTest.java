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
import app.login.model.CarBrandManager;
import app.login.model.LoginModel;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * Land Rover/Jaguar activation: without a linked dongle nothing is read from the car, so the
 * function list opens with the hint to connect; a function opens the Land Rover detail, with its price
 * (not bought) and the shop page of its single plan. With the car read through the linked dongle, the
 * list holds only the functions the car's coding data names.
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

    @Test
    public void linkedCarListsTheFunctionsItsCodingDataHolds() throws Exception {
        LocalServer server = TestKit.startWithCar("13800000039", 60000, "SALGA2", "揽胜", "2019", "L405");
        server.publish("car_func", TestKit.json("name", "氛围灯", "func_type_id", 1, "custom_func_id", 7));
        server.publish("car_func", TestKit.json("name", "后视镜折叠", "func_type_id", 1, "custom_func_id", 8)); // not in this car
        TestKit.loadScripts("vin.NoVin", "jlr.Functions");
        CarBrandManager.getInstance().setBrandId("60000"); // picked on the main screen
        TelviTixManager.getInstance().setCarCode("60000");
        android.app.Dialog car = TestKit.runBrandFunction(server, LoginModel.getInstance2().getLoginToken(), "0A1B2C3D4E39", "1490003",
                d -> d.findViewById(R.id.carPlatformName) != null && d.findViewById(R.id.sure).isEnabled());
        TestKit.tap(car.findViewById(R.id.sure)); // the box has read the car
        OperationData data = new OperationData();
        data.functionLogicId = "1490001"; // the brand's function activation
        data.functionId = "6";
        data.functionGroupId = "2";
        TelviTixManager.getInstance().execute(data, null);

        TestKit.tap(TestKit.follow(CarTechJLRActivity.class).findViewById(R.id.tvUse));
        CarTechFlashListActivity list = Robolectric.buildActivity(CarTechFlashListActivity.class,
                TestKit.waitForStart(CarTechFlashListActivity.class)).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.tip_layout).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestKit.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("氛围灯", ((TextView) TestKit.row(rows, 0).findViewById(R.id.title)).getText().toString());
    }
}
