/*
 * Drives the Mine tab of a Robolectric-built MainActivity against a LocalServer from TestKit. Each
 * test first sets up the server, sign-in or stored preferences, then creates the activity, taps
 * the Mine tab and looks the fragment up by its "mine" tag. Rows are tapped through TestKit. The
 * outcome is read from shared singletons (SPUtils, LoginModel, BluetoothService), from the latest
 * dialog, from the started activity, or from the requests the server recorded.
 */
package com.car.lanrovia.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.TestKit.child;
import static server.TestKit.tap;
import static server.TestKit.waitForStart;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.MainActivity;
import com.car.lanrovia.module.user_center.info.MealActivity;
import com.talmedex.base.utils.SPUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/**
 * Mine tab: the push switch is kept (KEY_SHOW_PUSH) and shown; OBD packages opens the package screen; night mode after
 * confirming; the contact dialog shows the platform's customer-service picture; the identity dialog switches the company,
 * with a linked dongle only after the user agrees to unlink it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Test
    public void pushSwitchIsKeptAndPackagesOpen() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000061");
        // Starts from off, so the single tap below must flip the stored flag to true and the label
        // to the "on" text.
        SPUtils.getInstance().putBoolean("KEY_SHOW_PUSH", false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        // The Mine tab must be tapped first: requireView throws if the fragment's view has not
        // been created yet.
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        tap(mine.findViewById(R.id.push_background));
        assertTrue(SPUtils.getInstance().getBoolean("KEY_SHOW_PUSH", false));
        assertEquals("当前状态：开启", ((TextView) mine.findViewById(R.id.push_status_text)).getText().toString());

        tap(mine.findViewById(R.id.meal_background));
        waitForStart(MealActivity.class);
    }

    @Test
    public void nightModeIsSwitchedOnAfterConfirming() throws Exception {
        // The stored preference and the static flag are both cleared, so the two assertions at the
        // end can only pass through the confirm tap.
        SPUtils.getInstance().putBoolean("KEY_USE_NIGHT_MODE", false);
        NightModeConfig.isNightMode = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        tap(mine.findViewById(R.id.night_background));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right)); // 确定

        assertTrue(SPUtils.getInstance().getBoolean("KEY_USE_NIGHT_MODE", false));
        assertTrue(NightModeConfig.isNightMode);
    }

    @Test
    public void contactDialogShowsTheCustomerServicePicture() throws Exception {
        LocalServer server = TestKit.start();
        File picture = TestKit.picture("service.png", Color.GREEN);
        // The contact dialog's picture comes from this published customer_service entry, and its
        // wechat_image is the path of a local file.
        server.publish("customer_service", TestKit.json("mobile", "4000000000", "wechat_image", picture.getPath()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is created before this wait, and the tab is opened only after the value has
        // arrived, so the dialog reads the published path.
        TestKit.waitFor(() -> picture.getPath().equals(LoginModel.getInstance().getUserSecret())); // the index reply
        tap(child(main, R.id.mine_background));
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        tap(mine.findViewById(R.id.contact_us_background));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.weChatLinearLayout));

        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_bitmap);
        // The picture was made with Color.GREEN, so a green pixel at (5, 5) shows the dialog drew
        // that file and not some other drawable.
        TestKit.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5) == Color.GREEN);
    }

    @Test
    public void identityDialogSwitchesTheCompany() throws Exception {
        LocalServer server = TestKit.start();
        // With two stores, the first one ("东区店") is the current company, as the assertion below
        // checks.
        TestKit.signInWithStores(server, "13900000062", "东区店", "西区店");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        assertEquals("东区店", ((TextView) mine.findViewById(R.id.company_name)).getText().toString());

        tap(mine.findViewById(R.id.identity_background));
        Dialog identities = ShadowDialog.getLatestDialog();
        TestKit.waitFor(() -> TestKit.findText(identities.getWindow().getDecorView(), "西区店") != null);
        tap(((View) TestKit.findText(identities.getWindow().getDecorView(), "西区店").getParent()).findViewById(R.id.background));
        // Picking a store updates both the model's current company and the label on the
        // already-shown tab.
        assertEquals("西区店", LoginModel.getInstance().getCurrentCompany().name);
        assertEquals("西区店", ((TextView) mine.findViewById(R.id.company_name)).getText().toString());
    }

    @Test
    public void identityDialogOpensWithALinkedDongleOnlyAfterUnlinking() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signInWithStores(server, "13900000064", "南区店", "北区店");
        // The dongle is linked before the activity exists, so the identity row sees a connected
        // dongle when it is tapped.
        TestKit.linkDongle(server, token, "0A1B2C3D4E64");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        tap(main.getSupportFragmentManager().findFragmentByTag("mine").requireView().findViewById(R.id.identity_background));

        Dialog prompt = ShadowDialog.getLatestDialog();
        // This first dialog is only the unlink prompt: the store list is not in it yet.
        assertTrue(TestKit.findText(prompt.getWindow().getDecorView(), "北区店") == null); // asks to unlink first
        tap(prompt.findViewById(R.id.right));
        assertFalse(app.bluetooth.BluetoothService.getInstance().isConnected());
        // After confirming, the dongle is disconnected and a new latest dialog lists the stores.
        TestKit.waitFor(() -> TestKit.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "北区店") != null);
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signInWithStores(server, "13900000065", "中区店");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        // Each pair is a row's view id and the activity its tap must start; the cast at 304 relies
        // on every second entry being an Activity class.
        Object[][] rows = {
                {R.id.message_icon, com.car.lanrovia.module.problem.MyMessageActivity.class},
                {R.id.person_background, com.car.lanrovia.module.user_center.info.UserInfoActivity.class},
                {R.id.service_background, com.car.lanrovia.module.remotetool.activity.MyServiceActivity.class},
                {R.id.feedback_background, com.car.lanrovia.module.user_center.info.FeedbackActivity.class},
                {R.id.public_test_background, com.car.lanrovia.module.publicTestingPlan.activity.PublicTestingPlanAgreementActivity.class},
                {R.id.diag_update_background, cn.selranix.youshengpad2.module.update.DiagUpdateCenterActivity.class}};
        for (Object[] row : rows) {
            View v = mine.findViewById((Integer) row[0]);
            // isShown also fails if the row or any parent is hidden, so a row hidden by the
            // signed-in state is caught before the tap.
            assertTrue(v.isShown());
            tap(v);
            waitForStart((Class<? extends android.app.Activity>) row[1]);
        }
        // a company not yet authenticated goes to the authentication's first page
        tap(mine.findViewById(R.id.enterprise_background));
        // Expected URL is the H5 shop base joined with the company-authentication index path, as
        // the comment above describes.
        assertEquals(app.api.ApiConfig.h5ShopBaseUrl + app.api.ApiConfig.compAuthIndexPath,
                waitForStart(com.car.lanrovia.module.web.WebViewActivity.class).getStringExtra("KEY_URL"));
    }

    @Test
    public void webRowsOpenTheirPages() throws Exception {
        LocalServer server = TestKit.start();
        // The module power is granted before sign-in, and the customer type is set on the
        // signed-in user's current company.
        server.grantModulePower("13900000066", "2001"); // the partner module
        TestKit.signInWithStores(server, "13900000066", "后街店");
        server.setCustomerType(LoginModel.getInstance().getCurrentCompanyId(), "CustomerTypeStore"); // the member row's
        // A one-element array lets the callback lambda store its result; null means the refresh
        // has not answered yet.
        Boolean[] loaded = {null};
        LoginModel.getInstance().refreshUserInfo(ok -> loaded[0] = ok);
        TestKit.waitFor(() -> loaded[0] != null);
        TestKit.waitFor(() -> app.login.model.ModulePowerManager.getInstance().isModuleEnabled());
        // The activity is created only after both waits, so the Mine tab is built from the
        // refreshed user info and module state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        String h5 = app.api.ApiConfig.h5ShopBaseUrl;
        Object[][] rows = {
                {R.id.member_background, h5 + "member/mgr"},
                {R.id.shop_background, h5 + "shop/list0"},
                {R.id.order_background, h5 + "order/list"},
                {R.id.coupon_background, h5 + "coupon/index"},
                {R.id.address_background, h5 + "address/index"},
                {R.id.partner_background, h5 + "partner/index?login_token=" + LoginModel.getInstance().getUserId()
                        + "_" + LoginModel.getInstance().getLoginToken()},
                {R.id.help_background, h5 + "partner/help"}};
        for (Object[] row : rows) {
            View v = mine.findViewById((Integer) row[0]);
            // The expected URL is the failure message, so a hidden row is named in the report.
            assertTrue(String.valueOf(row[1]), v.isShown());
            tap(v);
            assertEquals(row[1], waitForStart(com.car.lanrovia.module.web.WebViewActivity.class).getStringExtra("KEY_URL"));
        }
    }

    @Test
    public void logUploadReachesTheBackend() throws Exception {
        LocalServer server = TestKit.start();
        // Set before the activity is built, so the upload row is visible when the tab is created.
        app.api.ApiConfig.launchState = 1; // a test build: the row shows
        // A marker line is written to the log first; finding it inside the uploaded file later
        // proves the real log was sent.
        app.log2.LogUtils.info("Mine", "the log the user sends 67");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(child(main, R.id.mine_background));
        View row = main.getSupportFragmentManager().findFragmentByTag("mine").requireView().findViewById(R.id.upload_log_background);
        assertTrue(row.isShown());
        tap(row);

        // The toast is checked right after the tap, while the upload itself is confirmed later
        // from the server records.
        assertEquals("日志已上传", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Polls the requests recorded for the log-upload endpoint, opens the file URL each one
        // names, and looks for the marker line.
        TestKit.waitFor(() -> server.records("device/collapse_log_upload").stream().anyMatch(r -> {
            try (java.io.InputStream in = new java.net.URL(r.get("url").getAsString()).openStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("the log the user sends 67");
            } catch (java.io.IOException e) {
                // anyMatch's predicate cannot throw checked exceptions, so a read failure is
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        }));
    }
}
