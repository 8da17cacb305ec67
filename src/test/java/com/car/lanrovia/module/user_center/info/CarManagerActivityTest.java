/*
 * Checks the my-cars screen against the cars the local backend holds, and the link behind the
 * screen's tip. Each test signs in a distinct phone first, since the listed cars and the tip's
 * token both belong to the signed-in LoginModel user.
 */
package com.car.lanrovia.module.user_center.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.WebViewActivity;
import com.lanrovia.interfaces.data.pad.ConnectCarUploadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.RestApiAccessor;
import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** My cars: a car the dongle met (uploaded as TelviTixManager does on a read VIN) is counted and listed; the tip opens the platform signed in. */
@RunWith(RobolectricTestRunner.class)
public class CarManagerActivityTest {
    @Test
    public void listsTheConnectedCar() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000032");
        ConnectCarUploadData car = new ConnectCarUploadData();
        car.car_vin = "WBA8E9G50GNU12345";
        car.brand_id = 10000;
        // The upload goes straight through RestApiAccessor before the screen is built, so the
        // screen's first load already finds one car.
        TestKit.call(cb -> RestApiAccessor.uploadConnectCar(car, cb));

        CarManagerActivity screen = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        TextView connected = screen.findViewById(R.id.connect_num);
        // The count is filled in after an asynchronous load, hence a wait rather than an immediate
        // assert.
        TestKit.waitFor(() -> "1".equals(connected.getText().toString()));
        ListView list = screen.findViewById(R.id.list_view);
        // getView with a null convertView inflates row 0 afresh, so the row can be read without
        // the ListView having laid it out.
        TextView vin = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.vin_holder);
        assertNotNull(vin);
        // For WBA8E9G50GNU12345 the first four characters "WBA8" and the last four "2345" stay
        // visible, with "****" between them.
        assertEquals(true, vin.getText().toString().contains("WBA8****2345")); // shown masked
    }

    @Test
    public void tipOpensThePlatformSignedIn() throws Exception {
        TestKit.signIn(TestKit.start(), "13800000132");
        CarManagerActivity screen = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        TestKit.tap(screen.findViewById(R.id.tip_root));
        Uri page = Uri.parse(TestKit.waitForStart(WebViewActivity.class).getStringExtra("KEY_URL"));
        // Only the path and the app_login_token query parameter are checked, so the host and other
        // parameters may vary.
        assertEquals("/open/login/select", page.getPath());
        // The expected token is the user id and the login token joined by an underscore, both read
        // through getInstance2.
        assertEquals(LoginModel.getInstance2().getUserId() + "_" + LoginModel.getInstance2().getLoginToken(), page.getQueryParameter("app_login_token"));
    }
}
