/*
 * Checks that MessageManager, once the START_PULL_MESSAGE bus event fires, fetches system notices
 * from the server and counts a newly published one as unread.
 */
package app.problem;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.DefaultHolder;
import server.LocalServer;
import server.TestKit;

/** Once message pulling starts (START_PULL_MESSAGE, as after a login), a new notice is counted as unread. */
@RunWith(RobolectricTestRunner.class)
public class MessageManagerTest {
    @Test
    public void startedPullCountsNewNotice() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000017");
        JsonObject notice = new JsonObject();
        notice.addProperty("content", "new diagnosis packages are out");
        // The notice exists on the server before pulling starts, so the first pull already finds
        // it.
        server.publish("system_message", notice);
        // Resetting the count to 0 means the wait for exactly 1 measures only this notice.
        MessageManager.getInstance().setSystemMessageCount(0);

        // The event goes through RxBus with its tag and DefaultHolder.INSTANCE as the payload.
        RxBus.get().post("START_PULL_MESSAGE", DefaultHolder.INSTANCE);
        TestKit.waitFor(() -> MessageManager.getInstance().getSystemMessageCount() == 1);
    }
}
