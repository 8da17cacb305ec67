/*
 * Checks that ModulePowerManager enables a module only after a sign-in by an account the server
 * has granted module power, and disables it again after logout.
 */
package app.login.model;

import static org.junit.Assert.assertFalse;
import static server.TestKit.waitFor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;
import server.TestKit;

/** Module rights: fetched on login (granted only by the platform), withdrawn on logout. */
@RunWith(RobolectricTestRunner.class)
public class ModulePowerManagerTest {
    @Test
    public void grantedModuleIsEnabledAfterLoginAndNotAfterLogout() throws Exception {
        LocalServer server = TestKit.start();
        assertFalse(ModulePowerManager.getInstance().isModuleEnabled());
        // The grant is made before sign-in, so the fetch that runs at login already sees it.
        server.grantModulePower("13900000101", "2001");
        TestKit.signIn(server, "13900000101");
        // Enabling happens after the login in the background, so the state is polled; the same
        // holds for the withdrawal after logout.
        waitFor(() -> ModulePowerManager.getInstance().isModuleEnabled());

        LoginModel.getInstance().logout();
        waitFor(() -> !ModulePowerManager.getInstance().isModuleEnabled());
    }
}
