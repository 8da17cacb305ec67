/*
 * A Function1<Exception, Unit> that forwards the exception message to an optional string callback.
 * A null message is replaced by the R.string.http_json_failed text, and nothing happens when
 * callback is null.
 */
package app.login.model

import com.car.lanrovia.R
import com.car.lanrovia.module.user_center.login.entity.LoginEntity
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.extend.resourceString

class LoginErrorCallback(
    private val response: YSResponse<LoginEntity>?,
    private val callback: ((String) -> Unit)?,
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {

        when(response?.errcode) {
            else -> {
            }
        }

        callback?.invoke(it.message ?: resourceString(R.string.http_json_failed))
    }


}
