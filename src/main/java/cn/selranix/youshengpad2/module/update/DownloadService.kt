/*
 * Runs a background service that downloads a queue of update files from cloud object storage,
 * checks each file's md5 and renames it into place. onStartCommand reads the list, updateDiagFile
 * queues it, and the queue head becomes mCurrentElement. updateInternal then requests temporary
 * storage credentials, and getTmpCloudToken uses them to start the transfer. The listener's
 * results go to notifyDownloadSuccess or notifyDownloadFail, which drop the head and call
 * tryNextDownloadTask until the queue is empty. At that point a completion event is posted on
 * RxBus and the service stops; the current element and the queue are mirrored into Constants for
 * other code to read.
 */
package cn.selranix.youshengpad2.module.update

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import app.api.ApiConfig
import app.api.RequestSigner

import app.data.DefaultHolder

import app.log2.LogUtils

import app.storage.PadMMKVManager

import cn.selranix.youshengpad2.common.config.Constants
import cn.selranix.youshengpad2.module.event.ServiceDownloadCompleteEvent
import cn.selranix.youshengpad2.module.network.CosServiceManager
import cn.selranix.youshengpad2.module.order.fragment.bean.TmpCloudTokenBean
import cn.selranix.youshengpad2.module.update.utils.DownloadUtil

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.tencent.cos.xml.transfer.TransferState
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.XXTea

import app.config.AppConfig

import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * A started, unbound service that processes one queue element at a time and stops itself once the
 * queue is empty, on a storage CANCELED state or on an incomplete DiagDownloadStatus event.
 */
class DownloadService : Service() {
    /**
     * Keeps the last list received under "download_list", so a later start command without that
     * extra queues the same list again.
     */
    private var updateList: List<UpdateAppInfo>? = null

    private val TAG = "DownloadService"

    /**
     * The element being downloaded, taken with peek so it stays at the queue head until a notify
     * method polls it; null means idle, which updateDiagFile checks before starting work.
     */
    private var mCurrentElement: QueueElement? = null
    /**
     * A concurrent queue, because downloadFile also publishes it through
     * Constants.downloadServiceQueue for code outside this service.
     */
    private val mUpdateQueue: Queue<QueueElement> = ConcurrentLinkedQueue()

    /**
     * Set in onCreate, which runs before onStartCommand and therefore before any download uses it.
     */
    private  lateinit var mCachePath: String

    private var cosServiceManager: CosServiceManager? = null
    private var downloadDiagListener: DownloadUtil.OnDownloadListener? = null

    private var cosDownloadRequestId: String? = null

    /**
     * Read from the start intent and returned unchanged in the completion event.
     */
    private var isFormUpdateCenter: Boolean = false

    /**
     * 从服务端获取临时云存证书
     * */
    private fun getCosTmpCloudToken() {
        // The request map holds bucket_name plus the isStoreId flag added below, and is signed and
        // encrypted by getReqData.
        val param = hashMapOf<String, Any>()

        // With body null, param non-null, encrypt true and httpClient null, only the first branch
        // of the body chain runs, and the request goes through the okhttpEncryption client.
        val body: Any? = null
        val encrypt = true
        val encryptKey = ApiConfig.XXTEA_KEY

        // Needs a current element; updateInternal returns early when it is null.
        val bucketName = mCurrentElement!!.updateAppInfo.fileBucketName
        param["bucket_name"] = bucketName
        val postUrl: String = ApiConfig.DiagnosticUrls.GET_COS_TMP_TOKEN
        val netHeader = getHeaderMap() // 使用默认请求头
        val httpClient: OkHttpClient? = null
        val scope = commonScope()

        // The blocking call runs on netDispatcher, and every outcome is handed back through
        // workOnUI on the same scope, so callbacks and queue changes happen there rather than on
        // the network thread.
        scope.launch(netDispatcher) {
            try {
                val request = Request.Builder().url(postUrl)
                if (body == null && param != null) {
                    // Example: a URL containing "saas/" sends isStoreId = true; any other URL
                    // sends false.
                    param["isStoreId"] = postUrl.contains("saas/")
                    request.post(getReqData(param, null, encrypt, encryptKey).toRequestBody())
                } else if (body == null && param == null) {
                    request.post(getReqData(HashMap(), null, encrypt, encryptKey).toRequestBody())
                } else if (body is RequestBody) {
                    request.post(body)
                } else if (body != null && body !is RequestBody) {
                    val data = YSReqData<Any?>()
                    data.data = body
                    RequestSigner.sign(data, null)
                    LogUtils.trace(
                        "HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data)
                    )
                    val requestBody: RequestBody = if (encrypt) {
                        val jsonString: String = XXTea.encodeReqData(
                            data, encryptKey
                        )
                        jsonString.toRequestBody()
                    } else {
                        data.toJson().toRequestBody()
                    }
                    request.post(requestBody)
                }
                // Default headers are added after the body is set, with each value turned into a
                // string.
                for ((key, value) in netHeader) {
                    request.addHeader(key, value.toString())
                }
                val httpResp: Response =
                    if (httpClient != null) {
                        httpClient.newCall(request.build()).execute()
                    } else if (encrypt) {
                        okhttpEncryption.newCall(request.build()).execute()
                    } else {
                        okhttp.newCall(request.build()).execute()
                    }
                LogUtils.trace("HTTP==LOG", "method：" + httpResp.request.method)
                LogUtils.trace("HTTP==LOG", "url：$postUrl")
                for (header in httpResp.request.headers) {
                    LogUtils.trace(
                        "HTTP==LOG",
                        "headers：key = " + header.first + " value = " + header.second
                    )
                }

                // Failed HTTP status, empty body and parse errors are logged and reported as a
                // failed download. No retry is made here.
                if (!httpResp.isSuccessful) {
                    // Closing the unread response releases its OkHttp connection before the method
                    // returns.
                    httpResp.close()
                    //网络错误
                    val e = Exception("NetWorkException")
                    LogUtils.info(
                        TAG, "getCosTmpCloudToken onError: " + e.message
                    )
                    workOnUI(scope = scope) { notifyDownloadFail() }
                    return@launch
                }
                if (httpResp.body == null) {
                    //网络正常，response无赋值
                    val nullPointer = NullPointerException("网络正常，response无赋值")
                    LogUtils.info(
                        TAG, "getCosTmpCloudToken onError: " + nullPointer.message
                    )
                    workOnUI(scope = scope) { notifyDownloadFail() }
                    return@launch
                }

                var responseBody: ResponseBody? = httpResp.body
                // The body can be read only once, so this string is kept and parsed again for the
                // 509 case.
                val string = responseBody?.string()

                // The Gson TypeToken supplies the generic type to fastjson; a parse error is only
                // logged and leaves data null, which is handled below.
                val type = object : TypeToken<YSResponse<TmpCloudTokenBean?>?>() {}.type
                var data: YSResponse<TmpCloudTokenBean>? = null
                try {
                    data = JSON.parseObject(string,type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }

                // Any exception thrown in this block is logged and reported through
                // notifyDownloadFail by the catch lambda.
                workOnUI(`catch` = {
                    LogUtils.info(
                        TAG, "getCosTmpCloudToken onError: " + it.message
                    )
                    notifyDownloadFail()
                }, scope = scope) {
                    if (data == null) {
                        //data本该是解析结果，但实际是空
                        val response_is_null_e = Exception("协议解析错误")
                        LogUtils.info(
                            TAG, "getCosTmpCloudToken onError: " + response_is_null_e.message
                        )
                        notifyDownloadFail()
                        return@workOnUI
                    }
                    // Example: errcode 509 parses the same string as ServiceCloseResult, stores
                    // its notice in the session and fails the download. If that parse fails, the
                    // stored notice is null.
                    when (data.errcode) {
                        509 -> { //服务关闭，保存提示信息
                            var serviceCloseResult: YSResponse<ServiceCloseResult>? = null
                            val type =
                                object : TypeToken<YSResponse<ServiceCloseResult?>?>() {}.type
                            try {
                                serviceCloseResult = JSON.parseObject(string,type)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                            }
                            AppConfig.getSession()
                                .setServiceCloseNotice(serviceCloseResult?.result?.notice)
                            notifyDownloadFail()
                        }

                        // For 20027 or 200, the session is logged out when its token has expired
                        // or loginState is not -1, and the download then fails.
                        20027, 200 -> {
                            if (AppConfig.getSession().isTokenExpired || AppConfig.getSession()
                                    .loginState != -1
                            ) {
                                AppConfig.getSession().logout()
                            }
                            notifyDownloadFail()
                        }

                        // 0 is success. A null result is logged and reported as a failed download.
                        0 -> {
                            val result = data.result
                            if (result != null) {
                                getTmpCloudToken(result)
                            } else {
                                LogUtils.info(TAG, "getCosTmpCloudToken result == null")
                                notifyDownloadFail()
                            }
                        }

                        else -> {
                            // The error text is message if present, otherwise errmsg, otherwise an
                            // empty string.
                            val otherE = Exception(
                                if (data.message != null) data.message else if (data.errmsg != null) data.errmsg else ""
                            )
                            LogUtils.info(
                                TAG, "getCosTmpCloudToken onError: ${otherE.message}"
                            )
                            notifyDownloadFail()
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions from building or executing the request and from reading the
                // body, and reports them on the same path as the other failures.
                workOnUI(scope = scope) {
                    //崩溃异常
                    LogUtils.info("HTTP==LOG", e.toString())
                    LogUtils.info(
                        TAG, "getCosTmpCloudToken onError: " + e.message
                    )
                    notifyDownloadFail()
                }
            }
        }
    }

    /**
     * Called only from the errcode 0 branch with a non-null result; with a null bean it returns
     * without notifying anyone.
     */
    private fun getTmpCloudToken( tmpCloudTokenBean: TmpCloudTokenBean?) {
        if (tmpCloudTokenBean == null) return

        LogUtils.info(TAG, "getTmpCloudToken:" + tmpCloudTokenBean.requestId)
        // The manager is created once and reused, but initCosService is called again for every
        // element with the fresh credentials, bucket and region.
        if (cosServiceManager == null) {
            LogUtils.info(TAG, "cosServiceManager == null")
            cosServiceManager = CosServiceManager()
        }
        cosServiceManager?.initCosService(
            this,
            tmpCloudTokenBean.credentials?.tmpSecretId,
            tmpCloudTokenBean.credentials?.tmpSecretKey,
            tmpCloudTokenBean.credentials?.sessionToken,
            tmpCloudTokenBean.startTime,
            tmpCloudTokenBean.expiredTime,
            tmpCloudTokenBean.bucket_name,
            tmpCloudTokenBean.region_name
        )

        cosDownloadRequestId = tmpCloudTokenBean.requestId
        // Stores the credential expiry time under its requestId.
        PadMMKVManager.putRequestValue(
            tmpCloudTokenBean.requestId, tmpCloudTokenBean.expiredTime
        )

        //重新获取之后自动开始下载
        if (mCurrentElement != null) {
            // Downloads to "<md5>.tmp" in mCachePath. The COS path is folderPath and fileName
            // joined by a separator, as the update centre joins them.
            val tmpName: String =
                mCurrentElement!!.updateAppInfo.fileMd5 + ".tmp"
            val folderPath: String = mCurrentElement!!.updateAppInfo.folderPath
            val fileCosPath = folderPath + "/" + mCurrentElement!!.updateAppInfo.fileName
            // Example: folderPath "f", fileName "x.apk" and fileMd5 "ab12" fetch "f/x.apk" into
            // mCachePath/ab12.tmp; on success it is renamed to "ab12_x.apk".
            downloadFile(fileCosPath, mCachePath, tmpName)
        }
    }

    /**
     * Progress, state and result come back through downloadDiagListener; PULL_MESSAGE_SUCCESS is
     * posted as soon as the transfer is handed to the manager.
     */
    private fun downloadFile(
        cosPath: String, localSavePath: String, localSaveName: String,
    ) {
        LogUtils.info(TAG, "CosServiceManager downloadFile:$localSaveName")
        Constants.downloadServiceQueue = mUpdateQueue
        cosServiceManager?.downloadFile(
            cosPath, localSavePath, localSaveName, downloadDiagListener
        )
        RxBus.get().post("PULL_MESSAGE_SUCCESS", DefaultHolder.instance)
    }

    /**
     * On API 26 and above, creates the channel only if it does not already exist, using the same
     * string as id and name. It then calls startForeground with id 1 and an empty title and text.
     * Below API 26 it does nothing.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun setForceGround() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val CHANNEL_ONLY_ONE = "download_service"
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            val channel = NotificationChannel(
                CHANNEL_ONLY_ONE, CHANNEL_ONLY_ONE,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            if (notificationManager != null && notificationManager.getNotificationChannel(
                    CHANNEL_ONLY_ONE
                ) == null
            ) {
                notificationManager.createNotificationChannel(channel)
            }
            val builder = Notification.Builder(this, CHANNEL_ONLY_ONE)
                .setContentTitle("")
                .setContentText("")
            val notification: Notification = builder.build()
            startForeground(1, notification)
        }
    }

    /**
     * Returns null, so clients can only start the service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        LogUtils.info(TAG, "onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.info(TAG, "onCreate")

        setForceGround()

        // Downloads go to filesDir/download, which is created here if missing.
        mCachePath = ApplicationUtils.instance.application.filesDir.absolutePath + File.separator + "download"
        FileUtils.createOrExistsDir(mCachePath)

        downloadDiagListener = object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                LogUtils.info(TAG, "DiagPackage onDownloadSuccess")
                //校验md5
                val fileMd5 = FileUtils.getFileMD5ToString(file)
                val downLoadFileMD5 = fileMd5.lowercase(Locale.ROOT)
                // The expected md5 must start with the lowercase digest of the downloaded file.
                // Locale.ROOT keeps lowercase() from changing letters under locales such as
                // Turkish. On a mismatch, the download is reported as failed and the file keeps
                // its .tmp name.
                if (mCurrentElement != null && mCurrentElement!!.updateAppInfo.fileMd5
                        .startsWith(downLoadFileMD5)
                ) {
                    // The rename keeps the file in its directory and gives it the name
                    // "<fileMd5>_<fileName>".
                    FileUtils.rename(
                        file,
                        mCurrentElement!!.updateAppInfo.fileMd5 + "_" + mCurrentElement!!.updateAppInfo.fileName
                    )
                    notifyDownloadSuccess()
                } else {
                    notifyDownloadFail()
                }
            }

            override fun onDownloadFailed(e: Exception) {
                LogUtils.info(TAG, "DiagPackage onDownloadFailed $e")
                notifyDownloadFail()
            }

            // Progress is forwarded only while an element is current.
            override fun onDownloading(progress: Int) {
                LogUtils.info(TAG, "DiagPackage onDownloading $progress")
                if (mCurrentElement != null) {
                    mCurrentElement!!.updateCallback.onProgressUpdate(progress)
                }
            }

            // Only CANCELED acts: the service stops without calling the element's callback or
            // clearing the queue.
            override fun onDownloadStateChanged(state: TransferState?) {
                val updateTransferStates = state ?: return

                if (updateTransferStates == TransferState.CANCELED) {
                    LogUtils.info(TAG, "onDownloadStateChanged：$updateTransferStates")
                    stopService()
                }
            }
        }
        // Registers the DiagDownloadStatus subscriber below; onDestroy unregisters it.
        RxBus.get().register(this)
    }

    private fun stopService() {
        LogUtils.info(TAG, "stopService")
        stopSelf()
    }

    /**
     * Tells the element's callback, removes the queue head (the current element, since it was only
     * peeked) and moves on. No retry is made.
     */
    fun notifyDownloadFail() {
        LogUtils.info(TAG, "notifyDownloadFail")
        if (mCurrentElement != null) {
            mCurrentElement!!.updateCallback.onDownloadFail()
        }
        if (mUpdateQueue.size > 0) {
            mUpdateQueue.poll()
        }
        mCurrentElement = null
        Constants.currentDownloadElement = null
        tryNextDownloadTask()
    }

    /**
     * Same queue handling as notifyDownloadFail, but calls onDownloadSuccess on the element's
     * callback.
     */
    fun notifyDownloadSuccess() {
        if (mCurrentElement != null) {
            mCurrentElement!!.updateCallback.onDownloadSuccess()
        }
        if (mUpdateQueue.size > 0) {
            mUpdateQueue.poll()
        }
        mCurrentElement = null
        Constants.currentDownloadElement = null
        tryNextDownloadTask()
    }

    /**
     * Peeks rather than polls, so the next element stays queued until its own result arrives. An
     * empty queue posts ServiceDownloadCompleteEvent(true, isFormUpdateCenter) and stops the
     * service.
     */
    private fun tryNextDownloadTask() {
        LogUtils.info(TAG, "tryNextTask mUpdateQueue.size：" + mUpdateQueue.size)
        if (mUpdateQueue.size > 0) {
            mCurrentElement = mUpdateQueue.peek()
            Constants.currentDownloadElement = mCurrentElement
            updateInternal()
        } else {
            //发送文件下载状态消息
            RxBus.get().post(
                "DiagDownloadStatus", ServiceDownloadCompleteEvent(true, isFormUpdateCenter)
            )
            stopService()
        }
    }

    private fun updateInternal() {
        LogUtils.info(TAG, "Apk CachePath:$mCachePath")
        if (mCurrentElement == null) {
            LogUtils.info(TAG, "mCurrentElement == null")
            return
        }
        getCosTmpCloudToken()
    }

    /**
     * Appends every item with the same callback. If a download is already running, the new items
     * just wait. Example: with queue [A] and A current, adding [B, C] gives [A, B, C] and A
     * continues.
     */
    private fun updateDiagFile(list: List<UpdateAppInfo>, back: UpdateCallBack) {
        for (i in list.indices) {
            val element = QueueElement().apply {
                updateCallback = back
                updateAppInfo = list[i]
            }
            mUpdateQueue.offer(element)
        }

        if (mCurrentElement != null) {
            return
        }
        mCurrentElement = mUpdateQueue.peek()
        Constants.currentDownloadElement = mCurrentElement

        updateInternal()
    }

    @Subscribe(
        tags = [Tag("DiagDownloadStatus")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Only a non-null event whose isComplete is false cancels the transfer and stops the service.
     */
    fun onRxBusDownloadCompleteEvent(event: ServiceDownloadCompleteEvent?) {
        if (event != null && !event.isComplete) {
            LogUtils.info(TAG, "cosServiceManager?.cancelDownload()")
            cosServiceManager?.cancelDownload()
            //取消掉下载服务
            stopService()
        }
    }

    /**
     * The callback passed here has empty methods, so results reach other code only through RxBus
     * and the renamed files. START_NOT_STICKY means the system does not recreate the service after
     * it is killed.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        LogUtils.info(TAG, "onStartCommand flags:$flags, startId:$startId")
        if (intent.getSerializableExtra("download_list") != null) {
            val url: Any? = intent.getSerializableExtra("download_list")
            updateList = if (url is MutableList<*>) url as MutableList<UpdateAppInfo>? else null
        }
        // A boxed Boolean extra is Serializable, so this checks that the extra is present; when it
        // is absent, the previous value is kept.
        if (intent.getSerializableExtra("download_update_center") != null) {
            isFormUpdateCenter =
                intent.getBooleanExtra("download_update_center", false)
        }
        if (updateList != null) {
            LogUtils.info(TAG, "开启后台任务下载")
            updateDiagFile(updateList!!, object : UpdateCallBack {
                override fun onProgressUpdate(progress: Int) {}
                override fun onDownloadFail() {}
                override fun onDownloadSuccess() {}
                override fun onInstallSuccess() {}
                override fun onInstallFail() {}
            })
        }
        return START_NOT_STICKY
    }

    /**
     * Clears the listener, the manager, the current element and the shared Constants entry, posts
     * PULL_MESSAGE_SUCCESS and leaves RxBus before super.onDestroy.
     */
    override fun onDestroy() {
        LogUtils.info(TAG, "onDestroy")
        downloadDiagListener = null
        cosServiceManager = null
        mCurrentElement = null
        Constants.currentDownloadElement = null
        RxBus.get().post("PULL_MESSAGE_SUCCESS", DefaultHolder.instance)
        RxBus.get().unregister(this)
        super.onDestroy()
    }
}
