package com.car.lanrovia.smartStore.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.utils.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.TestKit;

/** 门店管理: the store's name, contact and picked location are saved and come back when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class StoreManagementActivityTest {
    private static StoreManagementActivity open() {
        ActivityJumper.openStoreManagement(false);
        StoreManagementActivity screen = TestKit.follow(StoreManagementActivity.class);
        TextView name = screen.findViewById(R.id.et_shore_name);
        TestKit.waitFor(() -> name.getText().length() > 0);
        return screen;
    }

    @Test
    public void editedStoreInfoIsKept() throws Exception {
        StoreSession s = StoreSession.open("13700000004");
        StoreManagementActivity screen = open();
        ((TextView) screen.findViewById(R.id.et_shore_name)).setText("Ring Road Garage");
        ((TextView) screen.findViewById(R.id.et_shore_connect)).setText("02112345678");
        // what ChooseLocationActivity hands back
        TestKit.tap(screen.findViewById(R.id.et_shore_address));
        Intent map = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChooseLocationActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("locationData", "{\"address\":\"8 Ring Road\",\"lat\":\"31.2\",\"lng\":\"121.4\"}"));
        TestKit.tap(screen.findViewById(R.id.store_management_confirm));
        java.lang.reflect.Type info = new com.google.gson.reflect.TypeToken<com.lanrovia.interfaces.response.YSResponse<
                com.car.lanrovia.smartStore.beans.StoreInfoBean>>() {}.getType();
        TestKit.waitFor(() -> "Ring Road Garage".equals(s.<com.car.lanrovia.smartStore.beans.StoreInfoBean>post(
                app.api.ApiConfig.SaasUrls.GET_STORE_INFO, TestKit.map("cid", s.cid), info).result.getName()));

        StoreManagementActivity again = open();
        TextView name = again.findViewById(R.id.et_shore_name); // the store kept before shows first, then the fetched one
        TestKit.waitFor(() -> "Ring Road Garage".equals(name.getText().toString()));
        assertEquals("02112345678", ((TextView) again.findViewById(R.id.et_shore_connect)).getText().toString());
        assertEquals("8 Ring Road", ((TextView) again.findViewById(R.id.et_shore_address)).getText().toString());
    }
}
