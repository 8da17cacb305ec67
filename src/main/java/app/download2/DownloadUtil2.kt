/*
 * Downloads one URL into a file in byte-range chunks on a background coroutine and reports
 * progress through callbacks. A first request only learns the total size. The loop then requests
 * each range with a client whose interceptor wraps the body in ProgressResponseBody, so progress
 * is the chunk's start offset plus the bytes read so far. The running request is kept in call, and
 * the loop checks isActive between steps, so cancelling the returned Job stops it at the next
 * check. One instance holds the state of one download at a time.
 */
package app.download2

import app.log2.LogUtils
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.utils.FileUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil2 {

    /**
     * Holds whichever request is running: first the size probe, then each range request.
     */
    var call: Call? = null
    private var progressListener: ((currentSize: Long, totalSize: Long) -> Unit)? = null

    private var downloaded = 0L
    private var totalSize = 0L

    /**
     * 256 KiB, that is 262144 bytes per range unless the caller passes another chunk.
     */
    private val chunkSize = 1024 * 256L

    private val tag = "DownloadUtil"

    private var url = ""

    inner class ProgressInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            val builder = originalResponse.newBuilder()
            if (progressListener != null) {
                builder.body(originalResponse.body?.let {
                    ProgressResponseBody(it) { currentSize: Long, totalSize: Long ->
                        progressListener?.invoke(
                            this@DownloadUtil2.downloaded + currentSize, this@DownloadUtil2.totalSize
                        )
                    }
                })
            }
            return builder.build()
        }
    }

    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ProgressInterceptor()).build()
    }

    fun download(
        url: String,
        path: String,
        start: Long = 0,
        chunk: Long = chunkSize,
        onChunk: ((downloaded: Long, url: String, path: String) -> Unit)? = null,
        listener: ((currentSize: Long, totalSize: Long) -> Unit)? = null
    ): Job {
        this.url = url
        this.progressListener = listener
        LogUtils.trace(tag, "下载：url = $url")
        var job = GlobalScope.launch(netDispatcher) {
            try {
                // 获取文件大小
                var request = Request.Builder().url(url)
                    .build()

                var client_ = OkHttpClient.Builder().build()
                call = client_.newCall(request)
                val response = call!!.execute()
                response.close()
                if (!isActive) return@launch

                totalSize = response.body?.contentLength() ?: 0
                LogUtils.trace(tag, "开始下载：url = $url size = $totalSize")

                // Example with the default chunk and totalSize 600000: the ranges are 0-262144,
                // 262145-524289 and 524290-600000, and the third end equals totalSize, so the loop
                // stops.
                var downloadSize = start
                while (isActive) {
                    // 分段下载
                    downloaded = downloadSize
                    val start = downloadSize
                    val end =
                        if (downloadSize + chunk >= totalSize) totalSize else downloadSize + chunk
                    request = Request.Builder().addHeader("Range", "bytes=$start-$end").url(url)
                        .build()
                    call = client.newCall(request)

                    val response = call!!.execute()
                    if (!response.isSuccessful) {
                        response.close()
                        throw IllegalStateException("HTTP ${response.code}")
                    }
                    if (!isActive) return@launch
                    val inputStream = response.body?.byteStream()
                    if (!isActive) return@launch
                    // The third argument is false only for a chunk starting at offset 0, and true
                    // for every later chunk.
                    if (!FileUtils.writeFile(path, inputStream, start != 0L)) throw IllegalStateException("write failed")
                    if (!isActive) return@launch
                    // Passes end + 1, which equals the downloadSize value the loop fetches next.
                    onChunk?.invoke(end + 1, url, path)
                    LogUtils.info(tag, "size = $totalSize start = $start end = $end")
                    if (!isActive) return@launch

                    if (end >= totalSize) {
                        LogUtils.info(tag, "下载完成：path = $path")
                        // A currentSize of -2 tells the listener the download finished; the pair
                        // -1, -1 in the catch below signals failure.
                        listener?.invoke(-2, totalSize)
                        break
                    }

                    downloadSize = end + 1
                }
            } catch (e: Exception) {
                listener?.invoke(-1, -1)
                LogUtils.info(tag, e.toString())
            }
        }
        return job
    }

}
