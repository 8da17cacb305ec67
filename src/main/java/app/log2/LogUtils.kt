package app.log2

import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Each method forwards to the LogTool call in its body. The public name does not decide the level
 * or the target, so check the body before switching calls.
 */
object LogUtils {

    private val globalParams: MutableMap<String, String> = mutableMapOf()
    private val logBuffer: MutableList<Any> = mutableListOf()
    private val httpLogger = OkHttpClient()
    private var initialized = AtomicBoolean(false)

    init {
        // Sets the java.util.logging level of the logger named after OkHttpClient's class to FINE, once,
        // when this object is first used.
        Logger.getLogger(OkHttpClient::class.java.name).level = Level.FINE
    }

    @JvmStatic
    fun putGlobalParam(key: String, value: String) {
        // A later value for the same key replaces the earlier one.
        globalParams[key] = value
    }

    fun configure(dir:String,tag1:String = "",tag2: String = "") {

    }

    @JvmStatic
    fun debug(content: String?) { LogTool.logMessage(content.toString()) }

    @JvmStatic
    fun info(tag: String, content: String) { LogTool.logDebug( tag, content) }
    @JvmStatic
    fun error(tag: String, exception: Throwable?) { if (exception != null) LogTool.logErrorWithThrowable(tag, exception) else LogTool.logError(tag, "null") }
    @JvmStatic
    fun warn(tag: String, content: String) { LogTool.logError( tag, content) }


    @JvmStatic
    fun printAt(priority: Int, tag: String, content: String) { LogTool.logLua(priority, tag, content) }
    @JvmStatic
    fun verbose(tag: String, content: String) { LogTool.logLuaInfo( tag, content) }
    @JvmStatic
    fun json(tag: String, content: String){ LogTool.logLuaFuncEngine(tag, content) }
    @JvmStatic
    fun printLevelAt(priority: Int, tag: String, content: String) { LogTool.logLuaRaw(priority, tag, content) }
    @JvmStatic
    fun xml(tag: String, content: String) {
        LogTool.logLuaScriptCore(tag, content)
    }

    @JvmStatic
    fun trace(tag: String, content: String) { LogTool.logNetwork(tag, content) }

    /**
     * Waits (up to 5 s each) until the file printers have written every queued record, e.g. before
     * the engine's log folder logDir is read or uploaded; the printers go on with their files.
     */
    @JvmStatic
    fun flushLog(logDir: String) {
        for (printer in listOfNotNull(LogTool.allPrinter, LogTool.cppPrinter, LogTool.cppBluetoothPrinter)) {
            val old = printer.replaceExecutor()
            old.shutdown()
            val done = old.awaitTermination(5L, java.util.concurrent.TimeUnit.SECONDS)
            LogTool.logDebug("LogUtils", "flushLog $logDir: ${printer.getFilter()} done=$done")
        }
    }

}
