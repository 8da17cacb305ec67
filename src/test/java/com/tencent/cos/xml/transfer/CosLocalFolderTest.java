/*
 * Exercises TransferManager and CarStore against local storage. With the system property
 * cos.local.dir pointing at a temporary folder, an upload lands as a file under bucket and key in
 * that folder, and a download copies it back out. The await helper turns a task's result listener
 * into a future and idles the main looper so queued callbacks run. A download of a key that was
 * never uploaded must fail with a service exception. The last test writes a float through CarStore
 * and reads it back from the store and from its MMKV directly.
 */
package com.tencent.cos.xml.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.storage.CarStore;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The storage stand-ins keep data for real: COS copies bytes through its local folder, MMKV keeps keys. */
@RunWith(RobolectricTestRunner.class)
public class CosLocalFolderTest {

    /**
     * The listener is set before the main looper is idled, so callbacks queued there find it in
     * place. On failure, the client exception is preferred over the service one, and get then
     * throws it wrapped in an ExecutionException.
     */
    private static CosXmlResult await(COSXMLTask task) throws Exception {
        CompletableFuture<CosXmlResult> done = new CompletableFuture<>();
        task.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                done.complete(result);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException client, CosXmlServiceException server) {
                done.completeExceptionally(client != null ? client : server);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return done.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void uploadThenDownloadCopiesTheBytesThroughTheLocalFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = Files.createTempDirectory("cos").toFile();
        // Set before any transfer runs, so the upload and download use the temporary folder.
        System.setProperty("cos.local.dir", folder.getPath());
        byte[] bytes = new byte[200_000];
        // Fills 200,000 bytes with i*31 truncated to a byte, so a copy that drops or reorders
        // bytes fails the array comparison; for example, i=9 gives 279, which is stored as 23.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
        File src = new File(context.getCacheDir(), "photo.jpg");
        Files.write(src.toPath(), bytes);
        // Sets the expiry to ten minutes from now, in seconds since the epoch, so the credentials
        // stay valid for the whole test.
        long expired = System.currentTimeMillis() / 1000 + 600;
        CosXmlService service = new CosXmlService(context,
                new CosXmlServiceConfig.Builder().setRegion("ap-guangzhou").isHttps(true).builder(),
                new BasicLifecycleCredentialProvider() {
                    @Override
                    protected QCloudLifecycleCredentials fetchNewCredentials() {
                        return new SessionQCloudCredentials("id", "key", "token", 0, expired);
                    }
                });
        TransferManager manager = new TransferManager(service, new TransferConfig.Builder().build());

        COSXMLUploadTask upload = manager.upload("img-1", "saas/photo.jpg", src.getPath(), null);
        COSXMLUploadTask.COSXMLUploadTaskResult uploaded = (COSXMLUploadTask.COSXMLUploadTaskResult) await(upload);
        // Bucket and key become a path inside the folder, giving img-1/saas/photo.jpg.
        File stored = new File(folder, "img-1/saas/photo.jpg");
        assertArrayEquals(bytes, Files.readAllBytes(stored.toPath()));
        assertEquals(stored.toURI().toString(), uploaded.accessUrl);

        File saveDir = new File(context.getFilesDir(), "download");
        COSXMLDownloadTask download = manager.download(context, "img-1", "saas/photo.jpg", saveDir.getPath(), "copy.jpg");
        await(download);
        assertArrayEquals(bytes, Files.readAllBytes(new File(saveDir, "copy.jpg").toPath()));
        assertEquals(TransferState.COMPLETED, download.getTaskState());

        COSXMLDownloadTask missing = manager.download(context, "img-1", "saas/none.jpg", saveDir.getPath(), "none.jpg");
        try {
            await(missing);
            // Reached only if await returned normally; an AssertionError is not an
            // ExecutionException, so the catch below does not swallow it.
            throw new AssertionError("a missing object must fail");
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause() instanceof CosXmlServiceException);
        }
    }

    @Test
    public void carStoreKeepsItsValuesInMmkv() {
        CarStore.getInstance().putValue("VIN", 3.5f);
        assertEquals("3.5", CarStore.getInstance().getValue("VIN"));
        assertEquals("3.5", CarStore.getInstance().getMmkv().getString("VIN", null));
    }
}
