package app.dialog3;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.car.lanrovia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.model.CarBrandManager;
import app.login.model.LoginModel;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * VIN read before a function runs on the linked dongle: the VIN the car gives (the vehicle scripts, test data in
 * resources/lua) is looked up on the server (car/car_info) and the car confirm prompt shows the model and year;
 * confirming closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CarConfirmDialogTest {
    @Test
    public void readVinIsLookedUpAndConfirmed() throws Exception {
        LocalServer server = TestKit.startWithCar("13800000072", 20000, "WVWZZZ3C", "帕萨特", "2018", "B8");
        String token = LoginModel.getInstance2().getLoginToken();
        TestKit.loadScripts("vin.NoVin", "vin.Vin");
        CarBrandManager.getInstance().setBrandId("20000"); // picked on the main screen
        TelviTixManager.getInstance().setCarCode("20000");

        Dialog prompt = TestKit.runBrandFunction(server, token, "0A1B2C3D4E72", "20001",
                d -> d.findViewById(R.id.carPlatformName) != null && "帕萨特".contentEquals(((TextView) d.findViewById(R.id.carPlatformName)).getText()));
        assertEquals("WVWZZZ3CZJE123456", ((TextView) prompt.findViewById(R.id.carVin)).getText().toString());
        assertEquals("2018", ((TextView) prompt.findViewById(R.id.yearOfProduction)).getText().toString());
        TestKit.tap(prompt.findViewById(R.id.sure));
        TestKit.waitFor(() -> !prompt.isShowing());
    }
}
