/*
 * Posts a company-list request over a blocking OkHttp call and turns the reply into callbacks.
 * invokeSuspend builds the body, adds headers, picks a client and parses the JSON as a YSResponse
 * of CompanyInfo items. On success the list goes to LoginModel.getCompanyList and whenFinish runs.
 * HTTP failure, a missing body, a parse failure, a nonzero errcode, a null result or an exception
 * from the model all end in whenError.
 */
package app.login.model

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.CompanyInfo
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("FunctionName")
internal class MineStoreCompanyRequest(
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
	val model: LoginModel,
	val whenFinish: ((String) -> Unit)?
) {

	/**
	 * The body is chosen by checking data before params. A null data posts params, or an empty
	 * map, through getReqData. A RequestBody is sent unchanged. Any other object is wrapped in
	 * YSReqData and signed.
	 */
	fun invokeSuspend() {
		try {
			val request = Request.Builder().url(url)
			when {
				data == null && params != null -> {
					// Writes into the caller's map: a url such as .../saas/company/list sets the
					// flag to true, and any url without saas/ sets it to false.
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
					// Signs reqData before it is serialized below.
					RequestSigner.sign(reqData, info)
					LogUtils.log(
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
				// A supplied callFactory takes priority over isEncode; without one, isEncode
				// selects the encryption client.
				callFactory != null -> callFactory.newCall(request.build()).execute()
				isEncode -> getOkhttpEncryption().newCall(request.build()).execute()
				else -> getOkhttp().newCall(request.build()).execute()
			}

			LogUtils.log("HTTP==LOG", "method：${response.request.method}")
			LogUtils.log("HTTP==LOG", "url：$url")
			response.request.headers.forEach {
				LogUtils.log("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
			}

			// The response is closed here because its body is never read; whenError then runs on
			// the calling thread rather than through workOnUI.
			if (!response.isSuccessful) {
				response.close()
				val exception = Exception("NetWorkException")
				whenError?.invoke("success")
				return
			}

			if (response.body == null) {
				whenError?.invoke("success")
				return
			}


			// string() reads the whole body and closes it, so the text can be read only once.
			val responseBody = response.body?.string()
			val ysResponse = try {
				// fastjson parses using the generic Type captured by the Gson token; a malformed
				// body becomes null instead of throwing.
				JSON.parseObject<YSResponse<ArrayList<CompanyInfo>>>(
					responseBody,
					StoreListResponseType().type
				)
			} catch (e: Exception) {
				LogUtils.error("fromJson", e.toString())
				null
			}

			LogUtils.log("HTTP==LOG", "responseBody = $responseBody")
			LogUtils.log("HTTP==LOG", "data = ${ysResponse.toJson()}")

			workOnUI(error = {
				val errcode = ysResponse?.errcode?.toInt()
				whenError?.invoke("success")
			}, scope = scope, work = {
				if (ysResponse == null) {
					whenError?.invoke("success")
					return@workOnUI
				}
				when (ysResponse.errcode?.toInt()) {
					0 -> {
						val result = ysResponse.result
						if (result == null) {
							whenError?.invoke("success")
							return@workOnUI
						}
						// A non-null return from the model counts as failure and is logged.
						val e = model.getCompanyList(result)
						if (e != null) {
							LogUtils.error("getCompanyList", e.stackTraceToString())
							whenError?.invoke("success")
							return@workOnUI
						}
						whenFinish?.invoke("success")
					}
					else -> whenError?.invoke("success")
				}
			})

		} catch (e: Exception) {
			// Any exception from building, executing or reading the call is logged and reported
			// through workOnUI.
			workOnUI(scope = scope, work = {
				LogUtils.error("HTTP==LOG", e.toString())
				whenError?.invoke("success")
			})
		}
	}

	private class StoreListResponseType :
		TypeToken<YSResponse<ArrayList<CompanyInfo>>>()
}
