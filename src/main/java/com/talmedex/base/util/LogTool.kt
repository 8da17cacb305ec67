/*
 * Fronts the app's logging: the write methods and the no-argument, map and batch uploads forward
 * to the LogWriter alias, while the remaining upload methods compress log files listed by LogUtil
 * and post them to the log upload URL. A batch upload first claims uploadAtomicBoolean, then walks
 * every log file, uploading those named with the current prefix and deleting the others. An
 * uploaded file is backed up through LogUtil when the server answers with the expected text.
 * Headers set through setHeader live in headerMap and are copied into every upload request, and
 * resetLog swaps in a new LogUtil write executor and log file before draining the old executor on
 * an I/O thread.
 */
package com.talmedex.base.util

import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.ApplicationUtils
import android.util.Log
import app.api.ApiConfig
import com.blankj.utilcode.util.ThreadUtils
import app.log2.LogTool as LogWriter
import com.talmedex.base.utils.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Deflater
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * X18 日志工具类
 * 支持注册本地日志监听
 */
object LogTool {

    private const val TAG = "LogTool"

    /**
     * Target URL for every upload request: the app server's log upload, where app.log2.LogTool's
     * uploads go too (LogInitializer).
     */
    private val logBaseHost: String = ApiConfig.DeviceUrls.collapseLogUploadUrl

    @JvmStatic
    var logPath: String = ""
        private set

    @JvmStatic
    var logCache: String = ""
        private set


    /**
     * 打印日志到本地需要保留打印内容时
     * 注册监听
     */
    @JvmStatic
    fun addLocalLogListener(listner: ILocalLogListener?) {
        // A null listener is ignored, and a listener already in the list (by equals) is not added
        // again, so each registered listener appears once.
        if (listner == null) {
            return
        }

        // Locking on the list itself serializes registrations from different threads; other code
        // touching mLocalLogListners has to lock the same object.
        synchronized(mLocalLogListners) {
            if (!mLocalLogListners.contains(listner)) {
                mLocalLogListners.add(listner)
            }
        }
    }

    private val mLocalLogListners = ArrayList<ILocalLogListener>()


    /**
     * 获取当前Log堆栈信息
     * @param e1 异常信息
     * @return 字符串
     */
    private fun getStackTraceString(e1: Throwable?): String {
        if (e1 == null) return ""

        val builder = StringBuilder()
            .append("throwable.cause = ${e1.cause}")
            .append("\n")
            .append("throwable.message = ${e1.message}")
            .append("\n")
            .append("Stack: ")

        // The frames come from the current thread's stack rather than from e1's own trace, and
        // later frames are skipped once the text passes 100 characters, so only the first few
        // frames can appear.
        Thread.currentThread().apply {
            stackTrace?.forEach {
                if (builder.length > 100) return@forEach

                builder.append("\n")
                builder.append("${it?.className}：")
                builder.append("(${it?.fileName}:${it?.lineNumber})")
                builder.append("#${it?.methodName}")
            }
        }

        return builder.toString()
    }

    /**
     * 外部主动触发日志文件刷新
     */
    @JvmStatic
    fun resetLog() {
        // The old executor comes back with its queued writes still pending while a fresh one takes
        // new writes, and a new log file is created right after.
        val temp = LogUtil.shutdownLogExecutor() //取出当前的ExecutorService引用
        LogUtil.createCurrentLogFilePath()

        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                try {
                    // shutdown lets the already queued writes finish; awaitTermination waits up to
                    // 5 seconds and its result (false on timeout) is only logged, and since this
                    // runs on an I/O thread resetLog returns to its caller at once.
                    temp.shutdown()
                    Log.i(TAG, "resetLog: flag = ${temp.awaitTermination(5, TimeUnit.SECONDS)}")
                } catch (e1: Exception) {
                    Log.e(TAG, e1.toString())
                }
                return true
            }

            override fun onSuccess(result: Boolean?) {

            }

            override fun onFail(t: Throwable?) {

            }

            override fun onCancel() {
            }

        })
    }

    /**
     * 请求添加上传请求头
     */
    private val headerMap = LinkedHashMap<String, String>()

    /**
     * 添加外传 request head
     */
    @JvmStatic
    fun setHeader(key: String, value: String) {
        // Entries stay for the life of the object and go into every later upload request; setting
        // an existing key replaces its value, as uploadLog(isDirect) does with mobile on each run.
        headerMap[key] = value
    }

    /**
     * uploadLog
     */
    @JvmStatic
    fun uploadLog() {
        // The no-argument and map uploads are both handled by LogWriter, not by the upload code in
        // this object.
        LogWriter.resetAndUpload()
    }

    @JvmStatic
    fun uploadLog(map: HashMap<String, String>) {
        LogWriter.resetAndUploadWithHeaders(map)
    }

    @JvmStatic
    fun writeDebug(tag: String, msg: String) {
        LogWriter.logDebug(tag, msg)
    }

    @JvmStatic
    fun writeDebug(msg: String?) {
        // A null msg throws NullPointerException here before LogWriter is reached; the same holds
        // for a null e1 in the overload below.
        LogWriter.logMessage(msg!!)
    }

    @JvmStatic
    fun writeDebug(tag: String, e1: Throwable?) {
        LogWriter.logErrorWithThrowable(tag, e1!!)
    }

    @JvmStatic
    fun writeError(tag: String, msg: String) {
        LogWriter.logError(tag, msg)
    }

    @JvmStatic
    fun writeInit(tag: String, text: String) {
        LogWriter.logInit(tag, text)
    }

    /**
     * Remain API
     */
    @JvmStatic
    fun writeNetwork(tag: String, text: String) {
        LogWriter.logNetwork(tag, text)
    }

    /**
     * Remain API
     */
    @JvmStatic
    fun writeCRASH(tag: String, text: String) {
        // Crash text goes to the same LogWriter call as writeError.
        LogWriter.logError(tag, text)
    }

    /**
     * Remain API
     */
    @JvmStatic
    fun writeLua(tag: String, text: String) {
        LogWriter.logLuaInfo(tag, text)
    }

    /**
     * Remain API
     */
    @JvmStatic
    fun writeLua(level: Int, tag: String, text: String) {
        LogWriter.logLua(level, tag, text)
    }

    /**
     * Remain API
     */
    @JvmStatic
    fun writeLuaScriptCore(tag: String, text: String) {
        LogWriter.logLuaScriptCore(tag, text)
    }

    /**
     * Remain API
     */
    @JvmStatic
    fun writeBluetooth(tag: String, textResId: Int) {
        // The id is resolved against the application's resources on the calling thread; an unknown
        // id makes getString throw Resources.NotFoundException.
        val text = ApplicationUtils.instance.application.resources.getString(textResId)
        LogWriter.logBluetooth(tag, text)
    }

    /**
     * Remain API
     */
    @JvmStatic
    fun writeLuaFuncEngine(tag: String, text: String) {
        LogWriter.logLuaFuncEngine(tag, text)
    }

    /**
     * Remain API
     */
    @JvmStatic
    fun writeBluetooth(tag: String, text: String) {
        LogWriter.logBluetooth(tag, text)
    }

    /**
     * 本地日志回调
     */
    interface ILocalLogListener {

        /**
         * 本地Log回调
         */
        fun localLog(tag: String, text: String)
    }

    /**
     * 上传进行中标记
     */
    private var uploadAtomicBoolean = AtomicBoolean(false)

    /**
     * 上传已有文件
     */
    fun uploadFile(filename: String, remark: String): Boolean {
        val okHttpClient = OkHttpClient()
        // Only the files LogUtil.getLogFiles returns are searched, matched by exact absolute path
        // string; the first match is uploaded synchronously and its result returned, and no match
        // returns false.
        LogUtil.getLogFiles().forEach {
            if (it.absolutePath.equals(filename)) {
                return uploadLog(okHttpClient, it, remark, true)
            }
        }
        return false
    }


    /**
     * 单文件上传＋异步上传＋回调
     */
    @JvmStatic
    fun uploadLog(
        okHttpClient: OkHttpClient,
        file: File,
        remark: String,
        synchronizd: Boolean
    ): Boolean {
        try {
            // The whole file is read into memory and compressed in one pass at BEST_COMPRESSION,
            // so the body is the zlib stream Deflater produces even though it is labelled
            // text/plain.
            val srcData = FileUtils.readBytes(file)
            val def = Deflater(Deflater.BEST_COMPRESSION)
            def.reset()
            def.setInput(srcData)
            def.finish()
            // deflate is called with a 1024-byte buffer until finished() reports all input
            // consumed and flushed, which can only happen because finish() was called above.
            val baos = ByteArrayOutputStream(srcData.size)
            val data: ByteArray = try {
                val buff = ByteArray(1024)
                while (!def.finished()) {
                    val k = def.deflate(buff)
                    baos.write(buff, 0, k)
                }
                baos.toByteArray()
            } catch (e: Exception) {
                e.printStackTrace()
                // If compression throws, the uncompressed bytes are sent instead, with the same
                // headers.
                srcData
            } finally {
                try {
                    baos.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
            // end() releases the native zlib state the Deflater holds.
            def.end()
            // A copy of headerMap, so per-file keys never reach later requests; filename and
            // remark replace same-named entries, e.g. {mobile=123} with file a.log and remark ""
            // becomes mobile=123, filename=a.log, remark="". toHeaders throws on characters not
            // allowed in headers, which lands in the outer catch.
            val header = headerMap.toMutableMap()
            header["filename"] = file.name
            header["remark"] = remark
            val body = RequestBody.create("text/plain".toMediaTypeOrNull(), data)
            val request: Request = Request.Builder()
                .url(logBaseHost)
                .headers(header.toHeaders())
                .post(body)
                .build()
            //同步代码
            if (synchronizd) {
                try {
                    val response = okHttpClient.newCall(request).execute()
                    val responseContent = response.body?.string().toString()
                    Log.i(TAG, responseContent)
                    // Only this exact reply counts as success and hands the file to
                    // LogUtil.backupLog; any other reply skips the backup yet still returns true.
                    if (responseContent == "Received! Processing...") {
                        LogUtil.backupLog(file)
                    }
                    response.close()
                    return true
                } catch (e1: Exception) {
                    Log.e(TAG, e1.toString())
                    return false
                }
            }
            // The call is queued on OkHttp's dispatcher and this method returns true at once; the
            // reply check and backup run later on OkHttp's callback thread.
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e(TAG, e.toString())
                }
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val responseContent = response.body?.string().toString()
                        Log.i(TAG, responseContent)
                        if (responseContent == "Received! Processing...") {
                            LogUtil.backupLog(file)
                        }
                        response.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            })
        } catch (e: Exception) {
            // Failures while reading, compressing or building the request are logged here, and the
            // method then returns true.
            Log.e("LogUpload", e.toString())
        }
        return true
    }


    /**
     * 执行所有文件的读取及提交，会尝试所有的已有文件
     */
    @JvmStatic
    fun uploadLog(isDirect: Boolean): Boolean {
        writeDebug(TAG, "uploadLog：开始上传日志")

        // The stored phone number, empty when none is saved, is written into headerMap as mobile
        // and stays there for later uploads too.
        val phone = SPUtils.getInstance().getString("KEY_PHONE", "")
        setHeader("mobile", phone)

        val task = object : ThreadUtils.SimpleTask<Boolean>() {
            var direct = false
            var held = false
            // A false result means this run found the flag already held and never claimed it, so
            // the flag is left for the run that owns it.
            override fun onSuccess(result: Boolean) {
                if (result) {
                    uploadAtomicBoolean.set(false)
                }
            }

            override fun onFail(t: Throwable?) {
                uploadAtomicBoolean.set(false)
                Log.e(TAG, t?.message ?: "upload fail")
            }

            override fun onCancel() {
                uploadAtomicBoolean.set(false)
            }

            override fun doInBackground(): Boolean {
                //等待上一次上传结束
                if (isDirect) {
                    // Waits in 100 ms steps until the flag can be claimed; held records the claim
                    // so the outer catch only releases a flag this run owns.
                    while (uploadAtomicBoolean.getAndSet(true)) {
                        Thread.sleep(100)
                    }
                    held = true
                } else {
                    // Queued mode gives up at once while another upload holds the flag.
                    if (uploadAtomicBoolean.getAndSet(true)) {
                        return false
                    }
                }

                val okHttpClient = OkHttpClient()
                val logger: java.util.logging.Logger =
                    java.util.logging.Logger.getLogger(OkHttpClient::class.java.name)
                // Raises OkHttp's java.util.logging logger to FINE for the whole process.
                logger.setLevel(java.util.logging.Level.FINE)

                val now = LogUtil.getNowLogFilePrefix()
                val fileArray = LogUtil.getAllLogFiles()
                writeDebug(TAG, "uploadLog：fileArray.size = ${fileArray.size}")
                // Files whose names start with the current prefix are uploaded; every other file
                // is deleted, whichever of the three branches matches, and each branch breaks or
                // returns, so the inner loop runs once per file.
                fileArray.forEach { file ->
                    // 上传失败时结束上传并返回 false
                    while (true) {
                        if (file.name.startsWith(now)) {
                            writeDebug(TAG, "uploadLog：file = $file")
                            writeDebug(TAG, "匹配成功，开始上传日志文件")
                            // Only a synchronous (direct) upload can report failure here, because
                            // the async path returns true once queued. A failed file ends the
                            // upload with false, as uploadFile does; the files left stay for later.
                            if (uploadLog(okHttpClient, file, "", isDirect)) {
                                break
                            }
                            return false
                        } else if (file.name.startsWith(".bak")) {

                            Log.i(TAG, "delete log file = $file")
                            file.delete()
                            break
                        } else if (file.name.endsWith("_")) {
                            Log.i(TAG, "delete log file = $file")
                            file.delete()
                            break
                        }else{
                            Log.i(TAG, "delete log file = $file")
                            file.delete()
                            break
                        }
                    }
                }
                // Reached once every file is handled; in queued mode the uploads have only been
                // enqueued, not finished.
                return true
            }
        }
        // Direct mode reports whether every matching file uploaded; queued mode returns false
        // straight away, whatever the background upload later does.
        return if (isDirect) {
            try {
                task.direct = true
                // Runs on the caller's thread, so direct mode blocks until every file is handled
                // or one fails to upload.
                // The flag is cleared here because no ThreadUtils callback fires.
                if (task.doInBackground()) {
                    uploadAtomicBoolean.set(false)
                    true
                } else {
                    uploadAtomicBoolean.set(false)
                    false
                }
            } catch (e: Exception) {
                Log.i(TAG, e.toString())
                // If the exception came before the flag was claimed, held is false and the other
                // run's claim is left alone.
                if (task.held) {
                    uploadAtomicBoolean.set(false)
                }
                false
            }
        } else {
            ThreadUtils.executeByIo(task)
            false
        }
    }

    /**
     * 执行无附加信息的批量日志提交
     */
    @JvmStatic
    fun uploadBatchLog() {
        // The batch upload goes through LogWriter rather than the upload code in this object.
        LogWriter.uploadAllLogs(false)
    }

}
