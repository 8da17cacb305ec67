package com.car.lanrovia.saas.main;

import static server.TestKit.findText;
import static server.TestKit.follow;
import static server.TestKit.tapText;
import static server.TestKit.waitFor;

import com.car.lanrovia.saas.SaasTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The workshop list shows the user's stores (session refresh); tapping one opens its workbench, signed in to that store. */
@RunWith(RobolectricTestRunner.class)
public class WorkshopListActivityTest {
    @Test
    public void tappedStoreOpensItsWorkbench() throws Exception {
        SaasTestSupport.ownerOfNewStore("13900000017", "River Garage");
        WorkshopListActivity list = Robolectric.buildActivity(WorkshopListActivity.class).setup().get();
        tapText(list, "River Garage");
        SaasMainActivity main = follow(SaasMainActivity.class);
        waitFor(() -> findText(main.getWindow().getDecorView(), "River Garage") != null
                && findText(main.getWindow().getDecorView(), "开单") != null); // the reception functions after the store login
    }
}
