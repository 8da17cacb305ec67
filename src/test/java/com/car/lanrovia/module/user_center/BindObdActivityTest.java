/*
 * Checks the OBD binding screen three ways. The first test signs in by SMS code through the app's
 * REST accessor and stores the uid and token in shared preferences. It then drives the meal page
 * and the bind screen by hand with activity controllers, so the meal page can be paused while bind
 * runs and resumed afterwards to show its dialog. The second test renders a QR label to a PNG and
 * returns it as an album pick to the scan screen, expecting its text in the serial field. The
 * third taps bind with nothing typed and expects the hint toast.
 */
package com.car.lanrovia.module.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.car.lanrovia.HomeApplication;
import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.info.MealActivity;
import com.car.lanrovia.module.user_center.login.entity.LoginEntity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.request.YSReqData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.SPUtils;

import android.graphics.Bitmap;

import com.car.lanrovia.module.scan.ScanObdActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiConfig;
import app.api.RestApiAccessor;
import server.LocalServer;
import server.TestKit;

/**
 * OBD packages: "bind" on the meal page opens BindObdActivity; a typed serial and a new company
 * name bind the dongle on the server; the bind screen closes and the meal page confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindObdActivityTest {
    @Test
    public void bindFromMealIsConfirmed() throws Exception {
        // The server is started directly, so SDK init and sign-in are done step by step below.
        LocalServer server = LocalServer.start();
        HomeApplication.initSdksAfterAgreement();
        String token = signIn(server, "13800000077");
        // Stores uid 77 and the returned token under the login keys, with the same token under
        // both token keys.
        SPUtils.getInstance().putInt("KEY_LOGIN_UID", 77);
        SPUtils.getInstance().putString("KEY_LOGIN_TOKEN", token);
        SPUtils.getInstance().putString("KEY_LOGIN_TOKEN_4", token);

        ActivityJumper.openMeal();
        // The launch recorded by the application shadow is replayed through a controller, which
        // keeps lifecycle control of the meal page in the test.
        Intent mealIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MealActivity> meal = Robolectric.buildActivity(MealActivity.class, mealIntent).setup();
        // Advances the main looper by one second so the meal page's posted work has run before
        // bind is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        meal.get().findViewById(R.id.obd_bind).performClick();
        // The meal page stays paused while the bind screen is on top and is resumed only after
        // bind has finished.
        meal.pause();
        Intent bindIntent = shadowOf(meal.get()).getNextStartedActivity();
        ActivityController<BindObdActivity> bindScreen = Robolectric.buildActivity(BindObdActivity.class, bindIntent).setup();
        BindObdActivity bind = bindScreen.get();
        ((EditText) bind.findViewById(R.id.input_edit)).setText("YS3A00077");
        ((EditText) bind.findViewById(R.id.name_input)).setText("测试修理厂");
        Thread.sleep(1100); // "bind" ignores taps within a second of the last one
        bind.findViewById(R.id.bind).performClick();
        waitFor(bind::isFinishing);
        // The bind screen is taken through pause, stop and destroy before the meal page resumes,
        // the order a screen closing on top of it goes through.
        bindScreen.pause().stop().destroy();
        meal.resume();

        // The meal page hears OBD_BIND_SUCCESS and confirms the binding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog must be showing, and a TextView somewhere in its view tree must read the
        // confirmation text exactly.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OBD已成功绑定"));
    }

    @Test
    public void scannedLabelFillsTheSerial() throws Exception {
        TestKit.start();
        // Camera permission is granted up front so the scan path runs with the permission already
        // in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        BindObdActivity bind = Robolectric.buildActivity(BindObdActivity.class).setup().get(); // as the meal page's bind opens it
        TestKit.tap(bind.findViewById(R.id.scan_icon));
        ScanObdActivity scan = TestKit.follow(ScanObdActivity.class);

        // The camera sees nothing: the user picks a photo of the dongle's QR label from the album.
        TestKit.tap(scan.findViewById(R.id.img_album));
        // The 300 by 300 matrix is painted pixel by pixel: set bits opaque black, all others
        // opaque white.
        BitMatrix code = new QRCodeWriter().encode("YS3A00078", BarcodeFormat.QR_CODE, 300, 300);
        File label = new File(RuntimeEnvironment.getApplication().getCacheDir(), "label.png");
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // try-with-resources closes the stream, so the PNG is fully written before its path is
        // handed back.
        try (FileOutputStream out = new FileOutputStream(label)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album tap must have started an activity for result; reusing its intent makes
        // receiveResult answer that request.
        Intent chooser = shadowOf(scan).getNextStartedActivityForResult().intent;
        // The result carries the label's path as a one-item list under the photo-path extra.
        shadowOf(scan).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST", new java.util.ArrayList<>(java.util.List.of(label.getPath()))));

        TestKit.waitFor(scan::isFinishing);
        assertEquals("YS3A00078", ((EditText) bind.findViewById(R.id.input_edit)).getText().toString());
    }

    @Test
    public void emptySerialIsAskedFor() throws Exception {
        TestKit.start();
        BindObdActivity bind = Robolectric.buildActivity(BindObdActivity.class).setup().get(); // as the meal page's bind opens it
        Thread.sleep(1100); // "bind" ignores taps within a second of the last one
        bind.findViewById(R.id.bind).performClick();
        assertEquals(bind.getString(R.string.obd_number_hint), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the string exactly; a
     * view that neither matches nor has children yields false.
     */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round, then
        // asserts the condition, so a timeout fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The SMS-code sign-in, as the login screen does it. */
    private static String signIn(LocalServer server, String mobile) throws Exception {
        // Requests an SMS code first; the login below reads that code back from the server by
        // mobile.
        Map<String, Object> send = new HashMap<>();
        send.put("mobile", mobile);
        post(ApiConfig.CommonUrls.SEND202204, send, new TypeToken<YSResponse<Object>>() {});
        Map<String, Object> login = new HashMap<>();
        // Type 1 with the mobile and the code makes up the SMS-code login request; the token from
        // its response is returned.
        login.put("type", 1);
        login.put("mobile", mobile);
        login.put("code", server.sentCode(mobile));
        YSResponse<LoginEntity> r = post(ApiConfig.UserUrls.USER_LOGIN, login, new TypeToken<YSResponse<LoginEntity>>() {});
        return r.result.getToken();
    }

    private static <T> YSResponse<T> post(String url, Map<String, Object> data, TypeToken<YSResponse<T>> type) throws Exception {
        YSReqData<Map<String, Object>> req = new YSReqData<>();
        req.data = data;
        // A one-slot array lets the anonymous callback hand its response out; creating a generic
        // array needs the unchecked cast.
        @SuppressWarnings("unchecked")
        YSResponse<T>[] got = new YSResponse[1];
        RestApiAccessor.postWithLoginInfo(url, req, null, type.getType(), new RestApiAccessor.ResponseCallback<T>() {
            @Override public boolean isCancelled() { return false; }
            @Override public void onSuccess(YSResponse<T> r) { got[0] = r; }
            // Failures are ignored, so a failed call shows up as a waitFor timeout rather than as
            // an error code.
            @Override public void onFailure(int code, String message) { }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }
}
