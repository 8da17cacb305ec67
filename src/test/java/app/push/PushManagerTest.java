/*
 * Checks that PushManager.init, run with a signed-in session, registers with JPush and uploads the
 * registration id to the server's push device endpoint.
 */
package app.push;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import server.LocalServer;
import server.TestKit;

/** A start with a saved login registers with JPush and uploads the registration id. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    @Test
    public void registrationIdIsUploaded() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000018");
        // Clearing the static pushToken makes init start with no known token.
        PushManager.pushToken = null;

        PushManager.init(RuntimeEnvironment.getApplication());
        // The upload happens in the background, so the test waits until the server has recorded a
        // request on that path.
        TestKit.waitFor(() -> !server.records("device/push_device_upload").isEmpty());
        JsonObject sent = server.records("device/push_device_upload").get(0);
        // The uploaded device_regid must equal the id JPush itself reports, and channel_type must
        // be 1.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), sent.get("device_regid").getAsString());
        assertEquals(1, sent.get("channel_type").getAsInt());
    }
}
