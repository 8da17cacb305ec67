package com.car.lanrovia.module.operation.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.HomeApplication;
import com.car.lanrovia.R;
import com.car.lanrovia.saas.car.ScanResultConfirmationActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.login.model.CarBrandManager;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * Car information, opened by the engine through the session: a typed VIN is looked up on the
 * server, the model fields fill in, and confirming hands the car to TelviTixManager; a scanned VIN
 * comes back from the scan confirmation into the field.
 */
@RunWith(RobolectricTestRunner.class)
public class CarInformationActivityTest {
    private static final String VIN = "WBA8E1105GK123456";

    @Test
    public void vinLookupFillsCarAndConfirmStoresIt() throws Exception {
        LocalServer server = LocalServer.start();
        // What HomeApplication does once the agreement is accepted.
        HomeApplication.initSdksAfterAgreement();
        server.publish("car_model", TestKit.json("brand_id", 10000, "vin_prefix", "WBA8E", "car_platform_name", "3系",
                "model_year", "2016", "chassis_code", "F30"));
        // The brand is picked on the main screen, which is on top then.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        CarBrandManager.getInstance().setBrandId("10000");
        TelviTixManager.getInstance().setCarCode("10000"); // the brand's controller (no brand list is published here)

        AppConfig.getAppSession().openCarInformation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CarInformationActivity screen = Robolectric.buildActivity(CarInformationActivity.class, started).setup().get();
        ((EditText) screen.findViewById(R.id.edt_vin)).setText(VIN);
        screen.findViewById(R.id.btn_analysis_car).performClick();
        EditText platform = screen.findViewById(R.id.et_model_name);
        for (int i = 0; i < 200 && !"3系".contentEquals(platform.getText()); i++) { // a car typed before may show until the answer
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("3系", platform.getText().toString());
        assertEquals("F30", ((EditText) screen.findViewById(R.id.et_chassis_code)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestKit.tap(screen.findViewById(R.id.tv_ok)); // past the confirm's double-tap guard (a car was confirmed just before)
        assertEquals("3系", TelviTixManager.getInstance().getCarInfo().car_platform_name);
        assertEquals("2016", TelviTixManager.getInstance().getCarInfo().model_year);
        assertEquals("F30", TelviTixManager.getInstance().getCarInfo().chassis_code);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void typedCarIsKeptForABrandWithoutController() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.openMainWithBrand(server, "50000", "奥迪"); // a listed brand whose logic id has no controller
        CarInformationActivity screen = TestKit.typeCar("WAUZZZ8V5KA123456", "A3", "2019", "8V");

        assertEquals("A3", TelviTixManager.getInstance().getCarInfo().car_platform_name);
        assertEquals("8V", TelviTixManager.getInstance().getCarInfo().chassis_code);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void malformedVinIsNotLookedUp() throws Exception {
        LocalServer.start();
        HomeApplication.initSdksAfterAgreement();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        CarBrandManager.getInstance().setBrandId("10000");
        CarInformationActivity screen = Robolectric.buildActivity(CarInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarInformationActivity.class)).setup().get();

        ((EditText) screen.findViewById(R.id.edt_vin)).setText("WBA8E1105GK12345O"); // O is no VIN letter
        screen.findViewById(R.id.btn_analysis_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入正确的车架号!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_model_name)).getText().toString());
    }

    @Test
    public void scannedVinFillsTheField() throws Exception {
        TestKit.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppConfig.getAppSession().openCarInformation();
        CarInformationActivity screen = TestKit.follow(CarInformationActivity.class);

        TestKit.tap(screen.findViewById(R.id.iv_user_center_scan));
        ScanResultConfirmationActivity confirm = TestKit.follow(ScanResultConfirmationActivity.class);
        ((EditText) confirm.findViewById(R.id.et_content)).setText(VIN); // the camera read none: typed on the confirmation
        TestKit.tap(confirm.findViewById(R.id.tv_sure));
        shadowOf(screen).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());

        assertEquals(VIN, ((EditText) screen.findViewById(R.id.edt_vin)).getText().toString());
    }
}
