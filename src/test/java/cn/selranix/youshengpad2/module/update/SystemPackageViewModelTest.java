/*
 * Checks that the system-package view model lists only the server's entries that call for an
 * update. Releases are published to the local server under "client_version", each with a tag,
 * version and name. The launcher package is installed in the shadow package manager with version
 * 1.0.2. The list arrives through LiveData observed without a lifecycle.
 */
package cn.selranix.youshengpad2.module.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bean.PadVersionListBean;
import server.LocalServer;
import server.TestKit;

/** The system packages (/client/version/list): those whose version differs from the installed one need an update. */
@RunWith(RobolectricTestRunner.class)
public class SystemPackageViewModelTest {

    /**
     * The name is derived from the tag, e.g. tag 7 gives "package 7".
     */
    private static void release(LocalServer server, int tag, String version) {
        JsonObject p = new JsonObject();
        p.addProperty("tag", tag);
        p.addProperty("version", version);
        p.addProperty("name", "package " + tag);
        server.publish("client_version", p);
    }

    @Test
    public void onlyPackagesOtherThanTheInstalledOnesAreListed() throws Exception {
        LocalServer server = TestKit.start();
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "cn.selranix.youshengpad2.launcher";
        launcher.versionName = "1.0.2";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(launcher);
        release(server, SystemPackageViewModel.Companion.getMAIN_APP_TAG(), "3.2.0");
        // Same version as the installed launcher, so this entry must not be listed.
        release(server, SystemPackageViewModel.Companion.getLAUNCH_APP_TAG(), "1.0.2");
        release(server, 7, "9.9.9");

        SystemPackageViewModel model = new SystemPackageViewModel();
        AtomicReference<List<PadVersionListBean.SystemPackageBean>> listed = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so the value is delivered in a plain unit test.
        model.getDataList().observeForever(listed::set);
        model.getPackageList();

        TestKit.waitFor(() -> listed.get() != null);
        // Of the three releases only the main-app entry, 3.2.0, is expected; the launcher entry
        // and tag 7 are both left out.
        assertEquals(1, listed.get().size());
        assertEquals("3.2.0", listed.get().get(0).getVersion());
    }
}
