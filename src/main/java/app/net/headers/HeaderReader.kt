package app.net.headers

import okhttp3.t_2
import ub.h_2

class HeaderReader(private val source: h_2) {

    /**
     * One budget shared by every line this reader reads, not reset per line.
     */
    private var limit = HEAD_BODY_BUF_SIZE

    fun readHeaders(): t_2 {
        val builder = t_2.a_2()
        while (true) {
            val line = readLine()
            // An empty line ends the header block.
            if (line.isEmpty()) break
            builder.c(line)
        }
        return builder.f()
    }

    fun readLine(): String {
        val line = source.A(limit)
        limit -= line.length
        return line
    }

    companion object {
        /**
         * 256 * 1024 = 262144.
         */
        const val HEAD_BODY_BUF_SIZE: Long = 256 * 1024
    }
}
