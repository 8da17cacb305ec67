package app.dialog3;

import android.app.Dialog;

import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.car.activity.CarInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * VIN read before a function runs on the linked dongle: when the car gives no VIN (the vehicle scripts, test data in
 * resources/lua, answer none), the read-failed prompt offers the car information to enter it by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadVinFailedDialogTest {
    @Test
    public void unreadVinOffersManualCarInformation() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000071");
        TestKit.loadScripts("vin.NoVin");
        TelviTixManager.getInstance().setCarCode("20000"); // a brand whose centre reads the VIN

        Dialog prompt = TestKit.runBrandFunction(server, token, "0A1B2C3D4E71", "20001", d -> d.findViewById(R.id.tv_select_car) != null);
        TestKit.tap(prompt.findViewById(R.id.tv_select_car));
        TestKit.waitForStart(CarInformationActivity.class);
    }
}
