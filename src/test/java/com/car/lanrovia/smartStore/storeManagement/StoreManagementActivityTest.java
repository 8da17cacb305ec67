/*
 * Covers the store management screen against the test server. The first test edits the name and
 * contact, supplies a location as the map's result and saves. It then reads the store home page
 * behind 预览效果, signing its URL with the token and cid that the page's JavaScript handler reports,
 * and reopens the screen to see the values again. The second test picks and crops a photo, waits
 * for its uploaded URL in the view model and saves, then checks that the server holds that same
 * URL and that the file is a square blue picture.
 */
package com.car.lanrovia.smartStore.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.module.web.view.CommonWebView;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import server.TestKit;

/** 门店管理: the store's name, contact and picked location are saved, shown on the store's home page (预览效果) and come back when the screen opens again; a picked photo is uploaded and saved with the store. */
@RunWith(RobolectricTestRunner.class)
public class StoreManagementActivityTest {
    /** Opens the screen and waits for the store's name as fetched: a screen of an earlier test may leave its store shown first (the screens share one view model). */
    private static StoreManagementActivity open(String fetchedName) {
        ActivityJumper.openStoreManagement(false);
        StoreManagementActivity screen = TestKit.follow(StoreManagementActivity.class);
        TextView name = screen.findViewById(R.id.et_shore_name);
        TestKit.waitFor(() -> fetchedName.contentEquals(name.getText()));
        return screen;
    }

    @Test
    public void editedStoreInfoIsKept() throws Exception {
        StoreSession s = StoreSession.open("13700000004");
        boolean[] loaded = new boolean[1];
        // The callback only sets a flag; the wait also requires the current company to equal the
        // session's cid, so the screen below loads this store and not another.
        app.login.model.LoginModel.getInstance().refreshUserInfo(ok -> loaded[0] = true); // the user detail names the new store
        TestKit.waitFor(() -> loaded[0] && app.login.model.LoginModel.getInstance().getCurrentCompanyId() == s.cid);
        // A new store starts with Garage followed by the account's number as its name, which is
        // what open waits for.
        StoreManagementActivity screen = open("Garage 13700000004");
        ((TextView) screen.findViewById(R.id.et_shore_name)).setText("Ring Road Garage");
        ((TextView) screen.findViewById(R.id.et_shore_connect)).setText("02112345678");
        // what ChooseLocationActivity hands back
        TestKit.tap(screen.findViewById(R.id.et_shore_address));
        Intent map = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChooseLocationActivity.class.getName(), map.getComponent().getClassName());
        // The location arrives as a JSON string under locationData, the same form the map page
        // hands back.
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("locationData", "{\"address\":\"8 Ring Road\",\"lat\":\"31.2\",\"lng\":\"121.4\"}"));
        TestKit.tap(screen.findViewById(R.id.store_management_confirm));
        java.lang.reflect.Type info = new com.google.gson.reflect.TypeToken<com.lanrovia.interfaces.response.YSResponse<
                com.car.lanrovia.smartStore.beans.StoreInfoBean>>() {}.getType();
        // Saving is asynchronous, so the store info is polled until the server returns the new
        // name.
        TestKit.waitFor(() -> "Ring Road Garage".equals(s.<com.car.lanrovia.smartStore.beans.StoreInfoBean>post(
                app.api.ApiConfig.SaasUrls.GET_STORE_INFO, TestKit.map("cid", s.cid), info).result.getName()));

        TestKit.tapInDialog("预览效果"); // the store's home page, as the page gets it once it has asked the app who is signed in
        WebViewActivity home = TestKit.follow(WebViewActivity.class);
        // The web view sits in CommonWebView's private webView field, which is read by reflection
        // to get at its shadow and its JavaScript interfaces.
        Field view = CommonWebView.class.getDeclaredField("webView");
        view.setAccessible(true);
        ShadowWebView web = shadowOf((WebView) view.get(home.findViewById(R.id.web_view)));
        Object appHandlers = web.getJavascriptInterface("AppHandlers");
        // callHandler is looked up on the runtime class of the interface object and made
        // accessible, since that class need not be public.
        Method ask = appHandlers.getClass().getDeclaredMethod("callHandler", String.class, String.class);
        ask.setAccessible(true);
        // getSaasParamsSync answers with JSON whose user_info holds the login_token and cid that
        // the page would use.
        JsonObject user = JsonParser.parseString((String) ask.invoke(appHandlers, "getSaasParamsSync", "")).getAsJsonObject()
                .getAsJsonObject("user_info");
        // The page is fetched with the token and cid appended, as the page would sign its own
        // request; its HTML must show the saved name and address.
        URL signed = new URL(web.getLastLoadedUrl() + "&token=" + user.get("login_token").getAsString() + "&cid=" + user.get("cid").getAsString());
        String page = new String(signed.openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<h1>Ring Road Garage</h1>") && page.contains("<p>8 Ring Road</p>"));

        StoreManagementActivity again = open("Ring Road Garage");
        // The contact and address must come back from the server on a fresh screen, not from the
        // fields edited earlier.
        assertEquals("02112345678", ((TextView) again.findViewById(R.id.et_shore_connect)).getText().toString());
        assertEquals("8 Ring Road", ((TextView) again.findViewById(R.id.et_shore_address)).getText().toString());
    }

    @Test
    public void pickedPhotoIsUploadedAndSavedWithTheStore() throws Exception {
        StoreSession s = StoreSession.open("13700000082");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = TestKit.picture("front.png", Color.BLUE);
        StoreManagementActivity screen = open("Garage 13700000082");
        TestKit.tap(screen.findViewById(R.id.store_config_management_take_photo));
        TestKit.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_for_album)); // SelectPictureDialog: 相册
        // pickAndCrop answers both the picker and the crop for this screen; the picture view
        // turning visible shows the cropped file was taken.
        TestKit.pickAndCrop(screen, photo);
        TestKit.waitFor(() -> screen.findViewById(R.id.store_config_management_store_picture).getVisibility() == View.VISIBLE);

        androidx.lifecycle.LiveData<String> uploaded = screen.storeManagementViewModel.getPictureUrl();
        TestKit.waitFor(() -> uploaded.getValue() != null && !uploaded.getValue().isEmpty()); // the storage upload (COS) is done

        ((TextView) screen.findViewById(R.id.et_shore_connect)).setText("02187654321");
        TestKit.tap(screen.findViewById(R.id.store_management_confirm));
        java.lang.reflect.Type info = new com.google.gson.reflect.TypeToken<com.lanrovia.interfaces.response.YSResponse<
                com.car.lanrovia.smartStore.beans.StoreInfoBean>>() {}.getType();
        String[] saved = new String[1];
        TestKit.waitFor(() -> (saved[0] = s.<com.car.lanrovia.smartStore.beans.StoreInfoBean>post(app.api.ApiConfig.SaasUrls.GET_STORE_INFO,
                TestKit.map("cid", s.cid), info).result.getPhoto()) != null && !saved[0].isEmpty());
        // The photo saved with the store must be exactly the URL the upload produced.
        assertEquals(uploaded.getValue(), saved[0]);
        // The saved value is a file URI here, so it is turned back into a local path for decoding.
        android.graphics.Bitmap kept = android.graphics.BitmapFactory.decodeFile(new File(URI.create(saved[0])).getPath());
        assertEquals(kept.getWidth(), kept.getHeight()); // the picked 40x30 picture, cropped square
        // Blue is expected at 255 with a tolerance of 2, which allows for small colour drift from
        // re-encoding the cropped picture.
        assertEquals(255, Color.blue(kept.getPixel(0, 0)), 2);
    }
}
