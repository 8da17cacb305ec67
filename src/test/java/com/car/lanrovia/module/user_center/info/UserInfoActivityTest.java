/*
 * Exercises the profile screen against the local backend: nickname editing and logout, picking and
 * cropping an avatar, and unbinding and binding WeChat. Each test signs in its own phone. Several
 * call LoginModel.refreshUserInfo to reload from the backend, so the assertions read what the
 * server kept and not only what the screen shows. WeChat answers are delivered with
 * TestKit.weChatGrants, and dialogs are driven through ShadowDialog or tapInDialog.
 */
package com.car.lanrovia.module.user_center.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;
import com.car.lanrovia.utils.ActivityJumper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** The profile: the nickname typed is kept by the backend and shown; a picked, cropped photo becomes the avatar; logout leads to the login. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Test
    public void nicknameIsChangedThenLogoutLeadsToLogin() throws Exception {
        LocalServer server = TestKit.start();
        UserInfoActivity info = TestKit.openProfile(server, "13900000071");

        tap(info.findViewById(R.id.user_nickname_layout));
        // The tap opens an edit dialog, and ShadowDialog returns the one shown most recently.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("老王修车");
        tap(edit.findViewById(R.id.right));
        // contentEquals compares against the CharSequence from getText without converting it to a
        // String.
        waitFor(() -> "老王修车".contentEquals(((TextView) info.findViewById(R.id.nick_name)).getText()));
        // With no callback given, the next line polls the cached user info until the reload has
        // filled it.
        LoginModel.getInstance().refreshUserInfo(null); // what the backend keeps
        waitFor(() -> "老王修车".equals(LoginModel.getInstance().getUserInfoEntity().getUser_info().getNickname()));

        tap(info.findViewById(R.id.btn_logout));
        // Logout also asks for confirmation, and only the dialog's right button goes ahead.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        waitForStart(VerifyCodeLoginActivity.class);
        assertFalse(LoginModel.getInstance().isLoggedIn());
        waitFor(() -> LoginModel.getInstance().getLoginToken().isEmpty());
    }

    @Test
    public void croppedPhotoBecomesTheAvatar() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000072");
        // As in the feedback test, the storage permissions are granted before the album is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 300 by 200 PNG is written for pickAndCrop to hand to the screen.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityJumper.openUserInfo();
        UserInfoActivity info = follow(UserInfoActivity.class);

        tap(info.findViewById(R.id.user_avatar_layout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right)); // the album
        // pickAndCrop answers the screen's album and crop requests with this file.
        TestKit.pickAndCrop(info, photo);

        // The avatar may be null until the upload finishes, so both null and empty are waited out.
        waitFor(() -> LoginModel.getInstance().getAvatar() != null && !LoginModel.getInstance().getAvatar().isEmpty());
        // An avatar URL under the server's /files/ path shows the cropped image was uploaded to
        // the local server.
        assertTrue(LoginModel.getInstance().getAvatar().startsWith(server.url() + "/files/"));
        // The mobile must be unchanged after the avatar update refreshed the user info.
        assertEquals("13900000072", LoginModel.getInstance().getMobile());
    }

    @Test
    public void weChatIsUnboundOnlyWhenTheUserConfirms() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13900000073");
        // The openid is bound straight on the backend with the user's token, so the screen should
        // open showing it as bound.
        TestKit.post(app.api.ApiConfig.WeChat.BIND_WX, TestKit.map("openid", "o-wx-73"), token,
                new com.google.gson.reflect.TypeToken<com.lanrovia.interfaces.response.YSResponse<Object>>() {}.getType());
        // A Boolean array stays null until the callback reports, so the wait ends on success or
        // failure alike.
        Boolean[] loaded = {null};
        LoginModel.getInstance().refreshUserInfo(ok -> loaded[0] = ok);
        waitFor(() -> loaded[0] != null);
        ActivityJumper.openUserInfo();
        UserInfoActivity info = follow(UserInfoActivity.class);
        TextView status = info.findViewById(R.id.wechat_status);
        // The status shown must come from the reloaded user info, which now holds the binding.
        assertEquals(info.getString(R.string.bound), status.getText().toString());

        tap(info.findViewById(R.id.bind_wechat));
        // Cancelling the unbind dialog must leave the binding on the backend, which the reload
        // below confirms.
        TestKit.tapInDialog(info.getString(R.string.cancel));
        // The flag is reset so the wait below is for this second reload and not the first.
        loaded[0] = null;
        LoginModel.getInstance().refreshUserInfo(ok -> loaded[0] = ok);
        waitFor(() -> loaded[0] != null);
        assertTrue(LoginModel.getInstance().isWechatBound());
        tap(info.findViewById(R.id.bind_wechat));
        TestKit.tapInDialog(info.getString(R.string.confirm));
        // Confirming changes the status text to not bound, and the model's flag follows.
        waitFor(() -> info.getString(R.string.wechat_not_bound).contentEquals(status.getText()));
        assertFalse(LoginModel.getInstance().isWechatBound());
    }

    @Test
    public void weChatIsBoundThroughTheCodeWeChatGrants() throws Exception {
        LocalServer server = TestKit.start();
        UserInfoActivity info = TestKit.openProfile(server, "13900000074");
        TextView status = info.findViewById(R.id.wechat_status);
        // A fresh sign-in starts with no WeChat bound.
        assertEquals(info.getString(R.string.wechat_not_bound), status.getText().toString());

        tap(info.findViewById(R.id.bind_wechat));
        // weChatGrants delivers this code to the screen as WeChat's answer to the bind request.
        TestKit.weChatGrants(info, "wx-code-74");
        waitFor(() -> info.getString(R.string.bound).contentEquals(status.getText()));
        // The openid is taken from the model right after the bind, before any reload.
        String openid = LoginModel.getInstance().getUserInfoEntity().getUser_info().getOpenid();
        Boolean[] loaded = {null};
        LoginModel.getInstance().refreshUserInfo(ok -> loaded[0] = ok); // what the backend keeps
        waitFor(() -> loaded[0] != null);
        // The reload must return the same openid, showing the server stored the binding.
        assertEquals(openid, LoginModel.getInstance().getUserInfoEntity().getUser_info().getOpenid());
        assertTrue(openid.startsWith("o"));
    }
}
