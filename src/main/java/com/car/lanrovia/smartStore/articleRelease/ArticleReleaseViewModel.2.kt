package com.car.lanrovia.smartStore.articleRelease

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ArticleDetail
import com.car.lanrovia.smartStore.beans.ArticleResultBean
import com.car.lanrovia.smartStore.beans.HistoryPushBean
import com.car.lanrovia.smartStore.beans.PushDetailBean
import com.car.lanrovia.smartStore.beans.RemainCountBean
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.httpPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 文标主页面viewModel
 */
class ArticleReleaseViewModel : ViewModel(){

    /**
     * Each LiveData is created on first access and keeps the last posted value, so a new observer
     * gets the previous result again.
     */
    val articleCategoryLiveData: MutableLiveData<ArrayList<String>> by lazy {
        MutableLiveData<ArrayList<String>>()
    }

    val articleResultLiveData: MutableLiveData<ArticleResultBean> by lazy {
        MutableLiveData<ArticleResultBean>()
    }

    val historyPushLiveData: MutableLiveData<HistoryPushBean> by lazy {
        MutableLiveData<HistoryPushBean>()
    }

    val articleDetailLiveData: MutableLiveData<ArticleDetail> by lazy {
        MutableLiveData<ArticleDetail>()
    }

    val pushDetailLiveData: MutableLiveData<PushDetailBean> by lazy {
        MutableLiveData<PushDetailBean>()
    }

    //推送剩余次数
    val remainPushCountLiveData: MutableLiveData<RemainCountBean> by lazy {
        MutableLiveData<RemainCountBean>()
    }

    //创建或更新成功
    val createOrUpdatePushLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    //取消推文
    val cancelPushLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * 获取文标分类
     */
    fun getArticleCategory(){
        // The request map, cid, header and key are all built on the calling thread before the
        // coroutine starts, so cid is read at call time.
        val map: HashMap<String, Any> = HashMap()
        map["cid"] = LoginModel.getLoginModel().getCid()
        val url = ApiConfig.SaasUrls.ARTICLE_CATEGORY
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY

        // httpPost blocks, so it runs on the network dispatcher. viewModelScope cancels the
        // request when the ViewModel is cleared.
        viewModelScope.launch(getNetDispatcher()) {
            try {
                // The body is sent with the XXTEA key and the header map taken before launch.
                val json = httpPost(url, map, true, key, header)
                // fastjson parses this using a Gson TypeToken type. The anonymous subclass keeps
                // the ArrayList<String> element type that erasure would otherwise drop.
                val data: YSResponse<ArrayList<String>>? =
                    JSON.parseObject(json, object : TypeToken<YSResponse<ArrayList<String>>>() {}.type)
                // The handlers toast, and they may log out or show the service-close notice, so
                // they run on the main thread.
                withContext(Dispatchers.Main) {
                    try {
                        // onSuccess is only called for errcode 0, and the result it gets may be
                        // null, so null can be posted.
                        ServiceCloseResponseHandler(data, json) {
                            articleCategoryLiveData.postValue(it)
                        }.invoke()
                    } catch (e: Exception) {
                        // Anything thrown by the handler or by onSuccess is toasted here. The log
                        // uses the response errcode, or -890 when the response is null.
                        ToastErrorHandler(data).invoke(e)
                    }
                }
            } catch (e: Exception) {
                // Both network failures and parse failures from parseObject end up here, because
                // they are inside the outer try.
                withContext(Dispatchers.Main) { HttpErrorHandler(e).invoke() }
            }
        }

    }

    /**
     * 获取文标列表数据
     */
    fun getArticleList(category:String,pageCurrent: Int){
        val map: HashMap<String, Any> = HashMap()
        map["cid"] = LoginModel.getLoginModel().getCid()
        map["categoryName"] = category
        map["pageCurrent"] = pageCurrent
        // The page size is fixed at 20. pageCurrent is sent exactly as the caller gives it.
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
        val map: HashMap<String, Any> = HashMap()
        map["cid"] = LoginModel.getLoginModel().getCid()
        map["pageCurrent"] = pageCurrent
        // Uses the same fixed page size of 20 as the article list.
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
        val map: HashMap<String, Any> = HashMap()
        // Only the article id is sent. Unlike the other requests, there is no cid.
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
        map["id"] = pushId
        map["cid"] = LoginModel.getLoginModel().getCid()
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
        // -1 means there is no existing push yet, so id is left out of the request instead of
        // being sent as -1.
        if (pushId != -1) map["id"] = pushId
        map["expectPushTime"] = expectPushTime
        map["cid"] = LoginModel.getLoginModel().getCid()
        // editStatus is passed to the server unchanged along with the expected push time.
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
        // The list is sent as given. An empty list or duplicate ids are not checked here.
        map["projectIdList"] = projectIds
        map["articleId"] = articleId
        map["cid"] = LoginModel.getLoginModel().getCid()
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
                            // Save and update both post to createOrUpdatePushLiveData, so an
                            // observer cannot tell which call produced the value.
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
        // An update identifies the record by pushId instead of by articleId.
        map["id"] = pushId
        map["cid"] = LoginModel.getLoginModel().getCid()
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
        map["id"] = pushId
        map["cid"] = LoginModel.getLoginModel().getCid()
        val url = ApiConfig.SaasUrls.CANCEL_ARTICLE_PUSH
        val header = getHeaderMap()
        val key = ApiConfig.XXTEA_KEY

        viewModelScope.launch(getNetDispatcher()) {
            try {
                val json = httpPost(url, map, true, key, header)
                // The result body is not used, so it is parsed as YSResponse<Any>.
                val data: YSResponse<Any>? = JSON.parseObject(json, GenericResponseTypeToken().type)
                withContext(Dispatchers.Main) {
                    try {
                        ServiceCloseResponseHandler(data, json) {
                            // true is posted on errcode 0 whatever the result contains. Any other
                            // errcode posts nothing.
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

}
