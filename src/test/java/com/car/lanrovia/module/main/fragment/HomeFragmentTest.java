package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.findText;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.ClearDTCActivity;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.operation.car.activity.CarInformationActivity;
import com.car.lanrovia.module.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.lanrovia.interfaces.data.OperationData;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bluetooth.BluetoothService;
import app.data.DefaultHolder;
import server.LocalServer;
import server.TestKit;

/**
 * Home tab: the brand's home tiles come from the platform's function list; 快删故障 opens the quick DTC clear with its
 * operation; the bubble shows the platform's message and opens its page; the banner shows the platform's pictures, a
 * tap opens the picture's page. The status area opens the car information only once a dongle is linked and a car is known.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void quickClearTileOpensClearDtc() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.publishFunction(server, "999990", "homepage_function_list", "快删故障", "999991");
        MainActivity main = TestKit.openMainWithBrand(server, "999990", "演示车");

        waitFor(() -> findText(main.getWindow().getDecorView(), "快删故障") != null);
        tap(((View) findText(main.getWindow().getDecorView(), "快删故障").getParent()).findViewById(R.id.background)); // the row's tap area

        Intent clear = waitForStart(ClearDTCActivity.class);
        assertEquals("999991", ((OperationData) clear.getSerializableExtra("KEY_OPERATION_DATA")).functionLogicId);
    }

    @Test
    public void statusTapOpensCarInformationOnlyWithALinkedDongle() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000072");
        MainActivity main = TestKit.openMainWithBrand(server, "10000", "宝马");
        View status = main.findViewById(R.id.status_background);
        assertEquals(1, BluetoothService.getInstance().commState); // nothing read yet
        tap(status);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        TestKit.linkDongle(server, token, "0A1B2C3D4E61");
        tap(status); // linked, but no car read yet
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The dongle reads no VIN (it diagnoses nothing): the car is typed in on the car information, which the
        // read-failed dialog opens through the session.
        TestKit.typeCar("WBA8E1105GK123456", "3系", "2016", "F30");

        tap(status);
        waitForStart(CarInformationActivity.class);
    }

    @Test
    public void bubbleShowsThePlatformsMessageAndOpensItsPage() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000073");
        JsonObject bubble = new JsonObject();
        bubble.addProperty("type", 1); // a link
        bubble.addProperty("content", "新功能上线");
        bubble.addProperty("parameter", server.url() + "/h5/news");
        server.publish("bubble", bubble);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RxBus.get().post("START_PULL_MESSAGE", DefaultHolder.instance); // as HomeApplication does for the first screen

        View root = main.getWindow().getDecorView();
        waitFor(() -> findText(root, "新功能上线") != null);
        tap(main.findViewById(R.id.bubble_layout));
        assertEquals(server.url() + "/h5/news", waitForStart(WebViewActivity.class).getStringExtra("KEY_URL"));
    }

    @Test
    public void bannerShowsThePlatformsPicturesAndOpensTheirPage() throws Exception {
        LocalServer server = TestKit.start();
        server.publish("public_image", TestKit.json("url", TestKit.picture("banner.png", 0xFF0000FF).getPath(), "jump_type", 1,
                "params", server.url() + "/h5/offer"));
        MainActivity main = TestKit.openMainWithBrand(server, "999990", "演示车");

        BGABanner banner = main.findViewById(R.id.banner_list);
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        waitFor(() -> banner.getVisibility() == View.VISIBLE && pages.getChildCount() > 0);
        tap(pages.getChildAt(0));
        assertEquals(server.url() + "/h5/offer", waitForStart(WebViewActivity.class).getStringExtra("KEY_URL"));
    }
}
