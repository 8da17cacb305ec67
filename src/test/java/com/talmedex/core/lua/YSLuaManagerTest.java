package com.talmedex.core.lua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.talmedex.base.utils.SPUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import server.LocalServer;
import server.TestKit;

/** Lua scripts: a newer script package that the login offers is downloaded, checked and loaded, and kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class YSLuaManagerTest {
    @Test
    public void newerScriptPackageIsDownloadedCheckedAndLoaded() throws Exception {
        LocalServer server = TestKit.start();
        byte[] pack = "-- script package 3.5.1".getBytes(StandardCharsets.UTF_8);
        server.publishScript("3.5.1", pack);
        YSLuaManager.getInstance().init(RuntimeEnvironment.getApplication()); // as the splash does
        TestKit.signIn(server, "13800000701"); // the user detail names the package

        boolean[] loaded = {false};
        AppConfig.getAppSession().initLuaWithCallback(null, () -> loaded[0] = true); // the engine asks the host
        TestKit.waitFor(() -> loaded[0]);

        assertEquals("3.5.1", SPUtils.getInstance().getString("KEY_LUA_VERSION", ""));
        File installed = new File(RuntimeEnvironment.getApplication().getFilesDir(), YSLuaManager.luaYSAName);
        assertArrayEquals(pack, Files.readAllBytes(installed.toPath()));
        assertEquals("3.5.1", AppConfig.getAppSession().getLuaVersion());
    }
}
