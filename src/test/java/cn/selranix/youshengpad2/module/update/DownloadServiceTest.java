package cn.selranix.youshengpad2.module.update;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import server.TestKit;

/** The background package download, started with the queue the update centre hands over when the user leaves it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void queuedPackageIsFetchedFromCloudStorage() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000032");
        byte[] pkg = "benz diagnosis 3.1.0".getBytes(StandardCharsets.UTF_8);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // The path repeats the bucket, folder and file name set on info below, so the service's
        // request finds this file.
        File stored = new File(files, "cos/lanrovia-diag/diag/benz/benz-3.1.0.zip");
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), pkg);
        UpdateAppInfo info = new UpdateAppInfo();
        info.fileBucketName = "lanrovia-diag";
        info.folderPath = "diag/benz";
        info.fileName = "benz-3.1.0.zip";
        // The digest is taken from the exact bytes stored, so the downloaded copy passes its
        // check.
        info.fileMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pkg)));
        info.moduleCode = "DIAG_BENZ";
        info.packageType = PackageType.DIAG;
        // An ArrayList, which is Serializable, so the cast for putExtra holds; List.of alone is
        // wrapped to keep the element type.
        List<UpdateAppInfo> queue = new ArrayList<>(List.of(info));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("download_list", (java.io.Serializable) queue)
                .putExtra("download_update_center", true);
        // create then startCommand(flags 0, start id 1) runs the service as a started service
        // would, handing it the intent's queue.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);

        File done = new File(files, "download/" + info.fileMd5 + "_benz-3.1.0.zip");
        TestKit.waitFor(done::exists);
        // Byte-for-byte equality shows the saved file is the stored package, not just a file of
        // that name.
        assertArrayEquals(pkg, Files.readAllBytes(done.toPath()));
    }

    @Test
    public void aPackageThatFailsItsCheckDoesNotHoldUpTheRestOfTheQueue() throws Exception {
        LocalServer server = TestKit.start();
        TestKit.signIn(server, "13900000033");
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        List<UpdateAppInfo> queue = new ArrayList<>();
        // Two packages, audi then bmw, each listed with the MD5 of its own original bytes.
        for (String brand : new String[]{"audi", "bmw"}) {
            byte[] pkg = (brand + " diagnosis 2.0.0").getBytes(StandardCharsets.UTF_8);
            File stored = new File(files, "cos/lanrovia-diag/diag/" + brand + "/" + brand + "-2.0.0.zip");
            stored.getParentFile().mkdirs();
            Files.write(stored.toPath(), pkg);
            UpdateAppInfo info = new UpdateAppInfo();
            info.fileBucketName = "lanrovia-diag";
            info.folderPath = "diag/" + brand;
            info.fileName = brand + "-2.0.0.zip";
            info.fileMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pkg)));
            info.moduleCode = "DIAG_" + brand.toUpperCase();
            info.packageType = PackageType.DIAG;
            queue.add(info);
        }
        // The first package's file in storage no longer matches the digest it was listed with.
        Files.write(new File(files, "cos/lanrovia-diag/diag/audi/audi-2.0.0.zip").toPath(),
                "audi diagnosis 2.0.0 (changed)".getBytes(StandardCharsets.UTF_8));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("download_list", (java.io.Serializable) queue)
                .putExtra("download_update_center", true);
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);

        // Only the second package is awaited: it appears only if the service moves on past the
        // failed first one.
        UpdateAppInfo second = queue.get(1);
        File done = new File(files, "download/" + second.fileMd5 + "_bmw-2.0.0.zip");
        TestKit.waitFor(done::exists);
        assertArrayEquals("bmw diagnosis 2.0.0".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(done.toPath()));
    }
}
