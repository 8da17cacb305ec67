/*
 * Checks the brand tab: a brand published on the LocalServer is listed, and tapping its row makes
 * it the brand in use, both in CarBrandManager and at the head of the saved KEY_BRAND_LIST. The
 * home fragment's brand tile is the way into the tab.
 */
package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.TestKit.findText;
import static server.TestKit.tap;
import static server.TestKit.waitFor;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.google.gson.JsonObject;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.model.CarBrandManager;
import server.LocalServer;
import server.TestKit;

/** Brand tab, opened from home's brand pick: the platform's brands by group; the one tapped becomes the brand in use. */
@RunWith(RobolectricTestRunner.class)
public class BrandFragmentTest {
    @Test
    public void pickedBrandBecomesTheBrandInUse() throws Exception {
        LocalServer server = TestKit.start();
        JsonObject brand = new JsonObject();
        brand.addProperty("brand_id", "999990");
        brand.addProperty("logic_id", "999990");
        brand.addProperty("name", "演示车");
        brand.addProperty("group", "Y");
        brand.addProperty("featured", true); // shown on top
        server.publish("brand", brand);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // loads the brands
        // The home fragment is looked up by its tag "home"; tapping its brand tile switches to
        // TAB_BRAND at once.
        tap(main.getSupportFragmentManager().findFragmentByTag("home").requireView().findViewById(R.id.select_brand_bg));
        assertEquals(MainActivity.TAB_BRAND, main.getCurrentTab());
        waitFor(() -> findText(main.getWindow().getDecorView(), "演示车") != null);
        tap(((View) findText(main.getWindow().getDecorView(), "演示车").getParent()).findViewById(R.id.background)); // the row's tap area

        // The brand change is polled for, not read once right after the tap.
        waitFor(() -> "999990".equals(CarBrandManager.getInstance().getBrandId()));
        // The saved list is a JSON array string that must begin with the picked id, e.g.
        // ["999990",...].
        assertTrue(SPUtils.getInstance().getString("KEY_BRAND_LIST", "").startsWith("[\"999990\""));
    }
}
