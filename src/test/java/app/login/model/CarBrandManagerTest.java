package app.login.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.lanrovia.interfaces.result.CarBrandListResult;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;
import server.TestKit;

/** The brand list of the brand tab (CarBrandManager.requestBrandList, as BrandFragment asks for it after a pick). */
@RunWith(RobolectricTestRunner.class)
public class CarBrandManagerTest {
    /** The brands picked before (SP KEY_BRAND_LIST, newest first) head the top brands; the featured ones fill up to six. */
    @Test
    public void pickedBrandsHeadTheTopBrands() throws Exception {
        LocalServer server = TestKit.start();
        String[][] brands = {{"11", "A", "true"}, {"12", "B", "true"}, {"13", "C", "false"}, {"14", "D", "false"}};
        for (String[] b : brands) {
            JsonObject brand = new JsonObject();
            brand.addProperty("brand_id", b[0]);
            brand.addProperty("logic_id", b[0]);
            brand.addProperty("name", "Brand " + b[0]);
            brand.addProperty("group", b[1]);
            brand.addProperty("featured", Boolean.parseBoolean(b[2]));
            server.publish("brand", brand);
        }
        SPUtils.getInstance().putString("KEY_BRAND_LIST", "[\"14\",\"99\",\"13\"]"); // 99: a brand the platform dropped
        org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the brand tab's screen
        CarBrandManager manager = CarBrandManager.getInstance(); // asks for the list as it is made

        manager.requestBrandList();
        TestKit.waitFor(() -> !manager.getSelectedBrands().isEmpty());
        List<String> top = new ArrayList<>();
        for (CarBrandListResult.Brand b : manager.getSelectedBrands()) top.add(b.id);
        assertEquals(List.of("14", "13", "11", "12"), top);
        assertEquals(4, manager.getBrandsByGroup().size());
    }
}
