package com.car.lanrovia.smartStore

import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.BookFixCarInfo
import com.google.gson.reflect.TypeToken
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import logger.Logger2

/** Keeps the generic type so the plate lookup parses as BookFixCarInfo. */
class BookInfoResponseType : TypeToken<YSResponse<BookFixCarInfo>>()

/** Error callback of the plate lookup: the same message whatever the errcode. */
class BookInfoErrorHandler(private val response: YSResponse<*>?) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Logger2.toast("根据车牌号获取预约信息出错")
    }
}

/** Runs when the plate lookup throws: logs the exception and shows the lookup error. */
class BookInfoExceptionHandler(private val exception: Exception) : () -> Unit {
    override fun invoke() {
        LogUtils.info("HTTP==LOG", exception.toString())
        Logger2.toast("根据车牌号获取预约信息出错")
    }
}

/**
 * Handles the plate lookup's reply as AddNewAppointmentViewModel.getBookInfoByCarNumber does:
 * 509 shows the service-closed notice, 20027/200 end the session, 0 posts the bookings (null when
 * the plate has none) to bookFixCarInfo.
 */
class BookInfoSuccessHandler(
    private val response: YSResponse<*>?,
    private val json: String?,
    private val viewModel: AddNewAppointmentViewModel
) : () -> Unit {
    override fun invoke() {
        if (response == null) {
            Logger2.toast("根据车牌号获取预约信息出错")
            return
        }
        when (response.errcode) {
            509 -> {
                val closed: YSResponse<ServiceCloseResult>? = try {
                    JSON.parseObject(json, object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.getSession().showServiceCloseNotice(closed?.result?.notice)
            }
            20027, 200 -> if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getUserId() != -1) {
                AppConfig.getSession().logout()
            }
            0 -> viewModel.bookFixCarInfo.postValue(response.result as BookFixCarInfo?)
            else -> Logger2.toast("根据车牌号获取预约信息出错")
        }
    }
}
