/*
 * Applies a parsed counterparts response to HomeFragment, branching on errcode. A null response,
 * or a code other than 0, 509, 20027 and 200, only calls update. Code 509 stores a service-close
 * notice and 20027/200 may log out; both return without calling update. Code 0 replaces the
 * adapter list and then calls update.
 */
package com.car.lanrovia.module.main.fragment

import app.config.AppConfig
import app.log2.LogUtils

import com.alibaba.fastjson.JSON
import com.car.lanrovia.module.main.entity.CounterPartsInfo
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class CounterPartsResponseHandler(
    private val data: YSResponse<CounterPartsInfo>?,
    private val responseBody: String,
    private val homeFragment: HomeFragment, homeFragment1: HomeFragment
) :
    () -> Unit {
    override fun invoke() {
        val datas = data

        if(datas == null){
            Exception("协议解析错误")
            homeFragment.update()
            return
        }
        // 509: responseBody is parsed again with fastjson as YSResponse<ServiceCloseResult>; a
        // parse failure is logged and the notice is then set to null.
        if (data?.errcode?.toInt() == 509) {
            run {
                val serviceCloseType =
                    object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                val serviceCloseResponse: YSResponse<ServiceCloseResult>?
                serviceCloseResponse =
                    try {
                        JSON.parseObject(responseBody, serviceCloseType)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                AppConfig.getInstance().setAppServiceCloseNotice(serviceCloseResponse?.result?.notice)
            }
            return@invoke
        }
        // 20027 and 200 say the server holds no valid login: a session still kept here is logged
        // out. The list is left unchanged.
        if (data?.errcode?.toInt() == 20027 ||
            data?.errcode?.toInt() == 200
        ) {
            // A leftover user id other than -1 is enough to log out, even when isLogin is false.
            if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getUserId() != -1) {
                // 当前是关闭状态,通知更新服务器开放状态
                AppConfig.getInstance().logout()
            }
            return
        }
        if (data?.errcode?.toInt() != 0) {
            Exception(data?.message ?: data?.errmsg ?: "")
            datas.errcode.toInt()
            homeFragment.update()
            return
        }
        val value: CounterPartsInfo? = data?.result
        // Code 0: counterInit is set, and the list is cleared and refilled from result.list; a
        // null result or null list leaves it empty.
        if(value == null){
            homeFragment.counterInit = true
            homeFragment.counterpartsAdapter.list.clear()
            homeFragment.counterpartsAdapter.list.addAll(ArrayList())
        } else{
            homeFragment.counterInit = true
            homeFragment.counterpartsAdapter.list.clear()
            homeFragment.counterpartsAdapter.list.addAll(value.list ?: ArrayList())
        }
        homeFragment.update()
    }
}
