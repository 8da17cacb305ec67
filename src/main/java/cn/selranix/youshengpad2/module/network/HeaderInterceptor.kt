/*
 * Wraps each outgoing OkHttp request in a new builder, adds an x-access-token header holding the
 * current login token, then sends it on.
 */
package cn.selranix.youshengpad2.module.network

import app.login.model.LoginModel
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("x-access-token", LoginModel.factory.getInstance().getLoginToken()).build()
        return chain.proceed(request.build())
    }

}
