/*
 * Runs through workOnUI after a logout reply is parsed and acts only on errcode 509. In that case
 * it parses the raw reply text again with a ServiceCloseResult payload and passes the notice to
 * the app session's showServiceClose.
 */
package app.login.model

import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import app.config.AppConfig
import app.log2.LogUtils

class ServiceCloseHandler(
    private val response: YSResponse<String>?,
    private val text: String?,
) : Function0<Unit> {
    override fun invoke() {
        // A null response means the first parse failed; the handler returns without any visible
        // effect.
        if (response == null) {
            val exception = Exception("协议解析错误")
            return
        }
        when (response.errcode) {
            // service closed
            509 -> {
                // The first parse typed the result as String, so the raw text is parsed again to
                // read the ServiceCloseResult fields.
                val serviceCloseResponse: YSResponse<ServiceCloseResult>? =
                    try {
                        JSON.parseObject<YSResponse<ServiceCloseResult>>(
                            text, LogoutServiceCloseType().type)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", "$e")
                        // On a second parse failure the result becomes null, and showServiceClose
                        // is still called with a null notice.
                        null
                    }
                val session = AppConfig.session()
                session.showServiceClose(serviceCloseResponse?.result?.notice)
            }
            else -> {
            }
        }
    }
}
