/*
 * The onError handler LogoutRequest passes to workOnUI. It holds the parsed logout response,
 * possibly null, and switches on its errcode.
 */
package app.login.model

import com.lanrovia.interfaces.response.YSResponse

class LogoutErrcodeChecker(
    private val response: YSResponse<String>?,
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {

        when(response?.errcode) {

            else -> {
            }
        }
    }


}
