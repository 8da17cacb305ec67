/*
 * Signs a phone in through the local backend, opens the profile and walks the cancel-account
 * screen through its confirm dialog. Success is checked three ways: the verify-code login screen
 * starts, the success toast shows and the login state is cleared.
 */
package com.car.lanrovia.module.user_center.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.TestKit.follow;
import static server.TestKit.tap;
import static server.TestKit.waitFor;
import static server.TestKit.waitForStart;

import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.login.VerifyCodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.model.LoginModel;
import server.LocalServer;
import server.TestKit;

/** Cancelling the account from the profile: confirmed, the backend drops it and the app logs out. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {
    @Test
    public void confirmedCancellationLogsOut() throws Exception {
        LocalServer server = TestKit.start();
        UserInfoActivity info = TestKit.openProfile(server, "13900000081");
        tap(info.findViewById(R.id.btn_cancel_account));
        CancelAccountActivity cancel = follow(CancelAccountActivity.class);

        tap(cancel.findViewById(R.id.next_step));
        // Next step raises a dialog, and its "right" button is the confirmation that leads to the
        // cancellation.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));

        waitForStart(VerifyCodeLoginActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel_account_success), ShadowToast.getTextOfLatestToast());
        // isLoggedIn is asserted at once, while the emptied token is awaited below because its
        // clearing may finish later.
        assertFalse(LoginModel.getInstance().isLoggedIn());
        waitFor(() -> LoginModel.getInstance().getLoginToken().isEmpty());
    }
}
