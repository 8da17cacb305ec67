/*
 * Wraps an OkHttp response body so each read through its source reports the running bytes read and
 * the content length to a listener. Size and type pass straight through to the wrapped body.
 */
package app.download2

import app.log2.LogUtils
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val progressListener: ((bytesRead: Long, contentLength: Long) -> Unit)?
) : ResponseBody() {

    /**
     * Built once so all readers share one ProgressSource; a new wrapper on each call would restart
     * the byte count at zero.
     */
    private var cachedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (cachedSource == null) {
            cachedSource = wrapSource(responseBody.source()).buffer()
        }
        return cachedSource ?: wrapSource(responseBody.source()).buffer()
    }

    private fun wrapSource(source: Source): Source {
        return ProgressSource(source)
    }

    private inner class ProgressSource(delegate: Source) : ForwardingSource(delegate) {
        /**
         * Running total across reads, kept apart from the local per-call count in read.
         */
        private var bytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            var bytesRead = 0L
            val read = try {
                bytesRead = super.read(sink, byteCount)
                bytesRead
            } catch (e: Exception) {
                LogUtils.info("DownloadResponseBody", e.toString())
                throw e
            }
            try {
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                if (progressListener == null || contentLength() <= 0) {
                    return read
                }
                // End of stream returns -1, which adds nothing, but the listener still gets a
                // final call with the full total.
                this.bytesRead += if ((read != -1L)) read else 0L
                progressListener.invoke(this.bytesRead, contentLength())
            } catch (e: Exception) {
                // Listener and length errors are only logged, so the read result still reaches the
                // caller, while read errors above are rethrown.
                try {
                    LogUtils.info("DownloadResponseBody", e.toString())
                } catch (e: Exception) {
                    LogUtils.info("DownloadResponseBody", e.toString())
                }
            }
            return read
        }
    }

}
