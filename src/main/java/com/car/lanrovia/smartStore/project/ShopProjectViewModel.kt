/*
 * Backs the shop project screens. Each public method builds a parameter map keyed by the selected
 * store id, captures the headers, and launches a coroutine on netDispatcher in viewModelScope that
 * calls the private request helper. That helper encodes and posts the map, then parses the reply
 * with a per-call Gson type token. Each success lambda then branches on errcode: 20027 or 200 end
 * the session, 509 reparses the raw JSON to show a service-close notice, 0 publishes the result,
 * and any other code shows a toast. Results reach observers through three lazily created LiveData
 * fields, and deleteProject and changeProject share isChangeSuccess, so an observer cannot tell
 * which of the two posted a value.
 */
package com.car.lanrovia.smartStore.project

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig as ApiPaths
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type

/**
 * Open for subclassing. Besides the three LiveData holders it keeps no state, so overlapping calls
 * to one method only compete over which postValue is seen last, since LiveData delivers just the
 * latest pending posted value.
 */
open class ShopProjectViewModel : ViewModel() {

    /**
     * Holds the latest page of projects; it is posted null when errcode is 0 but result is
     * missing, so observers must accept null.
     */
    val obdListResult by lazy { MutableLiveData<ShopProjectResult>() }
    /**
     * Receives only the list inside the category result, not the wrapper object.
     */
    val categoryListResult by lazy { MutableLiveData<ArrayList<CateGoryItemBean>>() }
    /**
     * Posted true on errcode 0, and false on a parse failure, an unhandled errcode or a transport
     * error; the 20027, 200 and 509 branches post nothing, so observers get no value in those
     * cases.
     */
    val isChangeSuccess by lazy { MutableLiveData<Boolean>() }

    /**
     * JvmOverloads lets Java callers omit pageSize, which then defaults to 20.
     */
    @JvmOverloads
    fun getShopList(
        name: String,
        source: Int,
        categoryId: Int,
        launch: Int,
        pageCurrent: Int,
        pageSize: Int=20
    ){
        val url = ApiPaths.SaasUrls.GET_PROJECT_LIST
        val httpParams = HashMap<String, Any>()
        // The store id is read when the call is made, so switching stores afterwards does not
        // change a request already in flight.
        httpParams["cid"] = LoginModel.getInstance().selectedStoreId
        httpParams.put("name",name)
        httpParams.put("source",source)
        httpParams.put("categoryId",categoryId)
        // The launch argument is sent to the server under the key launched.
        httpParams.put("launched",launch)
        httpParams.put("pageSize",pageSize)
        httpParams.put("pageCurrent",pageCurrent)
        // Headers are built on the calling thread before the coroutine moves to netDispatcher.
        val headers = getHeaderMap()
        // netDispatcher is needed because request runs the HTTP call synchronously with OkHttp's
        // execute and would block the thread it is on.
        viewModelScope.launch(netDispatcher) {
            // The type token has to describe YSResponse of the same T, because request parses with
            // it and the success lambda reads response.result as T.
            request<ShopProjectResult>(
                url = url,
                type = ShopListResponseTypeToken().type,
                params = httpParams,
                encryptionKey = ApiPaths.XXTEA_KEY,
                headers = headers,
                responseDispatcher = viewModelScope,
                success = { response, json ->
                    if (response == null) {
                        val throwable = Exception("协议解析错误")
                        // A null response means the body could not be parsed into the token's
                        // type, or it arrived empty of a valid object.
                        Logger2.toast("获取项目列表出错")
                        return@request
                    }
                    // 20027 and 200 end the current session, 509 means the service is closed, 0 is success
                    when (response.errcode) {
                        20027,
                        200 -> {
                            // Logout runs if either check says a user is present, so a session
                            // reporting isLoggedIn true with userId -1 is still cleared.
                            if (AppConfig.getSession().isLoggedIn() ||
                                AppConfig.getSession().userId != -1
                            ) {
                                AppConfig.getSession().logout()
                            }
                        }

                        509 -> {
                            // The first parse used the shop-list type, so the raw json is parsed
                            // again as a service-close payload to reach result.notice; if that
                            // fails the warning is logged and showServiceCloseNotice still runs,
                            // receiving null.
                            val shopListServiceCloseResponse = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult?>>(
                                    json, ShopListServiceCloseTypeToken().type
                                )
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession().
                                showServiceCloseNotice(shopListServiceCloseResponse?.result?.notice)
                        }
                        0 -> {
                            // With errcode 0 and no result, null is posted and the lambda returns
                            // before the normal post.
                            val body = response.result ?: run {
                                obdListResult.postValue(null)
                                return@request
                            }
                            obdListResult.postValue(body)
                        }
                        else -> {
                            val exception =
                                Exception(response.message ?: response.errmsg ?: "")
                            Logger2.toast("获取项目列表出错")
                        }
                    }

                },
                error = { code, error ->
                    Logger2.toast("获取项目列表出错")
                }
            )
        }
    }


    /**
     * Sets the selected store's status to the fixed value 3 and, only when errcode is 0, runs
     * block on the response dispatcher; every other outcome shows a toast or changes the session,
     * and block is never called.
     */
    fun updateStoreStatus(block : ()->Unit){
        val url = ApiPaths.SaasUrls.UPDATE_STORE_STATUS
        val httpParams = HashMap<String, Any>()
        httpParams["cid"] = LoginModel.getInstance().selectedStoreId
        httpParams.put("status",3)
        val headers = getHeaderMap()
        viewModelScope.launch(netDispatcher) {
            // T is Any because this call reads nothing but errcode from the reply.
            request<Any>(
                url = url,
                type = UpdateStoreStatusResponseTypeToken().type,
                params = httpParams,
                encryptionKey = ApiPaths.XXTEA_KEY,
                headers = headers,
                responseDispatcher = viewModelScope,
                success = { response, json ->
                    if (response == null) {
                        val throwable = Exception("协议解析错误")
                        Logger2.toast("修改门店状态出错")
                        return@request
                    }
                    when (response.errcode) {
                        // Session and service-close handling here matches getShopList; only the 0
                        // branch differs.
                        20027,
                        200 -> {
                            if (AppConfig.getSession().isLoggedIn() ||
                                AppConfig.getSession().userId != -1
                            ) {
                                AppConfig.getSession().logout()
                            }
                        }

                        509 -> {
                            val shopListServiceCloseResponse = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult?>>(
                                    json, UpdateStoreStatusServiceCloseTypeToken().type
                                )
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession().
                            showServiceCloseNotice(shopListServiceCloseResponse?.result?.notice)
                        }
                        0 -> {
                            // block runs inside the workOnUI callback, so an exception it throws
                            // goes to the catch lambda in request, which calls error with errcode
                            // 0 and shows the status toast.
                            block()
                        }
                        else -> {
                            val exception =
                                Exception(response.message ?: response.errmsg ?: "")
                            Logger2.toast("修改门店状态出错")
                        }
                    }

                },
                error = { code, error ->
                    Logger2.toast("修改门店状态出错")
                }
            )
        }
    }

    /**
     * Loads the project categories of the selected store and publishes them to categoryListResult.
     */
    fun getCateGoryList(){
        val url =  ApiPaths.SaasUrls.GET_PROJECT_CATEGORY_LIST
        val httpParams = HashMap<String, Any>()
        httpParams["cid"] = LoginModel.getInstance().selectedStoreId
        val headers = getHeaderMap()

        viewModelScope.launch(netDispatcher) {
            request<ProjectCateGoryListResult>(
                url = url,
                type = CategoryListResponseTypeToken().type,
                params = httpParams,
                encryptionKey = ApiPaths.XXTEA_KEY,
                headers = headers,
                responseDispatcher = viewModelScope,
                success = { response, json ->
                    if (response == null) {
                        val throwable = Exception("协议解析错误")
                        Logger2.toast("获取项目分类出错")
                        return@request
                    }
                    when (response.errcode) {
                        // Same 20027, 200 and 509 handling as the other calls.
                        20027,
                        200 -> {
                            if (AppConfig.getSession().isLoggedIn() ||
                                AppConfig.getSession().userId != -1
                            ) {
                                AppConfig.getSession().logout()
                            }
                        }

                        509 -> {
                            val cateGoryResponse = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult?>>(
                                    json, CategoryListServiceCloseTypeToken().type
                                )
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession().
                            showServiceCloseNotice(cateGoryResponse?.result?.notice)
                        }
                        0 -> {
                            val body = response.result!!
                            // Only the list field reaches observers; other fields of the category
                            // result are dropped.
                            categoryListResult.postValue(body.list)
                        }
                        else -> {
                            val exception =
                                Exception(response.message ?: response.errmsg ?: "")
                            Logger2.toast("获取项目分类出错")
                        }
                    }

                },
                error = { code, error ->
                    Logger2.toast("获取项目分类出错")
                }
            )
        }
    }

    /**
     * Deletes the project with the given id in the selected store and reports the outcome through
     * isChangeSuccess.
     */
    fun deleteProject(id:Int){
        val url =  ApiPaths.SaasUrls.delProjectUrl
        val httpParams = HashMap<String, Any>()
        httpParams["id"] = id
        httpParams["cid"] = LoginModel.getInstance().selectedStoreId
        val headers = getHeaderMap()

        viewModelScope.launch(netDispatcher) {
            request<Any>(
                url = url,
                type = DeleteProjectResponseTypeToken().type,
                params = httpParams,
                encryptionKey = ApiPaths.XXTEA_KEY,
                headers = headers,
                responseDispatcher = viewModelScope,
                success = { response, json ->
                    if (response == null) {
                        val throwable = Exception("协议解析错误")
                        Logger2.toast("删除项目出错")
                        // Unlike the list loaders, a parse failure here also posts false as well
                        // as showing the toast.
                        isChangeSuccess.postValue(false)
                        return@request
                    }
                    when (response.errcode) {
                        // Same session and service-close handling as the other calls; neither
                        // branch posts to isChangeSuccess.
                        20027,
                        200 -> {
                            if (AppConfig.getSession().isLoggedIn() ||
                                AppConfig.getSession().userId != -1
                            ) {
                                AppConfig.getSession().logout()
                            }
                        }

                        509 -> {
                            val deleteProjectResponse = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult?>>(
                                    json, DeleteProjectServiceCloseTypeToken().type
                                )
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession().
                            showServiceCloseNotice(deleteProjectResponse?.result?.notice)
                        }
                        0 -> {
                            isChangeSuccess.postValue(true)
                        }
                        else -> {
                            val exception =
                                Exception(response.message ?: response.errmsg ?: "")
                            Logger2.toast("删除项目出错")
                            isChangeSuccess.postValue(false)
                        }
                    }

                },
                error = { code, error ->
                    Logger2.toast("删除项目出错")
                    isChangeSuccess.postValue(false)
                }
            )
        }
    }


    /**
     * Changes a project's launched value in the selected store and reports the outcome through
     * isChangeSuccess.
     */
    fun changeProject(id:Int,launched:Int){
        val url =  ApiPaths.SaasUrls.CHANGE_PROJECT_STATUS
        val httpParams = HashMap<String, Any>()
        httpParams["id"] = id
        httpParams["cid"] = LoginModel.getInstance().selectedStoreId
        // top is sent as 0 on every call.
        httpParams["top"] = 0
        httpParams["launched"] = launched
        val headers = getHeaderMap()

        viewModelScope.launch(netDispatcher) {
            // Parsed as ShopProjectItem, but the item is never read; only errcode decides what is
            // posted.
            request<ShopProjectItem>(
                url = url,
                type = ChangeProjectResponseTypeToken().type,
                params = httpParams,
                encryptionKey = ApiPaths.XXTEA_KEY,
                headers = headers,
                responseDispatcher = viewModelScope,
                success = { response, json ->
                    if (response == null) {
                        val throwable = Exception("协议解析错误")
                        Logger2.toast("上下架项目出错")
                        isChangeSuccess.postValue(false)
                        return@request
                    }
                    when (response.errcode) {
                        // Same session and service-close handling as the other calls, with nothing
                        // posted to isChangeSuccess.
                        20027,
                        200 -> {
                            if (AppConfig.getSession().isLoggedIn() ||
                                AppConfig.getSession().userId != -1
                            ) {
                                AppConfig.getSession().logout()
                            }
                        }

                        509 -> {
                            val changeProjectResponse = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult?>>(
                                    json, ChangeProjectServiceCloseTypeToken().type
                                )
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession().
                            showServiceCloseNotice(changeProjectResponse?.result?.notice)
                        }
                        0 -> {
                            isChangeSuccess.postValue(true)
                        }
                        else -> {
                            val exception =
                                Exception(response.message ?: response.errmsg ?: "")
                            Logger2.toast("上下架项目出错")
                            isChangeSuccess.postValue(false)
                        }
                    }

                },
                error = { code, error ->
                    Logger2.toast("上下架项目出错")
                    isChangeSuccess.postValue(false)
                }
            )
        }
    }

    // Sends the request on the calling thread and hands the parsed response to success through workOnUI
    private fun <T> request(
        url: String,
        type: Type,
        params: MutableMap<String, Any>?,
        encryptionKey: String,
        headers: Map<String, *>,
        responseDispatcher: CoroutineScope,
        success: (response: YSResponse<T>?, json: String?) -> Unit,
        error: (code: Int, error: Exception?) -> Unit,
        body: Any? = null,
        loginInfo: LoginInfo? = null,
        encryption: Boolean = true,
        client: OkHttpClient? = null
    ) {
        // Body building, the call and parsing share one try, so a network exception or a failed
        // body read ends in the outer catch as error(-1, e).
        try {
            val builder = Request.Builder().url(url)
            // Body choice, in order: with no body, params go through getReqData; with neither, an
            // empty map goes through it; a RequestBody is posted as is; any other object is
            // wrapped in YSReqData.
            if (body == null && params != null) {
                // isStoreId is written into the caller's own map; for example, a url containing
                // saas/ sets it to true, and any other url sets it to false.
                params["isStoreId"] = url.contains("saas/")
                builder.post(getReqData(params, loginInfo, encryption, encryptionKey).toRequestBody())
            } else if (body == null) {
                // An empty map still goes through getReqData, so the request uses the same
                // encoding path as the params case.
                builder.post(getReqData(HashMap<String, Any>(), loginInfo, encryption, encryptionKey).toRequestBody())
            } else if (body is RequestBody) {
                builder.post(body)
            } else {
                // The wrapper gets login info from RequestSigner and is XXTea-encrypted with
                // encryptionKey when encryption is true, or sent as plain JSON otherwise.
                val data = YSReqData<Any>()
                data.data = body
                RequestSigner.fillLoginInfo(data, loginInfo)
                // This log line records the request data before it is encrypted.
                LogUtils.info("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data))
                val requestBody = if (encryption) {
                    XXTea.encodeReqData(data, encryptionKey).toRequestBody()
                } else {
                    data.toJson().toRequestBody()
                }
                builder.post(requestBody)
            }
            // Each header value is turned into text with toString, so a null value is sent as the
            // text null.
            for ((key, value) in headers) {
                builder.addHeader(key, value.toString())
            }
            // A client passed by the caller takes precedence; otherwise the encryption flag picks
            // one of the two shared clients.
            val response = when {
                client != null -> client.newCall(builder.build()).execute()
                encryption -> getOkhttpEncryption().newCall(builder.build()).execute()
                else -> getOkhttp().newCall(builder.build()).execute()
            }
            LogUtils.info("HTTP==LOG", "method：" + response.request.method)
            LogUtils.info("HTTP==LOG", "url：$url")
            for ((name, value) in response.request.headers) {
                LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
            }
            // A non-2xx status closes the response and reports its HTTP code without ever calling
            // success.
            if (!response.isSuccessful) {
                response.close()
                error(response.code, Exception("NetWorkException"))
                return
            }
            // An absent body reports the status code with a null exception.
            if (response.body == null) {
                error(response.code, null)
                return
            }
            // string() reads and closes the body, so it can be read only once; the text is passed
            // on to success so that the 509 branches can parse it again.
            val json = response.body?.string()
            // A parse failure leaves data null, and success is still called with null, which every
            // caller treats as a protocol error.
            val data: YSResponse<T>? = try {
                JSON.parseObject<YSResponse<T>>(json, type)
            } catch (e: Exception) {
                LogUtils.warn("fromJson", e.toString())
                null
            }
            LogUtils.info("HTTP==LOG", "responseBody = $json")
            LogUtils.info("HTTP==LOG", "data = " + data.toJson())
            // success is handed to workOnUI with responseDispatcher; the catch lambda passes any
            // thrown exception to error with the parsed errcode, or -1 when data is null.
            workOnUI(`catch` = { error(data?.errcode ?: -1, it) }, scope = responseDispatcher) {
                success(data, json)
            }
        } catch (e: Exception) {
            // Any exception from building the request, the call or reading the body reaches error
            // with code -1 through the same dispatcher.
            workOnUI(scope = responseDispatcher) {
                LogUtils.warn("HTTP==LOG", e.toString())
                error(-1, e)
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the full generic type, including the type argument of
     * YSResponse, available at runtime; request hands its type to the JSON parser.
     */
    private class ShopListResponseTypeToken : TypeToken<YSResponse<ShopProjectResult?>?>()

    /**
     * Every service-close token describes the same type, YSResponse of ServiceCloseResult; each
     * call simply has its own class.
     */
    private class ShopListServiceCloseTypeToken
    : TypeToken<YSResponse<ServiceCloseResult?>?>()

    /**
     * Gives request the category result type so response.result can be read as
     * ProjectCateGoryListResult.
     */
    private class CategoryListResponseTypeToken : TypeToken<YSResponse<ProjectCateGoryListResult?>?>()

    private class CategoryListServiceCloseTypeToken
        : TypeToken<YSResponse<ServiceCloseResult?>?>()

    /**
     * Uses Any because the delete reply is judged by errcode alone.
     */
    private class DeleteProjectResponseTypeToken : TypeToken<YSResponse<Any?>?>()

    private class DeleteProjectServiceCloseTypeToken
        : TypeToken<YSResponse<ServiceCloseResult?>?>()

    /**
     * Describes the reply of changeProject, whose parsed item is not used.
     */
    private class ChangeProjectResponseTypeToken : TypeToken<YSResponse<ShopProjectItem?>?>()

    private class ChangeProjectServiceCloseTypeToken
        : TypeToken<YSResponse<ServiceCloseResult?>?>()


    /**
     * Uses Any because updateStoreStatus only checks errcode.
     */
    private class UpdateStoreStatusResponseTypeToken : TypeToken<YSResponse<Any?>?>()

    private class UpdateStoreStatusServiceCloseTypeToken
        : TypeToken<YSResponse<ServiceCloseResult?>?>()
}
