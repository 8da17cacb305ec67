/*
 * Shows a tab with two booking rows, customers who have not yet arrived at the store and late
 * customers, loaded from the server for the currently selected store. getTabBookInfo builds an
 * encrypted POST on a network dispatcher, parses the reply as YSResponse<BookTabInfo>, then
 * switches to the UI thread and acts on errcode. Only code 0 reaches setBooKInfoData, which caches
 * the result in bookTabInfo and fills both rows. The click listeners read that cached value, so
 * dialing and list navigation depend on a fetch having succeeded. A fetch runs on every onStart
 * and whenever a host calls refreshData.
 */
package com.car.lanrovia.smartStore.catchCar

import android.content.Intent
import android.net.Uri
import android.view.View
import app.api.ApiConfig
import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentBookTabBinding
import com.car.lanrovia.smartStore.beans.BookTabInfo
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.formatUserName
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
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * description ：未到店提示Fragment
 */
class BookTabFragment:NewBaseFragment() {


  /**
   * Inflated once on first access. getRootView hands its root to the base class, so every view
   * touched later belongs to this single inflation.
   */
  private val binding: FragmentBookTabBinding by lazy {
    FragmentBookTabBinding.inflate(layoutInflater)
  }

  private fun getTabBookInfo() {
    val jsonData: MutableMap<String, Any>? =
      HashMap<String, Any>().apply {
        // cid carries the selected store id; the server returns booking counts for that store
        // only.
        this["cid"] = LoginModel.getInstance().selectedStoreId
      }
    val url = ApiConfig.SaasUrls.GET_TAB_BOOK_INFO
    val requestData: Any? = null
    val loginInfo: LoginInfo? = null
    val encrypt = true
    val encryptionKey = ApiConfig.XXTEA_KEY
    val headers = getHeaderMap()
    val client: OkHttpClient? = null
    // The same scope is passed to both workOnUI calls, so the UI callbacks run inside the
    // coroutine scope that issued the request.
    val scope = commonScope()
    scope.launch(getNetDispatcher()) {
      try {
        val builder = Request.Builder().url(url)
        // This branch adds isStoreId, true only when the URL contains "saas/", and then has
        // getReqData wrap the map and encrypt it with the XXTEA key because encrypt is true.
        if (requestData == null && jsonData != null) {
          jsonData["isStoreId"] = url.contains("saas/")
          builder.post(getReqData(jsonData, loginInfo, encrypt, encryptionKey).toRequestBody())
        } else if (requestData == null && jsonData == null) {
          builder.post(getReqData(HashMap<String, Any>(), loginInfo, encrypt, encryptionKey).toRequestBody())
        } else if (requestData != null && requestData is RequestBody) {
          builder.post(requestData)
        } else if (requestData != null && requestData !is RequestBody) {
          val data = YSReqData<Any>()
          data.data = requestData
          RequestSigner.sign(data, loginInfo)
          LogUtils.info("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data))
          val body = if (encrypt) {
            XXTea.encodeReqData(data, encryptionKey).toRequestBody()
          } else {
            data.toJson().toRequestBody()
          }
          builder.post(body)
        }
        // Headers are added after the body is set and converted with toString, so a non-string
        // header value is sent as its text form.
        for ((key, value) in headers) {
          builder.addHeader(key, value.toString())
        }
        // A client passed in explicitly takes precedence. Otherwise encrypt decides between the
        // encrypting and plain OkHttp clients.
        val httpResponse = if (client != null) {
          client.newCall(builder.build()).execute()
        } else if (encrypt) {
          getOkhttpEncryption().newCall(builder.build()).execute()
        } else {
          getOkhttp().newCall(builder.build()).execute()
        }
        LogUtils.info("HTTP==LOG", "method：" + httpResponse.request.method)
        LogUtils.info("HTTP==LOG", "url：" + url)
        for ((key, value) in httpResponse.request.headers) {
          LogUtils.info("HTTP==LOG", "headers：key = " + key + " value = " + value)
        }
        if (!httpResponse.isSuccessful) {
          httpResponse.code
          Exception("NetWorkException")
          httpResponse.close()
          return@launch
        }
        // A missing body ends the call without running any UI callback, so the rows keep whatever
        // they showed before.
        if (httpResponse.body == null) {
          return@launch
        }
        // OkHttp lets a response body be read only once. The string is kept here so it can be
        // parsed again for the 509 case.
        val bodyString = httpResponse.body?.string()
        // Gson's TypeToken captures the full generic type, so fastjson builds BookTabInfo for
        // result rather than a plain map.
        val type = object : TypeToken<YSResponse<BookTabInfo>>() {}.type
        var parsed: YSResponse<BookTabInfo>? = null
        // A parse failure is only logged. parsed stays null, and the null check inside the UI
        // callback stops there.
        try {
          parsed = JSON.parseObject(bodyString, type)
        } catch (e: Exception) {
          LogUtils.warn("fromJson", e.toString())
        }
        val data = parsed
        LogUtils.info("HTTP==LOG", "responseBody = " + bodyString)
        LogUtils.info("HTTP==LOG", "data = " + data.toJson())
        // 失败回调不做处理
        workOnUI(`catch` = { data?.errcode }, scope = scope) {
          if (data == null) {
            Exception("协议解析错误")
            return@workOnUI
          }
          // Dispatch on the server code. For example, errcode 509 parses the same body again as
          // ServiceCloseResult and shows its notice. Codes 20027 and 200 log the session out. Code
          // 0 fills the view.
          when (data.errcode) {
            509 -> {
              val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
              val serviceClose: YSResponse<ServiceCloseResult>? = try {
                JSON.parseObject(bodyString, serviceCloseType)
              } catch (e: Exception) {
                LogUtils.warn("fromJson", e.toString())
                null
              }
              AppConfig.getSession().showServiceClose(serviceClose?.result?.notice)
            }
            20027, 200 -> {
              // Logout runs if the session reports logged in or still holds a user id other than
              // -1.
              if (AppConfig.getSession().isLogin() || AppConfig.getSession().getUserId() != -1) {
                AppConfig.getSession().logout()
              }
            }
            0 -> {
              // result is asserted non-null, so a code 0 reply with no result throws here.
              setBooKInfoData(data.result!!)
            }
            else -> {
              val errorCode: Int = data.errcode
              Exception(data.message ?: data.errmsg ?: "")
            }
          }
        }
      } catch (e: Exception) {
        // Any exception from building, sending or reading the request is logged on the UI thread,
        // and the view is left unchanged.
        workOnUI(scope = scope) {
          LogUtils.warn("HTTP==LOG", e.toString())
        }
      }
    }


  }
  /**
   * Holds the last successful result. It stays null until the first code 0 response, and the
   * listeners rely on it.
   */
  private var bookTabInfo:BookTabInfo?=null
  override fun initView() {

  }


  override fun initData() {

  }

  /**
   * Each row follows the same rule. With data, the label is highlighted, the expected time and
   * count are shown, and the call button is visible. Without data, the row falls back to grey
   * text, a count of (0), a placeholder and a hidden call button.
   */
  internal fun setBooKInfoData(bookTabInfo : BookTabInfo) {
    this.bookTabInfo = bookTabInfo
    if (bookTabInfo.notToStoreData != null) {//未到店
      binding.unArriveStoreNumText.setTextColor(resources.getColor(R.color.cartech_base_red_ff3842))
      binding.unArriveStoreNum.setTextColor(resources.getColor(R.color.cartech_base_red_ff3842))
      // expectTime is formatted by DateUtils2.formatTime and wrapped in the arrival sentence.
      binding.unArriveStoreTime.setText("预计" + DateUtils2.formatTime(bookTabInfo.notToStoreData!!.expectTime) + "到店")
      binding.unArriveStoreNum.setText("(" + bookTabInfo.notToStore + ")")
      // Shows the mobile number, a dot separator, then the name from formatUserName built from
      // truename, name and sex, with nulls turned into empty strings.
      binding.unArriveStoreUserInfo.setText(
        bookTabInfo.notToStoreData!!.mobile.toString() + "·" + (bookTabInfo.notToStoreData!!.truename).orEmpty().formatUserName(bookTabInfo.notToStoreData!!.name.orEmpty(), bookTabInfo.notToStoreData!!.sex)
      )
      binding.unArriveStoreConnectUser.visibility = View.VISIBLE
    } else {
      binding.unArriveStoreTime.setText("未到店")
      binding.unArriveStoreNum.setText("(0)")
      binding.unArriveStoreNumText.setTextColor(resources.getColor(R.color.cartech_base_333))
      binding.unArriveStoreNum.setTextColor(resources.getColor(R.color.cartech_base_333))
      binding.unArriveStoreArrowRight.setImageResource(R.drawable.nav_ic_arrow_right)
      binding.unArriveStoreUserInfo.setText("暂无")
      binding.unArriveStoreConnectUser.visibility = View.GONE
    }
    //--------------------------------------------------------------------------------------------------------
    if (bookTabInfo.lateData != null) {//迟到
      binding.lateCustomerNumText.setTextColor(resources.getColor(R.color.cartech_base_red_ff3842))
      // Unlike the first row, the late count is coloured orange while its label is red.
      binding.lateCustomerNum.setTextColor(resources.getColor(R.color.cartech_base_orange_ff6600))
      binding.lateCustomerTime.setText("迟到|预计" + DateUtils2.formatTime(bookTabInfo.lateData!!.expectTime) + "到店")
      binding.lateCustomerNum.setText("(" + bookTabInfo.late + ")")
      binding.lateCustomerUserInfo.setText(
        bookTabInfo.lateData!!.mobile.toString() + "·" + (bookTabInfo.lateData!!.truename).orEmpty().formatUserName(bookTabInfo.lateData!!.name.orEmpty(), bookTabInfo.lateData!!.sex)
      )
      binding.lateCustomerConnectUser.visibility = View.VISIBLE
    } else {
      binding.lateCustomerTime.setText("迟到")
      binding.lateCustomerNum.setText("(0)")
      binding.lateCustomerNumText.setTextColor(resources.getColor(R.color.cartech_base_333))
      binding.lateCustomerNum.setTextColor(resources.getColor(R.color.cartech_base_333))
      binding.lateCustomerArrowRight.setImageResource(R.drawable.nav_ic_arrow_right)
      binding.lateCustomerUserInfo.setText("暂无")
      binding.lateCustomerConnectUser.visibility = View.GONE
    }
  }

  override fun getRootView(): View {
    return binding.root
  }



  override fun initListener() {
    // Uses !! on bookTabInfo and on the row data. The button is visible only after setBooKInfoData
    // found that row's data.
    binding.unArriveStoreConnectUser.onClick {
      // ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
      val intent = Intent(Intent.ACTION_DIAL)
      intent.data = Uri.parse("tel:" + bookTabInfo!!.notToStoreData!!.mobile)
      startActivity(intent)

    }

    binding.lateCustomerConnectUser.onClick {
      val intent = Intent(Intent.ACTION_DIAL)
      intent.data = Uri.parse("tel:" + bookTabInfo!!.lateData!!.mobile)
      startActivity(intent)
    }
    //未到店列表
    binding.unArriveStoreLayout.onClick {
      // When isStoreExpired returns false, the user is sent to openStoreManagementPre instead.
      // Otherwise the record list opens only if this row has data.
      if (!LoginModel.getInstance().isStoreExpired()) {
        ActivityJumper.openStoreManagementPre("接车记录")
      } else {
        if (bookTabInfo?.notToStoreData!=null) {
          ActivityJumper.openCatchCarRecord(1, false)
        }
      }
    }
    //迟到列表
    binding.lateCustomerLayout.onClick {
      // Same gate as the first row, but it checks lateData before opening the record list.
      if (!LoginModel.getInstance().isStoreExpired()) {
        ActivityJumper.openStoreManagementPre("接车记录")
      } else {
        if (bookTabInfo?.lateData!=null) {
          ActivityJumper.openCatchCarRecord(1, false)
        }
      }
    }
  }

  /**
   * Lets a host reload the rows without waiting for the next onStart.
   */
  fun refreshData(){
    getTabBookInfo()
  }

  override fun onStart() {
    super.onStart()
    // Fetching on every start refreshes the rows each time the fragment becomes visible again.
    getTabBookInfo()
  }

}
