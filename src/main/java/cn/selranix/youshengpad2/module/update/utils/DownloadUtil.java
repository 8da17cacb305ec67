/*
 * Downloads one URL into saveDir/fileName asynchronously through one shared OkHttp client and
 * reports back through OnDownloadListener. download sends IN_PROGRESS at once. The queued call
 * then streams the body to the file with percent progress and ends with either COMPLETED and the
 * file, or FAILED and the exception. Every callback after the first runs on OkHttp's callback
 * thread, not the caller's.
 */
package cn.selranix.youshengpad2.module.update.utils;

import com.tencent.cos.xml.transfer.TransferState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a file of a directory and reports progress (percent), state and the result.
 */
public class DownloadUtil {
    /**
     * Eager singleton returned by get(), so every download shares one client and its connection
     * pool.
     */
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);

        void onDownloadStateChanged(TransferState state);
    }

    public interface OnMultiDownloadListener {
        void onDownloadSuccess(int position, File file);

        void onDownloading(int position, int progress);

        void onDownloadFailed(int position, Exception e);
    }

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void download(String url, String saveDir, String fileName, final OnDownloadListener listener) {
        final File file = new File(saveDir, fileName);
        // Sent on the caller's thread, before the request is queued.
        listener.onDownloadStateChanged(TransferState.IN_PROGRESS);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadStateChanged(TransferState.FAILED);
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing r also closes its body and releases the connection, both on success and
                // on each failure path.
                try (Response r = response) {
                    // A non-2xx answer is thrown as an IOException, so the catch below reports it
                    // the same way as a transport error.
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("HTTP " + r.code() + " " + url);
                    }
                    // This is -1 when the server sends no length, and then no progress is reported
                    // at all.
                    long total = r.body().contentLength();
                    // Creates saveDir when it is missing; if that fails, FileOutputStream throws
                    // and the catch reports it.
                    file.getParentFile().mkdirs();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Multiplying in long before dividing keeps the precision and
                                // avoids overflow; for example, 4096 of 8192 bytes gives 409600 /
                                // 8192 = 50.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    // Reached only after both streams have closed, so the file is fully flushed
                    // when success is reported.
                    listener.onDownloadStateChanged(TransferState.COMPLETED);
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadStateChanged(TransferState.FAILED);
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
