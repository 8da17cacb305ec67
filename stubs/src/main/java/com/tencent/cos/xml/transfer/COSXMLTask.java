// Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android is not served here).
// A transfer that copies bytes between a local file and an object in the service's local folder, on a
// worker thread: asks the credential provider first, reports progress, state and the result, and can be
// paused, resumed and cancelled.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class COSXMLTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    protected final CosXmlSimpleService service;
    protected final CosXmlRequest request;
    private final int chunkSize;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;
    private volatile TransferState state = TransferState.WAITING;

    COSXMLTask(CosXmlSimpleService service, CosXmlRequest request, TransferConfig config) {
        this.service = service;
        this.request = request;
        this.chunkSize = config.chunkSize;
    }

    /** Where the bytes come from and go to, and the result on success. */
    protected abstract File source();

    protected abstract File target();

    protected abstract CosXmlResult result(File target);

    /** Started from the main looper, so the caller sets its listeners first, as with the real SDK. */
    void start() {
        new Handler(Looper.getMainLooper()).post(() -> EXECUTOR.execute(this::run));
    }

    private void run() {
        try {
            // The credentials are only fetched, so a failing provider still fails the task, but
            // they sign nothing; the real SDK uses them to sign each request it sends to the
            // service.
            service.getCredentialProvider().getCredentials();
        } catch (Exception e) {
            fail(new CosXmlClientException("no credentials", e), null);
            return;
        }
        File src = source();
        if (!src.isFile()) {
            if (this instanceof COSXMLDownloadTask) {
                fail(null, new CosXmlServiceException("NoSuchKey", "the object " + request.getCosPath() + " does not exist"));
            } else {
                fail(new CosXmlClientException("cannot read " + src, null), null);
            }
            return;
        }
        File dst = target();
        File part = new File(dst.getPath() + ".part");
        setState(TransferState.IN_PROGRESS);
        long total = src.length();
        long done = 0;
        try {
            File dir = dst.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[chunkSize];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (!waitWhilePaused()) {
                        part.delete();
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    CosXmlProgressListener p = progressListener;
                    if (p != null) p.onProgress(done, total);
                }
            }
            // The copy goes into a ".part" file and is renamed over the target only after the last
            // chunk is written. Because of this, a failed or cancelled run never leaves a
            // half-written file under the target name.
            if (dst.exists() && !dst.delete() || !part.renameTo(dst)) throw new IOException("cannot write " + dst);
        } catch (IOException e) {
            part.delete();
            fail(new CosXmlClientException(e.getMessage(), e), null);
            return;
        }
        setState(TransferState.COMPLETED);
        CosXmlResultListener r = resultListener;
        if (r != null) r.onSuccess(request, result(dst));
    }

    /** Blocks while paused; false once cancelled. */
    private synchronized boolean waitWhilePaused() {
        while (state == TransferState.PAUSED) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return state != TransferState.CANCELED;
    }

    private void fail(CosXmlClientException client, CosXmlServiceException server) {
        setState(TransferState.FAILED);
        CosXmlResultListener r = resultListener;
        if (r != null) r.onFail(request, client, server);
    }

    private void setState(TransferState newState) {
        synchronized (this) {
            state = newState;
            notifyAll();
        }
        TransferStateListener l = stateListener;
        if (l != null) l.onStateChanged(newState);
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    public void pause() {
        if (state == TransferState.IN_PROGRESS || state == TransferState.WAITING) setState(TransferState.PAUSED);
    }

    public void resume() {
        if (state == TransferState.PAUSED) setState(TransferState.IN_PROGRESS);
    }

    public void cancel() {
        if (state != TransferState.COMPLETED && state != TransferState.FAILED) setState(TransferState.CANCELED);
    }
}
