/*
 * Acts on a parsed YSResponse<String> reply by its errcode as the workOnUI handler. Code 509
 * re-parses the kept JSON for a service-close notice. Codes 20027 and 200 log the session out.
 * Code 0 posts the result to changeStatusResult, and other codes show an error message.
 */
package com.car.lanrovia.smartStore

import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import logger.Logger2

class SetOrderStatusResultCallback(
    private val response: YSResponse<String>?,
    private val json: String?,
    private val viewModel: AddNewAppointmentViewModel
) : Function0<Unit> {

    override fun invoke() {
        if (response == null) {
            // the parse error is only reported to the user, not thrown
            Exception("协议解析错误")
            Logger2.showMessage("修改项目详情出错")
            return
        }

        // A missing errcode makes the subject null, which also falls into the else branch.
        when (response.errcode?.toInt()) {
            509 -> {
                // Re-parses with ServiceCloseResult as the result type; a failed parse passes null
                // to showNotice.
                val type = ServiceCloseResponseTypeToken().type
                val j = try {
                    JSON.parseObject<YSResponse<ServiceCloseResult>>(json, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.session.showNotice(j?.result?.notice)
            }
            20027, 200 -> {
                // Logout runs only while the session looks active: logged in, or userId other than
                // -1.
                if (AppConfig.session.isLoggedIn()
                    || AppConfig.session.userId != -1
                ) {
                    AppConfig.session.logout()
                }
            }
            0 -> {
                val result = response.result
                // Null and non-null results are both posted, so readers of changeStatusResult must
                // handle null.
                if (result == null) {
                    viewModel.changeStatusResult.postValue(null)

                } else {
                    viewModel.changeStatusResult.postValue(result)
                }
            }
            else -> {
                // the error code may be missing; the error itself is only reported to the user
                response.errcode?.toInt()
                Exception(response.message ?: response.errmsg ?: "")
                Logger2.showMessage("修改项目详情出错")
            }
        }
    }
}
