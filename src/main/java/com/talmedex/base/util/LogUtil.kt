/*
 * Writes tagged log lines to logcat and to log files: each call builds a caller tag from the
 * stack, optionally prints the message in 666-character chunks, then queues the file write on a
 * single-thread executor. That executor keeps file writes in call order and owns the running size
 * counter that rolls over to a new file after 10 MB. File naming, listing and backup are handed to
 * LogFileUtil, and shutdownLogExecutor lets a caller swap executors without new writes overtaking
 * queued ones.
 */
package com.talmedex.base.util

import android.util.Log
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import r8.LogType
import app.BuildConfig

object LogUtil {

    /**
     * Total that print2File has returned since the current file was started; it is read and
     * updated only inside executor tasks.
     */
    private var fileSize = 0

    // 日志文件大小10MB
    private const val MaxFileSize = 10 * 1024 * 1024

    // Logcat 单次输出的分段长度
    private const val count = 666

    /**
     * Replaced by shutdownLogExecutor; having one thread means writes queued on the same executor
     * never run at the same time.
     */
    private var EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

    const val V = Log.VERBOSE
    const val D = Log.DEBUG
    const val I = Log.INFO
    const val W = Log.WARN
    const val E = Log.ERROR

    const val TAG = "LogUtil"
    /**
     * 初始化入口，直接返回自身
     */
    fun init(needLog: Boolean): LogUtil {
        // needLog is not read; the call only returns this for chaining.
        return this
    }

    /**
     * 设置log存储文件夹路径
     */
    fun setDir(dir: String): LogUtil {
        Log.d(TAG, "setDir: $dir")
        LogFileUtil.setDir(dir)
        return this
    }

    /**
     * 设置日志文件名前缀，方便上传时定位
     */
    fun setFilePrefix(prefix: String): LogUtil {
        Log.d(TAG, "setFilePrefix: $prefix")
        LogFileUtil.setPrefix(prefix)
        return this
    }

    /**
     * 给Log使用的TAG
     * return: [(ClassName:lineNumber)#methodName==tag]
     */
    private fun getLocalTag(elements: Array<StackTraceElement>, tag: String?, depth: Int = 0): String {
        if (elements.size < 0) {
            return "LogUtil==Tag==Null==tag"
        }

        // With depth 1, a 10-frame stack gives 6 + 1 = 7, while a 5-frame stack gives 4 + 1 = 5,
        // which is past the end, so the last frame is used instead.
        val index = (if (elements.size <= 6 + depth) elements.size - 1 else 6) + depth

        var fileName: String? = "LogUtil==Tag==Null==tag"
        var methodName = "UNKNOWN_METHODNAME"
        var lineNumber = 0
        try {
            fileName = when {
                (index >= elements.size) -> {
                    // Release builds tag with the class name and other builds with the source file
                    // name; a null name becomes UNKNOWN below.
                    if (BuildConfig.BUILD_TYPE == "release") {
                        elements.last().className
                    } else {
                        elements.last().fileName
                    }
                }
                else -> {
                    if (BuildConfig.BUILD_TYPE == "release") {
                        elements[index].className
                    } else {
                        elements[index].fileName
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (fileName == null) {
            fileName = "UNKNOWN"
        }

        methodName = when {
            (index >= elements.size) -> {
                "UNKNOWN_METHODNAME"
            }
            else -> {
                elements[index].methodName
            }
        }

        lineNumber = when {
            (index >= elements.size) -> {
                0
            }
            else -> {
                elements[index].lineNumber
            }
        }
        return if (fileName.contains(tag ?: "null")) {
            "[($fileName:$lineNumber)#$methodName]"
        } else {
            "[($fileName:$lineNumber)#$methodName==$tag]"
        }
    }

    /** 输出日志文件 */
    private fun log(level: Int = D, logType: LogType = LogType.Unknown, tag: String, content: Any?, printToLogcat: Boolean) {
        val elements: Array<StackTraceElement> = Thread.currentThread().stackTrace
        val localTag = getLocalTag(elements, tag, 1)
        // Null content, blank strings and throwables are turned into fixed text or cause plus
        // message, so the written line always carries some text.
        val message = when (content) {
            null -> {
                "打印message为空"
            }
            is Throwable -> {
                "error.cause = ${content.cause}\nerror.message = ${content.message}"
            }
            is String -> {
                if (content.isBlank()) "打印message为空字符串" else content.toString()
            }
            else -> {
                content.toString()
            }
        }
        if (printToLogcat) {
            // A 1400-character message gives index 2 and prints characters 0 to 666, 666 to 1332,
            // then the rest from 1332.
            val index = message.length / count
            for (i in 0..index) {
                val indexNow = i * count
                val indexNext = (i + 1) * count
                if (indexNext >= message.length) {
                    val tempStr = message.substring(indexNow)
                    Log.println(level, tag, tempStr)
                } else {
                    val tempStr = message.substring(indexNow, indexNext)
                    Log.println(level, tag, tempStr)
                }
            }
        }
        // The file write runs off the caller's thread; the tag and message are already built, so
        // only the write itself is deferred.
        EXECUTOR.execute {
            try {
                // Only the low four bits of level are passed on. Once the total passes MaxFileSize
                // (10485760) a new file is started and the count restarts at zero.
                fileSize += LogFileUtil.print2File(level and 0xF, tag, logType, "$localTag $message")
                if (fileSize > MaxFileSize) {
                    LogFileUtil.createCurrentLogFilePath()
                    fileSize = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //====================================================================================

    /** 输出VERBOSE水平的日志 */
    fun vTag(logType: LogType, tag: String, content: Any, printToLogcat: Boolean = true) {
        log(V, logType, tag, content, printToLogcat)
    }

    /** 输出DEBUG水平的日志 */
    fun dTag(logType: LogType, tag: String, content: Any, printToLogcat: Boolean = true) {
        log(D, logType, tag, content, printToLogcat)
    }

    /**
     * 输出INFO水平的日志 适合类似记录程序状态改变等
     */
    fun iTag(logType: LogType, tag: String, content: Any, printToLogcat: Boolean = true) {
        log(I, logType, tag, content, printToLogcat)
    }

    /**
     * 输出WARN水平的日志
     */
    fun wTag(logType: LogType, tag: String, content: Any, printToLogcat: Boolean = true) {
        log(W, logType, tag, content, printToLogcat)
    }

    /**
     * 输出ERROR水平的日志
     */
    fun eTag(logType: LogType, tag: String, content: Any, printToLogcat: Boolean = true) {
        log(E, logType, tag, content, printToLogcat)
    }

    /** 返回所有LOG文件，包括历史LOG文件 */
    fun getAllLogFiles(): List<File> {
        return LogFileUtil.getAllLogFiles()
    }

    /** 返回所有LOG文件，排除当前LOG文件，即历史LOG文件 */
    fun getLogFiles(): List<File> {
        return LogFileUtil.getLogFiles()
    }

    /** 返回所有LOG文件，排除当前LOG文件，即历史LOG文件 */
    fun getLogFiles(dir: String): List<File> {
        return LogFileUtil.getLogFiles(dir)
    }

    /** 将传入的文件备份 */
    fun backupLog(file: File) {
        LogFileUtil.backupLog(file)
    }

    /**
     * 取出当前EXECUTOR，创建新的EXECUTOR等待下次日志打印使用
     * 由外部在等待后再去 shutdown 返回的 ExecutorService
     */
    fun shutdownLogExecutor(): ExecutorService {
        val temp = EXECUTOR
        // This no-op future completes only after every write queued before it on the old executor
        // has run.
        val drained = temp.submit(Runnable {})
        EXECUTOR = Executors.newSingleThreadExecutor()
        // The new executor starts writing only after the writes queued on the old one are done.
        EXECUTOR.execute {
            try {
                // Blocks the new executor's only thread, so writes queued on it wait until the old
                // queue has drained.
                drained.get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The caller has to shut down the returned executor itself, as resetLog does.
        return temp
    }

    /**
     * 创建新日志文件
     */
    fun createCurrentLogFilePath(): String = LogFileUtil.createCurrentLogFilePath()

    /** 返回当前LOG文件路径 */
    fun getCurrentLogFilePath(): String {
        return LogFileUtil.getCurrentLogFilePath()
    }

    /**返回填入部分应有的文件名前缀 */
    fun getNowLogFilePrefix(): String = LogFileUtil.getNowLogFilePrefix()
}
