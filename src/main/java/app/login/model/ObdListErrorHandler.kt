/*
 * Reports a failed OBD list refresh by logging the exception's message under the LoginModel tag
 * and telling the listener, if one is set, that the refresh failed.
 */
package app.login.model

import logger.Logger2
import app.login.model.LoginModel.UserInfoRefreshListener
import com.car.lanrovia.module.user_center.login.entity.ObdEntity
import com.lanrovia.interfaces.response.YSResponse

class ObdListErrorHandler(
    private val data: YSResponse<ObdEntity>?,
    private val successListener: UserInfoRefreshListener?
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        Logger2.log("LoginModel", "refreshObdList error ${error.message}")
        successListener?.onRefreshUserInfo(false)
    }
}
