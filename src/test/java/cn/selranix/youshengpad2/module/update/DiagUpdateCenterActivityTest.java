package cn.selranix.youshengpad2.module.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.utils.ActivityJumper;
import com.google.gson.JsonObject;

import cn.selranix.youshengpad2.R;
import cn.selranix.youshengpad2.config.ConfigLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000031");
        // the vehicle configuration as the loader keeps it on the device
        File config = new File(Environment.getExternalStorageDirectory(), "youshengpad/Vehicle/YSDiagPackInit.xml");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><VEHICLECONFIG>"
                + "<SINGLEVEHICLE name=\"TOYOTA_2nd\" path=\"toyota\" vehiclename=\"TOYOTA\" module_code=\"DIAG_TOYOTA\">"
                + "</SINGLEVEHICLE></VEHICLECONFIG>").getBytes(StandardCharsets.UTF_8));
        ConfigLoader.loadVehicleDiag();
        // the package in cloud storage and on the server's list
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cos/lanrovia-diag/diag/toyota/toyota-2.0.0.zip");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), stored);
        JsonObject pkg = new JsonObject();
        pkg.addProperty("module_code", "DIAG_TOYOTA");
        pkg.addProperty("sub_version", "2.0.0");
        pkg.addProperty("version_name", "丰田诊断");
        pkg.addProperty("file_bucket_name", "lanrovia-diag");
        pkg.addProperty("folder_path", "diag/toyota");
        pkg.addProperty("file_name", "toyota-2.0.0.zip");
        pkg.addProperty("file_size", zip.length);
        pkg.addProperty("file_md5", md5(zip));
        pkg.addProperty("create_time", "2026-12-01 10:00:00");
        server.publish("diag_package", pkg);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ActivityJumper.openDiagUpdateCenter();
        return TestKit.follow(DiagUpdateCenterActivity.class);
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    private static byte[] toyotaPackage() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            ZipEntry init = new ZipEntry("TOYOTA_2nd/init.xml");
            init.setTime(0); // the same bytes, so the same MD5, in each test (the server keeps what both published)
            out.putNextEntry(init);
            out.write("<Ysroot><version_2RD>2.0.0</version_2RD></Ysroot>".getBytes(StandardCharsets.UTF_8));
        }
        return zip.toByteArray();
    }

    @Test
    public void listedPackageIsDownloadedAndInstalled() throws Exception {
        byte[] zip = toyotaPackage();
        DiagUpdateCenterActivity activity = openWithPackage(zip, zip);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View row = TestKit.row(list, 0);
        assertNotNull(TestKit.findText(row, "丰田诊断"));
        assertNotNull(TestKit.findText(row, "版本：2.0.0"));
        TestKit.tap(row.findViewById(R.id.btn_download));

        TestKit.waitFor(() -> TestKit.findText(TestKit.row(list, 0), "更新成功") != null);
        assertEquals("2.0.0", ConfigLoader.INSTANCE.getVehicle2nd("TOYOTA").getVersion_2rd());
    }

    @Test
    public void packageThatFailsItsCheckIsNotInstalled() throws Exception {
        byte[] zip = toyotaPackage();
        byte[] damaged = java.util.Arrays.copyOf(zip, zip.length - 1);
        DiagUpdateCenterActivity activity = openWithPackage(zip, damaged);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestKit.tap(TestKit.row(list, 0).findViewById(R.id.btn_download));

        TestKit.waitFor(() -> TestKit.findText(TestKit.row(list, 0), "下载失败") != null);
        assertEquals("0.0.0", ConfigLoader.INSTANCE.getVehicle2nd("TOYOTA").getVersion());
    }

    @Test
    public void packageTheBackgroundDownloadLeftIsInstalledWithoutDownloading() throws Exception {
        byte[] zip = toyotaPackage();
        File done = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/" + md5(zip) + "_toyota-2.0.0.zip");
        done.getParentFile().mkdirs();
        Files.write(done.toPath(), zip); // as DownloadService leaves a finished package
        DiagUpdateCenterActivity activity = openWithPackage(zip, new byte[0]);

        TestKit.tapButton(activity, "安装");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestKit.waitFor(() -> TestKit.findText(TestKit.row(list, 0), "更新成功") != null);
        assertEquals("2.0.0", ConfigLoader.INSTANCE.getVehicle2nd("TOYOTA").getVersion_2rd());
    }
}
