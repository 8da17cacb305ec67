/*
 * Shows one store project's details and lets the user edit or delete it. onResume reads the
 * project id from the launching Intent and calls getProjectDetail. That method builds an encrypted
 * POST on a network dispatcher, parses the reply into YSResponse<ShopProjectItem> and passes the
 * result to reFreshUi on the UI thread. The id field is the state shared by the loader and the
 * edit and delete listeners, so both buttons act on the id read by the latest onResume. Deleting
 * follows the same request pattern against a different URL and closes the screen when the server
 * answers errcode 0.
 */
package com.car.lanrovia.smartStore.project

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.api.ApiConfig
import app.api.RequestSigner
import cn.bingoogolapple.bgabanner.BGABanner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityProjectDetailBinding
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.load
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.launch
import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.session.AppSession

class ProjectDetailActivity : NewBaseActivity() {

    /**
     * Project id taken from the Intent extra "id"; 0 means missing. It is written in onResume and
     * read by the edit and delete click handlers.
     */
    var id = 0
    /**
     * Inflated lazily on first access; getRootView returns its root, and every view update goes
     * through it.
     */
    private val binding by lazy { ActivityProjectDetailBinding.inflate(layoutInflater) }

    /**
     * Loads the project with this id for the currently selected store. Only the 0 errcode reaches
     * reFreshUi; every other outcome is logged or handled at session level.
     */
    private fun getProjectDetail(id: Int) {
        val params = HashMap<String, Any>().apply {
            // The store id is read when the request is built, so switching stores later does not
            // change a request that is already running.
            put("cid", LoginModel.getInstance().selectedStoreId)
            put("id", id)
        }

        // URL, headers and app key are captured on the calling thread before the coroutine starts,
        // and the coroutine only uses these copies.
        val url = ApiConfig.SaasUrls.detailProjectUrl
        val commonScope = commonScope()
        val headers = getHeaderMap()
        val appKey: String = ApiConfig.appKey
        // execute() further down blocks, so the whole exchange runs on the network dispatcher, and
        // view work is handed back through workOnUI.
        commonScope.launch(getNetDispatcher()) {
            try {
                val body: Any? = null
                val loginInfo: LoginInfo? = null
                val encrypt = true
                val client: OkHttpClient? = null
                val builder: Request.Builder = Request.Builder().url(url)
                // With body and params as set above, this branch runs: it adds isStoreId to
                // params, then getReqData wraps, signs and encrypts them with appKey because
                // encrypt is true.
                if (body == null && params != null) {
                    // isStoreId is true exactly when the URL text contains "saas/"; for example, a
                    // path like ".../saas/project/detail" sends isStoreId=true.
                    params["isStoreId"] = url.contains("saas/")
                    builder.post(getReqData(params, loginInfo, encrypt, appKey).toRequestBody())
                } else if (body == null) {
                    builder.post(getReqData(HashMap<String, Any>(), loginInfo, encrypt, appKey).toRequestBody())
                } else if (body is RequestBody) {
                    builder.post(body)
                } else {
                    val ysReqData = YSReqData<Any>()
                    ysReqData.data = body
                    RequestSigner.sign(ysReqData, loginInfo)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(ysReqData))
                    val postBody: RequestBody = if (encrypt) {
                        XXTea.encodeReqData(ysReqData, appKey).toRequestBody()
                    } else {
                        ysReqData.toJson().toRequestBody()
                    }
                    builder.post(postBody)
                }
                // Header values are stringified, so non-String values from getHeaderMap are sent
                // as their toString() text.
                headers.forEach {
                    builder.addHeader(it.key, it.value.toString())
                }
                // Since client is null and encrypt is true, the encryption-aware client from
                // getOkhttpEncryption is the one used.
                val okHttpClient: OkHttpClient = client ?: if (encrypt) getOkhttpEncryption() else getOkhttp()
                val response = okHttpClient.newCall(builder.build()).execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG","url："+ url)
                response.request.headers.forEach {
                    LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
                }
                // A non-2xx HTTP status stops here with only a log entry; the screen keeps
                // whatever it showed before.
                if (!response.isSuccessful) {
                    Logger2.error("获取项目详情出错")
                    response.close()
                    return@launch
                }

                if (response.body == null) {
                    Logger2.error("获取项目详情出错")
                    return@launch
                }
                // The body can be read only once, so its text is kept in responseBody; the 509
                // branch parses the same text a second time with a different type.
                val responseBody = response.body?.string()

                val type = object : TypeToken<YSResponse<ShopProjectItem>>() {}.type
                // Malformed JSON gives null instead of throwing, and the null check inside
                // workOnUI then logs the failure.
                val data = try {
                    JSON.parseObject<YSResponse<ShopProjectItem>>(responseBody, type)
                } catch (e: java.lang.Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

                // The block runs on the UI thread within commonScope; an exception thrown inside
                // it goes to the catch lambda, which only logs.
                workOnUI(`catch` = {
                    Logger2.error("获取项目详情出错")
                }, scope = commonScope) {
                    if (data == null) {
                        Logger2.error("获取项目详情出错")
                        return@workOnUI
                    }
                    // Server result codes: 509 means the service is closed, 20027 and 200 end the
                    // session, 0 is success, and anything else is logged.
                    when (data.errcode) {
                        // service closed: show the notice from the response
                        509 -> {
                            // Re-parses the raw text as ServiceCloseResult to get the notice; if
                            // parsing fails, a null notice is passed on.
                            val serviceCloseInfo =
                                try {
                                    val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                    JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, type)
                                } catch (e: java.lang.Exception) {
                                    LogUtils.info("fromJson", e.toString())
                                    null
                                }
                            AppSession.getInstance().showServiceCloseNotice(serviceCloseInfo?.result?.notice)
                        }

                        20027, 200 -> {
                            // Logs out when the session says logged in or still holds a user id
                            // other than -1, so a half-cleared session is cleared as well.
                            if (AppSession.getInstance().isLogin() || AppSession.getInstance()
                                    .getUserId() != -1
                            ) {
                                AppSession.getInstance().logout()
                            }
                        }

                        // Only errcode 0 updates the views; the result may still be null, and
                        // reFreshUi does not accept that.
                        0 -> reFreshUi(data.result)

                        else -> Logger2.error("获取项目详情出错")
                    }
                }
            }
            catch(e :Exception){
                // Network or I/O exceptions from execute() land here and are logged on the UI
                // thread; nothing is shown to the user.
                workOnUI(scope = commonScope) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    Logger2.error("获取项目详情出错")
                }
            }
        }
    }

    /**
     * Fills the price, name, detail text and photo banner from one project. The caller must pass a
     * non-null item, because item!! throws otherwise.
     */
    private fun reFreshUi(item: ShopProjectItem?) {
        item!!
        // A price of 0 shows the negotiable-price label. Any other price shows priceYuan, not
        // price.
        if (item.price == 0) {
            binding.tvPrice.setText("¥价格面议")
        } else {
            // For example, a nonzero price displays as "¥" followed by the priceYuan text.
            binding.tvPrice.setText("¥" + item.priceYuan)
        }
        binding.tvDetailContent.setText(item.detail)
        binding.tvName.setText(item.name)
        val photo = item.photo
        val urls = ArrayList<String>()
        // The photo field holds one URL or several joined with "|"; for example, "a.jpg|b.jpg"
        // gives two banner pages.
        val empty = TextUtils.isEmpty(photo)

        if (empty){
            // An empty photo still yields a single empty entry, so the banner gets one page for
            // the adapter to load with the default drawable.
            urls.add("")
        }else if ( photo.contains("|")){
            urls.addAll(photo.split("|"))
        }else{
            urls.add(photo)
        }

        // Auto-play is off, so pages change only when the user swipes.
        binding.bannerList.setAutoPlayAble(false)
        // Each page loads its model into the ImageView with item_pic_default as the default
        // drawable and an 8dp corner radius converted to pixels for this screen.
        binding.bannerList.setAdapter(BGABanner.Adapter<View, Any> { _, itemView, model, _ ->
            if (itemView is ImageView) {
                itemView.load(
                    model, R.drawable.item_pic_default,
                    radius = ScreenUtils.dpToPxInt(binding.bannerList.context, 8f)
                )
            }
        })
        // The adapter must be set before setData so that pages are bound as soon as the data
        // arrives.
        binding.bannerList.setData(urls, null)
        binding.bannerList.setVisibility(if (urls.size <= 0) View.GONE else View.VISIBLE)

    }

    override fun getRootView(): View = binding.root

    override fun initView()  {
        StatuBarUtil.hideStatusView(this)
        // The back icon uses the normal back handling, so it behaves like the system back button.
        binding.ivBack.setOnClickListener { this.onBackPressed() }
    }

    override fun initListener() {
        binding.tvEdit.setOnClickListener {
            // Edit passes the current id to AddProjectActivity; on return, onResume reloads the
            // detail, so any changes show up.
            startActivity(Intent(it.context,AddProjectActivity::class.java).apply {
                putExtra("id",id)
            })
        }
        // Delete asks for confirmation first, and the request is sent only when the confirm button
        // is pressed.
        binding.tvDelete.setOnClickListener {
            DialogUtils.showMessageDialog(this,"提示","","是否删除该项目",
                "取消","确定",object : DialogUtils.ConfirmCallback{
                    override fun onConfirm(dialog: AlertDialog, isCancel: Boolean) {
                        // isCancel is true for the cancel button; returning here leaves the
                        // project untouched.
                        if (isCancel) return
                        //删除项目接口
                        val params = HashMap<String, Any>().apply {
                            put("id", id)
                            put("cid", LoginModel.getInstance().selectedStoreId)
                        }

                        // Same request pipeline as getProjectDetail, sent to the delete URL with
                        // the id and store id; unlike loading, each failure path also shows a
                        // "delete failed" toast.
                        val url = ApiConfig.SaasUrls.delProjectUrl
                        val commonScope = commonScope()
                        val headers = getHeaderMap()
                        val appKey: String = ApiConfig.appKey
                        commonScope.launch(getNetDispatcher()) {
                            try {
                                val body: Any? = null
                                val loginInfo: LoginInfo? = null
                                val encrypt = true
                                val client: OkHttpClient? = null
                                val builder: Request.Builder = Request.Builder().url(url)
                                if (body == null && params != null) {
                                    params["isStoreId"] = url.contains("saas/")
                                    builder.post(getReqData(params, loginInfo, encrypt, appKey).toRequestBody())
                                } else if (body == null) {
                                    builder.post(getReqData(HashMap<String, Any>(), loginInfo, encrypt, appKey).toRequestBody())
                                } else if (body is RequestBody) {
                                    builder.post(body)
                                } else {
                                    val ysReqData = YSReqData<Any>()
                                    ysReqData.data = body
                                    RequestSigner.sign(ysReqData, loginInfo)
                                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(ysReqData))
                                    val postBody: RequestBody = if (encrypt) {
                                        XXTea.encodeReqData(ysReqData, appKey).toRequestBody()
                                    } else {
                                        ysReqData.toJson().toRequestBody()
                                    }
                                    builder.post(postBody)
                                }
                                headers.forEach {
                                    builder.addHeader(it.key, it.value.toString())
                                }
                                val okHttpClient: OkHttpClient = client ?: if (encrypt) getOkhttpEncryption() else getOkhttp()
                                val response = okHttpClient.newCall(builder.build()).execute()
                                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                                LogUtils.trace("HTTP==LOG","url："+ url)
                                response.request.headers.forEach {
                                    LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
                                }
                                // The HTTP status code is appended to the log line, so failures
                                // can be told apart from the fixed codes used below.
                                if (!response.isSuccessful) {
                                    val code = response.code
                                    Logger2.error("删除项目出错" + code)
                                    ToastUtil.toastText("删除失败")
                                    response.close()
                                    return@launch
                                }

                                if (response.body == null) {
                                    Logger2.error("删除项目出错" + 1005)
                                    ToastUtil.toastText("删除失败")
                                    return@launch
                                }
                                val responseBody = response.body?.string()

                                val type = object : TypeToken<YSResponse<Any>>() {}.type
                                val data = try {
                                    JSON.parseObject<YSResponse<Any>>(responseBody, type)
                                } catch (e: java.lang.Exception) {
                                    LogUtils.info("fromJson", e.toString())
                                    null
                                }

                                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

                                // -890 is logged when the UI block throws and no errcode was
                                // parsed.
                                workOnUI(`catch` = {
                                    Logger2.error("删除项目出错" + (data?.errcode ?: -890))
                                    ToastUtil.toastText("删除失败")
                                }, scope = commonScope) {
                                    if (data == null) {
                                        Logger2.error("删除项目出错" + (-1))
                                        ToastUtil.toastText("删除失败")
                                        return@workOnUI
                                    }
                                    when (data.errcode) {
                                        // service closed: show the notice from the response
                                        509 -> {
                                            val serviceCloseInfo =
                                                try {
                                                    val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                                    JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, type)
                                                } catch (e: java.lang.Exception) {
                                                    LogUtils.info("fromJson", e.toString())
                                                    null
                                                }
                                            AppSession.getInstance().showServiceCloseNotice(serviceCloseInfo?.result?.notice)
                                        }

                                        20027, 200 -> {
                                            if (AppSession.getInstance().isLogin() || AppSession.getInstance()
                                                    .getUserId() != -1
                                            ) {
                                                AppSession.getInstance().logout()
                                            }
                                        }

                                        // On success the toast is shown before finish(), so the
                                        // user sees confirmation as the detail screen closes.
                                        0 -> {
                                            ToastUtil.toastText("删除成功")
                                            finish()
                                        }

                                        else -> {
                                            Logger2.error("删除项目出错"+data.errcode)
                                            ToastUtil.toastText("删除失败")
                                        }
                                    }
                                }
                            }
                            catch(e :Exception){
                                // Exceptions from the network call are logged with the fixed code
                                // -888 and reported through the same failure toast.
                                workOnUI(scope = commonScope) {
                                    LogUtils.info("HTTP==LOG", e.toString())
                                    Logger2.error("删除项目出错"+(-888))
                                    ToastUtil.toastText("删除失败")
                                }
                            }
                        }
                    }
                })
        }
    }

    override fun initData() {

    }

    /**
     * The detail is reloaded on every resume, including the return from the edit screen. An id of
     * 0 (extra absent or zero) shows a data-error toast and closes the activity without sending a
     * request.
     */
    override fun onResume() {
        super.onResume()
        id = intent.getIntExtra("id",0)
        if (id == 0){
            ToastUtil.toastText("数据错误")
            finish()
        }else{
            getProjectDetail(id)
        }
    }
}
