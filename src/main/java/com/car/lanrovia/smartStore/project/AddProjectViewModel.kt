/*
 * Backs a screen that creates or edits a store project. It loads the category list, a temporary
 * storage credential and one project's details, saves a project, and uploads images to Tencent
 * COS. The four server calls follow one path. A parameter map gets an isStoreId flag and goes
 * through getReqData with ApiConfig.XXTEA_KEY into a POST body, which runs on the network
 * dispatcher with getHeaderMap headers. The reply is parsed into YSResponse with fastjson, and its
 * errcode is handled inside workOnUI. Results reach the screen only through the MutableLiveData
 * fields, each posted on errcode 0, or for images once every upload has reported back.
 */
package com.car.lanrovia.smartStore.project

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.CredentialBean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import app.api.ApiConfig
import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class AddProjectViewModel : ViewModel() {
    /**
     * Created on first access. It receives the category list only when the server answers errcode
     * 0, and no value is posted on any failure.
     */
    val categoryListResult: MutableLiveData<ArrayList<CateGoryItemBean>> by lazy {
        MutableLiveData()
    }

    /**
     * 图片访问地址
     */
    val pictureUrl: MutableLiveData<ArrayList<String>> = MutableLiveData()

    // 保存项目是否成功的回调
    val isSaveSuccess: MutableLiveData<Boolean> = MutableLiveData()

    // 项目详情结果回调
    val projectDetail: MutableLiveData<ShopProjectItem> = MutableLiveData()

    // 获取项目分类
    fun getCateGoryList() {
        // The selected store id is read on the calling thread when the method is called, not
        // inside the coroutine, and is sent under the key "cid".
        val requestData = hashMapOf<String, Any>("cid" to LoginModel.getInstance().selectedStoreId)
        val url = ApiConfig.SaasUrls.GET_PROJECT_CATEGORY_LIST
        val headers = getHeaderMap()
        val scope = viewModelScope
        val encryptionKey = ApiConfig.XXTEA_KEY
        // The coroutine belongs to viewModelScope and so to this ViewModel's lifetime. The
        // blocking execute() below runs on the dispatcher from getNetDispatcher(), not on the
        // caller's thread.
        scope.launch(getNetDispatcher()) {
            try {
                val builder = Request.Builder().url(url)
                // The flag is put into the map before getReqData builds the body, so it travels
                // inside the same payload. It is true only when this endpoint's URL contains
                // "saas/".
                requestData["isStoreId"] = url.contains("saas/")
                builder.post(getReqData(requestData, null, true, encryptionKey).toRequestBody())
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                // execute() blocks until the reply arrives. An IOException from it skips every
                // check below and lands in the outer catch.
                val response = getOkhttpEncryption().newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：${response.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                // A non-2xx status closes the response, logs, and ends the coroutine without
                // posting, so observers see nothing change.
                if (!response.isSuccessful) {
                    response.close()
                    Logger2.log("获取项目分类出错")
                    return@launch
                }
                if (response.body == null) {
                    Logger2.log("获取项目分类出错")
                    return@launch
                }
                // The body is read into a String once, because it is parsed twice: here as the
                // expected result, and again as ServiceCloseResult when errcode is 509.
                val body = response.body?.string()
                // Gson's TypeToken only captures the full generic type, and fastjson's parseObject
                // receives it. A parse failure is logged and leaves data null, which the UI block
                // treats as an error.
                val type = object : TypeToken<YSResponse<ProjectCateGoryListResult>>() {}.type
                var data: YSResponse<ProjectCateGoryListResult>? = null
                try {
                    data = JSON.parseObject<YSResponse<ProjectCateGoryListResult>>(body, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                }
                LogUtils.info("HTTP==LOG", "responseBody = $body")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                // The errcode handling runs through workOnUI on viewModelScope. Its catch argument
                // logs the same error text as the other failure paths.
                workOnUI(`catch` = {
                    Logger2.log("获取项目分类出错")
                }, scope = scope) {
                    if (data == null) {
                        Logger2.log("获取项目分类出错")
                    } else {
                        // This errcode comes from the parsed body, not the HTTP status. It selects
                        // the path: 509 shows a service-closed notice, 20027 and 200 both lead to
                        // logout, 0 is success, and anything else is only logged.
                        when (data.errcode) {
                            509 -> {
                                // 服务关闭时解析并展示通知
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                var closeData: YSResponse<ServiceCloseResult>? = null
                                try {
                                    // The same body string is parsed again with the notice type.
                                    // If that fails, closeData stays null and
                                    // showServiceClosedNotice receives a null notice.
                                    closeData = JSON.parseObject<YSResponse<ServiceCloseResult>>(body, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.warn("fromJson", e.toString())
                                }
                                AppConfig.getSession().showServiceClosedNotice(closeData?.result?.notice)
                            }
                            20027, 200 -> {
                                // Logout runs unless the session is both not logged in and in
                                // login state -1. A repeated 20027 or 200 after logout has
                                // finished therefore calls nothing.
                                if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                    AppConfig.getSession().logout()
                                }
                            }
                            // Only errcode 0 delivers the list. result is asserted non-null here,
                            // and its list object is posted as it is.
                            0 -> categoryListResult.postValue(data.result!!.list)
                            else -> Logger2.log("获取项目分类出错")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from building, sending or reading the request ends here and is
                // logged through workOnUI, so no LiveData is posted.
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    Logger2.log("获取项目分类出错")
                }
            }
        }
    }

    /**
     * Created on first access. It receives the credential result only for errcode 0.
     */
    val credentialBean: MutableLiveData<CredentialBean> by lazy {
        MutableLiveData()
    }

    // 获取腾讯tmp_credential
    fun getTmpCredential() {
        // Same request flow as getCateGoryList, but the store id is sent under "storeId" rather
        // than "cid".
        val requestData = hashMapOf<String, Any>("storeId" to LoginModel.getInstance().selectedStoreId)
        val url = ApiConfig.SaasUrls.GET_TMP_CREDENTIAL
        val headers = getHeaderMap()
        val scope = viewModelScope
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(getNetDispatcher()) {
            try {
                val builder = Request.Builder().url(url)
                requestData["isStoreId"] = url.contains("saas/")
                builder.post(getReqData(requestData, null, true, encryptionKey).toRequestBody())
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                val response = getOkhttpEncryption().newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：${response.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                if (!response.isSuccessful) {
                    // The log text joins the HTTP code with the message of a freshly built
                    // exception. For example, status 500 logs 请求错误500NetWorkException.
                    Logger2.log("请求错误${response.code}${Exception("NetWorkException").message}")
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    Logger2.log("请求错误1005${NullPointerException("网络正常，response无赋值").message}")
                    return@launch
                }
                val body = response.body?.string()
                val type = object : TypeToken<YSResponse<CredentialBean>>() {}.type
                var data: YSResponse<CredentialBean>? = null
                try {
                    data = JSON.parseObject<YSResponse<CredentialBean>>(body, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                }
                LogUtils.info("HTTP==LOG", "responseBody = $body")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                // The handler logs the errcode together with the error message, using -890 when
                // data is null.
                workOnUI(`catch` = { error: Exception ->
                    Logger2.log("请求错误${data?.errcode ?: -890}${error.message}")
                }, scope = scope) {
                    if (data == null) {
                        // The code -1 marks a body that fastjson could not parse into the
                        // credential type.
                        Logger2.log("请求错误-1${Exception("协议解析错误").message}")
                    } else {
                        when (data.errcode) {
                            509 -> {
                                // 服务关闭时解析并展示通知
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                var closeData: YSResponse<ServiceCloseResult>? = null
                                try {
                                    closeData = JSON.parseObject<YSResponse<ServiceCloseResult>>(body, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.warn("fromJson", e.toString())
                                }
                                AppConfig.getSession().showServiceClosedNotice(closeData?.result?.notice)
                            }
                            20027, 200 -> {
                                if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                    AppConfig.getSession().logout()
                                }
                            }
                            // Unlike the category call, result is posted without a null assertion,
                            // so a missing result reaches observers as null.
                            0 -> credentialBean.postValue(data.result)
                            else -> Logger2.log("请求错误${data.errcode}${data.message ?: data.errmsg ?: ""}")
                        }
                    }
                }
            } catch (e: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    // The code -888 marks failures raised outside the UI block, such as network
                    // errors from execute().
                    Logger2.log("请求错误-888${e.message}")
                }
            }
        }
    }

    /**
     * 上传项目至服务器
     * @param projectId Int 项目ID
     * @param categoryId Int 对应参数 cid
     * @param name String 项目名称
     * @param isTop Int 是否置顶
     * @param isPublish Int 是否发布
     * @param areaId Int 对应参数 categoryId
     * @param photo String 项目图片访问地址
     * @param detail String 项目简介
     * @param projectPrice Int 项目价格
     */
    fun saveProject(
        projectId: Int,
        categoryId: Int,
        name: String,
        isTop: Int,
        isPublish: Int,
        areaId: Int,
        photo: String,
        detail: String,
        projectPrice: Int
    ) {
        // Parameters are renamed into server fields. projectId becomes "id", categoryId becomes
        // "cid", areaId becomes "categoryId", isTop becomes "top", isPublish becomes "launched",
        // and projectPrice becomes "price".
        val requestData = hashMapOf<String, Any>(
            "id" to projectId,
            "cid" to categoryId,
            "name" to name,
            "top" to isTop,
            "launched" to isPublish,
            "categoryId" to areaId,
            "photo" to photo,
            "detail" to detail,
            "price" to projectPrice,
        )
        val url = ApiConfig.SaasUrls.SAVE_PROJECT
        val headers = getHeaderMap()
        val scope = viewModelScope
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(getNetDispatcher()) {
            try {
                val builder = Request.Builder().url(url)
                // Unlike the other calls, no store id is added here. Only the flag is set, from
                // SAVE_PROJECT's URL.
                requestData["isStoreId"] = url.contains("saas/")
                builder.post(getReqData(requestData, null, true, encryptionKey).toRequestBody())
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                val response = getOkhttpEncryption().newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：${response.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                if (!response.isSuccessful) {
                    // On a non-2xx status, code 800007 shows the name-already-exists toast and any
                    // other code shows the generic save-error toast. The same choice is made
                    // against the body's errcode further down.
                    if (response.code == 800007) {
                        ToastUtil.toastText("该项目名称已存在")
                    } else {
                        ToastUtil.toastText("保存项目出错")
                    }
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    ToastUtil.toastText("保存项目出错")
                    return@launch
                }
                val body = response.body?.string()
                val type = object : TypeToken<YSResponse<ShopProjectItem>>() {}.type
                var data: YSResponse<ShopProjectItem>? = null
                try {
                    data = JSON.parseObject<YSResponse<ShopProjectItem>>(body, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                }
                LogUtils.info("HTTP==LOG", "responseBody = $body")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                // When data is null the fallback -890 never equals 800007, so the generic
                // save-error toast is shown.
                workOnUI(`catch` = {
                    if ((data?.errcode ?: -890) == 800007) {
                        ToastUtil.toastText("该项目名称已存在")
                    } else {
                        ToastUtil.toastText("保存项目出错")
                    }
                }, scope = scope) {
                    if (data == null) {
                        ToastUtil.toastText("保存项目出错")
                    } else {
                        when (data.errcode) {
                            509 -> {
                                // 服务关闭时解析并展示通知
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                var closeData: YSResponse<ServiceCloseResult>? = null
                                try {
                                    closeData = JSON.parseObject<YSResponse<ServiceCloseResult>>(body, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.warn("fromJson", e.toString())
                                }
                                AppConfig.getSession().showServiceClosedNotice(closeData?.result?.notice)
                            }
                            20027, 200 -> {
                                if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                    AppConfig.getSession().logout()
                                }
                            }
                            // Success only ever posts true. No false value is posted here, and
                            // every failure is reported through a toast.
                            0 -> isSaveSuccess.postValue(true)
                            else -> {
                                if (data.errcode == 800007) {
                                    ToastUtil.toastText("该项目名称已存在")
                                } else {
                                    ToastUtil.toastText("保存项目出错")
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    ToastUtil.toastText("保存项目出错")
                }
            }
        }
    }

    /**
     * 上传图片至腾讯服务器
     * @param baseContext Context 上下文
     * @param myCredentialProvider QCloudCredentialProvider
     * @param fileList arrayListof<File> 图片集合
     */
    fun uploadPicture(
        baseContext: Context,
        myCredentialProvider: QCloudCredentialProvider,
        fileList: ArrayList<File>,
    ) {
        // This list is shared by every upload callback of this call and is written under its own
        // lock.
        val listContainer = arrayListOf<String>()
        // The counter counts finished uploads, successful or failed. The callback that brings it
        // to fileList.size posts the list. For example, with three files where two succeed and one
        // fails, the third callback posts a list of two URLs.
        val finishedCount = AtomicInteger(0)
        // Each file gets its own service config, CosXmlSimpleService and TransferManager. An empty
        // fileList starts no upload, so pictureUrl is not posted at all.
        for (i in fileList.indices) {
            val file = fileList[i]
            //创建CosXmlServiceConfig对象
            val serviceConfig = CosXmlServiceConfig.Builder()
                .setRegion("ap-guangzhou")
                .isHttps(true)
                .builder();

            val cosXmlService = CosXmlSimpleService(baseContext, serviceConfig, myCredentialProvider);

            val transferConfig = TransferConfig.Builder().build()

            //初始化 TransferManager
            val transferManager = TransferManager(cosXmlService, transferConfig);

            // 设置存储桶名称
            val bucket = "img-APPID";
            // 设置云端 key
            val cosKey = "saas/" + file.name;
            // 设置待上传文件的路径
            val srcPath = file.toString();

            // 上传 COS
            val cosxmlUploadTask = transferManager.upload(bucket, cosKey, srcPath, null)
            // 设置进度监听
            cosxmlUploadTask.setCosXmlProgressListener { complete: Long, target: Long -> }
            // 上传的结果回调
            cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
                // The result is cast to the transfer manager's upload result to read accessUrl,
                // the URL that gets collected.
                override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                    (result as COSXMLUploadTask.COSXMLUploadTaskResult).let { uploadResult ->
                        synchronized(listContainer) {
                            listContainer.add(uploadResult.accessUrl)
                        }
                        // The post is triggered by the last callback to arrive, whether it
                        // succeeds or fails. The list then holds every successful URL.
                        if (finishedCount.incrementAndGet() == fileList.size) {
                            pictureUrl.postValue(listContainer)
                        }
                    }
                }

                // A failed upload adds nothing to the list. It only triggers the post when it
                // is the last callback to arrive.
                override fun onFail(
                    request: CosXmlRequest, exception: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    if (finishedCount.incrementAndGet() == fileList.size) {
                        pictureUrl.postValue(listContainer)
                    }
                    // The client exception is printed when present, otherwise the service
                    // exception.
                    exception?.printStackTrace() ?: serviceException!!.printStackTrace()
                }
            })
        }

    }

    // 获取项目详情
    fun getProjectDetail(projectId: Int) {
        // Both the store id under "cid" and the requested project id under "id" are sent.
        val requestData = hashMapOf<String, Any>(
            "cid" to LoginModel.getInstance().selectedStoreId,
            "id" to projectId,
        )
        val url = ApiConfig.SaasUrls.GET_PROJECT_DETAIL
        val headers = getHeaderMap()
        val scope = viewModelScope
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(getNetDispatcher()) {
            try {
                val builder = Request.Builder().url(url)
                requestData["isStoreId"] = url.contains("saas/")
                builder.post(getReqData(requestData, null, true, encryptionKey).toRequestBody())
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                val response = getOkhttpEncryption().newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：${response.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                if (!response.isSuccessful) {
                    response.close()
                    Logger2.log("获取项目详情出错")
                    return@launch
                }
                if (response.body == null) {
                    Logger2.log("获取项目详情出错")
                    return@launch
                }
                val body = response.body?.string()
                val type = object : TypeToken<YSResponse<ShopProjectItem>>() {}.type
                var data: YSResponse<ShopProjectItem>? = null
                try {
                    data = JSON.parseObject<YSResponse<ShopProjectItem>>(body, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                }
                LogUtils.info("HTTP==LOG", "responseBody = $body")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(`catch` = {
                    Logger2.log("获取项目详情出错")
                }, scope = scope) {
                    if (data == null) {
                        Logger2.log("获取项目详情出错")
                    } else {
                        when (data.errcode) {
                            509 -> {
                                // 服务关闭时解析并展示通知
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                var closeData: YSResponse<ServiceCloseResult>? = null
                                try {
                                    closeData = JSON.parseObject<YSResponse<ServiceCloseResult>>(body, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.warn("fromJson", e.toString())
                                }
                                AppConfig.getSession().showServiceClosedNotice(closeData?.result?.notice)
                            }
                            20027, 200 -> {
                                if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                    AppConfig.getSession().logout()
                                }
                            }
                            // Only errcode 0 posts the project. result is posted without a null
                            // check, so a missing result reaches observers as null.
                            0 -> projectDetail.postValue(data.result)
                            else -> Logger2.log("获取项目详情出错")
                        }
                    }
                }
            } catch (e: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    Logger2.log("获取项目详情出错")
                }
            }
        }
    }

}
