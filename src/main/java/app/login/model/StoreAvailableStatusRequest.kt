/*
 * Fetches a store's availability status over a blocking OkHttp call and applies the reply to
 * LoginModel, the session and shared preferences. invokeSuspend builds and sends the request, then
 * parses a YSResponse of StoreAvailableStatusBean. It passes that response to workOnUI, wrapped in
 * nested callable classes that carry the captured values and callbacks. OnRequestException covers
 * thrown exceptions and HTTP failures. OnRequestError is the catch path, and OnResponseHandler
 * branches on errcode.
 */
package app.login.model

import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("FunctionName")
internal class StoreAvailableStatusRequest(
	val url: String,
	val data: Any?,
	val params: HashMap<String, Any?>?,
	val info: LoginInfo,
	val isEncode: Boolean,
	val publicKey: String,
	val headers: Map<String, String>,
	val callFactory: OkHttpClient?,
	val scope: CoroutineScope,
	val whenError: ((String) -> Unit)?,
	val whenFinish: ((String) -> Unit)?,
	val model: LoginModel
) {

	/**
	 * The body is chosen by checking data before params. A null data posts params, or an empty
	 * map, through getReqData. A RequestBody goes out unchanged. Anything else is wrapped in
	 * YSReqData and signed, then XXTea-encoded with publicKey or sent as plain JSON.
	 */
	fun invokeSuspend() {
		try {
			val request = Request.Builder().url(url)
			when {
				data == null && params != null -> {
					// Writes into the caller's map; for example, a url such as
					// .../saas/store/status gives isStoreId = true.
					params["isStoreId"] = url.contains("saas/")
					val body = getReqData(params, info, isEncode, publicKey).toRequestBody()
					request.post(body)
				}

				data == null && params == null -> {
					val body = getReqData(HashMap(), info, isEncode, publicKey).toRequestBody()
					request.post(body)
				}

				data is RequestBody -> {
					request.post(data)
				}

				data != null && data !is RequestBody -> {
					val reqData = YSReqData<Any?>().also { it.data = data }
					RequestSigner.sign(reqData, info)
					LogUtils.trace(
						"HTTP==LOG",
						"getReqData 加密前的数据${
							JSON.toJSONString(
								reqData
							)
						}"
					)
					val body: RequestBody = if (isEncode) {
						// 加密
						XXTea.encodeReqData(reqData, publicKey).toRequestBody()
					} else {
						// 不加密
						reqData.toJson().toRequestBody()
					}
					request.post(body)
				}
			}
			headers.forEach {
				request.addHeader(it.key, it.value)
			}
			val response = when {
				// A given callFactory takes priority; otherwise isEncode picks the encryption
				// client over the default one.
				callFactory != null -> callFactory.newCall(request.build()).execute()
				isEncode -> getOkhttpEncryption().newCall(request.build()).execute()
				else -> getOkhttp().newCall(request.build()).execute()
			}

			LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
			LogUtils.trace("HTTP==LOG", "url：$url")
			response.request.headers.forEach {
				LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
			}

			// The response is closed and the failure is reported via workOnUI, whereas the
			// missing-body case below calls whenError directly.
			if (!response.isSuccessful) {
				response.close()
				val exception = Exception("NetWorkException")
				workOnUI(scope = scope, handler = OnRequestException(exception, whenError))
				return
			}

			if (response.body == null) {
				whenError?.invoke("success")
				return
			}


			// string() consumes and closes the body; the same text is kept for a second parse on
			// errcode 509.
			val responseBody = response.body?.string()
			// A parse failure yields null, which OnResponseHandler turns into whenError.
			val ysResponse = try {
				JSON.parseObject<YSResponse<StoreAvailableStatusBean>>(
					responseBody,
					StoreAvailableStatusType().type
				)
			} catch (e: Exception) {
				LogUtils.error("fromJson", e)
				null
			}

			LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
			LogUtils.trace("HTTP==LOG", "data = ${ysResponse.toJson()}")

			// OnRequestError is passed as the catch argument and OnResponseHandler as the handler,
			// both run under scope.
			workOnUI(
				`catch` = OnRequestError(ysResponse, whenError),
				scope = scope,
				handler = OnResponseHandler(ysResponse, responseBody, whenError, whenFinish, model),
			)
		} catch (e: Exception) {
			workOnUI(scope = scope, handler = OnRequestException(e, whenError))
		}
	}

	private class StoreAvailableStatusType :
		TypeToken<YSResponse<StoreAvailableStatusBean>>()

	/**
	 * Logs the exception and calls whenError; used both for thrown exceptions and for a
	 * non-successful HTTP status.
	 */
	private class OnRequestException(
		private val e: Exception,
		private val whenError: ((String) -> Unit)?
	) : () -> Unit {
		override fun invoke() {
			LogUtils.error("HTTP==LOG", e)
			whenError?.invoke("success")
		}
	}

	/**
	 * Logs the exception handed over on workOnUI's catch path and reports it through whenError.
	 */
	private class OnRequestError(
		private val ysResponse: YSResponse<StoreAvailableStatusBean>?,
		private val whenError: ((String) -> Unit)?
	) : (Exception) -> Unit {
		override fun invoke(e: Exception) {
			val errcode = ysResponse?.errcode?.toInt()
			LogUtils.error("HTTP==LOG", e)
			whenError?.invoke("success")
		}
	}

	private class OnResponseHandler(
		private val ysResponse: YSResponse<StoreAvailableStatusBean>?,
		private val responseBody: String?,
		private val whenError: ((String) -> Unit)?,
		private val whenFinish: ((String) -> Unit)?,
		private val model: LoginModel
	) : () -> Unit {
		override fun invoke() {
			if (ysResponse == null) {
				val e = Exception("协议解析错误")
				whenError?.invoke("success")
				return
			}
			// Outcomes by errcode: 0 stores the status and calls whenFinish, 20027 and 200 may log
			// the session out, and 509 records the service-close notice. A null or any other code
			// calls whenError. The 20027, 200 and 509 branches call neither callback.
			when (ysResponse.errcode?.toInt()) {
				0 -> {
					val result = ysResponse.result
					if (result != null) {
						model.setStoreAvailableStatus(result)
						// Reads the status back from the model just set and saves its int status
						// under KEY_STORE_STATUS; whenFinish below runs even when result is null.
						SPUtils.getInstance().putInt("KEY_STORE_STATUS", model.getStoreAvailableStatus()!!.status)
					}
					whenFinish?.invoke("success")
				}
				20027, 200 -> {
					// Logout happens only if the session is logged in or still holds a storeId
					// other than -1.
					if (AppConfig.getSession().isLogin || AppConfig.getSession().storeId != -1) {
						AppConfig.getSession().logout()
					}
				}
				509 -> {
					val serviceCloseResponse = try {
						// Reparses the raw text as a ServiceCloseResult response; if that fails,
						// the notice is set to null.
						JSON.parseObject<YSResponse<ServiceCloseResult>>(
							responseBody,
							ServiceCloseType().type
						)
					} catch (e: Exception) {
						LogUtils.error("fromJson", e)
						null
					}
					AppConfig.getSession().serviceCloseNotice = serviceCloseResponse?.result?.notice
				}
				else -> {
					val e = Exception(ysResponse.message ?: ysResponse.errmsg ?: "")
					whenError?.invoke("success")
				}
			}
		}

		/**
		 * Captures the generic type used for the 509 reparse.
		 */
		private class ServiceCloseType : TypeToken<YSResponse<ServiceCloseResult>>()
	}

}
