/*
 * Opens my-services for a signed-in user who bought nothing, waits for the buy icon and checks the
 * empty text. It then taps the value text and buy, and reads the URL handed to the web screen.
 */
package com.car.lanrovia.module.remotetool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.LocalServer;
import server.TestKit;

/** Mine > my services: a user who bought no remote service sees none, and the buy button opens the shop of the tab. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceActivityTest {
    @Test
    public void noServiceBoughtLeadsToTheShop() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000031");

        MyServiceActivity screen = Robolectric.buildActivity(MyServiceActivity.class).setup().get();
        View buy = screen.findViewById(R.id.toBuyIcon);
        TestKit.waitFor(() -> buy.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyText).getVisibility());
        // The value text is tapped before buy, so the URL read below reflects the state after that
        // tap.
        TestKit.tap(screen.findViewById(R.id.valueText));
        TestKit.tap(buy);

        String url = TestKit.follow(WebViewActivity.class).getIntent().getStringExtra("KEY_URL");
        // The int is appended by string concatenation, so the expected suffix is the shop list
        // path with 2 on its end; the URL is the assertion message, so a mismatch prints it.
        assertTrue(url, url.endsWith(ApiConfig.shopListPath + 2));
    }
}
