/*
 * Drives Mitsubishi coding through Lua function jobs: reading the VIN, reading and writing module
 * code data, clearing DTCs and restoring backups. A coding request follows a fixed chain: read
 * code data into moduleDataList, upload that read as a server backup, build patched copies with
 * applyModifications, write them with a write job, and replace the cache only if the write
 * succeeds. isSupported and getReadValue compare requested byte values against moduleDataList, so
 * they report false or -1 until a successful read has filled it. Job results arrive in
 * companion-object handlers that take the center explicitly and forward success, error type,
 * message and code to the caller's OperationCallback.
 */
package app.telvitix

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import app.api.ApiConfig
import backup.BackupManager
import callback.ConfigProvider
import callback.OperationCallback
import callback.ProgressCallback
import app.vehicle.CodingNameCache
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.data.OperationData
import com.lanrovia.interfaces.data.UploadRecordsData
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.util.JsonUtil
import com.talmedex.base.utils.StringUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import com.talmedex.core.R
import com.talmedex.core.bmwmodel.model.BackupModel
import com.talmedex.core.bmwmodel.model.BackupModel.BackupDataDetailInfo
import com.talmedex.core.bmwmodel.model.BackupModel.BackupOrderInfo
import com.talmedex.core.bmwmodel.model.CodingModel
import com.talmedex.core.lua.YSLuaManager
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobParam
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonClearDTCFunctionJobResult
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobResult
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadVinFunctionJobParam
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonReadVinFunctionJobResult
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobParam
import com.talmedex.core.lua.job.YSBaseFunctionJobModel.YSCommonWriteCodeDataFunctionJobResult
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonModuleData
import com.talmedex.core.lua.job.YSBaseJobModel.YSCommonModuleForRead
import com.talmedex.core.lua.job.base.YSBaseFunctionJob
import com.talmedex.core.lua.job.info.YSMitsubishiJobInfo
import com.talmedex.core.lua.job.type.YSMitsubishiJobType
import com.talmedex.core.lua.model.YSCommonByteParamForCode
import com.talmedex.core.lua.model.YSCommonModuleParamForCode
import app.api.RequestSigner
import app.config.AppConfig
import app.dialog2.DialogHelper
import kotlinx.coroutines.launch
import app.log2.LogUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.util.ArrayList
import java.util.HashMap

class MitsubishiCenter : BaseTelviTix(),JobController {
    /**
     * Module data from the last successful read, or from the last successful write via
     * cacheOnSuccess. Each successful read clears and refills it. While it is empty, isSupported
     * returns false and getReadValue returns -1.
     */
    private val moduleDataList = ArrayList<YSCommonModuleData>()

    /**
     * Only logs; the context is not stored.
     */
    override fun init(context: Context?) {
        LogUtils.info("MitsubishiCenter", "setContext：context = $context")
    }

    override fun readCarInfo(callback: OperationCallback?) {
        LogUtils.info("MitsubishiCenter", "startConnect：callBack = $callback")

        // No param is set on the VIN job. onReadVinResult stores the VIN on success and always
        // sets hasDeductionFlag.
        val job = YSBaseFunctionJob(
            YSMitsubishiJobInfo(YSMitsubishiJobType.YSMitsubishiReadVinFunctionJob),
            YSCommonReadVinFunctionJobResult::class.java,
            YSCommonReadVinFunctionJobParam::class.java
        )

        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            onReadVinResult(this, callback, result)
        }
    }

    override fun getDataCache(): ConfigProvider? {
        LogUtils.info("MitsubishiCenter", "getBMWVOCommand：")

        // No config provider is offered for this brand.
        return null
    }

    /**
     * True only when every byte parameter of the coding detail already matches the cached read
     * data under its mask. With a read byte of 0x5A, mask 0x0F and value 0x0A, 0x5A and 0x0F gives
     * 0x0A, which equals 0x0A and 0x0F, so that byte matches. A value of 0x03 would give 0x03 and
     * make the result false.
     */
    override fun isSupported(id: Int): Boolean {
        LogUtils.info("MitsubishiCenter", "checkCodingName：id = $id")



        // With no read data every lookup would return -1, so the method returns early.
        if (moduleDataList.isEmpty()) {
            return false
        }

        // An id with no cached detail is treated as unsupported.
        val param = CodingNameCache.getInstance().getParamDetail(id)
            ?: return false

        val list = ArrayList<CodingModel.CodingNameParamDetail>()
        list.add(param)

        // The single detail is wrapped in a list because buildWriteBlockParams takes a list. An
        // empty result means there is no byte to compare, which counts as unsupported.
        val commonModuleParam = buildWriteBlockParams(list)
        if (commonModuleParam.isEmpty()) {
            return false
        }

        for (module in commonModuleParam) {

            for ((key, blockParam) in module.blocks) {
                for (blockParamParam in blockParam.params) {
                    val localVal: Int = getReadValue(module.id, key, blockParamParam.index)
                    // A negative value means the module or block was not read, or the block is
                    // shorter than the byte index needs.
                    if (localVal < 0) {
                        return false
                    }

                    if ((localVal and blockParamParam.mask) != (blockParamParam.value and blockParamParam.mask)) {
                        return false
                    }
                }
            }
        }
        // Reached only when every byte of every block matched.
        return true
    }

    override fun reset() {
        LogUtils.info("MitsubishiCenter", "reset：")
        super.reset()
    }
    override fun onFinish(callback: OperationCallback?) {
        LogUtils.info("MitsubishiCenter", "clearDTCOneKey：callBack = $callback")

        // The base finish runs first. The clear that follows passes false, so it shows no result
        // dialog and the callback receives only isSuccess.
        super.onFinish(callback)

        startClearDtc(false, callback)
    }

    override fun execute(data: OperationData?, callback: OperationCallback?) {
        LogUtils.info("MitsubishiCenter", "doOperationWithData：" +
                " data = $data commandCallBack = $callback")

        // The branch is chosen from functionLogicId after setOperation(data) has run. Ids that
        // match no branch show the not-supported tip.
        setOperation(data)

        when (functionLogicId) {
            "1890001" -> {
                ensureOperation {
                    // Runs inside ensureOperation. The clear starts after a 500 ms delay and
                    // reports through recordError.
                    delayedClearDtc(this, callback)
                }
            }
            "1890002" -> {
                // These branches pass data on to the app session with mode 1, 2 or 3. The last two
                // ids both use mode 3.
                AppConfig.getAppSession().sendOperationMode(data, 1)
            }
            "1890003" -> {
                AppConfig.getAppSession().sendOperationMode(data, 2)
            }
            "1890004" -> {
                AppConfig.getAppSession().sendOperationMode(data, 3)
            }
            "1890005" -> {
                AppConfig.getAppSession().sendOperationMode(data, 3)
            }
            "1890006" -> {
                ensureOperation { stopSession() }
            }
            else -> {
                DialogHelper.showNonSupportTip()
            }
        }
    }

    override fun applyCoding(
        data: List<CodingModel.CodingNameParamDetail>?,
        remark: String?,
        funcDetails: List<UploadRecordsData.ThirdFunctionData?>?,
        callback: OperationCallback?
    ) {
        
        LogUtils.info(
            "MitsubishiCenter", "writeHiddenData：" +
                    "param = $data " +
                    "remark = $remark " +
                    "funcDetails = $funcDetails " +
                    "callBack= $callback"
        )

        // The read job is limited to what buildReadCodeParam derives from the requested details.
        // funcDetails is only logged. onReadCodeForHidden continues the read, upload, patch and
        // write chain.
        val job = YSBaseFunctionJob(
            YSMitsubishiJobInfo(YSMitsubishiJobType.YSMitsubishiReadCodeDataFunctionJob),
            YSCommonReadCodeDataFunctionJobResult::class.java,
            YSCommonReadCodeDataFunctionJobParam::class.java
        )

        job.param = buildReadCodeParam(data)

        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            onReadCodeForHidden(this, remark, callback, data, result)
        }
    }

    override fun applyCodingBatch(
        data: List<CodingModel.CodingNameParamDetail>?,
        remark: String?,
        funcDetails: List<UploadRecordsData.ThirdFunctionData?>?,
        callback: OperationCallback?
    ) {
        
        LogUtils.info("MitsubishiCenter", "writeActivateData：" +
                "param = $data " +
                "remark = $remark " +
                "funcDetails = $funcDetails " +
                "callBack= $callback")

        val job = YSBaseFunctionJob(
            YSMitsubishiJobInfo(YSMitsubishiJobType.YSMitsubishiReadCodeDataFunctionJob),
            YSCommonReadCodeDataFunctionJobResult::class.java,
            YSCommonReadCodeDataFunctionJobParam::class.java
        )

        // Starts the same chain as applyCoding, but continues through onReadCodeForActivate, whose
        // steps are identical.
        job.param = buildReadCodeParam(data)

        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            onReadCodeForActivate(this, remark, callback, data, result)
        }
    }

    override fun buildWriteBlockParams(details: List<CodingModel.CodingNameParamDetail>?): List<YSCommonModuleParamForCode> {
        LogUtils.info("MitsubishiCenter", "tranformCodingNameParamDetailToModule：details = $details")

        // Only adds logging around the base conversion. isSupported and both upload handlers rely
        // on it.
        return super.buildWriteBlockParams(details)
    }

    override fun setVin(platform: String?) {
        LogUtils.info("MitsubishiCenter", "setParsePlatform：platform = $platform")
        // The argument is stored in filterKey; vin is not touched.
        filterKey = platform
    }

    override fun getDefaultTag(): String {
        // When vin is empty or equals the seventeen-zero string, filterKey is returned as is, even
        // if it is empty. Otherwise an empty filterKey becomes "other".
        return if (TextUtils.isEmpty(vin) || "00000000000000000" == vin) {
            filterKey
        } else {
            if (TextUtils.isEmpty(filterKey)) "other" else filterKey
        }
    }

    override fun setProgressListener(listener: ProgressCallback?) {
        // The listener is not kept, so no progress is reported.
        LogUtils.info("MitsubishiCenter", "setProgressListener：listener = $listener")

    }

    override fun selectItems(dataList: List<String?>?, delay: Int?, callback: OperationCallback?) {
        // Only logs; nothing is sent and the callback is never invoked.
        LogUtils.info("MitsubishiCenter", "sendCustomDatas：" +
                "dataList = $dataList" +
                " delay = $delay" +
                " callBack= $callback")
    }

    override fun readCommonModules(dataList: List<YSCommonModuleData>?, callback: OperationCallback?) {
        LogUtils.info("MitsubishiCenter", "writeDataByIdentifier：" +
                "dataList = $dataList" +
                " callBack= $callback")

        // Writes the given modules straight away, treating null as an empty list. The callback is
        // passed unwrapped, so moduleDataList is not updated.
        writeCodeData(dataList ?: ArrayList(), callback)
    }

    override fun backupOrder(info: BackupOrderInfo?, callback: OperationCallback?) {
        LogUtils.info("MitsubishiCenter", "recoveryBackupInfo：" +
                "data = $info " +
                "callBack= $callback")

        // Backup entries are sorted by filename. Names containing "V1.0.0" match the format
        // doUpload produces and are fetched from the server by id. Any other entry carries module
        // JSON in its filename field and is parsed locally.
        val localList = ArrayList<YSCommonModuleData>()
        val cloudList = ArrayList<Int>()

        if (info?.backup_group_list != null) {
            for (backupData in info.backup_group_list!!) {
                val filename = backupData.filename
                if (filename.contains("V1.0.0")) {
                    // A cloud entry must carry an id; a null id throws.
                    cloudList.add(backupData.id!!)
                } else {
                    // A filename that does not parse into a module yields null and is skipped.
                    val moduleData = JsonUtil.toObject(backupData.filename, YSCommonModuleData::class.java)
                    moduleData?.let { localList.add(it) }
                }
            }
        }

        // If any cloud id exists, the write waits until the details are loaded, then writes local
        // and cloud modules together. Otherwise only the local modules are written, and an empty
        // list still starts a write job with no ECUs.
        if (cloudList.size > 0) {
            BackupManager.getInstance().loadBackupDetails(cloudList) { list ->
                onBackupDetailsLoaded(localList, this, callback, list)
            }
        } else {
            writeCodeData(localList, callback)
        }
    }

    override fun readModuleData(dataList: List<YSCommonModuleForRead?>?, callback: OperationCallback?) {
        // Only logs; no read job is started and the callback is never invoked.
        LogUtils.info("MitsubishiCenter", "readDataByIdentifier：" +
                "dataList = $dataList" +
                " callBack= $callback")
    }

    override fun writeData(ids: List<Int?>?, name: String?, callback: OperationCallback?) {
        LogUtils.info("MitsubishiCenter", "readCodingData：" +
                "ids = $ids" +
                " name = $name" +
                " callBack = $callback")

        // A null or empty list fails at once with code 60022.
        if (ids == null || ids.isEmpty()) {
            callback?.onResult(false, "RequestDataFail", "ids is empty", 60022)
            return
        }

        // 获取参数详情
        val param = CodingNameCache.getInstance().getParamDetail(ids[0]!!)
        val paramList = ArrayList<CodingModel.CodingNameParamDetail>()
        paramList.add(param!!)

        // 构建读取代码参数
        val job = YSBaseFunctionJob(
            YSMitsubishiJobInfo(YSMitsubishiJobType.YSMitsubishiReadCodeDataFunctionJob),
            YSCommonReadCodeDataFunctionJobResult::class.java,
            YSCommonReadCodeDataFunctionJobParam::class.java
        )

        job.param = buildReadCodeParam(paramList)

        // This is a read job, not a write. onReadCodeResult replaces moduleDataList only on
        // success.
        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            onReadCodeResult(this, callback, result)
        }
    }

    /**
     * singleCall true routes the result through recordError with the delete-error-code title.
     * False reports only isSuccess.
     */
    private fun startClearDtc(singleCall: Boolean, callBack: OperationCallback?) {
        LogUtils.info("MitsubishiCenter", "clearDTC：showResult = $singleCall" +
                " callBack = $callBack")

        val job = YSBaseFunctionJob(
            YSMitsubishiJobInfo(YSMitsubishiJobType.YSMitsubishiClearDTCFunctionJob),
            YSCommonClearDTCFunctionJobResult::class.java,
            YSCommonClearDTCFunctionJobParam::class.java
        )

        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            onClearDtcResult(callBack, singleCall, this, result)
        }
    }

    /**
     * Uploads the read modules as a server backup before coding. Each module becomes one entry
     * whose filename joins a "V1.0.0-" prefix, a fixed segment, and the id, send address, receive
     * address and securityAcc. For example, id 7, addresses "A1" and "B2" and securityAcc 1 give
     * "V1.0.0-180000:7:A1:B2:1". The content field holds the module JSON. backupOrder recognises
     * these entries by the prefix.
     */
    private fun doUpload(
        remark: String?,
        modules: List<YSCommonModuleData>,
        callBack: OperationCallback
    ) {
        LogUtils.info("MitsubishiCenter", "doUpload：" +
                "remark = $remark " +
                "modules = $modules " +
                "callBack= $callBack")

        val param = BackupModel.SaveBackupDataParam()
        param.car_vin = vin
        param.remark = remark
        param.backup = ArrayList()

        modules.forEach { module ->
            val backupInfo = BackupModel.BackupDataUploadInfo()
            backupInfo.filename = String.format(
                "V1.0.0-%1\$s:%2\$d:%3\$s:%4\$s:%5\$d",
                "180000",
                module.id,
                module.sendAddr,
                module.recievedAddr,
                module.securityAcc
            )
            backupInfo.car_module_id = module.id
            backupInfo.content = JsonUtil.toString(module)
            param.backup.add(backupInfo)
        }

        // The URL, headers and scope are captured before the coroutine starts.
        val url = ApiConfig.FirewareEndpoints.uploadPath
        val headers = getHeaderMap()
        val scope = commonScope()

        // 组装请求数据
        val reqData = YSReqData<BackupModel.SaveBackupDataParam>()
        reqData.data = param
        // Signing happens before serialisation, so whatever sign sets on reqData ends up in the
        // encrypted JSON.
        RequestSigner.sign(reqData, null)
        LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))

        // ESYS 服务器只加密 data 部分，其它服务器加密整个请求
        val useEncrypted = url.contains(ApiConfig.verifyBaseUrl)
        val jsonString: String
        val requestBody: RequestBody
        val httpClient: OkHttpClient
        // The data-only branch uses encryptKey with the encrypting client; the full-request branch
        // uses appSecret with the plain client. In both, the body is the XXTea output
        // Base64-encoded with NO_WRAP and sent with a null media type.
        if (useEncrypted) {
            LogUtils.info("JHBNetUtil", "key = JHBConstants.JHB_ESYS_SERVER_HOST")
            jsonString = JsonUtil.toString(reqData.data) ?: ""
            val encrypted = Base64.encodeToString(XXTea.XXDoTeaEncrypt(jsonString, ApiConfig.encryptKey), Base64.NO_WRAP)
            requestBody = encrypted!!.toRequestBody(null)
            httpClient = getOkhttpEncryption()
        } else {
            LogUtils.info("JHBNetUtil", "key = JHBConstants.JHB_XXTEA_KEY")
            jsonString = JsonUtil.toString(reqData) ?: ""
            val encrypted = Base64.encodeToString(XXTea.XXDoTeaEncrypt(jsonString, ApiConfig.appSecret), Base64.NO_WRAP)
            requestBody = encrypted!!.toRequestBody(null)
            httpClient = getOkhttp()
        }

        // The request runs on netDispatcher. The non-2xx and null-body outcomes call callBack
        // directly on that dispatcher; every other outcome is delivered through workOnUI.
        scope.launch(netDispatcher) {
            try {
                val request = Request.Builder().url(url).post(requestBody)
                headers.iterator().forEach { entry ->
                    request.addHeader(entry.key, entry.value.toString())
                }

                // execute() blocks the coroutine. Any exception it throws lands in the outer catch
                // and is reported as false.
                val response: Response = httpClient.newCall(request.build()).execute()

                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：$url")
                for (header in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = ${header.first} value = ${header.second}")
                }

                if (!response.isSuccessful) {
                    response.close()
                    Exception("NetWorkException")
                    callBack.onResult(false)
                } else {
                    if (response.body == null) {
                        callBack.onResult(false)
                    } else {
                        // The body can be read only once, so the string is kept and parsed again
                        // for the 509 case.
                        val responseBody = response.body!!.string()
                        // A Gson TypeToken supplies the generic Type that fastjson's parseObject
                        // uses. A parse failure leaves jsonResponse null.
                        val resultType = object : TypeToken<YSResponse<Any>>() {}.type
                        val jsonResponse: YSResponse<Any>? = try {
                            JSON.parseObject<YSResponse<Any>>(responseBody, resultType)
                        } catch (e: Exception) {
                            LogUtils.info("fromJson", e.toString())
                            null
                        }
                        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                        LogUtils.trace("HTTP==LOG", "data = ${jsonResponse.toJson()}")

                        // Both the handler and the catch lambda end by invoking callBack. The
                        // catch lambda always reports false.
                        workOnUI(
                            `catch` = {
                                if (jsonResponse != null) {
                                    if (jsonResponse.errcode != null) {
                                        val statusCode = jsonResponse.errcode!!.toInt()
                                    } else {
                                        jsonResponse.errcode
                                    }
                                }
                                callBack.onResult(false)
                            },
                            scope = scope,
                            handler = {
                                if (jsonResponse == null) {
                                    Exception("协议解析错误")
                                    callBack.onResult(false)
                                } else {
                                    // Response codes map as follows: 509 shows the service-close
                                    // notice, 20027 or 200 logs out any signed-in session, and any
                                    // other non-zero code fails. Only 0 reports true, whether or
                                    // not result is null.
                                    val responseCode = jsonResponse.errcode
                                    if (responseCode == 509) {
                                        // The body is parsed again as ServiceCloseResult to read
                                        // the notice. If that parse fails, a null notice is passed
                                        // on.
                                        val closeType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                        var errorResponse: YSResponse<ServiceCloseResult>? = null
                                        try {
                                            errorResponse = JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, closeType)
                                        } catch (e: Exception) {
                                            LogUtils.info("fromJson", e.toString())
                                        }
                                        AppConfig.getSession().showServiceClose(errorResponse?.result?.notice)
                                        callBack.onResult(false)
                                    } else if (responseCode == 20027 || responseCode == 200) {

                                        // Logout happens if the session reports login or holds a
                                        // user id other than -1.
                                        if (AppConfig.getSession().isLogin()
                                            || AppConfig.getSession().getUserId() != -1
                                        ) {
                                            AppConfig.getSession().logout()
                                        }
                                        callBack.onResult(false)

                                    } else if (responseCode != 0) {
                                        val statusCode: Int = jsonResponse.errcode
                                        val message = jsonResponse.message ?: jsonResponse.errmsg

                                        if (message == null) {
                                            Exception("")
                                        } else {
                                            Exception(message)
                                        }

                                        callBack.onResult(false)
                                    } else {
                                        if (jsonResponse.result == null) {
                                            callBack.onResult(true)
                                        } else {
                                            callBack.onResult(true)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                // An exception while building, sending or parsing is delivered as false on the UI
                // dispatcher.
                workOnUI(
                    scope = scope,
                    handler = {
                        LogUtils.info("HTTP==LOG", e.toString())
                        callBack.onResult(false)
                    }
                )
            }
        }
    }


    private fun writeCodeData(
        modules: List<YSCommonModuleData>,
        callback: OperationCallback?
    ) {
        LogUtils.info(
            "MitsubishiCenter",
            "doWriteCodeData：dataList = $modules callBack= $callback"
        )

        val job = YSBaseFunctionJob(
            YSMitsubishiJobInfo(YSMitsubishiJobType.YSMitsubishiWriteCodeDataFunctionJob),
            YSCommonWriteCodeDataFunctionJobResult::class.java,
            YSCommonWriteCodeDataFunctionJobParam::class.java
        )

        // toWriteModuleData converts the modules into the job's ECUs. The result is forwarded with
        // errType, errMsg and errCode.
        job.param.ECUs = toWriteModuleData(modules)

        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            onWriteCodeResult(
                callback,
                result
            )
        }
    }

    /**
     * Wraps a callback so that moduleDataList is replaced by the written modules only when the
     * write succeeds. On failure the cache keeps the bytes that were read. Extras are passed
     * through unchanged.
     */
    private fun cacheOnSuccess(
        updated: List<YSCommonModuleData>,
        callback: OperationCallback?
    ): OperationCallback {
        return object : OperationCallback {
            override fun onResult(success: Boolean, vararg extra: Any?) {
                if (success) {
                    moduleDataList.clear()
                    moduleDataList.addAll(updated)
                }
                callback?.onResult(success, *extra)
            }
        }
    }

    /**
     * The data is a hex string with two characters per byte, and byte i occupies characters 2i to
     * 2i+2. The new byte is the old byte with the mask bits replaced by value's. For example, byte
     * 0xAB with mask 0x0F and value 0x05 becomes (0xAB and 0xF0) or 0x05, which is 0xA5.
     * toHexString writes it in lower case, autoFillString pads it with '0' to two characters, and
     * it is put back at index i.
     */
    private fun replaceByteValue(
        originData: String?,
        config: YSCommonByteParamForCode
    ): String? {
        LogUtils.info("MitsubishiCenter", "getNewValueByParam：" +
                "data = $originData param = $config")

        val checkIdx = config.index
        val rangeMask = config.mask
        val assignedVal = config.value
        // Null data throws here.
        val totalLen = originData!!.length

        val startIdx = checkIdx * 2
        val endIdx = startIdx + 2

        if (totalLen >= endIdx) {
            val current = originData.substring(startIdx, endIdx)
            val currentInt = current.toInt(16)

            val newValue = (rangeMask.inv() and currentInt) or (assignedVal and rangeMask)
            val newHex = Integer.toHexString(newValue)
            val fixedHex = StringUtils.autoFillString(newHex, "0", 2)
            return StringUtils.replaceByHexByteBy(originData, checkIdx, fixedHex)
        } else {
            // When the data is too short for the index, error 60021 is logged and the data is
            // returned unchanged.
            AppConfig.getSession().logError("bluetooth_communication_log",
                "数据解析", "数据解析错误", "MitsubishiCenter:getNewValueByParam", 60021)
        }

        return originData
    }

    /**
     * Returns byte byteIndex of the cached block as 0 to 255, or -1. With block "0A1B2C" and index
     * 2, limitLen is 6 and characters 4 to 6, "2C", give 44. Only the first cached module with a
     * matching id is examined; a missing or too-short block there gives -1.
     */
    private fun getReadValue(
        id: Int,
        blockId: String?,
        byteIndex: Int
    ): Int {
        LogUtils.info(
            "MitsubishiCenter", "getReadValue：" +
                    "moduleId = $id" +
                    " blockId = $blockId" +
                    " index = $byteIndex"
        )

        if (moduleDataList.isEmpty()) {
            return -1
        }

        val limitLen = (byteIndex + 1) * 2

        for (module in moduleDataList) {
            if (module.id != id) {
                continue
            }

            if (module.datas.containsKey(blockId)) {
                val blockData = module.datas[blockId]

                if (blockData != null && blockData.length >= limitLen) {
                    val substringStart = byteIndex * 2
                    val hexValue = blockData.substring(substringStart, substringStart + 2)
                    return hexValue.toInt(16)
                } else {
                    return -1
                }
            }

            return -1
        }

        return -1
    }


    private fun applyModifications(
        modules: List<YSCommonModuleData>,
        commonModules: List<YSCommonModuleParamForCode>
    ): List<YSCommonModuleData> {
        LogUtils.info("MitsubishiCenter", "modifyData：" +
                "dataList = $modules " +
                "paramList= $commonModules")

        // Each module is deep-copied through a JSON round trip and keyed by id, so for duplicate
        // ids the last one wins. If the round trip yields null, the original object is used and is
        // then changed in place.
        val children = HashMap<Int, YSCommonModuleData>()
        for (module in modules) {
            children[module.id] = JsonUtil.toObject(JsonUtil.toString(module) ?: "", YSCommonModuleData::class.java) ?: module
        }

        for (codeParam in commonModules) {
            for ((blockId, blockParam) in codeParam.blocks) {
                // Every block param must be non-null. Params for ids with no module, or for
                // modules whose datas is null, are skipped.
                for (param in blockParam!!.params) {
                    if (children.containsKey(codeParam.id)) {
                        val child = children[codeParam.id]
                        if (child!!.datas == null) {
                            continue
                        }

                        children[codeParam.id]?.datas
                        var code = ""
                        if (children.containsKey(codeParam.id)) {
                            val child = children[codeParam.id]
                            if (child!!.datas != null) {
                                // If the block is absent, code stays empty. replaceByteValue then
                                // returns it unchanged, and the block is stored as an empty
                                // string.
                                children[codeParam.id]!!.datas!!.get(blockId!!)?.let { code = it }

                            }
                        }

                        // Each param is applied to the block's current string, so several params
                        // on one block build on each other's results.
                        val newData = replaceByteValue(code, param)
                        // The maps belong to copies of the module objects passed in, so the cached
                        // moduleDataList keeps the bytes that were read until a write succeeds.
                        children[codeParam.id]!!.datas!!.set(blockId!!, newData!!)
                    }
                }
            }
        }
        // Order follows the HashMap, not the order of the input list.
        val unitDataList = ArrayList<YSCommonModuleData>()
        unitDataList.addAll(children.values)
        return unitDataList
    }

    companion object {

        /**
         * Handlers take the center as a parameter instead of capturing it.
         */
        private fun onClearDtcResult(
            callback: OperationCallback?,
            showResult: Boolean,
            center: MitsubishiCenter,
            result: YSCommonClearDTCFunctionJobResult?
        ) {
            LogUtils.info("MitsubishiCenter", "clearDTCOneKey：result = $result")

            // A null result fails the callback. The toast appears only when launchState is
            // non-zero.
            if (result == null) {
                callback?.onResult(false)
                if (ApiConfig.launchState != 0) {
                    ToastUtil.toastText("result 为空了")
                }
                return
            }

            if (!showResult) {
                callback?.onResult(result.isSuccess)
                return
            }

            // Passes the title, outcome, error type, message and numeric code to recordError, with
            // onClearDtcCallback as the continuation that reports isSuccess.
            center.recordError(
                center.getStringRes(R.string.delete_error_code),
                result.isSuccess,
                "DiagnosisFail",
                result.errMsg,
                result.errCode.toInt(),
                { onClearDtcCallback(callback, result) }
            )
        }

        private fun onClearDtcCallback(
            callback: OperationCallback?,
            result: YSCommonClearDTCFunctionJobResult
        ) {
            callback?.onResult(result.isSuccess)
        }

        private fun delayedClearDtc(center: MitsubishiCenter, callback: OperationCallback?) {
            // Waits 500 ms, then clears with the result dialog enabled.
            center.postDelayed(500) { clearDtcAfterDelay(center, callback) }
        }

        private fun clearDtcAfterDelay(center: MitsubishiCenter, callback: OperationCallback?) {
            center.startClearDtc(true, callback)
        }

        private fun stopSession() {
            // Resets the current operation on the app session.
            AppConfig.getAppSession().resetOperation()
        }

        private fun onReadVinResult(center: MitsubishiCenter, callback: OperationCallback?, result: YSCommonReadVinFunctionJobResult) {
            // The flag is set whether or not the read succeeded; vin changes only on success.
            center.hasDeductionFlag = true
            if (result.isSuccess) {
                center.vin = result.vin
            } else {
                LogUtils.info("MitsubishiCenter", "YSMitsubishiReadVinJob error:" + result.errMsg)
            }
            callback?.onResult(result.isSuccess)
        }

        private fun onWriteCodeResult(callback: OperationCallback?, result: YSCommonWriteCodeDataFunctionJobResult) {
            callback?.onResult(result.isSuccess, result.errType, result.errMsg, result.errCode)
        }

        private fun onReadCodeResult(center: MitsubishiCenter, callback: OperationCallback?, result: YSCommonReadCodeDataFunctionJobResult) {
            if (result.isSuccess) {
                // The cache is replaced only on success; a failed read keeps the previous data.
                // toModuleData must return non-null here.
                center.moduleDataList.clear()
                val converted = center.toModuleData(result.ECUs)
                center.moduleDataList.addAll(converted!!)
            }
            callback?.onResult(result.isSuccess, result.errType, result.errMsg, result.errCode)
        }

        private fun onReadCodeForHidden(
            center: MitsubishiCenter,
            remark: String?,
            callback: OperationCallback?,
            data: List<CodingModel.CodingNameParamDetail>?,
            result: YSCommonReadCodeDataFunctionJobResult
        ) {
            if (result.isSuccess) {
                // The cache is refreshed before the upload, so the backup holds exactly the bytes
                // just read. A read failure reports the read job's error fields, and no upload
                // happens.
                center.moduleDataList.clear()
                val modules = center.toModuleData(result.ECUs)
                center.moduleDataList.addAll(modules)
                center.doUpload(remark, center.moduleDataList, object : OperationCallback { override fun onResult(success: Boolean, vararg extra: Any?) {
                    onHiddenUploaded(center, data, callback, result, success, extra)
                } })
            } else {
                callback?.onResult(false, result.errType, result.errMsg, result.errCode)
            }
        }

        private fun onHiddenUploaded(
            center: MitsubishiCenter,
            data: List<CodingModel.CodingNameParamDetail>?,
            callback: OperationCallback?,
            result: YSCommonReadCodeDataFunctionJobResult,
            success: Boolean,
            extra: Array<out Any?>?
        ) {
            // If the upload fails, the callback gets the error fields of the earlier successful
            // read, and the upload's extras are ignored. Otherwise the requested details are
            // applied to copies of the cache and written. Only a successful write replaces the
            // cache.
            if (!success) {
                callback?.onResult(false, result.errType, result.errMsg, result.errCode)
                return
            }
            val modules = center.buildWriteBlockParams(data)
            val updated = center.applyModifications(center.moduleDataList, modules)
            center.writeCodeData(updated, center.cacheOnSuccess(updated, callback))
        }

        private fun onReadCodeForActivate(
            center: MitsubishiCenter,
            remark: String?,
            callback: OperationCallback?,
            data: List<CodingModel.CodingNameParamDetail>?,
            result: YSCommonReadCodeDataFunctionJobResult
        ) {
            if (result.isSuccess) {
                // Same steps as onReadCodeForHidden: refresh the cache, back it up, then continue
                // in onActivateUploaded.
                center.moduleDataList.clear()
                val modules = center.toModuleData(result.ECUs)
                center.moduleDataList.addAll(modules)
                center.doUpload(remark, center.moduleDataList, object : OperationCallback { override fun onResult(success: Boolean, vararg extra: Any?) {
                    onActivateUploaded(center, data, callback, result, success, extra)
                } })
            } else {
                callback?.onResult(false, result.errType, result.errMsg, result.errCode)
            }
        }

        private fun onActivateUploaded(
            center: MitsubishiCenter,
            data: List<CodingModel.CodingNameParamDetail>?,
            callback: OperationCallback?,
            result: YSCommonReadCodeDataFunctionJobResult,
            success: Boolean,
            extra: Array<out Any?>?
        ) {
            // Same handling as onHiddenUploaded: fail with the read job's fields, or patch the
            // cached copies and write them.
            if (!success) {
                callback?.onResult(false, result.errType, result.errMsg, result.errCode)
                return
            }
            val modules = center.buildWriteBlockParams(data)
            val updated = center.applyModifications(center.moduleDataList, modules)
            center.writeCodeData(updated, center.cacheOnSuccess(updated, callback))
        }

        private fun onBackupDetailsLoaded(
            localList: ArrayList<YSCommonModuleData>,
            center: MitsubishiCenter,
            callback: OperationCallback?,
            details: List<BackupDataDetailInfo>
        ) {
            // Cloud backup contents are appended to the list built in backupOrder, after its local
            // entries. Content that does not parse is skipped, and the combined list is written
            // with the unwrapped callback.
            for (detail in details) {
                val moduleData = JsonUtil.toObject(detail.content, YSCommonModuleData::class.java)
                moduleData?.let { localList.add(it) }
            }
            center.writeCodeData(localList, callback)
        }
    }
}
