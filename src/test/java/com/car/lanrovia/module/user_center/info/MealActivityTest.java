/*
 * Tests the OBD package list. The local backend is given goods and a dongle through publish, the
 * dongle is tied to a signed-in account, and the meal screen's rows are read through TestKit.row.
 * The first test checks a row's text, then checks that renew opens ObdRenewActivity listing only
 * the goods of the dongle's category. The second renames a dongle in the edit dialog, confirms the
 * name by reloading user info, and checks that renew, with no goods published, starts a web page
 * for that dongle.
 */
package com.car.lanrovia.module.user_center.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.ObdRenewActivity;
import com.car.lanrovia.module.web.WebViewActivity;
import com.car.lanrovia.utils.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/**
 * OBD packages (Mine > meal): the account's dongles with their package state (none is bought: expired); a dongle's
 * name is changed on the server; "renew" lists the packages that renew the dongle's one, or, with none on sale, opens
 * the renewal page for that dongle.
 */
@RunWith(RobolectricTestRunner.class)
public class MealActivityTest {
    @Test
    public void aLinkedDongleShowsExpiredAndRenewListsThePackagesOfItsKind() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000041");
        // publish returns the id the server gives these goods, which is kept so the dongle below
        // can name it as its goods_id.
        int yearly = server.publish("obd_goods", TestKit.json("goods_name", "OBD年度套餐", "category_id", 1, "sales_price", "398.00",
                "type", 2, "number", 1, "time_unit", 5, "show_picture_url", new String[] {""}));
        server.publish("obd_goods", TestKit.json("goods_name", "OBD季度套餐", "category_id", 1, "sales_price", "128.00",
                "type", 2, "number", 1, "time_unit", 4, "show_picture_url", new String[] {""}));
        // This card is in category 2, so it must not appear among the renewals of a dongle whose
        // package is in category 1, and the count of 2 below rests on that.
        server.publish("obd_goods", TestKit.json("goods_name", "远程诊断次卡", "category_id", 2, "sales_price", "50.00",
                "type", 1, "number", 5, "show_picture_url", new String[] {""}));
        server.publish("obd_device", TestKit.json("uuid", "0A1B2C3D4E41", "bluetooth_name", "YS_3D4E41", "goods_id", yearly)); // sold with the yearly package
        // The dongle is only linked and no package is bought, which is why its row reads as
        // expired.
        TestKit.linkDongle(server, token, "0A1B2C3D4E41");

        ActivityJumper.openMeal();
        MealActivity meal = TestKit.follow(MealActivity.class);
        View row = TestKit.row(meal.findViewById(R.id.recyclerView), 0);
        assertEquals("BT: YS_3D4E41", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("SN: 0A1B2C3D4E41", ((TextView) row.findViewById(R.id.uuid)).getText().toString());
        assertEquals("(已过期)", ((TextView) row.findViewById(R.id.meal_time)).getText().toString());
        assertEquals("OBD年度套餐", ((TextView) row.findViewById(R.id.meal_name)).getText().toString());

        TestKit.tap(row.findViewById(R.id.renew));
        // The intent caught from the tap is used to build the renew activity through setup, since
        // a started intent alone creates no activity under Robolectric.
        ObdRenewActivity renew = Robolectric.buildActivity(ObdRenewActivity.class, TestKit.waitForStart(ObdRenewActivity.class)).setup().get();
        RecyclerView goods = renew.findViewById(R.id.recyclerview);
        // Two of the three published goods are in category 1, the category of the dongle's yearly
        // package.
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("OBD年度套餐", ((TextView) TestKit.row(goods, 0).findViewById(R.id.tv_obd_name)).getText().toString());
        assertEquals("OBD季度套餐", ((TextView) TestKit.row(goods, 1).findViewById(R.id.tv_obd_name)).getText().toString());
        // The buy button shows the price of the first listed goods, 398.00 for the yearly package.
        assertEquals("立即续费 ¥ 398.00", ((TextView) renew.findViewById(R.id.tv_to_buy)).getText().toString());
    }

    @Test
    public void renameIsKeptAndRenewOpensTheRenewalPage() throws Exception {
        LocalServer server = TestKit.start();
        String token = TestKit.signIn(server, "13800000042");
        // This test uses bindDongle instead of linkDongle and publishes no goods, the case in
        // which renew goes to a web page.
        TestKit.bindDongle(server, token, "0A1B2C3D4E42");
        ActivityJumper.openMeal();
        MealActivity meal = TestKit.follow(MealActivity.class);
        RecyclerView list = meal.findViewById(R.id.recyclerView);

        TestKit.tap(TestKit.row(list, 0).findViewById(R.id.name));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("前台诊断盒");
        TestKit.tap(edit.findViewById(R.id.right));
        // The dialog closing is taken as the sign that the rename request was answered.
        TestKit.waitFor(() -> !edit.isShowing());
        // A one-element array lets the callback lambda set a flag the wait can read, since a local
        // boolean cannot be assigned inside a lambda.
        boolean[] reloaded = new boolean[1];
        LoginModel.getInstance().refreshUserInfo(ok -> reloaded[0] = true); // the server's list, as the home tab reloads it
        TestKit.waitFor(() -> reloaded[0]);
        // The name is read from the cache the reload refilled, so it is the server's copy and not
        // only what the row shows.
        assertEquals("前台诊断盒", LoginModel.getInstance().getObdInfoCache().get(0).name);

        TestKit.tap(TestKit.row(list, 0).findViewById(R.id.renew));
        Intent page = TestKit.waitForStart(WebViewActivity.class);
        String url = page.getStringExtra("KEY_URL");
        // The uuid and is_expire=1 are matched with ampersands on both sides, so a longer uuid or
        // a different flag value fails; the URL itself is the failure message.
        assertTrue(url, url.contains("obdRenew/index?") && url.contains("&uuid=0A1B2C3D4E42&") && url.contains("&is_expire=1&"));
    }
}
