package com.car.lanrovia.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.picture.PictureChooseActivity;
import com.car.lanrovia.module.scan.ScanObdActivity;
import com.car.lanrovia.module.web.view.CommonWebView;
import com.car.lanrovia.module.user_center.info.MealActivity;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.car.lanrovia.smartStore.NewProjectDetailActivity;
import com.car.lanrovia.utils.ActivityJumper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.api.ApiConfig;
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
        assertEquals(ApiConfig.h5ShopBaseUrl + "store?app_product_id=" + RequestSigner.productInfo.getNumber(), web.getLastLoadedUrl());

        JSBridge bridge = (JSBridge) web.getJavascriptInterface("JSBridge");
        bridge.postCommand("getApiParams", "{}", "onParams");
        TestKit.waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().startsWith("onParams("));
        String token = LoginModel.getInstance2().getLoginToken4();
        assertTrue(!token.isEmpty() && web.getLastEvaluatedJavascript().contains(token));

        bridge.postCommand("closeWebView", "{}", "");
        TestKit.waitFor(page::isFinishing);
    }

    /** window.AppHandlers and window.JSBridge hand the signed-in user's token to a page of the app's server, and nothing to a page from elsewhere. */
    @Test
    public void onlyAppServerPagesGetTheToken() throws Exception {
        TestKit.signIn(TestKit.start(), "13900000019");
        String token = LoginModel.getInstance2().getLoginToken4();
        assertTrue(askApp(openStore(), "getApiParamsSync").contains(token));
        WebViewActivity news = open("News", "https://example.com/news");
        assertNull(askApp(news, "getApiParamsSync"));
        assertNull(send(news, "getApiParams", "{}", "onParams").getLastEvaluatedJavascript());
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

    /** The page asks for the account (authorize): the login screen opens. */
    @Test
    public void pageAuthorizeOpensLogin() throws Exception {
        TestKit.start();
        ((JSBridge) web(openStore()).getJavascriptInterface("JSBridge")).postCommand("authorize", "{}", "onAuth");
        TestKit.waitForStart(VerifyCodeLoginActivity.class);
    }

    /** Once the user has signed in on the login screen that authorize opened, the page gets the account. */
    @Test
    public void pageAuthorizeAnswersOnceSignedIn() throws Exception {
        server.LocalServer server = TestKit.start();
        ShadowWebView web = web(openStore());
        ((JSBridge) web.getJavascriptInterface("JSBridge")).postCommand("authorize", "{}", "onAuth");
        Intent login = TestKit.waitForStart(VerifyCodeLoginActivity.class);
        TestKit.signIn(server, "13900000017");
        Robolectric.buildActivity(VerifyCodeLoginActivity.class, login).setup().destroy(); // the login screen closes

        TestKit.waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().startsWith("onAuth("));
        LoginModel model = LoginModel.getInstance2();
        assertTrue(web.getLastEvaluatedJavascript().contains(model.getUserId() + "_" + model.getLoginToken()));
    }

    /** The page takes over the back key (hookGoBack): a back press calls the page instead of closing it. */
    @Test
    public void pageHooksTheBackKey() throws Exception {
        TestKit.start();
        WebViewActivity page = openStore();
        ShadowWebView web = send(page, "hookGoBack", "{\"isHookGoBack\":1}", "onBack");

        page.onBackPressed();
        TestKit.waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().startsWith("onBack("));
        assertTrue(!page.isFinishing());
    }

    /** The page hands the app a base64 picture (toAppDownload): it is saved into the phone's pictures. */
    @Test
    public void pagePictureIsSaved() throws Exception {
        TestKit.start();
        JSBridge bridge = (JSBridge) web(openStore()).getJavascriptInterface("JSBridge");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String png = Base64.encodeToString(Files.readAllBytes(TestKit.picture("poster.png", Color.RED).toPath()), Base64.NO_WRAP);

        bridge.postCommand("toAppDownload", "{\"imgData\":\"" + png + "\"}", "");
        TestKit.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page asks for a scan (scanQrCode): a QR code picked from the album on the scan screen comes back to the page. */
    @Test
    public void pageGetsScannedCode() throws Exception {
        TestKit.start();
        ShadowWebView web = send(openStore(), "scanQrCode", "{}", "onScan");
        ScanObdActivity scan = TestKit.follow(ScanObdActivity.class);

        TestKit.tap(scan.findViewById(R.id.img_album));
        Intent chooser = TestKit.waitForStart(PictureChooseActivity.class);
        BitMatrix code = new QRCodeWriter().encode("OBD-SN-20190002", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST", new ArrayList<>(Collections.singletonList(file.getPath()))));
        TestKit.waitFor(() -> web.getLastEvaluatedJavascript() != null && web.getLastEvaluatedJavascript().startsWith("onScan("));
        assertTrue(web.getLastEvaluatedJavascript().contains("OBD-SN-20190002"));
        assertTrue(scan.isFinishing());
    }

    /** The page shares a link (shareUrlByWeChat): the WeChat app is handed the page's address, title and description, with the app icon. */
    @Test
    public void pageSharesUrlToWeChat() throws Exception {
        TestKit.start();
        send(openStore(), "shareUrlByWeChat", "{\"title\":\"Spring offer\",\"description\":\"Oil change -20%\",\"url\":\"http://127.0.0.1/h5/offer\"}", "");

        SendMessageToWX.Req req = weChatRequest();
        assertEquals("http://127.0.0.1/h5/offer", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("Spring offer", req.message.title);
        assertEquals("Oil change -20%", req.message.description);
        assertTrue(req.message.thumbData.length > 0); // the app icon
    }

    /** The page asks for a remote connection (createRemoteConnection): once the user confirms, the app goes back to its main screen. */
    @Test
    public void pageLeadsBackToMain() throws Exception {
        TestKit.start();
        WebViewActivity page = openStore();
        send(page, "createRemoteConnection", "{}", "");
        TestKit.tapInDialog(page.getString(R.string.btn_confirm));
        TestKit.waitForStart(MainActivity.class);
    }

    /** The page hands the app a base64 picture to share (toAppShare): the WeChat app is handed the picture. */
    @Test
    public void pagePictureIsSharedToWeChat() throws Exception {
        TestKit.start();
        String png = Base64.encodeToString(Files.readAllBytes(TestKit.picture("poster.png", Color.RED).toPath()), Base64.NO_WRAP);
        send(openStore(), "toAppShare", "{\"imgData\":\"" + png + "\"}", "");

        byte[] shared = ((WXImageObject) weChatRequest().message.mediaObject).imageData;
        Bitmap picture = BitmapFactory.decodeByteArray(shared, 0, shared.length); // as JPEG
        assertEquals(40, picture.getWidth());
        assertTrue(Color.red(picture.getPixel(20, 15)) > 250 && Color.green(picture.getPixel(20, 15)) < 5);
    }

    /** The request the WeChat app (outside) was last handed. */
    private static SendMessageToWX.Req weChatRequest() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return new SendMessageToWX.Req(sent.getExtras());
    }

    /** The page's picture input asks for a photo (image/*): the camera is started (request code 3) and the picture taken goes to the page. */
    @Test
    public void pageGetsCameraPicture() throws Exception {
        TestKit.start();
        WebViewActivity page = openStore();
        Uri[][] got = new Uri[1][];
        web(page).getWebChromeClient().onShowFileChooser(webView(page), uris -> got[0] = uris, pictureInput());

        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(3, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(TestKit.picture("shot.png", Color.BLUE).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(output, got[0][0]);
    }

    /** A page's picture input: one image, taken with the camera. */
    private static WebChromeClient.FileChooserParams pictureInput() {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /** With two pages open, closing the later one leaves the first page's picture input working. */
    @Test
    public void pagePictureInputWorksAfterAnotherPageCloses() throws Exception {
        TestKit.start();
        WebViewActivity page = openStore();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(openStore());

        assertTrue(web(page).getWebChromeClient().onShowFileChooser(webView(page), uris -> { }, pictureInput()));
        assertEquals(3, shadowOf(page).getNextStartedActivityForResult().requestCode);
    }

    /** The page hands the user back to the app (returnApp): it closes. */
    @Test
    public void pageReturnsToApp() throws Exception {
        TestKit.start();
        WebViewActivity page = openStore();
        send(page, "returnApp", "{\"status\":\"paid\"}", "");
        assertTrue(page.isFinishing());
    }

    private static WebViewActivity openStore() {
        return open("Store", ApiConfig.h5ShopBaseUrl + "store");
    }

    private static WebViewActivity open(String title, String url) {
        ActivityJumper.openWebPageWithTitle(title, url);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** What the page gets from window.AppHandlers.callHandler(name, ""). */
    private static String askApp(WebViewActivity page, String handler) throws Exception {
        Object appHandlers = web(page).getJavascriptInterface("AppHandlers");
        java.lang.reflect.Method ask = appHandlers.getClass().getDeclaredMethod("callHandler", String.class, String.class);
        ask.setAccessible(true);
        return (String) ask.invoke(appHandlers, handler, "");
    }

    /** Posts a command of the page through window.JSBridge and lets the screen run it. */
    private static ShadowWebView send(WebViewActivity page, String command, String param, String callback) throws Exception {
        ShadowWebView web = web(page);
        ((JSBridge) web.getJavascriptInterface("JSBridge")).postCommand(command, param, callback);
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    private static ShadowWebView web(WebViewActivity page) throws Exception {
        return shadowOf(webView(page));
    }

    private static WebView webView(WebViewActivity page) throws Exception {
        Field field = CommonWebView.class.getDeclaredField("webView");
        field.setAccessible(true);
        return (WebView) field.get(page.findViewById(R.id.web_view));
    }
}
