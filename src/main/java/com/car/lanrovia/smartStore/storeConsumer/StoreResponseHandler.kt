/*
 * Acts on a store request's reply: handleStoreResponse chooses by errcode and passes only a 0
 * reply's result to the callback that each handler class gives it. A handler holds the reply, its
 * raw text and the view model, and running it posts the result to one view model field through
 * postValue.
 */
package com.car.lanrovia.smartStore.storeConsumer

import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.project.ProjectCateGoryListResult
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import logger.Logger2

/**
 * The common reply handling of the store's requests, as in SummaryResponseHandler: 509 shows the
 * service-closed notice, 20027/200 end the session, 0 hands the result on, others show the error.
 */
private fun handleStoreResponse(response: YSResponse<*>?, responseText: String?, onResult: (Any?) -> Unit) {
    // A null reply stops here with an error text, so onResult never runs.
    if (response == null) {
        Logger2.show("请求错误-1协议解析错误")
        return
    }
    when (response.errcode) {
        509 -> {
            // The result's type is unknown here, so the raw text is parsed again as a
            // service-closed reply; a parse error gives null, and the notice is then shown with
            // null.
            val data = try {
                JSON.parseObject(responseText, ServiceCloseTypeToken().type) as YSResponse<ServiceCloseResult?>?
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            AppConfig.getSession().showServiceCloseNotice(data?.result?.notice)
        }
        // Logout runs only while the session is logged in or still holds a user id other than -1.
        20027, 200 -> if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getUserId() != -1) {
            AppConfig.getSession().logout()
        }
        // Code 0 is the only path to onResult, and the result it passes may still be null.
        0 -> onResult(response.result)
        else -> Logger2.show("请求错误${response.errcode}${response.message ?: response.errmsg ?: ""}")
    }
}

/** Posts the project categories of categoryListRequest to categoryListResult. */
class CategoryListResponseHandler(
    val response: YSResponse<*>?,
    val responseText: String?,
    val model: StoreConsumerViewModel
) : () -> Unit {
    override fun invoke() = handleStoreResponse(response, responseText) {
        model.categoryListResult.postValue((it as ProjectCateGoryListResult?)?.list)
    }
}

/** Posts the customer's coupon page of mineCouponListRequest to couponInfoBeanList. */
class CouponListResponseHandler(
    val response: YSResponse<*>?,
    val responseText: String?,
    val model: StoreConsumerViewModel
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = handleStoreResponse(response, responseText) {
        // A null result posts nothing, where the category handler posts null.
        if (it != null) model.couponInfoBeanList.postValue(it as PageDataBean<ArrayList<CouponInfoBean>>)
    }
}
