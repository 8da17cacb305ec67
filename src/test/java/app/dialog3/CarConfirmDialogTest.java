package app.dialog3;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.google.gson.JsonObject;
import com.lanrovia.interfaces.data.OperationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.login.model.CarBrandManager;
import app.telvitix.TelviTixManager;
import server.LocalServer;
import server.TestKit;

/**
 * VIN read before a function runs on the linked dongle: the VIN the car gives (the vehicle
 * scripts, test data in resources/lua) is looked up on the server (car/car_info) and the car
 * confirm prompt shows the model and year; confirming closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CarConfirmDialogTest {
    @Test
    public void readVinIsLookedUpAndConfirmed() throws Exception {
        LocalServer server = TestKit.start();
        JsonObject model = new JsonObject();
        model.addProperty("brand_id", 20000);
        model.addProperty("vin_prefix", "WVWZZZ3C");
        model.addProperty("car_platform_name", "帕萨特");
        model.addProperty("model_year", "2018");
        model.addProperty("chassis_code", "B8");
        server.publish("car_model", model);
        String token = TestKit.signIn(server, "13800000072");
        TestKit.loadScripts("vin.Vin");
        CarBrandManager.getInstance().setBrandId("20000"); // picked on the main screen
        TelviTixManager.getInstance().setCarCode("20000");

        TestKit.linkDongle(server, token, "0A1B2C3D4E72");
        OperationData clear = new OperationData(); // a function of the brand: the car is read before it runs
        clear.functionLogicId = "20001";
        clear.functionName = "清除故障码";
        TelviTixManager.getInstance().execute(clear, null);
        Dialog[] prompt = new Dialog[1];
        TestKit.waitFor(() -> (prompt[0] = ShadowDialog.getLatestDialog()) != null && prompt[0].isShowing()
                && "帕萨特".contentEquals(((TextView) prompt[0].findViewById(R.id.carPlatformName)).getText()));
        assertEquals("WVWZZZ3CZJE123456", ((TextView) prompt[0].findViewById(R.id.carVin)).getText().toString());
        assertEquals("2018", ((TextView) prompt[0].findViewById(R.id.yearOfProduction)).getText().toString());
        TestKit.tap(prompt[0].findViewById(R.id.sure));
        TestKit.waitFor(() -> !prompt[0].isShowing());
    }
}
