/*
 * Handles a store-status reply for the fragment: it checks the parsed response's result code,
 * stores the status bean, publishes the status to ApiConfig and shows or hides the status icon
 * layout. A null parsed response is logged as a protocol error with code -1. Codes 509, 20027 and
 * 200 follow the same service-notice and logout rules as the menu request, and any other nonzero
 * code is logged with the server message.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.smartStore.beans.StoreStatusBean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import app.log2.LogUtils
import app.login.model.LoginModel
import app.api.ApiConfig
import app.config.AppConfig
import logger.Logger2

class StoreStatusSuccess(
    private val data: YSResponse<StoreStatusBean>?,
    private val responseBody: String?,
    private val fragment: SmartStoreFragment
) : () -> Unit {
    override fun invoke() {
        // This is a local helper so the branches work on a non-null response; each return inside
        // it leaves only check.
        fun check(data: YSResponse<StoreStatusBean>) {
            when (data.errcode) {
                509 -> {
                    val json = responseBody
                    val parseObject1: YSResponse<ServiceCloseResult>? = try {
                        JSON.parseObject(
                            json, StoreStatusServiceCloseType().type
                        )
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    AppConfig.session.serviceNotice = parseObject1?.result?.notice
                }

                20027, 200 -> {
                    if (AppConfig.session.isLoggedIn() || AppConfig.session.getUserId() != -1) {
                        AppConfig.session.logout()
                    }
                }

                0 -> {
                    if (data.result == null) {
                        // The bean is cleared before the throw, so a success code with no result
                        // leaves the fragment with no status, and the NullPointerException
                        // propagates out of invoke to its caller.
                        fragment.storeStatusBean = null
                        throw NullPointerException()
                    }
                    val statusBean = data.result
                    fragment.storeStatusBean = statusBean
                    val storeStatus = statusBean.status
                    // The status is published to ApiConfig before branching, so it is set even
                    // when the layout is later hidden. appVersionCode is the setup step that the menu
                    // (isProductionEnv: 3, set up), the banner and StoreManagementActivity read and write.
                    ApiConfig.appVersionCode = storeStatus

                    when (storeStatus) {
                        0 -> {
                            fragment.binding.ivSmartStoreStatusLayout.visibility = View.VISIBLE
                            // The expire icon needs all three conditions: a known available
                            // status, overdue equal to 1 and status above 1. For example, overdue
                            // 1 with status 2 swaps the icon, while status 1 keeps the current
                            // image.
                            if (LoginModel.getInstance()
                                    .getStoreAvailableStatus() != null && LoginModel.getInstance()
                                    .getStoreAvailableStatus()!!.overdue == 1 && LoginModel.getInstance().getStoreAvailableStatus()!!.status > 1) {
                                fragment.binding.ivSmartStoreStatus.setNormalImageResource(R.drawable.ic_smart_store_expire_icon)
                                return
                            }
                            return
                        }

                        // Statuses 1 and 2 use the same test but set a rotation image instead.
                        1, 2 -> {
                            fragment.binding.ivSmartStoreStatusLayout.visibility = View.VISIBLE
                            if (LoginModel.getInstance()
                                    .getStoreAvailableStatus() != null && LoginModel.getInstance()
                                    .getStoreAvailableStatus()!!.overdue == 1 && LoginModel.getInstance().getStoreAvailableStatus()!!.status > 1) {
                                fragment.binding.ivSmartStoreStatus.setNormalImageResource(R.drawable.ic_smart_store_expire_rotation)
                                return
                            }
                            return
                        }

                        else -> {
                            // The layout is hidden only when the store is expired, but
                            // getMineStoreInfo runs for every other status whether or not the
                            // layout was hidden.
                            if (LoginModel.getInstance()
                                    .isStoreExpired()
                            ) fragment.binding.ivSmartStoreStatusLayout.visibility = View.GONE
                            fragment.getMineStoreInfo()
                        }
                    }
                }

                else -> {
                    // This uses the same message precedence as the menu request: message, then
                    // errmsg, then empty text.
                    val exception = Exception(
                        "${
                            data.message ?: data.errmsg ?: ""
                        }"
                    )
                    Logger2.warn("获取门店状态异常" + data.errcode + ":" + exception.message)
                }
            }
        }
        when {
            data == null -> Logger2.warn("获取门店状态异常" + -1 + ":" + Exception("协议解析错误").message)
            else -> check(data)
        }
    }

}
