/*
 * Covers the account tool on the store tab in two states. accountTool sets the store's status to
 * 3, takes the tool from the session and waits until the login model holds this store's info.
 * Without online collection, the tap only shows the contact note and starts no account screen.
 * Once collection is opened with a balance and one withdrawal is made, the account screen shows
 * the remainder and the withdrawal row, and the row's detail shows the fee and rate.
 */
package com.car.lanrovia.smartStore.mineAccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.google.gson.reflect.TypeToken;
import com.lanrovia.interfaces.response.YSResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiConfig;
import app.login.model.LoginModel;
import server.TestKit;

/** 我的账户 (smart-store menu): refused with a note until online collection is opened; then the month's withdrawals and their detail. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountInfoActivityTest {
    @Test
    public void accountNeedsOnlineCollection() throws Exception {
        TestKit.tap(accountTool(StoreSession.open("13700000017")));
        TestKit.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请联系您的客户经理开通线上收款服务", ShadowToast.getTextOfLatestToast());
        // Drains every launch the application recorded and checks that none of them is the account
        // screen.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(false, i.getComponent() != null && MineAccountInfoActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void withdrawalOpensItsDetail() throws Exception {
        StoreSession s = StoreSession.open("13700000071");
        s.server.openCollection(s.cid, 50000); // the customer manager opens it (billing: a test's own switch)
        // 20000 of the 50000 is withdrawn with a fee of 76, to the card checked later.
        s.server.withdraw(s.cid, 20000, 76, "6222 0000 1234");
        TestKit.tap(accountTool(s));
        MineAccountInfoActivity account = TestKit.follow(MineAccountInfoActivity.class);
        TextView balance = account.findViewById(R.id.tvAllAccount);
        // The balance is kept in hundredths: 50000 less 20000 leaves 30000, shown as ¥300.00.
        TestKit.waitFor(() -> "¥300.00".contentEquals(balance.getText()));
        View row = TestKit.row(account.findViewById(R.id.rvCashOut), 0);
        assertEquals("-￥200.00", ((TextView) row.findViewById(R.id.tvNumber)).getText().toString());

        TestKit.tap(row);
        CashOutActivity detail = TestKit.follow(CashOutActivity.class);
        TextView card = detail.findViewById(R.id.tvBrandCardNum);
        TestKit.waitFor(() -> "6222 0000 1234".contentEquals(card.getText()));
        // A fee of 76 hundredths shows as 0.76元, and 76 over 20000 is 0.0038, shown as 0.38%.
        assertEquals("0.76元", ((TextView) detail.findViewById(R.id.tvServiceCostNum)).getText().toString());
        assertEquals("0.38%", ((TextView) detail.findViewById(R.id.tvCostRateNum)).getText().toString());
    }

    /** The set-up store's 我的账户 tool, once the tab holds the store's info. */
    private static View accountTool(StoreSession s) {
        s.post(ApiConfig.SaasUrls.UPDATE_STORE_STATUS, TestKit.map("cid", s.cid, "status", 3), // set up: the tab then loads the store's info
                new TypeToken<YSResponse<Object>>() {}.getType());
        View tool = s.tool("我的账户");
        // The tool needs the store's info in the login model, so the helper waits until that info
        // carries this store's id.
        TestKit.waitFor(() -> LoginModel.getInstance().getStoreInfo() != null && LoginModel.getInstance().getStoreInfo().getCid() == s.cid);
        return tool;
    }
}
