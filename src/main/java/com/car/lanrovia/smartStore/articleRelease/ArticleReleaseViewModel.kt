/*
 * Fetches and changes article-push data for the store currently selected in LoginModel: article
 * categories and pages, push history, article and push details, remaining push counts, and
 * creating, updating or cancelling a push. Each short method fills a parameter map with cid and
 * its own fields and calls httpPost with the XXTEA key and header map inside viewModelScope on the
 * network dispatcher. It parses the reply into a YSResponse through a TypeToken type, then
 * switches to the main dispatcher and hands the reply to ServiceCloseResponseHandler, whose
 * callback posts to that method's LiveData. The two long overloads take the URL, client and
 * coroutine scope from the caller, build and sign the body themselves, and route errcode by hand.
 * No method returns a value, so screens read every outcome from the LiveData fields.
 */
package com.car.lanrovia.smartStore.articleRelease

import androidx.lifecycle.MutableLiveData
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.HistoryPushBean
import com.car.lanrovia.smartStore.beans.PushDetailBean
import com.car.lanrovia.smartStore.beans.RemainCountBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log2.LogUtils
import logger.Logger2 as ErrorLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.login.model.LoginModel
import com.car.lanrovia.smartStore.beans.ArticleDetail
import com.car.lanrovia.smartStore.beans.ArticleResultBean
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.httpPost
import kotlinx.coroutines.withContext

/**
 * 文标主页面viewModel
 *
 * Two request methods share one flow: build a signed POST body, pick a client, parse the
 * YSResponse, then route its errcode to session handling or to a LiveData.
 */
class ArticleReleaseViewModel : ViewModel(){

    /**
     * Each LiveData is created by a lazy delegate on first access. Kotlin's default lazy is
     * synchronized, so an observer and a background callback that touch it first from different
     * threads still share one instance.
     */
    val articleCategoryLiveData: MutableLiveData<ArrayList<String>> by lazy {
        MutableLiveData<ArrayList<String>>()
    }

    /**
     * Holds one page of the article list from getArticleList. Each call replaces the previous
     * value, so pages are not merged here.
     */
    val articleResultLiveData: MutableLiveData<ArticleResultBean> by lazy {
        MutableLiveData<ArticleResultBean>()
    }

    /**
     * Holds the latest page from getHistoryPush, which also uses a fixed page size of 20.
     */
    val historyPushLiveData: MutableLiveData<HistoryPushBean> by lazy {
        MutableLiveData<HistoryPushBean>()
    }

    /**
     * Filled by getArticleDetail for a single article id.
     */
    val articleDetailLiveData: MutableLiveData<ArticleDetail> by lazy {
        MutableLiveData<ArticleDetail>()
    }

    /**
     * Written by both getPushDetail overloads, so whichever request finishes last decides what
     * observers see.
     */
    val pushDetailLiveData: MutableLiveData<PushDetailBean> by lazy {
        MutableLiveData<PushDetailBean>()
    }

    //推送剩余次数
    val remainPushCountLiveData: MutableLiveData<RemainCountBean> by lazy {
        // Set by remainPushTime on success and by getRemainPushCount. The latter also posts null
        // on most failure paths, so observers must accept a null value.
        MutableLiveData<RemainCountBean>()
    }

    //创建或更新成功
    val createOrUpdatePushLiveData: MutableLiveData<Boolean> by lazy {
        // Shared by savePush and updatePush and carries the Boolean from the response, so the
        // value alone does not show which of the two produced it.
        MutableLiveData<Boolean>()
    }

    //取消推文
    val cancelPushLiveData: MutableLiveData<Boolean> by lazy {
        // Only ever set to true, from cancelPush's handler callback.
        MutableLiveData<Boolean>()
    }
    /**
     * 获取文标分类
     */
    fun getArticleCategory(){
        // The selected store id is read when the method is called, not when the request runs, and
        // is sent as cid.
        val map: HashMap<String, Any> = HashMap()
        map["cid"] = LoginModel.getInstance().selectedStoreId
        val url = ApiConfig.SaasUrls.ARTICLE_CATEGORY
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY

        // getNetDispatcher keeps httpPost off the main thread, and viewModelScope ties the request
        // to this ViewModel's lifetime.
        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                // The anonymous TypeToken subclass keeps the full generic type
                // YSResponse<ArrayList<String>> at runtime despite erasure, and fastjson's
                // parseObject takes that Type directly. A parse failure throws into the outer
                // catch.
                val data: YSResponse<ArrayList<String>>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<ArrayList<String>>>() {}.type)
                // After the switch to the main dispatcher, errors split in two. Anything thrown
                // while the handler or its callback runs lands in the inner catch and reaches
                // ToastErrorHandler together with the parsed data. Network and parse failures go
                // to the outer catch.
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            articleCategoryLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                // The outer handler also runs on the main dispatcher, so both error paths report
                // on the UI thread.
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }

    /**
     * 获取文标列表数据
     */
    fun getArticleList(category:String,pageCurrent: Int){
        // pageCurrent is passed through unchanged, so the caller decides the first page number.
        // pageSize is fixed at 20, and any page-size check on the caller's side must use the same
        // number.
        val map: HashMap<String, Any> = HashMap()
        map["cid"] = LoginModel.getInstance().selectedStoreId
        // category is sent as given, with no trimming or validation; an empty string is sent as
        // is.
        map["categoryName"] = category
        map["pageCurrent"] = pageCurrent
        map["pageSize"] = 20
        val url = ApiConfig.SaasUrls.ARTICLE_LIST
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY

        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                val data: YSResponse<ArticleResultBean>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<ArticleResultBean>>() {}.type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            // The posted ArticleResultBean replaces whatever page was shown
                            // before, so appending pages is left to the observer.
                            articleResultLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }
    /**
     * 获取推送列表
     */
    fun getHistoryPush(pageCurrent: Int){
        // Unlike getArticleList, no category filter is sent, only cid and the two paging fields.
        val map: HashMap<String, Any> = HashMap()
        map["cid"] = LoginModel.getInstance().selectedStoreId
        map["pageCurrent"] = pageCurrent
        map["pageSize"] = 20
        val url = ApiConfig.SaasUrls.LIST_PUSH_HISTORY
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY
        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                val data: YSResponse<HistoryPushBean>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<HistoryPushBean>>() {}.type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            historyPushLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }

    /**
     * 获取文标详情
     */
    fun getArticleDetail(articleId:Int){
        // Only the article id is sent; this is the one request here whose map gets no cid.
        val map: HashMap<String, Any> = HashMap()
        map["id"] = articleId
        val url = ApiConfig.SaasUrls.ARTICLE_DETAIL_PREVIEW
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY
        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                val data: YSResponse<ArticleDetail>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<ArticleDetail>>() {}.type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            articleDetailLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }

    /**
     * 获取推送记录详情
     */
    fun getPushDetail(pushId:Int){
        val map: HashMap<String, Any> = HashMap()
        // Both the push id and the current store's cid go into the body.
        map["id"] = pushId
        map["cid"] = LoginModel.getInstance().selectedStoreId
        val url = ApiConfig.SaasUrls.PUSH_DETAIL
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY

        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                val data: YSResponse<PushDetailBean>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<PushDetailBean>>() {}.type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            // This short path posts only from the handler callback. The long
                            // getPushDetail overload below posts to the same LiveData by its own
                            // errcode rules.
                            pushDetailLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }

    /**
     * 获取剩余推送次数
     */
    fun remainPushTime(pushId:Int,expectPushTime:String,editStatus: Int){
        val map: HashMap<String, Any> = HashMap()
        // A pushId of -1 leaves the id key out entirely. remainPushTime(-1, t, s) sends only
        // expectPushTime, cid and editStatus, while remainPushTime(7, t, s) also sends id = 7.
        if (pushId != -1) map["id"] = pushId
        // expectPushTime and editStatus are forwarded unchanged; their format is whatever the
        // caller supplies.
        map["expectPushTime"] = expectPushTime
        map["cid"] = LoginModel.getInstance().selectedStoreId
        map["editStatus"] = editStatus
        val url = ApiConfig.SaasUrls.REMAIN_PUSH_COUNT
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY
        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                val data: YSResponse<RemainCountBean>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<RemainCountBean>>() {}.type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            remainPushCountLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }


    /**
     * 创建推送记录
     */
    fun savePush(expectPushTime:String,articleId:Int,projectIds:ArrayList<Int>){
        val map: HashMap<String, Any> = HashMap()
        map["expectPushTime"] = expectPushTime
        // The map holds a reference to the caller's list, and httpPost runs later inside the
        // coroutine. Changing the list right after calling savePush can therefore change what is
        // sent.
        map["projectIdList"] = projectIds
        // A new push is keyed by articleId, whereas updatePush identifies an existing push by id.
        map["articleId"] = articleId
        map["cid"] = LoginModel.getInstance().selectedStoreId
        val url = ApiConfig.SaasUrls.CREATE_ARTICLE_PUSH
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY

        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                val data: YSResponse<Boolean>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<Boolean>>() {}.type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            // savePush and updatePush both post here, carrying the Boolean result.
                            createOrUpdatePushLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }

    /**
     * 更新推送记录
     */
    fun updatePush(expectPushTime: String,pushId: Int,projectIds:ArrayList<Int>){
        val map: HashMap<String, Any> = HashMap()
        map["expectPushTime"] = expectPushTime
        map["projectIdList"] = projectIds
        // The push id goes under id, the same key cancelPush and getPushDetail use.
        map["id"] = pushId
        map["cid"] = LoginModel.getInstance().selectedStoreId
        val url = ApiConfig.SaasUrls.UPDATE_ARTICLE_PUSH
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY
        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                val data: YSResponse<Boolean>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<Boolean>>() {}.type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            // Same LiveData as savePush, so one observer handles both outcomes.
                            createOrUpdatePushLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }

    /**
     * 取消推文
     */
    fun cancelPush(pushId:Int){
        val map: HashMap<String, Any> = HashMap()
        // Cancelling needs only the push id and the current store's cid.
        map["id"] = pushId
        map["cid"] = LoginModel.getInstance().selectedStoreId
        val url = ApiConfig.SaasUrls.CANCEL_ARTICLE_PUSH
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY

        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                // GenericResponseTypeToken supplies the type for YSResponse<Any>. The result
                // itself is never read, because the callback posts true without looking at it.
                val data: YSResponse<Any>? = JSON.parseObject(json, GenericResponseTypeToken().type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            cancelPushLiveData.postValue(true)
                        }.invoke()
                    } catch (e: Exception) {
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }

    /**
     * This overload of getPushDetail builds the OkHttp request itself. data and params choose the
     * body, cacheCall and isEncryptData choose the client, and the reply's errcode decides between
     * a service-close notice, a logout, posting to pushDetailLiveData, or a toast. None of its
     * error paths post to pushDetailLiveData, so observers keep their previous value after a
     * failure.
     */
    fun getPushDetail(
        url: String,
        data: Any?,
        params: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryptData: Boolean,
        encryptKey: String,
        headers: Map<String, Any>,
        cacheCall: OkHttpClient? = null,
        scope: CoroutineScope,
    ) {
        // Dispatchers.IO is used because execute() blocks the thread until the reply arrives. The
        // coroutine belongs to the caller's scope, not viewModelScope, so the caller controls when
        // it is cancelled.
        scope.launch(Dispatchers.IO) {
            try {
                val builder = Request.Builder().url(url)
                // The when takes the first matching branch: a params map, then neither argument,
                // then a ready RequestBody, then any other object. The four conditions cover every
                // combination, so a POST body is always set.
                when {
                    //参数传map
                    data == null && params != null -> {
                        // This writes isStoreId into the caller's own map, so the flag stays there
                        // after the call. It is true for any URL containing "saas/" and false
                        // otherwise.
                        params["isStoreId"] = url.contains("saas/")//在路径里面判断是商家还是个人
                        builder.post(getReqData(params, loginInfo, isEncryptData, encryptKey).toRequestBody())
                    }

                    //全部没有传
                    data == null && params == null -> {
                        // With neither data nor params, an empty map still goes through getReqData
                        // with the login info and key.
                        builder.post(getReqData(HashMap(), loginInfo, isEncryptData, encryptKey).toRequestBody())
                    }

                    //传body对象
                    data is RequestBody -> builder.post(data)
                    // Any other non-null object is wrapped in a YSReqData envelope and signed with
                    // the login info. It is then XXTEA-encrypted with encryptKey or serialized as
                    // plain JSON.
                    data != null -> {
                        if (data !is RequestBody) {
                            val responseData = YSReqData<Any>()
                            responseData.data = data

                            // Signing runs on the envelope before it is encrypted or serialized,
                            // so whatever sign sets ends up in the body.
                            RequestSigner.sign(responseData, loginInfo)

                            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(responseData))
                            val enData = if (isEncryptData) {
                                XXTea.encodeReqData(responseData, encryptKey).toRequestBody()
                            } else {
                                responseData.toJson().toRequestBody()
                            }
                            builder.post(enData)
                        }
                    }
                }

                // Headers are added after the body is set. Each value is converted with toString,
                // and addHeader appends rather than replacing.
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }

                // A supplied cacheCall wins even when isEncryptData is true. Otherwise encrypted
                // requests use okhttpEncryption and plain ones use okhttp.
                val response = if (cacheCall != null) {
                    cacheCall.newCall(builder.build()).execute()
                } else if (isEncryptData) {
                    okhttpEncryption.newCall(builder.build()).execute()
                } else {
                    okhttp.newCall(builder.build()).execute()
                }

                // The trace reads the method and headers from response.request, the request as
                // OkHttp finally sent it.
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for (header in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = " + header.first + " value = " + header.second)
                }
                // isSuccessful is false outside 200 to 299. The response is closed to release its
                // connection, and the code then only toasts and logs.
                if (!response.isSuccessful) {
                    val code = response.code
                    val e = Exception("NetWorkException")
                    response.close()
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误" + code + e.message)
                    return@launch
                }

                // An absent body only toasts and logs with the 1005 tag.
                if (response.body == null) {
                    val e = NullPointerException("网络正常，response无赋值")
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误1005" + e.message)
                    return@launch
                }
                // string() consumes the body, so it can be read once. The text is kept in
                // responseBody for the second parse in the 509 branch.
                val responseBody = response.body?.string()

                var protocol: YSResponse<PushDetailBean?>? = null

                // A parse failure is only logged; protocol stays null and is reported as a parse
                // error in the block below.
                try {
                    protocol = JSON.parseObject(responseBody, object : TypeToken<YSResponse<PushDetailBean>>() {}.type)
                } catch (ex: Exception) {
                    LogUtils.info("fromJson", ex.toString())
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${protocol.toJson()}")

                // The catch lambda given to workOnUI logs protocol's errcode, or -890 when
                // protocol is null.
                workOnUI(`catch` = { e ->
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误" + (protocol?.errcode ?: -890) + e.message)
                }, scope = scope) {
                    // protocol is null in this branch, so the logged code is always -1.
                    if (protocol == null) {
                        val code = protocol?.errcode ?: -1
                        val e = Exception("协议解析错误")
                        ToastUtil.toastText(e.message)
                        ErrorLogger.warn("请求错误" + code + e.message)
                        return@workOnUI
                    }
                    // On errcode 509 the same body is parsed again as
                    // YSResponse<ServiceCloseResult>. Its notice goes to showServiceClose, or null
                    // if that second parse failed.
                    if (protocol!!.errcode == 509) {
                        //提示service的结款信息
                        var serviceCloseProtocol: YSResponse<ServiceCloseResult?>? = null
                        try {
                            serviceCloseProtocol = JSON.parseObject(
                                responseBody,
                                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            )
                        } catch (ex: Exception) {
                            LogUtils.info("fromJson", ex.toString())
                        }

                        AppConfig.session.showServiceClose(serviceCloseProtocol?.result?.notice)
                    } else if (protocol!!.errcode == 20027 || protocol!!.errcode == 200) {
                        // For errcode 20027 or 200 the session is logged out. The only exception
                        // is a session that is already not logged in and whose userId is -1; a
                        // logged-out session with userId 5 still calls logout.
                        if (!AppConfig.session.isLoggedIn() && AppConfig.session.userId() == -1) {
                            return@workOnUI
                        }
                        AppConfig.session.logout()
                    } else if (protocol!!.errcode == 0) {
                        // Only errcode 0 posts, and result may itself be null.
                        pushDetailLiveData.postValue(protocol!!.result)
                    } else {
                        val code: Int = protocol!!.errcode
                        // The toast text falls back from message to errmsg to an empty string.
                        val e = Exception(protocol!!.message ?: protocol!!.errmsg ?: "")
                        ToastUtil.toastText(e.message)
                        ErrorLogger.warn("请求错误" + code + e.message)
                    }
                }

            } catch (ex: Exception) {
                // Any exception thrown in the try, from building the body through execute() to
                // reading the body, ends here and is logged with the -888 tag.
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", ex.toString())
                    ToastUtil.toastText(ex.message)
                    ErrorLogger.warn("请求错误-888" + ex.message)
                }
            }
        }
    }

    /**
     * Builds the body, picks the client and routes errcode exactly as the getPushDetail overload
     * does, but for remainPushCountLiveData. Unlike that overload, most failure paths post null
     * before toasting, so an observer can end a loading state on failure. Only errcode 0 posts a
     * real value, while the 509 and logout branches post nothing.
     */
    fun getRemainPushCount(
        url: String,
        data: Any?,
        params: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryptData: Boolean,
        encryptKey: String,
        headers: Map<String, Any>,
        cacheCall: OkHttpClient? = null,
        scope: CoroutineScope,
    ) {
        // This also runs in the caller's scope on IO, because execute() below blocks.
        scope.launch(Dispatchers.IO) {
            try {
                val builder = Request.Builder().url(url)
                when {
                    //参数传map
                    data == null && params != null -> {
                        // As in the getPushDetail overload, this adds isStoreId to the caller's
                        // map, set from whether the URL contains "saas/".
                        params["isStoreId"] = url.contains("saas/")//在路径里面判断是商家还是个人
                        builder.post(getReqData(params, loginInfo, isEncryptData, encryptKey).toRequestBody())
                    }

                    //全部没有传
                    data == null && params == null -> {
                        builder.post(getReqData(HashMap(), loginInfo, isEncryptData, encryptKey).toRequestBody())
                    }

                    //传body对象
                    data is RequestBody -> builder.post(data)
                    // Any other non-null object is wrapped, signed, and then encrypted or
                    // serialized as plain JSON, depending on isEncryptData.
                    data != null -> {
                        if (data !is RequestBody) {
                            val responseData = YSReqData<Any>()
                            responseData.data = data

                            RequestSigner.sign(responseData, loginInfo)

                            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(responseData))
                            val enData = if (isEncryptData) {
                                XXTea.encodeReqData(responseData, encryptKey).toRequestBody()
                            } else {
                                responseData.toJson().toRequestBody()
                            }
                            builder.post(enData)
                        }
                    }
                }

                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }

                // Same client order as above: cacheCall, then okhttpEncryption for encrypted
                // requests, then okhttp.
                val response = if (cacheCall != null) {
                    cacheCall.newCall(builder.build()).execute()
                } else if (isEncryptData) {
                    okhttpEncryption.newCall(builder.build()).execute()
                } else {
                    okhttp.newCall(builder.build()).execute()
                }

                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for (header in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = " + header.first + " value = " + header.second)
                }
                // A non-2xx status posts null before the toast. postValue is the LiveData call
                // that may be made from this IO thread.
                if (!response.isSuccessful) {
                    val code = response.code
                    val e = Exception("NetWorkException")
                    response.close()
                    remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误" + code + e.message)
                    return@launch
                }

                if (response.body == null) {
                    val e = NullPointerException("网络正常，response无赋值")
                    // A missing body also clears the count with null before toasting.
                    remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误1005" + e.message)
                    return@launch
                }
                // The body text is read once here and reused if errcode is 509.
                val responseBody = response.body?.string()

                var protocol: YSResponse<RemainCountBean?>? = null

                try {
                    // If parsing throws, protocol stays null and the null check in the block below
                    // posts null.
                    protocol = JSON.parseObject(responseBody, object : TypeToken<YSResponse<RemainCountBean>>() {}.type)
                } catch (ex: Exception) {
                    LogUtils.info("fromJson", ex.toString())
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${protocol.toJson()}")

                // If the routing block throws, this catch posts null too, so a thrown error does
                // not leave observers waiting.
                workOnUI(`catch` = { e ->
                    val code = protocol?.errcode ?: -890
                    remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误" + code + e.message)
                }, scope = scope) {
                    if (protocol == null) {
                        val code = protocol?.errcode ?: -1
                        val e = Exception("协议解析错误")
                        // protocol is null here, so the logged code is always -1 and the count is
                        // cleared.
                        remainPushCountLiveData.postValue(null)
                        ToastUtil.toastText(e.message)
                        ErrorLogger.warn("请求错误" + code + e.message)
                        return@workOnUI
                    }
                    // The 509 branch shows the service-close notice but posts nothing, so
                    // remainPushCountLiveData keeps its previous value.
                    if (protocol!!.errcode == 509) {
                        //提示service的结款信息
                        var serviceCloseProtocol: YSResponse<ServiceCloseResult?>? = null
                        try {
                            serviceCloseProtocol = JSON.parseObject(
                                responseBody,
                                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            )
                        } catch (ex: Exception) {
                            LogUtils.info("fromJson", ex.toString())
                        }

                        AppConfig.session.showServiceClose(serviceCloseProtocol?.result?.notice)
                    } else if (protocol!!.errcode == 20027 || protocol!!.errcode == 200) {
                        // Same guard as the other overload: logout is skipped only when the
                        // session is not logged in and userId is -1.
                        if (!AppConfig.session.isLoggedIn() && AppConfig.session.userId() == -1) {
                            return@workOnUI
                        }
                        AppConfig.session.logout()
                    } else if (protocol!!.errcode == 0) {
                        // The RemainCountBean from result is posted only on errcode 0.
                        remainPushCountLiveData.postValue(protocol!!.result)
                    } else {
                        val code: Int = protocol!!.errcode
                        val e = Exception(protocol!!.message ?: protocol!!.errmsg ?: "")
                        // Any other nonzero errcode clears the count, then toasts message, errmsg
                        // or an empty string, in that order.
                        remainPushCountLiveData.postValue(null)
                        ToastUtil.toastText(e.message)
                        ErrorLogger.warn("请求错误" + code + e.message)
                    }
                }

            } catch (ex: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", ex.toString())
                    // The final catch also posts null, so every exception path in this method
                    // leaves the count cleared.
                    remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(ex.message)
                    ErrorLogger.warn("请求错误-888" + ex.message)
                }
            }
        }
    }

}
