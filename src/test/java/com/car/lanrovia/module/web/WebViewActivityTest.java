package com.car.lanrovia.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.web.view.CommonWebView;
import com.car.lanrovia.module.user_center.info.MealActivity;
import com.car.lanrovia.smartStore.NewProjectDetailActivity;
import com.car.lanrovia.utils.ActivityJumper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.api.RequestSigner;
import app.jsbridge.JSBridge;
import app.login.model.LoginModel;
import server.TestKit;

/** An in-app page loads its address; through window.JSBridge it gets the signed-in user's token and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void pageGetsClientParamsAndCloses() throws Exception {
        TestKit.signIn(TestKit.start(), "13900000014");
        WebViewActivity page = openStore();
        ShadowWebView web = web(page);
        assertEquals("http://127.0.0.1/h5/store?app_product_id=" + RequestSigner.productInfo.getNumber(), web.getLastLoadedUrl());

        JSBridge bridge = (JSBridge) web.getJavascriptInterface("JSBridge");
        bridge.postCommand("getApiParams", "{}", "onParams");
        TestKit.waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().startsWith("onParams("));
        String token = LoginModel.getInstance2().getLoginToken4();
        assertTrue(!token.isEmpty() && web.getLastEvaluatedJavascript().contains(token));

        bridge.postCommand("closeWebView", "{}", "");
        TestKit.waitFor(page::isFinishing);
    }

    /** The page's gotoAppPage command opens app screens: the OBD packages (myObd) and a car order's project (carOrder). */
    @Test
    public void pageOpensAppScreens() throws Exception {
        TestKit.start();
        JSBridge bridge = (JSBridge) web(openStore()).getJavascriptInterface("JSBridge");

        bridge.postCommand("gotoAppPage", "{\"page\":\"myObd\"}", "");
        TestKit.waitForStart(MealActivity.class);
        bridge.postCommand("carOrder", "{\"page\":\"carOrder\",\"params\":\"{\\\"carOrderId\\\":37}\"}", "");
        assertEquals(37, TestKit.waitForStart(NewProjectDetailActivity.class).getIntExtra("PROJECT_ID", 0));
    }

    private static WebViewActivity openStore() {
        ActivityJumper.openWebPageWithTitle("Store", "http://127.0.0.1/h5/store");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(WebViewActivity page) throws Exception {
        Field field = CommonWebView.class.getDeclaredField("webView");
        field.setAccessible(true);
        return shadowOf((WebView) field.get(page.findViewById(R.id.web_view)));
    }
}
