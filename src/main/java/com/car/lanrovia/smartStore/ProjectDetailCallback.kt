/*
 * Handles a project-detail YSResponse when invoked, with the same errcode rules as the
 * customer-status flow: 509 shows a service-close notice parsed from the raw body, 20027 or 200
 * log out, 0 posts the result to model.mDetailBean, and anything else, or a null response, shows
 * an error toast. responseBody must be the raw JSON of the same response, because only the 509
 * branch reads it.
 */
package com.car.lanrovia.smartStore

import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.NewProjectDetailBean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken

class ProjectDetailCallback(
    private val response: YSResponse<*>?,
    private val responseBody:String?,
    private val model: AddNewAppointmentViewModel
)
    : () -> Unit {
        override fun invoke() {
            if(this.response == null){
                Logger2.showToast("获取项目详情出错")
                return
            }
            val errcode = this.response?.errcode
            if (errcode == 509) {
                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type.let {
                    var ysCloseResponse: YSResponse<ServiceCloseResult>? = try {
                        JSON.parseObject(this.responseBody, it)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    AppConfig.session().showNotice(ysCloseResponse?.result?.notice)
                }
            } else if (errcode == 20027 || errcode == 200) {
                if (AppConfig.session().isLoggedIn() || AppConfig.session().userId != -1) {
                    AppConfig.session().logout()
                }
            } else if (errcode == 0) {
                // The cast expects result to already be a NewProjectDetailBean, as parsing with
                // ProjectDetailTypeToken would give; any other non-null type throws
                // ClassCastException.
                val bean = this.response?.result as NewProjectDetailBean?

                if (bean != null){
                    model.mDetailBean.postValue(bean)
                }else{
                    model.mDetailBean.postValue(null)
                }
            } else {
                Logger2.showToast("获取项目详情出错")
            }
        }

    }
