/*
 * Adapts a string result to the listener. Only exactly "success" reports true; any other value
 * reports false.
 */
package app.login.model

import app.login.model.LoginModel.UserInfoRefreshListener

class RefreshResultCallback(
    private val listener: UserInfoRefreshListener?,
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        listener?.onRefreshUserInfo("success" == result)
    }
}
