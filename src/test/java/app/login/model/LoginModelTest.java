/*
 * Exercises LoginModel's account operations against a LocalServer that TestKit starts, and each
 * test signs in its own account first. Because every answer arrives through a callback, the result
 * is stored in a one-element array that starts at a sentinel value (-1 or null). TestKit.waitFor
 * then polls until the callback has replaced that value. The model is the getInstance2 singleton,
 * and its user id and login token come from the TestKit sign-in. The tests cover the avatar
 * upload, binding and unbinding WeChat, a refused binding, logout, and the store list the model
 * fetches and persists.
 */
package app.login.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.data.WeChatLoginData;
import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.utils.SPUtils;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiConfig;
import server.LocalServer;
import server.TestKit;

/** The account jobs of LoginModel as the user centre calls them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @Test
    public void uploadedAvatarIsShownFromTheServersCopy() throws Exception {
        // Every test starts a new server and signs in a different account, so no session or server
        // record carries over from another test.
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000201");
        LoginModel model = LoginModel.getInstance2();
        // The file holds five known bytes, so the download below can be compared with them byte
        // for byte.
        File picture = File.createTempFile("avatar", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picture.toPath(), bytes);
        HashMap<String, Object> params = new HashMap<>(); // as UserInfoActivity sends it
        params.put("uid", model.getUserId());
        params.put("login_token", model.getLoginToken());
        params.put("product_id", 161);

        // The callback reports an int and 0 means success, so -1 marks that no answer has arrived
        // yet.
        int[] result = {-1};
        model.uploadAvatar(params, picture, v -> result[0] = v);
        TestKit.waitFor(() -> result[0] != -1);

        assertEquals(0, result[0]);
        // Opening the avatar URL over the network must return exactly the bytes written. This
        // shows that getAvatar points at the copy the server stored, not at the local temp file.
        assertArrayEquals(bytes, new URL(model.getAvatar()).openStream().readAllBytes());
        String shown = model.getAvatar();
        Boolean[] refreshed = {null};
        // refreshUserInfo reloads the profile from the server. If the avatar is unchanged
        // afterwards, the upload was saved on the server and was not only set in the model.
        model.refreshUserInfo(ok -> refreshed[0] = ok);
        TestKit.waitFor(() -> refreshed[0] != null);
        assertEquals(shown, model.getAvatar()); // the server keeps it
    }

    @Test
    public void weChatBindingIsKeptUntilUnbound() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000202");
        LoginModel model = LoginModel.getInstance2();
        WeChatLoginData data = new WeChatLoginData();
        data.openid = "o-wx-202";

        // The wait ends only on a true answer, so a refused binding never satisfies it.
        boolean[] bound = {false};
        model.bindWechat(data, ok -> bound[0] = ok);
        TestKit.waitFor(() -> bound[0]);
        // The profile is refreshed before isWechatBound is read, so the check covers the state the
        // server reports back.
        Boolean[] refreshed = {null};
        model.refreshUserInfo(ok -> refreshed[0] = ok);
        TestKit.waitFor(() -> refreshed[0] != null);
        assertTrue(model.isWechatBound());

        Boolean[] unbound = {null};
        model.unbindWechat(ok -> unbound[0] = ok);
        TestKit.waitFor(() -> unbound[0] != null);
        assertTrue(unbound[0]);
        // The flag is already false as soon as unbindWechat has answered, with no refresh in
        // between.
        assertFalse(model.isWechatBound());
    }

    @Test
    public void refusedWeChatBindingIsAnswered() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13800000205");
        WeChatLoginData data = new WeChatLoginData();
        data.openid = ""; // no openid: the server refuses the binding

        // A null start lets a false answer end the wait as well, which the plain boolean in the
        // binding test cannot do.
        Boolean[] bound = {null};
        LoginModel.getInstance2().bindWechat(data, ok -> bound[0] = ok);
        TestKit.waitFor(() -> bound[0] != null);
        assertFalse(bound[0]);
        assertFalse(LoginModel.getInstance2().isWechatBound());
    }

    @Test
    public void logoutEndsTheSessionAndWipesTheStoredLogin() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000203");
        LoginModel model = LoginModel.getInstance2();
        // appendLoginToken adds "&login_token=" followed by the user id, "_" and the token. For a
        // user id u and token t, "page?a=1" becomes "page?a=1&login_token=u_t".
        assertEquals("page?a=1&login_token=" + model.getUserId() + "_" + token, model.appendLoginToken("page?a=1"));

        model.logout();

        assertFalse(model.isLoggedIn());
        // With no session, the URL comes back unchanged.
        assertEquals("page?a=1", model.appendLoginToken("page?a=1"));
        // The stored tokens are cleared in the background, so the test polls until both
        // getLoginToken and getLoginToken4 are empty.
        TestKit.waitFor(() -> model.getLoginToken().isEmpty() && model.getLoginToken4().isEmpty());
        // The old token is posted straight to USER_DETAIL, outside the model, to show that the
        // server ended the session as well. The server answers with errcode 20027.
        YSResponse<Object> after = TestKit.post(ApiConfig.User.USER_DETAIL, new HashMap<>(), token,
                new TypeToken<YSResponse<Object>>() {}.getType());
        assertEquals(20027, (int) after.errcode);
    }

    @Test
    public void storeListIsRefreshedFromTheServerAndKept() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000204");
        // The company is created directly on the server with the signed-in token, before the model
        // asks for its store rights.
        TestKit.post(ApiConfig.SaasUrls.CREATE_COMPANY, TestKit.map("name", "Harbour Garage"), token,
                new TypeToken<YSResponse<Object>>() {}.getType());
        LoginModel model = LoginModel.getInstance2();

        Boolean[] done = {null};
        model.fetchStoreRights(ok -> done[0] = ok);
        TestKit.waitFor(() -> done[0] != null);

        assertTrue(done[0]);
        assertEquals("Harbour Garage", model.getCachedStoreCompanyList().get(0).getName());
        // The list is also persisted in SPUtils under KEY_STORE_LIST, so it is kept beyond the
        // in-memory cache.
        assertTrue(SPUtils.getInstance().getString("KEY_STORE_LIST", "").contains("Harbour Garage"));
    }
}
