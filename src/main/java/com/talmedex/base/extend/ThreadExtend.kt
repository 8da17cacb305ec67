/*
 * Lazily built thread pools for network and IO work, each naming its threads with an increasing
 * counter, plus coroutine dispatchers over them.
 */
package com.talmedex.base.extend

import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

val netPool by lazy {
    val cpuNum = Runtime.getRuntime().availableProcessors()
    // With 4 cores this gives 4 core threads and at most 9 threads, and idle extra threads end
    // after 30 s. Extra threads start only once the 128-slot queue is full; with 9 threads busy
    // and 128 tasks queued, further submits are rejected.
    ThreadPoolExecutor(
            max(2, cpuNum),
            cpuNum * 2 + 1,
            30,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(128),
            object : ThreadFactory {
                val count = AtomicInteger(0)

                override fun newThread(runnable: Runnable): Thread {
                    return Thread(runnable, "Net-${count.getAndIncrement()}")
                }
            }
    )
}

val ioPool: ExecutorService by lazy {
    // Cached pool: the number of threads grows without bound, and idle threads are reused.
    Executors.newCachedThreadPool(
            object : ThreadFactory {
                val count = AtomicInteger(0)

                override fun newThread(runnable: Runnable): Thread {
                    return Thread(runnable, "Io-${count.getAndIncrement()}")
                }
            }
    )
}

val netDispatcher by lazy { netPool.asCoroutineDispatcher() }

val ioDispatcher by lazy { ioPool.asCoroutineDispatcher() }
