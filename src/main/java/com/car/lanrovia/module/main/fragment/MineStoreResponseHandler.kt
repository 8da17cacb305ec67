/*
 * Runs as a deferred action over an already parsed response and picks its work from the errcode.
 * Code 509 reparses the raw body as a service-close response and stores its notice in the session.
 * Code 0 caches the store company list as JSON in shared preferences, then hands the list to the
 * fragment. Codes 200 and 20027 may log the user out, and any other code is only logged. A null
 * parsed response is logged as a protocol parse error.
 */
package com.car.lanrovia.module.main.fragment

import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.StoreCompanyBean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.toJson
import com.talmedex.base.utils.SPUtils
import app.config.AppConfig

internal class MineStoreResponseHandler(
    private val data: YSResponse<Any>?,
    private val responseBody: String?,
    private val fragment: SmartStoreFragment
) : () -> Unit {

    override fun invoke() {
        if (null != data) {
            when {
                // The reparse is needed because data was parsed with an untyped result. If parsing
                // throws, response stays null and a null notice is stored.
                509 == data.errcode -> {
                    val tokenType =
                        MineServiceCloseResponseType().type
                    var response: YSResponse<Any>? = null
                    try {
                        response = JSON.parseObject<YSResponse<Any>>(
                            responseBody, tokenType
                        )
                    } catch (e: Exception) {
                        LogUtils.error("fromJson", e)
                    }
                    AppConfig.session().setServiceNotice(
                        (response?.result as ServiceCloseResult?)?.notice
                    )
                }
                // The branches are checked in order, so this one takes every code except 509, 200
                // and 20027. For example, errcode 0 reaches the inner cache-and-show branch, and
                // 404 is only logged.
                20027 != data.errcode && 200 != data.errcode -> {
                    when {
                        0 == data.errcode -> {
                            val list = data.result as ArrayList<StoreCompanyBean>?
                            SPUtils.getInstance().putString("KEY_STORE_LIST", list!!.toJson())
                            fragment.showStoreCompany(list)
                        }
                        else -> {
                            val errorCode: Int = data.errcode
                            LogUtils.error("errcode $errorCode", Exception(data.message ?: data.errmsg ?: ""))
                        }
                    }
                }
                else -> {
                    // Logout runs when isNotLoggedIn is true or when loginState is anything but
                    // -1.
                    if (AppConfig.session().isNotLoggedIn() || AppConfig.session().loginState() != -1) {
                        AppConfig.session().logout()
                    }
                }
            }
        } else {
            LogUtils.error("fromJson", Exception("协议解析错误"))
        }
    }

}
