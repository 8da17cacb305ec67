package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static server.TestKit.findText;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.content.Intent;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.ClearDTCActivity;
import com.car.lanrovia.module.main.MainActivity;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.model.CarBrandManager;
import server.LocalServer;
import server.TestKit;

/** Home tab: the brand's home tiles come from the platform's function list; 快删故障 opens the quick DTC clear with its operation. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void quickClearTileOpensClearDtc() throws Exception {
        LocalServer server = TestKit.start();
        JsonObject brand = new JsonObject();
        brand.addProperty("brand_id", "999990");
        brand.addProperty("logic_id", "999990");
        brand.addProperty("name", "演示车");
        server.publish("brand", brand);
        JsonObject tile = new JsonObject();
        tile.addProperty("car_brand_id", 999990);
        tile.addProperty("list", "homepage_function_list");
        tile.addProperty("name", "快删故障");
        tile.addProperty("func_logic_id", "999991");
        server.publish("function", tile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // loads the brands
        CarBrandManager brands = CarBrandManager.getInstance();
        waitFor(() -> brands.getBrandsByGroup().values().stream().flatMap(java.util.List::stream).anyMatch(b -> "999990".equals(b.id)));
        brands.setBrandId("999990"); // the brand picked earlier

        waitFor(() -> findText(main.getWindow().getDecorView(), "快删故障") != null);
        tap(((View) findText(main.getWindow().getDecorView(), "快删故障").getParent()).findViewById(R.id.background)); // the row's tap area

        Intent clear = waitForStart(ClearDTCActivity.class);
        assertEquals("999991", ((OperationData) clear.getSerializableExtra("KEY_OPERATION_DATA")).functionLogicId);
    }
}
