package com.talmedex.base.util

import android.util.Log
import r8.LogType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The files LogUtil writes: "<dir>/<prefix>_<yyyyMMdd_HHmmss>.log", one current file at a time.
 * Older files in the directory are the history that getLogFiles returns.
 */
object LogFileUtil {

    private var dir: String = ""
    private var prefix: String = "log"
    private var currentPath: String = ""
    private val lineTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    private val levels = mapOf(Log.VERBOSE to "V", Log.DEBUG to "D", Log.INFO to "I", Log.WARN to "W", Log.ERROR to "E", Log.ASSERT to "A")

    fun setDir(dir: String) {
        this.dir = dir
        currentPath = ""
    }

    fun setPrefix(prefix: String) {
        this.prefix = prefix
        currentPath = ""
    }

    fun getNowLogFilePrefix(): String = prefix + "_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

    /** Starts a new current file and returns its path. */
    @Synchronized
    fun createCurrentLogFilePath(): String {
        File(dir).mkdirs()
        currentPath = File(dir, getNowLogFilePrefix() + ".log").absolutePath
        return currentPath
    }

    @Synchronized
    fun getCurrentLogFilePath(): String = if (currentPath.isEmpty()) createCurrentLogFilePath() else currentPath

    /** Appends one line to the current file; returns the number of bytes written (0 without a directory). */
    @Synchronized
    fun print2File(level: Int, tag: String, logType: LogType, message: String): Int {
        if (dir.isEmpty()) return 0
        val line = "${lineTime.format(Date())} ${levels[level] ?: level} [$logType] $tag: $message\n"
        val bytes = line.toByteArray()
        File(getCurrentLogFilePath()).appendBytes(bytes)
        return bytes.size
    }

    fun getAllLogFiles(): List<File> = listLogs(dir)

    fun getLogFiles(): List<File> = getLogFiles(dir)

    fun getLogFiles(dir: String): List<File> = listLogs(dir).filter { it.absolutePath != currentPath }

    /** Copies the file next to itself as "<name>.bak". */
    fun backupLog(file: File) {
        if (file.isFile) file.copyTo(File(file.parentFile, file.name + ".bak"), overwrite = true)
    }

    private fun listLogs(dir: String): List<File> =
        File(dir).listFiles { f -> f.isFile && f.name.endsWith(".log") }?.sortedBy { it.name } ?: emptyList()
}
