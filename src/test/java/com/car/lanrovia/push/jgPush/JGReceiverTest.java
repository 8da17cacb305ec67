/*
 * Initialises PushManager on the Robolectric application and idles the main looper so the
 * registration can land in PushManager.pushToken. It then broadcasts an "opened" JPush event and
 * reads the activity the receiver starts from the application's queue.
 */
package com.car.lanrovia.push.jgPush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.car.lanrovia.module.main.MainActivity;
import com.talmedex.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push.PushManager;
import cn.jpush.android.api.JPushInterface;

/** JPush: the registration id is kept once the SDK registers; tapping a notification opens the main screen with its data. */
@RunWith(RobolectricTestRunner.class)
public class JGReceiverTest {
    @Test
    public void registersAndTapOpensMainWithData() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.getInstance().setApplication(app);
        // Cleared first, so the assertion proves the id was set by this init and not left over in
        // the static field.
        PushManager.pushToken = null;
        PushManager.init(app);
        // Work posted to the main looper runs only when Robolectric idles it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JPushInterface.getRegistrationID(app), PushManager.pushToken);

        // The payload is nested as a JSON string value inside "extra", which Gson escapes, and the
        // main screen must receive the inner string unchanged.
        String data = "{\"push_message_id\":7,\"jump_type\":101,\"jump_param\":\"\"}";
        // setPackage confines the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EVENT, "opened").putExtra(JPushInterface.EXTRA_VALUE, "Your car is ready")
                .putExtra("title", "Workshop").putExtra("extra", "{\"data\":" + new com.google.gson.Gson().toJson(data) + "}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(data, main.getStringExtra("data"));
        // The text sent as EXTRA_VALUE is expected on the main intent under the
        // "cn.jpush.android.ALERT" key.
        assertEquals("Your car is ready", main.getStringExtra("cn.jpush.android.ALERT"));
    }
}
