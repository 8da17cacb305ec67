/*
 * Drives the trial application on the pre-management page for a store set to never used. Both
 * tests reset the cached status to a new bean before opening the page, so the right-hand button
 * reads 申请试用. The first test applies and waits for the page to offer buying, with an overdue value
 * of 2 in the cached status. The second points the selected store at an id the user does not own,
 * so the status request fails; a toast must report it and the loading dialog must be gone.
 */
package com.car.lanrovia.smartStore.storeManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.smartStore.StoreSession;
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login.model.LoginModel;
import server.TestKit;

/** 申请试用 (smart-store banner of an unused store): the trial is applied for and, never granted here, comes back expired: the page offers buying. */
@RunWith(RobolectricTestRunner.class)
public class StoreManagementPreActivityTest {
    @Test
    public void appliedTrialComesBackExpired() throws Exception {
        StoreSession s = StoreSession.open("13700000012");
        s.server.setStoreStatus(s.cid, 0, 0, 0); // never used
        // Resetting the cached status as well as the server's keeps a status left by an earlier
        // test from deciding the page's state.
        LoginModel.getInstance().setStoreAvailableStatus(new StoreAvailableStatusBean()); // status 0
        ActivityJumper.openStoreManagementPre("申请试用");
        StoreManagementPreActivity pre = TestKit.follow(StoreManagementPreActivity.class);
        assertEquals("申请试用", ((TextView) pre.findViewById(R.id.tvRight)).getText().toString());

        TestKit.tap(pre.findViewById(R.id.tvRight));
        TextView use = pre.findViewById(R.id.store_management_to_use);
        // The button text flips to 去购买 only after the apply and status requests have returned,
        // hence the wait.
        TestKit.waitFor(() -> "去购买".contentEquals(use.getText()));
        // The cached status is replaced by the one fetched after applying, and an overdue of 2
        // goes with the expired state that offers buying.
        assertEquals(2, LoginModel.getInstance().getStoreAvailableStatus().getOverdue());
    }

    @Test
    public void failedStatusAfterApplyingClosesTheLoading() throws Exception {
        StoreSession s = StoreSession.open("13700000013");
        s.server.setStoreStatus(s.cid, 0, 0, 0); // never used
        LoginModel.getInstance().setStoreAvailableStatus(new StoreAvailableStatusBean()); // status 0
        ActivityJumper.openStoreManagementPre("申请试用");
        StoreManagementPreActivity pre = TestKit.follow(StoreManagementPreActivity.class);
        // Offsetting the cid by 1000 picks an id that is not this user's store; it is set only
        // after the page has opened, so opening still uses the real store.
        LoginModel.getInstance().setSelectedStoreId(s.cid + 1000); // the status request then names no store of the user

        TestKit.tap(pre.findViewById(R.id.tvRight));
        TestKit.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取门店可用状态"));
        // Even when the status request fails, the loading dialog shown while applying must be
        // dismissed.
        assertFalse(DialogUtils.isLoadingShowing());
    }
}
