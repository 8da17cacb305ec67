/*
 * Turns a parsed YSResponse<ArticleResultBean> into UI effects by checking in a fixed order: a
 * null response, errcode 509, 20027 or 200, any other non-zero code, then success. The raw
 * responseBody is kept so the 509 case can parse it again as a service-close notice. Only errcode
 * 0 reaches articleResultLiveData. Every other case toasts, logs, shows a notice or may log out.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ArticleResultBean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.utils.ToastUtil
import app.log2.LogUtils
import app.config.AppConfig
import logger.Logger2

class ArticleResultResponseHandler(
    private val response: YSResponse<ArticleResultBean>?,
    private val responseBody: String,
    private val viewModel: ArticleReleaseViewModel
) : (() -> Unit) {
    override fun invoke() {
        if (response == null) {
            val server = response?.errcode ?: -1
            val exception = Exception("协议解析错误")
            ToastUtil.toastText(exception.message)
            Logger2.error("请求错误" + server + exception.message)
            return
        }

        // 509: the server sent a service-close notice
        if (response?.errcode == 509) {
            // If this second parse fails, showServiceCloseNotice still runs with a null notice.
            val serviceCloseType = ServiceCloseType().type
            val serviceClose = try {
                JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, serviceCloseType)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            AppConfig.getInstance().showServiceCloseNotice(serviceClose?.result?.notice)
            return
        }

        if (response?.errcode == 20027 || response?.errcode == 200) {
            // Logout happens only if the user is logged in or the user id is not -1; otherwise the
            // code is ignored.
            if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getUserId() != -1) {
                AppConfig.getInstance().logout()
            }
            return
        }

        if (response?.errcode != 0) {
            val server: Int = response.errcode
            // The message falls back from message to errmsg to an empty string.
            val exception = Exception(response?.message ?: response?.errmsg ?: "")
            ToastUtil.toastText(exception.message)
            Logger2.error("请求错误" + server + exception.message)
            return
        }

        if (response?.result == null) {
            viewModel.articleResultLiveData.postValue(null)
            return
        }
        viewModel.articleResultLiveData.postValue(response?.result)
    }
}
