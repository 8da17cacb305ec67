/*
 * Handles a parsed response by branching on its errcode, checked in the same order as the store
 * list handler. Code 509 reparses the raw body for a service-close notice and stores it in the
 * session. Code 0 asks the fragment to initialise its store info. Codes 200 and 20027 may log the
 * user out, while other codes and a null response only produce a warning.
 */
package com.car.lanrovia.module.main.fragment

import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import app.config.AppConfig
import logger.Logger2 as Logger

internal class ResponseHandlerAction(
    private val data: YSResponse<Any>?,
    private val responseBody: String?,
    private val fragment: SmartStoreFragment
) : () -> Unit {

    override fun invoke() {
        if (null != data) {
            when {
                // If the reparse throws, response stays null and a null notice is stored.
                509 == data.errcode -> {
                    val tokenType = ServiceCloseResponseType().type
                    var response: YSResponse<Any>? = null

                    try {
                        response = JSON.parseObject<YSResponse<Any>>(responseBody, tokenType)
                    } catch (e: Exception) {
                        LogUtils.error("fromJson", e)
                    }
                    AppConfig.session().setServiceNotice(
                        (response?.result as ServiceCloseResult?)?.notice
                    )
                }
                20027 != data.errcode && 200 != data.errcode -> {
                    when {
                        0 == data.errcode -> {
                            fragment.initStoreInfo()
                        }
                        else -> {
                            val errorCode: Int = data.errcode
                            Logger.warn("申请试用异常${errorCode}:${Exception(data.message ?: data.errmsg ?: "").message}")
                        }
                    }
                }
                else -> {
                    // Logout runs when the session reports not logged in or has a loginState other
                    // than -1.
                    if (AppConfig.session().isNotLoggedIn() || AppConfig.session().loginState() != -1) {
                        AppConfig.session().logout()
                    }
                }
            }
        } else {
            Logger.warn("申请试用异常-1:${Exception("协议解析错误").message}")
        }
    }

}
