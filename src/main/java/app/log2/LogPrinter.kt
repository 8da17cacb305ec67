package app.log2

import app.telemetry.ModuleType

/**
 * chunked defaults to true here, so overrides receive true whenever callers omit it.
 */
interface LogPrinter {
    /**
     * log
     * @param priority log level
     * @param tag      tag
     * @param message  message
     * @param depth    depth of the stack frame
     * @param chunked   also print the message to logcat in chunks. default true
     */
    fun println(priority: Int, logType: ModuleType, tag: String, message: Any, depth: Int = 0, chunked:Boolean = true)
}
