/*
 * Deferred failure callback for the OBD list refresh: when invoked it logs the captured exception
 * twice and reports false to the listener, if any.
 */
package app.login.model

import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel.UserInfoRefreshListener

class ObdListFailureHandler(
    private val e: Exception,
    private val errorListener: UserInfoRefreshListener?
) : () -> Unit {

    override fun invoke() {
        LogUtils.info("HTTP==LOG", e.toString())
        Logger2.log("LoginModel", "refreshObdList error ${e.message}")
        errorListener?.onRefreshUserInfo(false)
    }
}
