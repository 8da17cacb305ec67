/*
 * Shared helpers: byte-size and millisecond constants, fastjson conversion wrappers, an app-wide
 * Resources handle, and block runners. safeInvoke is the core of the runners. It logs any
 * Exception, passes it to the catch callback, and always calls the finally callback. The workOnIO
 * and workOnUI variants launch a coroutine in a scope, optionally wait, and then hand the block to
 * safeInvoke.
 */
package com.talmedex.base.extend

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.talmedex.base.utils.ApplicationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Type

const val KB = 1024L
const val MB = 1024 * 1024L
/**
 * Worked value: 1024 * 1024 is 1048576, and multiplying by 1024L gives 1073741824 as a Long.
 */
const val GB = 1024 * 1024 * 1024L

const val SECOND = 1000L
const val MINUTE = 60 * SECOND
/**
 * Values are in milliseconds, so HOUR is 60 * 60 * 1000 = 3600000.
 */
const val HOUR = 60 * MINUTE

/**
 * json 字符串转对象
 */
inline fun <reified T> String?.fromJson() = JSON.parseObject(this, T::class.java)

/**
 * json 字符串转对象
 */
fun <T> String?.fromJson(classOfT: Class<T>) = try {
    // A parse failure is logged under the tag fromJson and becomes null, and the reified overload
    // above has no such catch.
    JSON.parseObject(this, classOfT)
} catch (e: Exception) {
    LogUtils.info("fromJson", e.toString())
    null
}

/**
 * json 字符串转对象
 */
fun <T> String?.fromJson(typeOfT: Type) = try {
    JSON.parseObject<T>(this, typeOfT)
} catch (e: Exception) {
    LogUtils.info("fromJson", e.toString())
    null
}

/**
 * 转变为 JSON 字符串
 */
fun <T> T.toJson(): String = JSON.toJSONString(this)

/**
 * 全局资源对象
 */
val resources: Resources by lazy {
    // Read on first access and then kept, so ApplicationUtils.instance must hold its application
    // by that time.
    ApplicationUtils.instance.application.resources
}

/**
 * 判断是否存活
 */
fun Context?.isActivityInActive() =
    this != null && this is Activity && !isFinishing && !isDestroyed

/**
 * 安全控制
 */
fun safeInvoke(
    `catch`: (Exception) -> Unit = {},
    `finally`: () -> Unit = {},
    whenTry: () -> Unit
) {
    try {
        whenTry()
    } catch (e: Exception) {
        LogUtils.info("safeInvoke", e.toString())
        `catch`(e)
    } finally {
        // Runs even when the catch callback itself throws.
        `finally`()
    }
}

/**
 * 安全返回控制
 */
inline fun safeReturn(
    `catch`: (Exception) -> Unit = {},
    `finally`: () -> Unit = {},
    whenTry: () -> Unit
) = try {
    whenTry()
} catch (e: Exception) {
    LogUtils.info("safeReturn", e.toString())
    `catch`(e)
} finally {
    `finally`()
}

/**
 * 安全工作于 IO 线程
 */
fun ViewModel.workOnIO(
    delay: Long = 0,
    `catch`: (Exception) -> Unit = {},
    `finally`: () -> Unit = {},
    scope: CoroutineScope = this.viewModelScope,
    handler: () -> Unit
): Job = scope.launch(ioDispatcher) {
    if (delay > 0L) {
        // If the job is cancelled during this wait, the cancellation is thrown here, outside
        // safeInvoke, so handler, catch and finally do not run.
        delay(delay)
    }
    safeInvoke(`catch`, `finally`, handler)
}

/**
 * 安全工作于 IO 线程
 */
fun workOnIO(
    delay: Long = 0,
    `catch`: (Exception) -> Unit = {},
    `finally`: () -> Unit = {},
    scope: CoroutineScope = commonScope(),
    handler: () -> Unit
): Job = scope.launch(ioDispatcher) {
    if (delay > 0L) {
        delay(delay)
    }
    // Exceptions from handler stop in safeInvoke and do not fail the Job, unless the catch or
    // finally callback throws.
    safeInvoke(`catch`, `finally`, handler)
}

/**
 * 安全工作于主线程
 */
fun ViewModel.workOnUI(
    delay: Long = 0,
    `catch`: (Exception) -> Unit = {},
    `finally`: () -> Unit = {},
    scope: CoroutineScope = this.viewModelScope,
    handler: () -> Unit
): Job = scope.launch(Dispatchers.Main) {
    if (delay > 0) {
        delay(delay)
    }
    safeInvoke(`catch`, `finally`, handler)
}

/**
 * 安全工作于主线程
 */
fun workOnUI(
    delay: Long = 0,
    `catch`: (Exception) -> Unit = {},
    `finally`: () -> Unit = {},
    scope: CoroutineScope = commonScope(),
    handler: () -> Unit
): Job = scope.launch(Dispatchers.Main) {
    if (delay > 0) {
        delay(delay)
    }
    // Same flow as workOnIO, but the block runs on Dispatchers.Main.
    safeInvoke(`catch`, `finally`, handler)
}
