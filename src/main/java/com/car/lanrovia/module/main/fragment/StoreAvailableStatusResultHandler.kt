/*
 * Acts on a parsed availability response according to its errcode. Null data is logged and
 * ignored. For 509 the raw text is reparsed as a ServiceCloseResult and its notice is stored in
 * the session. For 20027 or 200 the session is logged out if it is logged in or its login state is
 * not -1. For 0 logout() stores the result and refreshes the fragment. Any other code is logged.
 */
package com.car.lanrovia.module.main.fragment

import app.log2.LogUtils
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.SPUtils
import app.config.AppConfig
import logger.Logger2

/**
 *  门店可用，或门店不可用的处理逻辑
 * */
class StoreAvailableStatusResultHandler(
    private val data: YSResponse<StoreAvailableStatusBean>?,
    private val responseBody: String?,
    private val fragment: SmartStoreFragment
) : Function0<Unit> {
    override fun invoke() {
        if (data == null) {
            // Since data is null here, the -1 fallback is always the code that is logged.
            Logger2.warn(
                "获取门店可用状态${data?.errcode ?: -1}:${Exception("协议解析错误").message}"
            )
            return
        }
        when (data.errcode) {
            509 -> {
                // A parse failure leaves dataH null, so a null notice is then stored.
                val dataH = try {
                    JSON.parseObject<YSResponse<ServiceCloseResult>>(
                        responseBody,
                        ServiceCloseTypeToken().type
                    )
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.session().setServiceCloseNotice(dataH?.result?.notice)
            }

            20027, 200 -> {
                if (AppConfig.session().isLogin() || AppConfig.session().getLoginState() != -1) {
                    AppConfig.session().logout()
                }
            }

            0 -> {
                logout(data)
            }

            else -> {
                // The logged text falls back from message to errmsg and then to an empty string.
                Logger2.warn(
                    "获取门店可用状态${data.errcode!!}:${Exception(data.message ?: data.errmsg ?: "").message}"
                )
            }
        }
    }

    /**
     * Stores result in LoginModel and under "KEY_STORE_STATUS", then refreshes the view. When
     * result is null nothing is stored, but the view is still refreshed.
     */
    private fun logout(data: YSResponse<StoreAvailableStatusBean>) {
        val result = data.result
        if (result == null) {
            workOnUI(
                handler = UpdateStoreStatusViewAction(fragment),
            )
            return
        }

        LoginModel.factory.getInstance().setStoreAvailableStatus(result)
        SPUtils.getInstance().putInt("KEY_STORE_STATUS", result.status)

        workOnUI(
            handler = UpdateStoreStatusViewAction(fragment)
        )
    }
}
