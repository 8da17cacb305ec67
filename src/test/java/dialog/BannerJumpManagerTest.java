/*
 * Signs in, publishes a system message of type 2 whose parameter is a page address, and opens the
 * message list. It then taps the message's row and checks that the web page it opens got that
 * address with login_token set to the user id and login token joined by an underscore.
 */
package dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.module.problem.MyMessageActivity;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** A notice of jump type 2 opens its page signed in: the address gets the user's login token. */
@RunWith(RobolectricTestRunner.class)
public class BannerJumpManagerTest {
    @Test
    public void noticeOpensPageWithLoginToken() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000019");
        JsonObject notice = new JsonObject();
        notice.addProperty("content", "spring check-up offer");
        notice.addProperty("type", "2");
        notice.addProperty("parameter", "http://127.0.0.1/h5/offer");
        server.publish("system_message", notice);

        ActivityJumper.openMyMessage();
        MyMessageActivity messages = TestKit.follow(MyMessageActivity.class);
        View root = messages.getWindow().getDecorView();
        TestKit.waitFor(() -> TestKit.findText(root, "spring check-up offer", true) != null);
        // The match is the text view itself, so the loop below walks up its parents to the view
        // with id ll_root, the row container that gets tapped.
        View row = TestKit.findText(root, "spring check-up offer", true);
        while (row.getId() != R.id.ll_root) row = (View) row.getParent();
        TestKit.tap(row);

        WebViewActivity page = TestKit.follow(WebViewActivity.class);
        LoginModel login = LoginModel.getInstance2();
        assertEquals("http://127.0.0.1/h5/offer?login_token=" + login.getUserId() + "_" + login.getLoginToken(),
                page.getIntent().getStringExtra("KEY_URL"));
    }
}
