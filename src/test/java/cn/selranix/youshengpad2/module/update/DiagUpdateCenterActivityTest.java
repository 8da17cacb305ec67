/*
 * Checks the diagnosis-package update centre end to end against a local test server. Each case
 * signs in, publishes one package for vehicle code "12" and opens the centre through the same jump
 * the app uses. The first and third cases then tap a row's download button, and the last taps the
 * 安装 button. The outcome is read from the row's status text and from the version the config loader
 * reports for "TOYOTA". Cases differ in what cloud storage holds: the listed bytes, a truncated
 * copy, or nothing when a finished download already sits on disk.
 */
package cn.selranix.youshengpad2.module.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.PadVersionListBean;

import com.car.lanrovia.utils.ActivityJumper;

import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.config.ConfigLoader;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import server.TestKit;

/**
 * The diagnosis-package update centre (Mine > diag update): lists the server's packages for the installed vehicles,
 * downloads one from cloud storage with a temporary token, checks it and installs it into the vehicle's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagUpdateCenterActivityTest {

    /** Opens the centre (signed in, on Wi-Fi) for a vehicle whose package the server lists; cloud storage holds stored for it. */
    private static DiagUpdateCenterActivity openWithPackage(byte[] zip, byte[] stored) throws Exception {
        // A fresh server per call, so one case's published packages never reach another.
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000031");
        // The package is listed with the zip's bytes while storage serves stored, so passing
        // different arrays makes the listed check and the fetched file disagree.
        TestKit.publishDiagPackage(server, "12", zip, stored);

        ActivityJumper.openDiagUpdateCenter();
        return TestKit.follow(DiagUpdateCenterActivity.class);
    }

    /**
     * Lower-case hex MD5 padded to 32 digits: BigInteger(1, …) reads the digest as positive so no
     * minus sign appears, and %032x keeps leading zeros, e.g. a digest starting 0x0a keeps its
     * "0a".
     */
    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    @Test
    public void listedPackageIsDownloadedAndInstalled() throws Exception {
        byte[] zip = TestKit.diagPackage("2.0.0");
        DiagUpdateCenterActivity activity = openWithPackage(zip, zip);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View row = TestKit.row(list, 0);
        assertNotNull(TestKit.findText(row, "丰田诊断"));
        assertNotNull(TestKit.findText(row, "版本：2.0.0"));
        TestKit.tap(row.findViewById(R.id.btn_download));

        // The row is fetched again on every poll because the adapter may rebind it while the
        // download and install run.
        TestKit.waitFor(() -> TestKit.findText(TestKit.row(list, 0), "更新成功") != null);
        assertEquals("2.0.0", ConfigLoader.INSTANCE.getVehicle2nd("TOYOTA").getVersion_2rd());
    }

    @Test
    public void systemPackageRowShowsNothingOfADiagnosisPackage() throws Exception {
        byte[] zip = TestKit.diagPackage("2.0.0");
        DiagUpdateCenterActivity activity = openWithPackage(zip, zip);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Binding row 0 with the diagnosis package before the system entry exists makes the later
        // row 0 reuse that view, so leftover diagnosis text or a visible button would show up.
        TestKit.row(list, 0);
        PadVersionListBean.SystemPackageBean system = new PadVersionListBean.SystemPackageBean();
        system.setName("系统固件");
        system.setVersion("1.0.1");
        activity.getMAdapter().getMSystemData().add(system);
        // Adding to the adapter's list alone changes nothing on screen; changeData rebuilds the
        // rows from it.
        activity.getMAdapter().changeData();

        View row = TestKit.row(list, 0); // the system group comes first, drawn on the row the diagnosis package left
        assertNotNull(TestKit.findText(row, "系统固件"));
        assertNull(TestKit.findText(row, "丰田诊断"));
        assertEquals(View.GONE, row.findViewById(R.id.btn_download).getVisibility()); // no tap starts a diagnosis download
    }

    @Test
    public void packageThatFailsItsCheckIsNotInstalled() throws Exception {
        byte[] zip = TestKit.diagPackage("2.0.0");
        // Dropping the last byte makes the stored file differ from the listed zip, so its digest
        // no longer matches.
        byte[] damaged = java.util.Arrays.copyOf(zip, zip.length - 1);
        DiagUpdateCenterActivity activity = openWithPackage(zip, damaged);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestKit.tap(TestKit.row(list, 0).findViewById(R.id.btn_download));

        TestKit.waitFor(() -> TestKit.findText(TestKit.row(list, 0), "下载失败") != null);
        // After a failed check the installed version stays at its starting value, "0.0.0".
        assertEquals("0.0.0", ConfigLoader.INSTANCE.getVehicle2nd("TOYOTA").getVersion());
    }

    @Test
    public void packageTheBackgroundDownloadLeftIsInstalledWithoutDownloading() throws Exception {
        byte[] zip = TestKit.diagPackage("2.0.0");
        // Named as the background download names its output, the lower-case MD5 then "_" then the
        // file name, under files/download.
        File done = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/" + md5(zip) + "_toyota-2.0.0.zip");
        done.getParentFile().mkdirs();
        Files.write(done.toPath(), zip); // as DownloadService leaves a finished package
        // Storage holds an empty file, so the update can only succeed by using the package already
        // on disk.
        DiagUpdateCenterActivity activity = openWithPackage(zip, new byte[0]);

        TestKit.tapButton(activity, "安装");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestKit.waitFor(() -> TestKit.findText(TestKit.row(list, 0), "更新成功") != null);
        assertEquals("2.0.0", ConfigLoader.INSTANCE.getVehicle2nd("TOYOTA").getVersion_2rd());
    }
}
