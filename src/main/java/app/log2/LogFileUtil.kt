/*
 * Provides file helpers for the log printers: renaming a file to a backup, creating a log file
 * with its directories, listing a log folder, and building a "[(file:line)#method]" tag from a
 * stack trace.
 */
package app.log2

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import java.io.File

object LogFileUtil {

    fun backupLog(logFile: File){
        var backup:File = File(logFile.absolutePath + ".bak")
        var i = 0
        // Takes the first free name: x.bak, then x.0.bak, x.1.bak; createLogFile skips any path
        // whose .bak exists.
        while (backup.exists()){
            backup = File(logFile.absolutePath + "." + i + ".bak")
            i++
        }
        Log.d("LogUtil", "backupLog: ${backup.absolutePath}")
        FileUtils.moveFile(logFile, backup){ _, _ -> true }
    }

    fun ensureFile(filePath: String): Boolean{
        val f  = File(filePath)
        // An existing directory yields false, as does a failed or throwing createNewFile.
        if (f.exists()){
            return  f.isFile()
        }
        if (FileUtils.createOrExistsDir(f.parentFile)){
            try {
                return f.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }



    fun listLogFiles(logDir: String): List<File> {
        val root = File(logDir)
        if (!root.exists()){
            return mutableListOf()
        }
        // Lists every entry, .bak files and subfolders included; the list is empty when the folder
        // is missing or unreadable.
        return root.listFiles()?.toMutableList() ?: mutableListOf()
    }

    /**
     * @param sElements now thread stack trace
     * @param methodCount stack trace depth
     */
     internal fun getCallerTag(sElements: Array<StackTraceElement>, methodCount:Int ): String {
        val stackOffset = methodCount
        var index = stackOffset + 1
        if (sElements.isEmpty()) return "LogUtil==Tag==Null==tag"
        // Example: 5 frames with methodCount 4 give index 5, which is not clamped, so indexing
        // throws and the last frame is used.
        if (sElements.size < index){
            index =  sElements.size - 1
        }
        val element = try {
            sElements[index]
        }catch (e: Exception){
            sElements.last()
        }
        val fileName = element.fileName
        val methodName = element.methodName
        val callerTag = "[($fileName:${element.lineNumber})#$methodName]" // tag : 文件名+行号+方法名
        return callerTag
    }
}
