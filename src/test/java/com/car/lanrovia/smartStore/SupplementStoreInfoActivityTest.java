/*
 * Opens the store info screen for a session user, fills in the name, answers the address tap with
 * a location as the map picker returns it, and confirms. It then waits for the login model's
 * refresh flag and checks that the new store heads the cached list and that its cid was saved as
 * the last used store.
 */
package com.car.lanrovia.smartStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.talmedex.base.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.model.LoginModel;
import server.TestKit;

/** 门店信息 after the first login without a store: the store made with its name and address becomes the store in use. */
@RunWith(RobolectricTestRunner.class)
public class SupplementStoreInfoActivityTest {
    @Test
    public void storeMadeBecomesTheStoreInUse() throws Exception {
        StoreSession.open("13700000008");
        // The flag is cleared first, so when it turns true below it marks this screen's save and
        // not the session set-up.
        LoginModel.getInstance().setNeedRefresh(false);
        SupplementStoreInfoActivity screen = Robolectric.buildActivity(SupplementStoreInfoActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.etShoreName)).setText("Hill Garage");
        TestKit.tap(screen.findViewById(R.id.etShoreAddress));
        // The address tap starts the map picker for result; its intent is kept so that the request
        // can be answered below.
        Intent map = shadowOf(screen).getNextStartedActivityForResult().intent;
        // what ChooseLocationActivity hands back
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("locationData", "{\"address\":\"3 Hill Street\",\"lat\":\"30.1\",\"lng\":\"120.2\"}"));
        TestKit.tap(screen.findViewById(R.id.store_management_confirm));

        TestKit.waitFor(() -> LoginModel.getInstance().isNeedRefresh());
        assertEquals("Hill Garage", LoginModel.getInstance().getCachedStoreCompanyList().get(0).getName());
        // The stored KEY_LAST_USE_STORE must equal the cid of the first cached store, which ties
        // the saved choice to the store just made.
        assertEquals(LoginModel.getInstance().getCachedStoreCompanyList().get(0).getCid(),
                SPUtils.getInstance().getInt("KEY_LAST_USE_STORE", 0));
    }
}
