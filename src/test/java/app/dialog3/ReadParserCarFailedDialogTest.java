package app.dialog3;

import android.app.Dialog;

import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.car.activity.CarInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.model.CarBrandManager;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * VIN read before a function runs on the linked dongle: a VIN the server knows no car for (car/car_info) ends in
 * the parse-failed prompt, whose confirm opens the car information to pick the car by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadParserCarFailedDialogTest {
    @Test
    public void unknownCarOffersManualCarInformation() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000073");
        TestKit.loadScripts("vin.NoVin", "vin.Vin"); // the car gives its VIN; no car model is published for it
        CarBrandManager.getInstance().setBrandId("20000");
        TelviTixManager.getInstance().setCarCode("20000");

        Dialog prompt = TestKit.runBrandFunction(server, token, "0A1B2C3D4E73", "20001", d -> d.findViewById(R.id.tv_fail_content) != null);
        TestKit.tap(prompt.findViewById(R.id.tv_confirm));
        TestKit.waitForStart(CarInformationActivity.class);
    }
}
