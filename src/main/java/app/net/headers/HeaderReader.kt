/*
 * Reads header lines from a buffered source until a blank line. All lines draw on one shared
 * length budget.
 */
package app.net.headers

import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(private val source: BufferedSource) {

    /**
     * Drops by each line's length as lines are read.
     */
    private var limit = HEAD_BODY_BUF_SIZE

    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            builder.add(line)
        }
        return builder.build()
    }

    fun readLine(): String {
        // Throws EOFException if no newline falls within the remaining limit.
        val line = source.readUtf8LineStrict(limit)
        limit -= line.length
        return line
    }

    companion object {
        const val HEAD_BODY_BUF_SIZE: Long = 256 * 1024
    }
}
