/*
 * A Function0 that logs the captured exception under the HTTP==LOG tag at info level.
 */
package app.login.model

import app.log2.LogUtils

class LogoutErrorLogger(
    private val e: Exception,
) : Function0<Unit> {
    override fun invoke() {
        LogUtils.info("HTTP==LOG", "$e")
    }
}
