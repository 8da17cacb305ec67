/*
 * Follows the store address field into the map page and back. Stored coordinates are posted first,
 * so the map's loaded URL must end with them. The map's JavaScript bridge is then called as the
 * page would call it with a picked place. That must finish the map with RESULT_OK, and the result,
 * replayed into the store screen for its original request, must fill the address field.
 */
package com.car.lanrovia.smartStore.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.TestKit;

/** 门店地址 (StoreManagement's address field): the map page opens at the stored location and its pick comes back to the field. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLocationActivityTest {
    @Test
    public void mapOpensAtStoredLocationAndPickComesBack() throws Exception {
        StoreSession s = StoreSession.open("13700000015");
        s.post(ApiConfig.SaasUrls.EDIT_STORE_INFO, TestKit.map("cid", s.cid, "name", "Lake Garage", "address", "1 Lake Road",
                "addressLatitude", "31.2", "addressLongitude", "121.4"), new TypeToken<YSResponse<Object>>() {}.getType());
        ActivityJumper.openStoreManagement(false);
        StoreManagementActivity screen = TestKit.follow(StoreManagementActivity.class);
        TextView address = screen.findViewById(R.id.et_shore_address);
        // Waiting for the stored address shows the store info has loaded before the field is
        // tapped.
        TestKit.waitFor(() -> "1 Lake Road".contentEquals(address.getText()));

        TestKit.tap(address);
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The map is built from the intent the store screen started, so whatever that intent
        // carries reaches it; 31.2 and 121.4 posted above must appear as lat=31.2&lng=121.4 in the
        // loaded URL.
        ChooseLocationActivity map = Robolectric.buildActivity(ChooseLocationActivity.class, open).setup().get();
        WebView page = map.findViewById(R.id.locationWebView);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("saas/map_page?lat=31.2&lng=121.4"));
        // the page hands the picked place to its bridge
        ((ChooseLocationActivity.StoreAddressBridge) shadowOf(page).getJavascriptInterface("jsBridge"))
                .getStoreAddress("{\"address\":\"9 Hill Road\",\"lat\":\"31.3\",\"lng\":\"121.5\"}");
        // The bridge call alone must close the map; no button is tapped.
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());

        // The map's own result code and intent are replayed into the store screen for the request
        // it made, linking the two screens as the system would.
        shadowOf(screen).receiveResult(open, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("9 Hill Road", address.getText().toString());
    }
}
