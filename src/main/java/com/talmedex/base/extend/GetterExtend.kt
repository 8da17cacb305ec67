package com.talmedex.base.extend

import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

// The shared clients, dispatcher and screen height under the getter names the screens call.

fun getOkhttp(): OkHttpClient = okhttp

fun getOkhttpEncryption(): OkHttpClient = okhttpEncryption

fun getNetDispatcher(): CoroutineDispatcher = netDispatcher

fun getScreenHeight(): Int = screenHeight
