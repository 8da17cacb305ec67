/*
 * Buffers app logs into up to three file printers (all, Cpp and CppBluetooth) and sends finished
 * log files to a remote host as deflate-compressed POST bodies. Logging calls pick which printers
 * receive a line; Lua and Bluetooth lines go to several printers at once. Uploads run on a
 * background IO task guarded by one shared AtomicBoolean, then walk each printer's log directory
 * in the order Cpp, CppBluetooth, all, deleting stray files and passing matching ones to
 * uploadFile. The reset functions swap each printer's executor and create a new log file before
 * resetAndUpload starts a non-forced upload. setLogBaseHost must be called before any upload, and
 * headers added through addHeader are copied into every later request.
 */
package app.log2

import android.text.TextUtils
import android.util.Log
import app.telemetry.ModuleType
import com.blankj.utilcode.util.ThreadUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.Deflater
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object LogTool {
    /**
     * Each printer is set only through setPrinters; any of them may stay null, and every use goes
     * through a null-safe call so a missing printer silently drops its lines.
     */
    var allPrinter: FilePrinter? = null
        private set
    var cppPrinter: FilePrinter? = null
        private set
    var cppBluetoothPrinter: FilePrinter? = null
        private set
    private var logHost: String? = null
    /**
     * Read only when a request is built; if it was never set, that read throws, the outer catch in
     * uploadFile logs it and no request is sent.
     */
    private lateinit var logBaseHost: String

    private val httpClient: OkHttpClient =
        OkHttpClient()

    /**
     * Shared by both upload entry points, so at most one upload task works through the directories
     * at a time.
     */
    private val uploading: AtomicBoolean =
        AtomicBoolean(false)

    /**
     * Base headers for every upload; uploadFile copies this map before adding its own keys, so
     * per-request values never leak back into it.
     */
    private val headerMap: MutableMap<String,String> = mutableMapOf()

    init {
        // Raises the java.util.logging level of the logger named after OkHttpClient's class to
        // FINE, so messages at FINE or above sent to that logger pass its level check.
        val logger: Logger = Logger.getLogger(
            OkHttpClient::class.java.name
        )
        logger.level = Level.FINE
    }

    @JvmStatic
    private fun formatThrowable(throwable: Throwable): String {
        // Builds the message, then Throwable.toString(), then one line per stack frame. Each
        // trimIndent block yields the value plus a trailing newline, e.g. message "boom" gives
        // "boom\n" before the toString line.
        val logBuf = StringBuilder()
        if (!TextUtils.isEmpty(throwable.message)) {
            logBuf.append(
                """
                ${throwable.message}
                
                """.trimIndent()
            )
        }
        logBuf.append(
            """
            $throwable
            
            """.trimIndent()
        )
        val throwableStrs =
            throwable.stackTrace ?: return ""
        for (element in throwableStrs) {
            // Null frames are skipped rather than printed as "null".
            if (element == null) {
                continue
            }
            logBuf.appendLine(element.toString())

        }
        return logBuf.toString()
    }

    // Route each printer by its filter name
    @JvmStatic
    fun setPrinters(vararg printers: FilePrinter) {
        // A filter other than the three names is ignored; if two printers share a filter, the
        // later argument replaces the earlier one.
        for (x in printers) {
            when (x.getFilter()) {
                "All" -> {
                    allPrinter = x
                }
                "Cpp" -> {
                    cppPrinter = x
                }
                "CppBluetooth" -> {
                    cppBluetoothPrinter = x
                }
            }
        }
    }

    @JvmStatic
    fun setLogBaseHost(host: String) : LogTool {
        // Returns the object so host and header setup can be chained.
        logBaseHost = host
        return this
    }

    @JvmStatic
    fun setLogHost(host: String):LogTool {
        logHost = host
        return this
    }

    @JvmStatic
    fun addHeader(key: String, value: String) : LogTool{
        // A repeated key replaces the earlier value; the change applies to uploads built after
        // this call.
        headerMap[key] = value
        return this
    }

    @JvmStatic
    fun resetCppBluetoothLog() {
        // replaceExecutor hands back the old executor while the printer keeps working with a new
        // one. The old one is shut down so already queued tasks can still run, with up to five
        // seconds to finish before a new log file is created.
        val old = cppBluetoothPrinter?.replaceExecutor()
        try {
            old?.shutdown()
            // flag is false when the five seconds pass first and null when there was no printer;
            // an interrupted wait is caught and only logged.
            val flag = old?.awaitTermination(5L, TimeUnit.SECONDS)
            Log.i("LogTool","resetLog: flag = $flag")
        } catch (ex: Exception) {
            Log.e("LogTool", ex.toString())
        }
        cppBluetoothPrinter?.createLogFile()
    }

    @JvmStatic
    fun resetCppLog() {
        // Same sequence as resetCppBluetoothLog, applied to the Cpp printer.
        val old = cppPrinter?.replaceExecutor()
        try {
            old?.shutdown()
            val flag = old?.awaitTermination(5L, TimeUnit.SECONDS)
            Log.i("LogTool","resetLog: flag = $flag")
        } catch (ex: Exception) {
            Log.e("LogTool", ex.toString())
        }
        cppPrinter?.createLogFile()
    }

    @JvmStatic
    fun resetAllLog() {
        // Same sequence as resetCppBluetoothLog, applied to the all printer.
        val old = allPrinter?.replaceExecutor()
        try {
            old?.shutdown()
            val flag = old?.awaitTermination(5L, TimeUnit.SECONDS)
            Log.i("LogTool","resetLog: flag = $flag")
        } catch (ex: Exception) {
            Log.e("LogTool", ex.toString())
        }
        allPrinter?.createLogFile()
    }

    @JvmStatic
    fun uploadAllLogs(force: Boolean): Boolean {
        // Always returns true at once; whether the upload actually ran is known only inside the
        // task.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                // Forced runs poll every 100 ms until they take the flag, so they queue behind a
                // running upload; non-forced runs give up if the flag is already held.
                if (force) {
                    while (isUploading().getAndSet(true)) {
                        Thread.sleep(100)
                    }
                } else {
                    if (isUploading().getAndSet(true)) {
                        return false
                    }
                }
                // force is passed on as uploadFile's isSync. Forced uploads block on each HTTP
                // call, so the flag is held until every response arrives; non-forced uploads only
                // enqueue calls, so the flag is freed before any response.
                uploadPendingCpp(force, null)
                uploadPendingCppBluetooth(force, null)
                uploadPendingAll(force, null)
                return true
            }

            override fun onSuccess(result: Boolean) {
                // onSuccess clears the flag only when this run took it. onFail and onCancel
                // clear it on any ending.
                if (result) isUploading().set(false)
            }

            override fun onFail(t: Throwable?) {
                isUploading().set(false)
                Log.e("LogTool", t?.message?:"upload fail")
            }

            override fun onCancel() {
                isUploading().set(false)
            }
        })
        return true
    }

    @JvmStatic
    fun uploadAllLogsWithHeaders(force: Boolean, otherHeaderMap: HashMap<String,String>): Boolean {
        // Same locking and order as uploadAllLogs; the extra headers go to every request and
        // override same-named base headers.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                if (force) {
                    while (isUploading().getAndSet(true)) {
                        Thread.sleep(100)
                    }
                } else {
                    if (isUploading().getAndSet(true)) {
                        return false
                    }
                }
                uploadPendingCpp(force, otherHeaderMap)
                uploadPendingCppBluetooth(force, otherHeaderMap)
                uploadPendingAll(force, otherHeaderMap)
                return true
            }

            // A false result means another run owns the flag, so it is left alone here.
            override fun onSuccess(result: Boolean) {
                if (result) isUploading().set(false)
            }

            override fun onFail(t: Throwable?) {
                isUploading().set(false)
                Log.e("LogTool", t?.message?:"upload fail")
            }

            override fun onCancel() {
                isUploading().set(false)
            }
        })
        return true
    }

    /**
     * Returns false when there is no printer or log directory, or when an upload fails. The same
     * rules hold in uploadPendingCppBluetooth and uploadPendingCpp.
     */
    private fun uploadPendingAll(force: Boolean, otherHeaderMap: HashMap<String,String>?): Boolean {
        // Files whose names end with this printer's process file name are the ones uploaded.
        val suffix = allPrinter?.getProcessFileName() ?: ""
        allPrinter?.getLogDir()?.let { dir ->
            val files: List<File>? = LogFileUtil.listLogFiles(dir)
            files?.forEach { file ->
                while (file.name != allPrinter?.getFileName()) {
                    // The "_" check comes first, so a name such as "_x" plus the suffix is
                    // deleted, not uploaded.
                    if (file.name.startsWith("_")) {
                        file.delete()
                        break
                    } else if (file.name.endsWith(suffix)) {
                        val uploadResult = uploadFile(file, "", force, otherHeaderMap)
                        if (!uploadResult) {
                            // A false result only comes from a synchronous call that threw. The
                            // upload then ends with false and the files left stay for later. With
                            // force false, uploadFile is asynchronous and always reports true, so
                            // this path is not taken.
                            return false
                        } else {
                            break
                        }
                    } else if (file.name.endsWith(".bak")) {
                        file.delete()
                        break
                    } else {
                        file.delete()
                        break
                    }
                }
            }
            return true
        }
        return false
    }

    private fun uploadPendingCppBluetooth(force: Boolean, otherHeaderMap: HashMap<String,String>?): Boolean {
        // Same walk as uploadPendingAll, using the CppBluetooth printer's directory, suffix and
        // current file name.
        val suffix = cppBluetoothPrinter?.getProcessFileName() ?: ""
        cppBluetoothPrinter?.getLogDir()?.let { dir ->
            val files: List<File>? = LogFileUtil.listLogFiles(dir)
            files?.forEach { file ->
                while (file.name != cppBluetoothPrinter?.getFileName()) {
                    if (file.name.startsWith("_")) {
                        file.delete()
                        break
                    } else if (file.name.endsWith(suffix)) {
                        val uploadResult = uploadFile(file, "", force, otherHeaderMap)
                        if (!uploadResult) {
                            return false
                        } else {
                            break
                        }
                    } else if (file.name.endsWith(".bak")) {
                        file.delete()
                        break
                    } else {
                        file.delete()
                        break
                    }
                }
            }
            return true
        }
        return false
    }

    private fun uploadPendingCpp(force: Boolean, otherHeaderMap: HashMap<String,String>?): Boolean {
        // Same walk as uploadPendingAll, using the Cpp printer's directory, suffix and current
        // file name.
        val suffix = cppPrinter?.getProcessFileName() ?: ""
        cppPrinter?.getLogDir()?.let { dir ->
            val files: List<File>? = LogFileUtil.listLogFiles(dir)
            files?.forEach { file ->
                while (file.name != cppPrinter?.getFileName()) {
                    if (file.name.startsWith("_")) {
                        file.delete()
                        break
                    } else if (file.name.endsWith(suffix)) {
                        val uploadResult = uploadFile(file, "", force, otherHeaderMap)
                        if (!uploadResult) {
                            return false
                        } else {
                            break
                        }
                    } else if (file.name.endsWith(".bak")) {
                        file.delete()
                        break
                    } else {
                        file.delete()
                        break
                    }
                }
            }
            return true
        }
        return false
    }

    fun resetAndUpload() {
        // Each reset waits on its old executor before the next starts; the upload is non-forced,
        // so it does nothing if another upload holds the flag.
        resetCppLog()
        resetCppBluetoothLog()
        resetAllLog()
        uploadAllLogs(false)
    }

    fun resetAndUploadWithHeaders(otherHeaderMap: HashMap<String,String>) {
        // Same as resetAndUpload, with the extra headers passed to every request.
        resetCppLog()
        resetCppBluetoothLog()
        resetAllLog()
        uploadAllLogsWithHeaders(false, otherHeaderMap)
    }

    @JvmStatic
    fun uploadFile(file: File, remark: String, isSync: Boolean, otherHeaderMap: HashMap<String,String>?): Boolean {
        try {
            // The whole file is read into memory, and the output buffer starts at the raw size
            // because deflated logs are normally no larger.
            var fileBytes = file.readBytes()
            //压缩
            val compress = Deflater(Deflater.BEST_COMPRESSION)
            compress.reset()
            compress.setInput(fileBytes)
            compress.finish()

            val bos = ByteArrayOutputStream(fileBytes.size)

            try {
                val buf = ByteArray(1024)
                // Deflates in 1 KB pieces until the compressor reports finished. If this throws,
                // the catch leaves fileBytes holding the raw contents, and those are what get
                // sent.
                while (!compress.finished()) {
                    val i: Int = compress.deflate(buf)
                    bos.write(buf, 0, i)
                }
                //压缩完成
                fileBytes = bos.toByteArray()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            compress.end()
            // Order sets precedence: base headers, then filename and remark, then otherHeaderMap,
            // whose keys override both.
            val headers = headerMap.toMutableMap()
            headers["filename"] = file.name
            headers["remark"] = remark
            otherHeaderMap?.entries?.forEach { headers[it.key] = it.value }

            val okHttpRequestBody = fileBytes.toRequestBody(
                "text/plain".toMediaType()
            )

            val request = Request.Builder()
                .url(logBaseHost)
                .headers(headers.toHeaders())
                .post(okHttpRequestBody)
                .build()
            if (isSync) {
                try {
                    // The synchronous path blocks the calling thread, which is the upload task's
                    // IO thread when called from uploadAllLogs.
                    val response: Response = httpClient.newCall(request).execute()
                    val responseString = response.body?.string().toString()
                    Log.i("LogTool", responseString)
                    // Only this exact body counts as accepted; any other reply leaves the file in
                    // place for a later run.
                    if (responseString == "Received! Processing...") {
                        LogFileUtil.backupLog(file)
                    }
                    response.close()
                } catch (e: Exception) {
                    Log.e("LogTool", e.toString())
                    // This is the only path that makes uploadFile return false; any other
                    // exception reaches the outer catch and the method still returns true.
                    return false
                }
            } else {
                // Asynchronous calls return at once, so the result below is true whatever the
                // server later answers.
                httpClient.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Log.e("LogTool", e.toString())
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // Reading the body can throw IOException, caught below; in that case
                            // the file is not backed up.
                            val responseString = response.body?.string().toString()
                            Log.i("LogTool", responseString)
                            if (responseString == "Received! Processing...") {
                                LogFileUtil.backupLog(file)
                            }
                            response.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            Log.e("LogUpload", e.toString())
        }
        return true
    }

    @JvmStatic
    fun logDebug(tag: String, text: String) {
        // Reads the printer once, so a concurrent setPrinters call cannot change it between the
        // null check and the write.
        val currentPrinter = allPrinter
        currentPrinter?.println(Log.DEBUG, ModuleType.Debug, tag, text)
    }

    @JvmStatic
    fun logTagged(tag: String, text: String) {
        // Kept as a separate entry point; it writes exactly what logInfo writes.
        logInfo(tag, text)
    }

    @JvmStatic
    fun logInfo(tag: String, text: String) {
        val currentPrinter = allPrinter
        currentPrinter?.println(Log.INFO, ModuleType.Debug, tag, text)
    }

    @JvmStatic
    fun logMessage(text: String) {
        // Uses the fixed tag "LogTool" at INFO level in the Debug module.
        logTagged("LogTool", text)
    }

    @JvmStatic
    fun logError(tag: String, text: String) {
        val currentPrinter = allPrinter
        // Errors go only to the all printer, tagged with the Unknown module.
        currentPrinter?.println(Log.ERROR, ModuleType.Unknown, tag, text)
    }

    @JvmStatic
    fun logErrorWithThrowable(tag: String, t: Throwable) {
        // The throwable is flattened to text first, so the printer gets message, type and frames
        // as one line of text.
        val msg = formatThrowable(t)
        val currentPrinter = allPrinter
        currentPrinter?.println(Log.ERROR, ModuleType.Unknown, tag, msg)
    }

    @JvmStatic
    fun logInit(tag: String, text: String) {
        val currentPrinter = allPrinter
        // Same as logInfo but tagged with the Init module.
        currentPrinter?.println(Log.INFO, ModuleType.Init, tag, text)
    }

    @JvmStatic
    fun logLuaInfo(tag: String, text: String) {
        // Lua lines go to all three printers so each file can be read on its own; the order is
        // Cpp, CppBluetooth, then all.
        cppPrinter?.println(Log.INFO, ModuleType.Lua, tag, text)
        cppBluetoothPrinter?.println(Log.INFO, ModuleType.Lua, tag, text)
        allPrinter?.println(Log.INFO, ModuleType.Lua, tag, text)
    }

    @JvmStatic
    fun logLuaFuncEngine(tag: String, text: String) {
        // Same fan-out as logLuaInfo, tagged with the LuaFuncEngine module.
        cppPrinter?.println(Log.INFO, ModuleType.LuaFuncEngine, tag, text)
        cppBluetoothPrinter?.println(Log.INFO, ModuleType.LuaFuncEngine, tag, text)
        allPrinter?.println(Log.INFO, ModuleType.LuaFuncEngine, tag, text)
    }

    @JvmStatic
    fun logLuaScriptCore(tag: String, text: String) {
        // Same fan-out as logLuaInfo, tagged with the LuaScriptCore module.
        cppPrinter?.println(Log.INFO, ModuleType.LuaScriptCore, tag, text)
        cppBluetoothPrinter?.println(Log.INFO, ModuleType.LuaScriptCore, tag, text)
        allPrinter?.println(Log.INFO, ModuleType.LuaScriptCore, tag, text)
    }

    @JvmStatic
    fun logBluetooth(tag: String, text: String) {
        // Bluetooth lines skip the Cpp printer and go only to CppBluetooth and all.
        cppBluetoothPrinter?.println(Log.INFO, ModuleType.Bluetooth, tag, text)
        allPrinter?.println(Log.INFO, ModuleType.Bluetooth, tag, text)
    }

    @JvmStatic
    fun logNetwork(tag: String, text: String) {
        // Network lines go only to the all printer.
        val currentPrinter = allPrinter
        currentPrinter?.println(Log.INFO, ModuleType.Network, tag, text)
    }

    @JvmStatic
    fun logLua(loglevel: Int, tag: String, text: String) {
        // loglevel uses Android's numeric levels, 2 (VERBOSE) to 6 (ERROR); any other value, such
        // as 7, writes nothing.
        when (loglevel) {
            2 -> {
                cppPrinter?.println(Log.VERBOSE, ModuleType.Lua, tag, text)
                cppBluetoothPrinter?.println(Log.VERBOSE, ModuleType.Lua, tag, text)
                allPrinter?.println(Log.VERBOSE, ModuleType.Lua, tag, text)
            }
            3 -> {
                cppPrinter?.println(Log.DEBUG, ModuleType.Lua, tag, text)
                cppBluetoothPrinter?.println(Log.DEBUG, ModuleType.Lua, tag, text)
                allPrinter?.println(Log.DEBUG, ModuleType.Lua, tag, text)
            }
            4 -> {
                cppPrinter?.println(Log.INFO, ModuleType.Lua, tag, text)
                cppBluetoothPrinter?.println(Log.INFO, ModuleType.Lua, tag, text)
                allPrinter?.println(Log.INFO, ModuleType.Lua, tag, text)
            }
            5 -> {
                cppPrinter?.println(Log.WARN, ModuleType.Lua, tag, text)
                cppBluetoothPrinter?.println(Log.WARN, ModuleType.Lua, tag, text)
                allPrinter?.println(Log.WARN, ModuleType.Lua, tag, text)
            }
            6 -> {
                cppPrinter?.println(Log.ERROR, ModuleType.Lua, tag, text)
                cppBluetoothPrinter?.println(Log.ERROR, ModuleType.Lua, tag, text)
                allPrinter?.println(Log.ERROR, ModuleType.Lua, tag, text)
            }
        }
    }

    /**
     * Same level mapping as logLua, but with chunked = false for every printer.
     */
    @JvmStatic
    fun logLuaRaw(loglevel: Int, tag: String, text: String) {
        // Grouped by printer instead of by level; each printer still receives the line in the same
        // order as logLua: Cpp, CppBluetooth, then all.
        when (loglevel) {
            2 -> cppPrinter?.println(Log.VERBOSE, ModuleType.Lua, tag, text, chunked = false)
            3 -> cppPrinter?.println(Log.DEBUG, ModuleType.Lua, tag, text, chunked = false)
            4 -> cppPrinter?.println(Log.INFO, ModuleType.Lua, tag, text, chunked = false)
            5 -> cppPrinter?.println(Log.WARN, ModuleType.Lua, tag, text, chunked = false)
            6 -> cppPrinter?.println(Log.ERROR, ModuleType.Lua, tag, text, chunked = false)
        }
        when (loglevel) {
            2 -> cppBluetoothPrinter?.println(
                Log.VERBOSE,
                ModuleType.Lua,
                tag,
                text,
                chunked = false
            )
            3 -> cppBluetoothPrinter?.println(
                Log.DEBUG,
                ModuleType.Lua,
                tag,
                text,
                chunked = false
            )
            4 -> cppBluetoothPrinter?.println(
                Log.INFO,
                ModuleType.Lua,
                tag,
                text,
                chunked = false
            )
            5 -> cppBluetoothPrinter?.println(
                Log.WARN,
                ModuleType.Lua,
                tag,
                text,
                chunked = false
            )
            6 -> cppBluetoothPrinter?.println(
                Log.ERROR,
                ModuleType.Lua,
                tag,
                text,
                chunked = false
            )
        }
        when (loglevel) {
            2 -> allPrinter?.println(Log.VERBOSE, ModuleType.Lua, tag, text, chunked = false)
            3 -> allPrinter?.println(Log.DEBUG, ModuleType.Lua, tag, text, chunked = false)
            4 -> allPrinter?.println(Log.INFO, ModuleType.Lua, tag, text, chunked = false)
            5 -> allPrinter?.println(Log.WARN, ModuleType.Lua, tag, text, chunked = false)
            6 -> allPrinter?.println(Log.ERROR, ModuleType.Lua, tag, text, chunked = false)
        }
    }

    @JvmStatic
    fun isUploading(): AtomicBoolean {
        // Returns the shared flag itself, not a copy, so callers can read or set it directly;
        // setting it to true makes non-forced uploads give up and forced ones wait.
        return uploading
    }
}
