/*
 * Formats log messages, optionally echoes them to logcat in 666-character chunks, and appends each
 * one to a binary file as a 6-byte header plus a serialized LogRecord. Formatting and the caller
 * tag are computed on the calling thread. The file write is queued on a single-thread executor,
 * whose task asks getCurrentFile for the path and rotates the file once maxFileSize bytes have
 * been passed. Files also rotate by time: each ends four hours after it starts or at 23:59:59 that
 * day, whichever is earlier.
 */
package app.log2

import android.util.Log
import app.telemetry.EventLevel
import app.telemetry.LogRecord
import app.telemetry.ModuleType
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class FilePrinter(builder: Builder) : LogPrinter {

    private var logDir = Utils.getApp().getExternalFilesDir(null)?.absolutePath+ File.separator +"log"
    private var maxFileSize: Long = 10 * 1024 * 1024 // 最大文件大小 10M
    private var simpleLog = false
    /**
     * Counted from 0 for each new file and changed only inside executor tasks.
     */
    private var writtenBytes = 0
    private var prefix = ""
    private var startTime = LocalDateTime.now()
    /**
     * endTime starts at construction time, so the first getCurrentFile call always creates a file,
     * either through the time check or through the null path.
     */
    private var endTime= LocalDateTime.now()
    private val processName = ProcessUtils.getCurrentProcessName()
    @get:JvmName("fileTimeFormatterValue") private val fileTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd_HH_mm_ss") }
    @get:JvmName("logTimeFormatterValue") private val logTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS") }
    private var logFilter = "All"
    private var currentFilePath:String?= null
    private var currentFileName:String?=null
    /**
     * Runs this printer's writes one at a time in submission order.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        simpleLog = builder.isSimpleLog()
        maxFileSize = builder.getMaxSize()
        builder.getPath()?.let {
            setLogDir(it)
        }
        builder.getPrefix()?.let {
            setPrefix(it)
        }
        logFilter = builder.getLogFilter()
    }
    private fun getFileTimeFormatter():DateTimeFormatter{
        return  fileTimeFormatter
    }

    private fun getLogTimeFormatter():DateTimeFormatter{
        return logTimeFormatter
    }

    private fun writeLog(
        path: String,
        priority: Int,
        tag: String,
        logType: ModuleType,
        message: String
    ): Int {
        val time = LocalDateTime.now()
        val log = message
        // False for an existing directory or a failed create; then nothing is written and 0 is
        // returned.
        val writeName = LogFileUtil.ensureFile(path)
        if ( writeName){
            // The level number is priority minus 2, so Log.VERBOSE (2) maps to 0 and Log.ASSERT
            // (7) maps to 5.
            val bytesArray = LogRecord.newBuilder()
                .setModule(logType)
                .setTag(tag)
                .setLabel(getLogTimeFormatter().format(time))
                .setMessage(log)
                .setLevel(EventLevel.forNumber(priority - 2))
                .build().toByteArray()
            // record header: 0x7f 0x7e marker followed by the big-endian record length
            val header = ByteArray(6)
            header[0] = 0x7f
            header[1] = 0x7e
            // Example: a 300-byte record gives length bytes 0, 0, 1, 44, since 300 = 256 + 44.
            header[2] = (bytesArray.size / 256 / 256 / 256 % 256).toByte()
            header[3] = (bytesArray.size / 256 / 256 % 256).toByte()
            header[4] = (bytesArray.size / 256 % 256).toByte()
            header[5] = (bytesArray.size % 256).toByte()

            FileIOUtils.writeFileFromBytesByStream(path, header, true)
            FileIOUtils.writeFileFromBytesByStream(path, bytesArray, true)

            return header.size + bytesArray.size
        }else{
            Log.e("FilePrinter", "create file $path failed!")
            return  0
        }
    }

    override fun println(
        priority: Int,
        logType: ModuleType,
        tag: String,
        message: Any,
        depth: Int,
        chunked: Boolean,
    ) {
        // A Throwable becomes its cause and message; a blank String becomes a fixed placeholder.
        var msg = when (message) {
            is Throwable -> "Exception.cause = ${message.cause}\nException.message = ${message.message}"
            is String -> if (message.isBlank()) "打印message为空字符串" else message
            else -> message.toString()
        }
        if (!simpleLog) {
            // Read on the caller's thread, because inside the executor task the stack would belong
            // to the worker.
            val stackTrace = Thread.currentThread().stackTrace
            val callerTag = LogFileUtil.getCallerTag(stackTrace, depth + 1)
            msg = "$callerTag $msg"
        }
        if (chunked){
            // Example: 1500 characters give chunkCount 2 and the chunks 0..666, 666..1332 and
            // 1332..end.
            val chunkCount = msg.length / 666
            for (i in 0..chunkCount){
                // Logcat output needs both chunked and logFilter "All"; the file write below
                // happens regardless.
                if (logFilter == "All"){
                    if ((i + 1) * 666 >= msg.length){
                        Log.println(priority, tag, msg.substring(i * 666))
                    }else{
                        Log.println(priority, tag, msg.substring(i * 666, (i + 1) * 666))
                    }
                }
            }
        }
        executor.execute {
            try {
                val name = getCurrentFile()
                writtenBytes += writeLog(name, priority and 15, tag, logType, msg)
                // Checked after the write, so a file can pass maxFileSize by up to one record.
                if (writtenBytes > maxFileSize) {
                    createLogFile()
                    writtenBytes = 0
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun createLogFile():String{
        while (true){
            // Names change only once per second, so retries within one second rebuild the same
            // name.
            val now = LocalDateTime.now()
            startTime = now
            // Example: at 10:15:20 endTime is 14:15:20; from 20:00 on, hour + 4 exceeds 23 and the
            // end is capped.
            endTime =  if((now.getHour() + 4) > 23){
                LocalDateTime.of(now.getYear(),now.getMonth(), now.getDayOfMonth(),23,59,59)
            }else{
                LocalDateTime.of(now.getYear(),now.getMonth(), now.getDayOfMonth(),now.getHour() + 4,now.getMinute(),now.getSecond())
            }
            currentFileName = "${prefix}_${getFileTimeFormatter().format(now)}_${getFileTimeFormatter().format(endTime)}_${logFilter}_${processName}.txt"
            currentFilePath = File(logDir, currentFileName ?: "").path
            // Repeats with a new timestamp while FileUtils.isFileExists reports true for the chosen path plus
            // ".bak".
            if (!FileUtils.isFileExists(currentFilePath +".bak")) break
        }
        Log.d("FilePrinter", "createCurrentJniBluetoothLogFilePath: $currentFilePath")
        return currentFilePath ?: ""
    }

     fun getCurrentFile(): String{
         // A null path compares as null, not false, so only a set path lacking "_" in its last
         // segment rebuilds it here.
         if (currentFilePath?.split("/")?.last()?.contains("_") == false) createLogFile()
         // Time rotation happens at the first call after endTime, not at endTime itself.
         if (LocalDateTime.now().isAfter(endTime))  createLogFile()
         return currentFilePath ?: createLogFile()
    }

    fun getLogDir(): String {
        return logDir
    }

    fun getFilter(): String {
        return logFilter
    }

    fun getFileName(): String{
        return currentFileName ?: ""
    }

    fun getProcessFileName() = "$processName.txt"
    

    fun setLogDir(logDir: String) {
        this.logDir = logDir
    }

    fun setPrefix(p: String){
        prefix = p
    }

    /**
     * The no-op future completes once all tasks queued before it have run. The old executor is
     * returned still running; flushLog shuts it down and waits on it.
     */
    fun replaceExecutor():ExecutorService{
        val cur = executor
        val drained = cur.submit(Runnable {})
        executor = Executors.newSingleThreadExecutor()
        // The new executor starts writing only after the tasks queued on the old one are done.
        executor.execute {
            try {
                drained.get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return cur
    }

    /**
     * Defaults match FilePrinter's own; an unset path or prefix leaves the printer's default
     * directory and empty prefix.
     */
    class Builder {
        private var path: String? = null
        private var simpleLog = false
        private var maxSize:Long = 1024 * 1024 * 10
        private var prefix: String? = null
        private var logFilter  = "All"

        fun setSimpleLog(simpleLog: Boolean): Builder {
            this.simpleLog = simpleLog
            return this
        }

        fun setMaxSize(maxSize:Long): Builder{
            this.maxSize =  maxSize
            return this
        }

        fun setLogFilter(logType: String): Builder {
            this.logFilter = logType
            return this
        }

        fun setPath(path: String): Builder {
            this.path = path
            return this
        }

        fun setPrefix(prefix: String): Builder {
            this.prefix = prefix
            return this
        }

        fun build2(): FilePrinter {
            return FilePrinter(this)
        }

        fun getPath(): String? {
            return path
        }

        fun getLogFilter(): String {
            return logFilter
        }

        fun isSimpleLog(): Boolean {
            return simpleLog
        }

        fun getMaxSize():Long {
            return maxSize
        }

        fun getPrefix(): String? {
            return prefix
        }
    }

}
