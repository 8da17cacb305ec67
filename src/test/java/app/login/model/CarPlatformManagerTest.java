/*
 * Walks the question flow against a local server. A brand with logic_id 10000 and one car model
 * named Golf are published, then the ask picker opens. Tapping the brand must list an all entry
 * before Golf, and tapping that entry opens the question detail with brand id 11 and the negated
 * logic id.
 */
package app.login.model;

import static org.junit.Assert.assertEquals;

import com.car.lanrovia.module.problem.AskActivity;
import com.car.lanrovia.module.problem.AskDetailActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;
import server.TestKit;

/** The car picker of a question: the brands' platforms come with an "all" entry first, which asks about the whole brand. */
@RunWith(RobolectricTestRunner.class)
public class CarPlatformManagerTest {
    @Test
    public void allPlatformsEntryAsksAboutTheWholeBrand() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000801");
        JsonObject brand = new JsonObject();
        brand.addProperty("brand_id", "11");
        brand.addProperty("logic_id", "10000");
        brand.addProperty("name", "大众");
        server.publish("brand", brand);
        JsonObject golf = new JsonObject();
        golf.addProperty("brand_id", "11");
        golf.addProperty("car_platform_name", "Golf");
        golf.addProperty("chassis_code", "5G");
        golf.addProperty("model_year", "2016");
        server.publish("car_model", golf);

        ActivityJumper.openAsk(); // the question entry of the Q&A tab
        AskActivity picker = TestKit.follow(AskActivity.class);
        TestKit.tapText(picker, "大众");
        // The platforms show up only after the tap, so the test waits for the all label to appear
        // in the window.
        TestKit.waitFor(() -> TestKit.findText(picker.getWindow().getDecorView(), "全部") != null);
        // Index 0 is the added all entry and index 1 the published Golf model, so the real
        // platforms follow it.
        assertEquals("全部", CarPlatformManager.getInstance().getBrands().get(0).platform_list.get(0).name);
        assertEquals("Golf", CarPlatformManager.getInstance().getBrands().get(0).platform_list.get(1).name);
        TestKit.tapText(picker, "全部");

        AskDetailActivity detail = TestKit.follow(AskDetailActivity.class);
        assertEquals("11", detail.getIntent().getStringExtra("TYPE_CAR_BRAND_ID"));
        // The all entry carries the brand's logic id negated, 10000 becoming -10000, as both
        // platform and car type, while the brand id stays 11.
        assertEquals("-10000", detail.getIntent().getStringExtra("TYPE_CAR_PLATFORM_ID"));
        assertEquals("-10000", detail.getIntent().getStringExtra("TYPE_CAR_TYPE_ID"));
    }
}
