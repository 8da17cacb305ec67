/*
 * Publishes a script package whose listed checksum does not match its bytes, then signs in so the
 * package is offered, and asks the session to load Lua. The test waits for the download-failure
 * toast. It then checks that the load callback never ran, no version was saved, and neither the
 * script file nor its backup exists.
 */
package com.talmedex.core.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.car.lanrovia.R;
import com.talmedex.base.utils.SPUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import server.LocalServer;
import server.TestKit;

/** A script package whose checksum is not the one the platform lists is dropped: the local version stays, the user is told. */
@RunWith(RobolectricTestRunner.class)
public class LuaUpdateManagerTest {
    @Test
    public void damagedScriptPackageIsDroppedAndTheLocalVersionKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = TestKit.start();
        server.publishScript("3.6.0", "-- damaged".getBytes(StandardCharsets.UTF_8), "0123456789abcdef0123456789abcdef");
        YSLuaManager.getInstance().init(app);
        TestKit.signIn(server, "13800000702");

        boolean[] loaded = {false};
        AppConfig.getAppSession().initLuaWithCallback(null, () -> loaded[0] = true);
        // Waits on the toast rather than on the callback, because on this path the callback is
        // expected never to run.
        TestKit.waitFor(() -> app.getString(R.string.lua_download_failure).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(loaded[0]);
        assertEquals("", SPUtils.getInstance().getString("KEY_LUA_VERSION", ""));
        assertFalse(new File(app.getFilesDir(), YSLuaManager.luaYSAName).exists());
        assertFalse(new File(app.getFilesDir(), YSLuaManager.luaYSABakName).exists());
    }
}
