/*
 * Wraps a COS XML SDK client that downloads objects from one bucket. initCosService must run
 * first: it stores the bucket name and builds cosXmlService with a provider that returns session
 * credentials made from the temporary values passed in. downloadFile keeps one task at a time in
 * cosxmlDownloadTask and relays progress percentages, success, failure and state changes to
 * downloadListener; pause, resume and cancel act on that task. transferBatchDownloadObjects starts
 * one untracked task per list entry and reports each one by that entry's position to a shared
 * multi-download listener.
 */
package cn.selranix.youshengpad2.module.network;

import android.content.Context;

import androidx.annotation.Nullable;

import app.log2.LogUtils;

import cn.selranix.youshengpad2.module.update.UpdateAppInfo;
import cn.selranix.youshengpad2.module.update.utils.DownloadUtil;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.util.List;

public class CosServiceManager {
    private static final String TAG = "CosServiceManager";
    /**
     * Set by initCosService; both download methods build their TransferManager on this service, so
     * initialization has to come first.
     */
    CosXmlService cosXmlService;
    /**
     * Bucket used for every download; empty until initCosService sets it.
     */
    String bucketName = "";
    /**
     * Holds only the task from the latest downloadFile call. Batch tasks are never stored here, so
     * pause, resume, cancel and getTaskState affect only that single download.
     */
    private COSXMLDownloadTask cosxmlDownloadTask;
    /**
     * Callbacks read this field each time they fire instead of capturing it, so clearing it in
     * cancelDownload silences later callbacks from the cancelled task.
     */
    private DownloadUtil.OnDownloadListener downloadListener;
    UpLoadCallBack upLoadCallBack;

    public interface UpLoadCallBack {
        void onFail();

        void onSuccess(String str);
    }

    /**
     * Pauses an in-progress task, cancels it, then drops both the task and its listener so the
     * next downloadFile starts fresh. Does nothing if no single download is tracked.
     */
    public void cancelDownload() {
        if (this.cosxmlDownloadTask != null) {
            pauseDownload();
            this.cosxmlDownloadTask.cancel();
            this.cosxmlDownloadTask = null;
            this.downloadListener = null;
        }
    }

    /**
     * Overwrites the listener and task fields without cancelling any earlier task, so only the
     * newest download stays reachable through pause, resume and cancel.
     */
    public void downloadFile(String cosPath, final String savePathDir, final String savedFileName, final DownloadUtil.OnDownloadListener onDownloadListener) {
        this.downloadListener = onDownloadListener;
        // A new TransferManager with default transfer settings is built on every call.
        TransferManager transferManager = new TransferManager(this.cosXmlService, new TransferConfig.Builder().build());
        String bucket = this.bucketName;
        String tag = TAG;
        LogUtils.info(tag, "downloadFile: bucket:" + bucket);
        LogUtils.info(tag, "downloadFile: cosPath:" + cosPath);
        LogUtils.info(tag, "downloadFile: savePathDir:" + savePathDir);
        LogUtils.info(tag, "downloadFile: savedFileName:" + savedFileName);
        // The object at cosPath is saved under savePathDir as savedFileName; onSuccess joins the
        // same pair with a slash to build the reported File.
        this.cosxmlDownloadTask = transferManager.download(Utils.getApp(), new GetObjectRequest(bucket, cosPath, savePathDir, savedFileName));
        this.cosxmlDownloadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long target) {
                LogUtils.info(CosServiceManager.TAG, "onProgress: progress:" + progress + ",target:" + target);
                // Percent of bytes received. For example, 512 of 2048 gives 0.25 × 100 = 25, and
                // since the cast truncates, 2047 of 2048 reports 99. A target of 0 yields NaN or
                // Infinity, which cast to 0 or Integer.MAX_VALUE without throwing.
                int percent = (int) (((((float) progress) * 1.0f) / ((float) target)) * 100.0f);
                // Copied to a local so the null check and the call use the same reference even if
                // cancelDownload clears the field in between.
                DownloadUtil.OnDownloadListener listener = CosServiceManager.this.downloadListener;
                if (listener != null) {
                    listener.onDownloading(percent);
                }
            }
        });
        this.cosxmlDownloadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onFail(CosXmlRequest cosXmlRequest, @Nullable CosXmlClientException cosXmlClientException, @Nullable CosXmlServiceException cosXmlServiceException) {
                LogUtils.info(CosServiceManager.TAG, "DownloadTask onFail");
                // When a client exception is present it is the one reported; the service exception
                // is used only when the client one is null.
                if (cosXmlClientException != null) {
                    cosXmlClientException.printStackTrace();
                    DownloadUtil.OnDownloadListener listener = CosServiceManager.this.downloadListener;
                    if (listener != null) {
                        listener.onDownloadFailed(cosXmlClientException);
                        return;
                    }
                    return;
                }
                cosXmlServiceException.printStackTrace();
                DownloadUtil.OnDownloadListener listener = CosServiceManager.this.downloadListener;
                if (listener != null) {
                    listener.onDownloadFailed(cosXmlServiceException);
                }
            }

            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                COSXMLDownloadTask.COSXMLDownloadTaskResult taskResult = (COSXMLDownloadTask.COSXMLDownloadTaskResult) cosXmlResult;
                LogUtils.info(CosServiceManager.TAG, "DownloadTask onSuccess");
                // Reports the file at savePathDir/savedFileName, resolved through FileUtils.getFileByPath.
                if (CosServiceManager.this.downloadListener != null) {
                    CosServiceManager.this.downloadListener.onDownloadSuccess(FileUtils.getFileByPath(savePathDir + "/" + savedFileName));
                }
            }
        });
        this.cosxmlDownloadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState transferState) {
                // Every state change is logged, even when no listener is attached.
                LogUtils.info(CosServiceManager.TAG, "DownloadTask onStateChanged:" + transferState.name());
                DownloadUtil.OnDownloadListener listener = CosServiceManager.this.downloadListener;
                if (listener != null) {
                    listener.onDownloadStateChanged(transferState);
                }
            }
        });
    }

    /**
     * Returns null when no single download is tracked, including after cancelDownload.
     */
    public TransferState getTaskState() {
        COSXMLDownloadTask task = this.cosxmlDownloadTask;
        if (task != null) {
            return task.getTaskState();
        }
        return null;
    }

    /**
     * startTime and expiredTime are unboxed each time the provider fetches credentials, so both
     * Long values must be non-null.
     */
    public void initCosService(Context context, final String tmpSecretId, final String tmpSecretKey, final String sessionToken, final Long startTime, final Long expiredTime, String bucketName, String region) {
        this.bucketName = bucketName;
        // The provider returns the same captured temporary values on every fetch, so fresh
        // credentials need a new initCosService call.
        BasicLifecycleCredentialProvider credentialProvider = new BasicLifecycleCredentialProvider() {
            @Override
            protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
                return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime.longValue(), expiredTime.longValue());
            }
        };
        // HTTPS is turned on, and the region picks the service endpoint.
        this.cosXmlService = new CosXmlService(context, new CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder(), credentialProvider);
    }

    public void pauseDownload() {
        COSXMLDownloadTask task = this.cosxmlDownloadTask;
        // Pauses only an IN_PROGRESS task; in any other state the call does nothing.
        if (task != null && task.getTaskState() == TransferState.IN_PROGRESS) {
            this.cosxmlDownloadTask.pause();
        }
    }

    public void resumeDownload() {
        COSXMLDownloadTask task = this.cosxmlDownloadTask;
        // Resumes only from PAUSED; any other state is left as it is.
        if (task != null && task.getTaskState() == TransferState.PAUSED) {
            this.cosxmlDownloadTask.resume();
        }
    }

    /**
     * Keeps the first callback set; later calls are ignored while one is held.
     */
    public void setUpLoadCallBack(UpLoadCallBack callBack) {
        if (this.upLoadCallBack == null) {
            this.upLoadCallBack = callBack;
        }
    }

    /**
     * Tasks from this method are not stored, so this class cannot pause, cancel or query them.
     */
    public void transferBatchDownloadObjects(List<UpdateAppInfo> list, final String savePathDir, final DownloadUtil.OnMultiDownloadListener onMultiDownloadListener) {
        // One TransferManager serves the whole batch.
        TransferManager transferManager = new TransferManager(this.cosXmlService, new TransferConfig.Builder().build());
        // An empty list starts no tasks and produces no callbacks.
        for (final UpdateAppInfo updateAppInfo : list) {
            // The object key is folderPath/fileName and the local file is savePathDir/fileName, so
            // entries sharing a fileName write to the same local path.
            COSXMLDownloadTask download = transferManager.download(Utils.getApp(), this.bucketName, updateAppInfo.folderPath + "/" + updateAppInfo.fileName, savePathDir, updateAppInfo.fileName);
            download.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long progress, long target) {
                    LogUtils.info(CosServiceManager.TAG, "transferBatchDownloadObjects onProgress: progress:" + progress + ",target:" + target + ",poaition:" + updateAppInfo.position);
                    // Same truncating percent formula as downloadFile, reported under this entry's
                    // position.
                    onMultiDownloadListener.onDownloading(updateAppInfo.position, (int) (((((float) progress) * 1.0f) / ((float) target)) * 100.0f));
                }
            });
            download.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onFail(CosXmlRequest cosXmlRequest, @Nullable CosXmlClientException cosXmlClientException, @Nullable CosXmlServiceException cosXmlServiceException) {
                    LogUtils.info(CosServiceManager.TAG, "transferBatchDownloadObjects onFail poaition:" + updateAppInfo.position);
                    // Prints whichever exception is present, then reports it under the entry's
                    // position, preferring the client exception.
                    if (cosXmlClientException != null) {
                        cosXmlClientException.printStackTrace();
                    } else {
                        cosXmlServiceException.printStackTrace();
                    }
                    if (cosXmlClientException != null) {
                        onMultiDownloadListener.onDownloadFailed(updateAppInfo.position, cosXmlClientException);
                    } else {
                        onMultiDownloadListener.onDownloadFailed(updateAppInfo.position, cosXmlServiceException);
                    }
                }

                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                    COSXMLDownloadTask.COSXMLDownloadTaskResult taskResult = (COSXMLDownloadTask.COSXMLDownloadTaskResult) cosXmlResult;
                    LogUtils.info(CosServiceManager.TAG, "transferBatchDownloadObjects onSuccess poaition:" + updateAppInfo.position);
                    onMultiDownloadListener.onDownloadSuccess(updateAppInfo.position, FileUtils.getFileByPath(savePathDir + "/" + updateAppInfo.fileName));
                }
            });
            download.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState transferState) {
                    // In batch mode state changes are only logged; the multi-download listener
                    // gets no state callbacks.
                    LogUtils.info(CosServiceManager.TAG, "transferBatchDownloadObjects onStateChanged:" + transferState.name());
                }
            });
        }
    }
}
