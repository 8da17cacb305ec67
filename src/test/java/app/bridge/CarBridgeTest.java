/*
 * Checks against a local test server that the app session's function-rights answer follows the
 * platform's grant. A fault-diagnosis function is published for brand 999990, the user signs in
 * and the brand is picked. The session must refuse the function until the server grants the user's
 * functions and the function list is fetched again.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.login.model.CarBrandManager;
import app.login.model.LoginModel;
import app.session.AppSession;
import server.LocalServer;
import server.TestKit;

/** The app session the engine calls back into (CarBridge, registered by HomeApplication). */
@RunWith(RobolectricTestRunner.class)
public class CarBridgeTest {
    /** The function-rights question of a function run (BaseTelviTix) is refused until the platform grants the user. */
    @Test
    public void functionIsInUseOnlyOnceTheUserIsGranted() throws Exception {
        LocalServer server = TestKit.start();
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the function screen
        TestKit.signIn(server, "13800000601");
        JsonObject function = new JsonObject();
        function.addProperty("car_brand_id", 999990);
        function.addProperty("list", "fault_diagnosis_list");
        function.addProperty("name", "读取故障码");
        // The number that publish returns is the function id the session is asked about, passed as
        // a string.
        String id = String.valueOf(server.publish("function", function));
        CarBrandManager brands = CarBrandManager.getInstance();
        assertTrue(brands.setBrandId("999990"));
        TestKit.waitFor(() -> !brands.getFaultDiagnosisFunctions().isEmpty());
        AppSession session = AppConfig.getAppSession();
        // The session's login uid must equal the signed-in user's id from LoginModel.
        assertEquals(Integer.valueOf(LoginModel.getInstance2().getUserId()), session.getLoginInfo().uid);
        assertFalse(session.isFunctionInUse("读取故障码", id));

        server.grantFunctions("13800000601");
        brands.requestFunctionList();
        // Waits until the refetched list marks the first function with is_use 1 before asking the
        // session again.
        TestKit.waitFor(() -> brands.getFaultDiagnosisFunctions().get(0).getIs_use() == 1);
        assertTrue(session.isFunctionInUse("读取故障码", id));
        // The same name with a different id still gets false, so the answer depends on the id and
        // not only on the name.
        assertFalse(session.isFunctionInUse("读取故障码", id + "0")); // another function
    }

}
