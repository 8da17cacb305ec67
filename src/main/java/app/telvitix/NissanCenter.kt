/*
 * Drives Nissan diagnostic and coding jobs through YSLuaManager. Each operation builds a
 * YSBaseFunctionJob for a Nissan job type, runs it and answers an OperationCallback. A coding
 * write is a fixed chain: a read job replaces moduleDataList, doUpload encrypts and posts the read
 * modules as a backup, applyCodeParams patches copies of the hex block strings bit by bit,
 * writeCodeData sends them, and cacheOnSuccess moves the patched copies into moduleDataList only
 * when the write succeeds. isSupported and readByteValue compare against that shared cache, so
 * they fail until a read has filled it. Restoring a backup runs the upload path in reverse:
 * modules are rebuilt from the entries, or from details fetched by id, and then written.
 */
package app.telvitix

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import backup.BackupManager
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
import com.talmedex.core.lua.job.info.YSNissanJobInfo
import com.talmedex.core.lua.job.type.YSNissanJobType
import com.talmedex.core.lua.model.YSCommonByteParamForCode
import com.talmedex.core.lua.model.YSCommonModuleParamForCode
import app.dialog2.DialogHelper
import kotlinx.coroutines.launch
import app.log2.LogUtils
import app.config.AppConfig
import app.api.ApiConfig
import app.api.RequestSigner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import callback.ConfigProvider
import callback.OperationCallback
import callback.ProgressCallback
import app.vehicle.CodingNameCache

/**
 * 日产
 */
class NissanCenter : BaseTelviTix(), JobController {

    companion object {
        private const val TAG = "NissanCenter"
    }

    /**
     * Last module data read from the car. It is replaced after each successful read job in
     * applyCoding, applyCodingBatch and writeData, and by cacheOnSuccess after a successful coding
     * write. An empty list makes readByteValue return -1 and isSupported return false.
     */
    private val moduleDataList = mutableListOf<YSCommonModuleData>()


    /**
     * Runs the Nissan clear-DTC job. With showResult false the job's success flag goes straight to
     * the callback. With true the result is first passed to recordError under the
     * delete_error_code label, and the callback fires from recordError's completion block. A null
     * result reports false in either mode.
     */
    private fun clearDtc(showResult: Boolean, commandCallBack: OperationCallback?) {
        LogUtils.info(TAG, "clearDTC：showResult = $showResult callBack = $commandCallBack")
        val functionJob = YSBaseFunctionJob(
            YSNissanJobInfo(YSNissanJobType.YSNissanClearDTCFunctionJob),
            YSCommonClearDTCFunctionJobResult::class.java,
            YSCommonClearDTCFunctionJobParam::class.java
        )
        YSLuaManager.getInstance().executeFunctionJob(functionJob) { result: YSCommonClearDTCFunctionJobResult? ->
            LogUtils.info(TAG, "clearDTCOneKey：result = $result")
            if (result == null) {
                commandCallBack?.onResult(false)
                // The toast appears only when ApiConfig.launchState is non-zero; the callback has
                // already been answered either way.
                if (ApiConfig.launchState != 0) {
                    ToastUtil.toastText("result 为空了")
                }
                return@executeFunctionJob
            }

            if (!showResult) {
                commandCallBack?.onResult(result.isSuccess)
                return@executeFunctionJob
            }

            recordError(
                getStringRes(R.string.delete_error_code),
                result.isSuccess,
                "DiagnosisFail",
                result.errMsg,
                result.errCode
            ) {
                commandCallBack?.onResult(result.isSuccess)
            }

        }
    }



    /**
     * Posts the given modules as a backup for the current vin and reports true only when the
     * server answers with errcode 0. The request body is built and encrypted on the calling
     * thread. The network call runs on netDispatcher inside commonScope, and every outcome,
     * including exceptions, is delivered through workOnUI.
     */
    private fun doUpload(
        remark: String?, modules: List<YSCommonModuleData>, callback: OperationCallback
    ) {
        LogUtils.info(
            TAG, "doUpload：remark = $remark" + " modules = " + modules + " callBack= " + callback
        )

        val param = BackupModel.SaveBackupDataParam().apply {
            car_vin = vin
            this.remark = remark
            backup = mutableListOf<BackupModel.BackupDataUploadInfo>().also { infos ->
                modules.forEach { module ->
                    infos.add(
                        BackupModel.BackupDataUploadInfo().apply {
                            // The filename carries the module's addressing. For example, id 5,
                            // sendAddr "7E0", recievedAddr "7E8" and securityAcc 1 give
                            // "V1.0.0-170000:5:7E0:7E8:1". backupOrder treats any filename
                            // starting with "V1.0.0" as a reference whose content must be fetched
                            // by id.
                            filename =
                                "V1.0.0-%1\$s:%2\$d:%3\$s:%4\$s:%5\$d".format(
                                    "170000",
                                    module.id,
                                    module.sendAddr,
                                    module.recievedAddr,
                                    module.securityAcc
                                )
                            car_module_id = module.id
                            // The whole module, including its block strings, is stored as JSON,
                            // which backupOrder later parses back into YSCommonModuleData.
                            content = JsonUtil.toString(module)
                        })
                }
            }
        }

        // 上传备份数据
        val url = ApiConfig.FirewareEndpoints.uploadPath
        val headerMap = getHeaderMap()
        val scope = commonScope()
        val reqData = YSReqData<Any>()
        reqData.data = param
        // Signing happens before reqData is serialized below, so anything sign sets on reqData
        // ends up inside the encrypted body.
        RequestSigner.sign(reqData, null)
        LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))

        // ESYS 服务器只加密 data，并使用单独的密钥和客户端
        val requestBody: RequestBody
        val client: OkHttpClient
        // There are two encodings. For URLs containing verifyBaseUrl, only reqData.data is
        // XXTea-encrypted with encryptKey and sent through getOkhttpEncryption. Otherwise the
        // whole signed reqData is encrypted with appSecret and sent through getOkhttp. Both are
        // Base64 encoded with NO_WRAP, so the body has no line breaks.
        if (url.contains(ApiConfig.verifyBaseUrl)) {
            LogUtils.info("JHBNetUtil", "key = JHBConstants.JHB_ESYS_SERVER_HOST")
            requestBody = Base64.encodeToString(
                XXTea.XXDoTeaEncrypt(JsonUtil.toString(reqData.data) ?: "", ApiConfig.encryptKey),
                Base64.NO_WRAP
            ).toRequestBody()
            client = getOkhttpEncryption()
        } else {
            LogUtils.info("JHBNetUtil", "key = JHBConstants.JHB_XXTEA_KEY")
            requestBody = Base64.encodeToString(
                XXTea.XXDoTeaEncrypt(JsonUtil.toString(reqData) ?: "", ApiConfig.appSecret),
                Base64.NO_WRAP
            ).toRequestBody()
            client = getOkhttp()
        }

        scope.launch(netDispatcher) {
            try {
                val requestBuilder = Request.Builder().url(url)
                requestBuilder.post(requestBody)
                for ((key, value) in headerMap) {
                    // Keys and values are converted with toString, so non-string map entries are
                    // sent as their string form.
                    requestBuilder.addHeader(key.toString(), value.toString())
                }
                // execute blocks until the response arrives, which is why this runs inside the
                // launch on netDispatcher rather than on the caller's thread.
                val response = client.newCall(requestBuilder.build()).execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = $name value = $value")
                }
                // A non-2xx status or a missing body reports false without any parsing, and the
                // response is closed on both early exits.
                if (!response.isSuccessful) {
                    response.close()
                    callback.onResult(false)
                    return@launch
                }
                if (response.body == null) {
                    response.close()
                    callback.onResult(false)
                    return@launch
                }
                // string() reads the whole body and closes it, so the body text is captured once
                // here and reused for both parse attempts.
                val responseBody = response.body?.string()
                val type = object : TypeToken<YSResponse<Any>>() {}.type
                // A parse failure yields null, which the UI block turns into false instead of
                // throwing.
                val ysResponse: YSResponse<Any>? = try {
                    JSON.parseObject<YSResponse<Any>>(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = " + ysResponse.toJson())
                // Result handling runs through workOnUI, and its catch handler reports false if
                // the block throws.
                workOnUI(`catch` = { callback.onResult(false) }, scope = scope) {
                    if (ysResponse == null) {
                        callback.onResult(false)
                        return@workOnUI
                    }
                    when (ysResponse.errcode) {
                        // For errcode 509 the same body is parsed again as a ServiceCloseResult so
                        // its notice can be shown. The notice is null when that second parse
                        // fails, and the upload reports false either way.
                        509 -> {
                            // 服务关闭，提示公告
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val closeResponse: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.getInstance().showServiceClose(closeResponse?.result?.notice)
                            callback.onResult(false)
                        }

                        20027, 200 -> {
                            // For errcode 20027 or 200, the user is logged out if logged in or if
                            // a user id other than -1 is held. In both cases the upload reports
                            // false.
                            if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getUserId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                            callback.onResult(false)
                        }

                        // Only errcode 0 counts as a successful upload; every other code reports
                        // false.
                        0 -> callback.onResult(true)

                        else -> callback.onResult(false)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the request or from parsing are logged and reported as false on
                // the UI side.
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    callback.onResult(false)
                }
            }
        }

    }

    /**
     * Sends module data to the car with the Nissan write job. toWriteModuleData turns the modules
     * into the job's ECUs. The result's success flag, errType, errMsg and errCode are forwarded in
     * that order. With a null callback the result is dropped.
     */
    private fun writeCodeData(
        dataList: List<YSCommonModuleData>, callback: OperationCallback?
    ) {
        LogUtils.info(
            TAG, "doWriteCodeData：dataList = " + dataList + " callBack= " + callback
        )
        val functionJob = YSBaseFunctionJob(
            YSNissanJobInfo(YSNissanJobType.YSNissanWriteCodeDataFunctionJob),
            YSCommonWriteCodeDataFunctionJobResult::class.java,
            YSCommonWriteCodeDataFunctionJobParam::class.java
        )
        // functionJob.param is cast to the write param type so that ECUs can be set before the job
        // runs.
        val functionJobParam = functionJob.param as YSCommonWriteCodeDataFunctionJobParam
        functionJobParam.ECUs = toWriteModuleData(dataList)
        YSLuaManager.getInstance().executeFunctionJob(functionJob) { result: YSCommonWriteCodeDataFunctionJobResult ->
            if (callback == null) return@executeFunctionJob
            callback.onResult(
                result.isSuccess, result.errType, result.errMsg, result.errCode
            )
        }
    }

    /**
     * Rewrites only the bits that the param's mask selects in one byte of a hex string. Each byte
     * takes two hex characters, so byte index i sits at characters 2i and 2i+1. For example, data
     * "A5FF" with index 0, mask 0x0F and value 0x03: 0xA5 and 0xF0 gives 0xA0, 0x0F and 0x03 gives
     * 0x03, and combining them gives 0xA3.
     */
    private fun applyParamToData(data: String, param: YSCommonByteParamForCode): String {
        LogUtils.info(
            TAG,
            "getNewValueByParam：data = $data" + " param = $param"
        )
        val index = param.index
        val mask = param.mask
        val value = param.value

        var data = data
        // The string must hold the whole byte, so index 1 needs at least 4 characters. A shorter
        // string, including an empty one, is reported through reportError and returned unchanged.
        if (data.length >= index * 2 + 2) {
            // 先取出原始值
            val byteStr = data.substring(index * 2, index * 2 + 2)
            var byteValue = byteStr.toInt(16)
            // 保留 mask 以外的位，mask 内的位取新值
            byteValue = byteValue and mask.inv() or (mask and value)
            // 重置到原来的位置上
            data = StringUtils.replaceByHexByteBy(
                data, index, StringUtils.autoFillString(Integer.toHexString(byteValue), "0", 2)
            )
        } else {
            AppConfig.getInstance().reportError(
                "bluetooth_communication_log",
                "数据解析",
                "数据解析错误",
                "NissanCenter:getNewValueByParam",
                60021,

                )
        }

        return data
    }



    /**
     * Returns the byte at index in block blockId of cached module moduleId. It returns -1 when the
     * cache is empty, no module has that id, the block is missing or the string is too short. Only
     * the first module with a matching id is examined. For example, index 2 needs at least 6
     * characters and reads characters 4 and 5, so "0011A3" gives 0xA3, which is 163.
     */
    private fun readByteValue(moduleId: Int, blockId: String, index: Int): Int {
        LogUtils.info(
            TAG, "getReadValue：moduleId = $moduleId" + " blockId = " + blockId + " index = " + index
        )
        var readValue = -1
        if (moduleDataList.isEmpty()) {
            return readValue
        }

        // 读取取出值的长度
        val valueLength = (index + 1) * 2
        for (module in moduleDataList) {
            if (module.id != moduleId) {
                continue
            }

            if (!module.datas.containsKey(blockId)) {
                break
            }

            if ((module.datas[blockId]?.length ?: 0) >= valueLength) {
                val value = module.datas[blockId]?.substring(index * 2, index * 2 + 2)
                if (value != null) {
                    readValue = value.toInt(16)
                }
            }
            break
        }

        return readValue
    }


    /**
     * Modules are keyed by id, so a later entry with a duplicate id replaces an earlier one.
     * Params for a module that was not read are skipped. Copies of the modules are updated, so
     * moduleDataList keeps the read values until a write succeeds. The returned list follows HashMap
     * order, not the order of dataList.
     */
    private fun applyCodeParams(
        dataList: List<YSCommonModuleData>,
        paramList: List<YSCommonModuleParamForCode>
    ): List<YSCommonModuleData> {
        LogUtils.info(
            TAG, "modifyData：dataList = $dataList" + " paramList= $paramList"
        )
        val newDataMap = hashMapOf<Int, YSCommonModuleData>()
        // Each module is keyed by id after a JsonUtil round trip. When toObject returns null, the
        // input object itself is stored under that id.
        dataList.forEach { data -> newDataMap[data.id] = JsonUtil.toObject(JsonUtil.toString(data) ?: "", YSCommonModuleData::class.java) ?: data }
        paramList.forEach { module ->
            val moduleId = module.id
            module.blocks.entries.forEach { block ->
                block.value.params.forEach { param ->
                    if (!newDataMap.containsKey(moduleId)) return@forEach

                    val moduleData = newDataMap[moduleId]?.datas ?: return@forEach
                    // Params of one block are applied in sequence, each to the string left by the
                    // previous one, so two params on the same byte combine. A block the module
                    // lacks starts from an empty string, which applyParamToData reports and
                    // returns, so that block is stored as empty.
                    moduleData[block.key] = applyParamToData(newDataMap[moduleId]?.datas?.get(block.key) ?: "", param)
                }
            }
        }
        val newDataList = mutableListOf<YSCommonModuleData>()
        newDataList.addAll(newDataMap.values)
        return newDataList
    }

    /**
     * Wraps the caller's callback so that a successful write first replaces moduleDataList with
     * the patched modules, which keeps later isSupported checks in line with what was written. A
     * failure leaves the cache as it was read. All args are forwarded unchanged, and a null
     * callBack only skips the forwarding.
     */
    private fun cacheOnSuccess(updated: List<YSCommonModuleData>, callBack: OperationCallback?): OperationCallback {
        return object : OperationCallback {
            override fun onResult(success: Boolean, vararg args: Any?) {
                if (success) {
                    moduleDataList.clear()
                    moduleDataList.addAll(updated)
                }
                callBack?.onResult(success, *args)
            }
        }
    }

    /**
     * 设置上下文
     * @param context
     */
    override fun init(context: Context?) {
        // The context is only logged, not kept.
        LogUtils.info(TAG, "setContext：context = $context")
    }

    /**
     * 不支持，返回 null
     */
    override fun getDataCache(): ConfigProvider? {
        LogUtils.info(TAG, "getBMWVOCommand：")
        return null
    }

    /**
     * 设置解析平台
     */
    override fun setVin(vin: String?) {
        LogUtils.info(TAG, "setParsePlatform：platform = $vin")
        // The argument is stored in filterKey, the value getDefaultTag returns, and not in vin.
        filterKey = vin
    }

    /**
     * 获取解析平台，VIN 有效但未设置平台时返回 other
     */
    override fun getDefaultTag(): String? {
        // A non-empty filterKey is always returned as is. "other" replaces it only when filterKey
        // is empty, vin is non-empty and vin differs from the literal compared here.
        return if (!TextUtils.isEmpty(vin) && vin != "00000000000000000" && TextUtils.isEmpty(filterKey)) "other" else filterKey
    }

    /**
     * 设置进度回调
     */
    override fun setProgressListener(listener: ProgressCallback?) {
        // The listener is only logged, not stored.
        LogUtils.info(TAG, "setProgressListener：listener = $listener")
    }

    /**
     * 复位
     */
    override fun reset() {
        LogUtils.info(TAG, "reset：")
        // The qualified super call selects BaseTelviTix's reset. moduleDataList is not cleared
        // here.
        super<BaseTelviTix>.reset()
    }

    /**
     * 校验数据
     */
    override fun isSupported(id: Int): Boolean {
        // Turns the id's param detail into write params and compares each param's masked bits with
        // the byte cached in moduleDataList. It returns true only if every param matches. It
        // returns false when the cache is empty, the id is unknown, no params result, or a byte
        // cannot be read. For example, a cached byte of 0xA3 with mask 0x0F and value 0x03 gives
        // 0xA3 and 0x0F = 0x03, which equals 0x03 and 0x0F, so that param matches.
        LogUtils.info(TAG, "checkCodingName：id = $id")
        if (moduleDataList.isEmpty()) {
            return false
        }
        val codingNameParamDetail = CodingNameCache.getInstance().getParamDetail(id)
        if (codingNameParamDetail == null) return false
        val lists: MutableList<CodingModel.CodingNameParamDetail> = ArrayList<CodingModel.CodingNameParamDetail>()
        lists.add(codingNameParamDetail)
        val luaParams = buildWriteBlockParams(lists)
        if (luaParams.isEmpty()) {
            return false
        }
        luaParams.forEach { module ->

            module.blocks.entries.forEach { (blockId, block) ->
                block.params.forEach { param ->
                    val index = param.index
                    val value = readByteValue(module.id, blockId, index)
                    // A -1 from readByteValue means the byte is not in the cache, which counts as
                    // unsupported. The non-local return leaves isSupported directly from inside
                    // the forEach lambdas.
                    if (value < 0) return false
                    val mask = param.mask
                    if (value and mask != param.value and mask) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 一键清除故障码
     * @param callBack
     */
    override fun onFinish(callBack: OperationCallback?) {
        LogUtils.info(TAG, "clearDTCOneKey：callBack = $callBack")
        // super.onFinish runs before the clear-DTC job starts. clearDtc gets showResult false, so
        // callBack receives the job's success flag without recordError.
        super.onFinish(callBack)
        clearDtc(false, callBack)
    }

    /**
     * 执行
     */
    override fun execute(data: OperationData?, callBack: OperationCallback?) {
        LogUtils.info(TAG, "doOperationWithData： data = $data commandCallBack = $callBack")
        // setOperation is called before the when below reads functionLogicId.
        setOperation(data)

        when (functionLogicId) {
            "1770001" -> {
                // Only this branch and 1770006 go through ensureOperation. Here the clear starts
                // after postDelayed(500) and records its result, because showResult is true.
                ensureOperation {
                    postDelayed(500) {
                        clearDtc(true, callBack)
                    }
                }
            }

            "1770002" -> {
                // The mode branches pass data and a mode number to sendOperationMode without
                // answering callBack; 1770004 and 1770005 both pass 3.
                AppConfig.getAppSession().sendOperationMode(data, 1)
            }

            "1770003" -> {
                AppConfig.getAppSession().sendOperationMode(data, 2)
            }

            "1770004" -> {
                AppConfig.getAppSession().sendOperationMode(data, 3)
            }

            "1770005" -> {
                AppConfig.getAppSession().sendOperationMode(data, 3)
            }

            "1770006" -> {
                ensureOperation { AppConfig.getAppSession().resetOperation() }
            }

            else -> {
                // An unknown id shows the unsupported tip, and callBack is not called on this
                // path.
                DialogHelper.showNonSupportTip()
            }

        }
    }

    /**
     * 写入隐藏功能
     */
    override fun applyCoding(param: MutableList<CodingModel.CodingNameParamDetail>, remark: String?, funcDetails: MutableList<UploadRecordsData.ThirdFunctionData>?, callBack: OperationCallback?) {
        // Reads the blocks named by param, stores them in moduleDataList and uploads them as a
        // backup through doUpload. Only after a successful upload does it patch and write them. A
        // failed read reports the read job's error fields. A failed upload reports false with the
        // read result's errType, errMsg and errCode. funcDetails is only logged.
        LogUtils.info(TAG, "writeHiddenData：param = $param" + " remark = $remark" + " funcDetails = $funcDetails" + " callBack= $callBack")

        val functionJob = YSBaseFunctionJob(
                YSNissanJobInfo(YSNissanJobType.YSNissanReadCodeDataFunctionJob),
                YSCommonReadCodeDataFunctionJobResult::class.java,
                YSCommonReadCodeDataFunctionJobParam::class.java
        )

        functionJob.param = buildReadCodeParam(param)

        YSLuaManager.getInstance().executeFunctionJob(functionJob) { result: YSCommonReadCodeDataFunctionJobResult ->
            if (!result.isSuccess) {
                if (callBack != null) {
                    callBack.onResult(
                            false, result.errType, result.errMsg, result.errCode
                    )
                }
                return@executeFunctionJob
            }

            // The cache is replaced before the upload, so the backup and the patch both start from
            // this read.
            moduleDataList.clear()
            val dataList = toModuleData(result.ECUs)
            moduleDataList.addAll(dataList)

            // 查询成功后上传缓存、做修改、最后写入车端
            doUpload(remark, moduleDataList, object : OperationCallback { override fun onResult(success: Boolean, vararg args: Any?) {
                if (success) {
                    val codeParam = buildWriteBlockParams(param)
                    // By this point the upload has finished, so the server holds the unpatched
                    // bytes while writeCodeData sends the patched ones.
                    val updated = applyCodeParams(moduleDataList, codeParam)
                    writeCodeData(updated, cacheOnSuccess(updated, callBack))
                } else {
                    callBack?.onResult(
                            false, result.errType, result.errMsg, result.errCode
                    )
                }
            } })
        }
    }

    /**
     * 写入激活功能
     */
    override fun applyCodingBatch(param: MutableList<CodingModel.CodingNameParamDetail>, remark: String?, funcDetails: MutableList<UploadRecordsData.ThirdFunctionData>?, callBack: OperationCallback?) {
        // Follows the same read, cache, upload, patch and write sequence as applyCoding, with the
        // same error reporting; only the logged label differs.
        LogUtils.info(TAG, "writeActivateData：param = $param" + " remark = $remark" + " funcDetails = $funcDetails" + " callBack= $callBack")

        val functionJob = YSBaseFunctionJob(
                YSNissanJobInfo(YSNissanJobType.YSNissanReadCodeDataFunctionJob),
                YSCommonReadCodeDataFunctionJobResult::class.java,
                YSCommonReadCodeDataFunctionJobParam::class.java
        )

        functionJob.param = buildReadCodeParam(param)

        YSLuaManager.getInstance().executeFunctionJob(functionJob) { result: YSCommonReadCodeDataFunctionJobResult ->
            if (!result.isSuccess) {
                if (callBack != null) {
                    callBack.onResult(
                            false, result.errType, result.errMsg, result.errCode
                    )
                }
                return@executeFunctionJob
            }

            moduleDataList.clear()
            val dataList = toModuleData(result.ECUs)
            moduleDataList.addAll(dataList)

            doUpload(remark, moduleDataList, object : OperationCallback { override fun onResult(bl: Boolean, vararg args: Any?) {
                if (bl) {
                    val codeParam = buildWriteBlockParams(param)
                    val updated = applyCodeParams(moduleDataList, codeParam)
                    writeCodeData(updated, cacheOnSuccess(updated, callBack))
                } else {
                    callBack?.onResult(
                            false, result.errType, result.errMsg, result.errCode
                    )
                }
            } })
        }
    }

    /**
     * 读取编码数据
     *
     * @param ids 编码 id 列表，只读取第一个
     * @param name 名称
     * @param callBack  结果回调
     */
    override fun writeData(
        ids: List<Int>?, name: String?, callBack: OperationCallback?
    ) {
        // Only ids[0] is looked up, and an unknown id reports false with no further args. A
        // successful read replaces moduleDataList and a failed one leaves it as it was. In both
        // cases the job's success flag and error fields are passed on.
        LogUtils.info(
            TAG,
            "readCodingData：ids = $ids" + " name = " + name + " callBack = " + callBack
        )
        if (ids != null && ids.isNotEmpty()) {
            val paramDetail: CodingModel.CodingNameParamDetail =
                CodingNameCache.getInstance().getParamDetail(ids[0]) ?: run {
                    callBack?.onResult(false)
                    return
                }

            val codingNameParamDetails = mutableListOf<CodingModel.CodingNameParamDetail>()
            codingNameParamDetails.add(paramDetail)

            val functionJob = YSBaseFunctionJob(
                YSNissanJobInfo(YSNissanJobType.YSNissanReadCodeDataFunctionJob),
                YSCommonReadCodeDataFunctionJobResult::class.java,
                YSCommonReadCodeDataFunctionJobParam::class.java
            )

            functionJob.param = buildReadCodeParam(codingNameParamDetails)

            YSLuaManager.getInstance().executeFunctionJob(functionJob) { result ->
                if (result.isSuccess) {
                    moduleDataList.clear()
                    val dataList = toModuleData(result.ECUs)
                    moduleDataList.addAll(dataList)
                }

                callBack?.onResult(
                    result.isSuccess, result.errType, result.errMsg, result.errCode
                )

            }
            return
        }

        // A null or empty ids list reports failure with a fixed type, message and code instead of
        // running a job.
        callBack?.onResult(
            false, "RequestDataFail", "ids is empty", 60022
        )
    }

    /**
     * 读取 VIN
     * @param callBack
     */
    override fun readCarInfo(callBack: OperationCallback?) {
        // hasDeductionFlag is set whether or not the read succeeds. vin changes only on success,
        // so a failed read keeps any earlier vin. callBack receives only the success flag.
        LogUtils.info(TAG, "startConnect：callBack = $callBack")

        val functionJob = YSBaseFunctionJob(
            YSNissanJobInfo(YSNissanJobType.YSNissanReadVinFunctionJob),
            YSCommonReadVinFunctionJobResult::class.java,
            YSCommonReadVinFunctionJobParam::class.java
        )
        YSLuaManager.getInstance().executeFunctionJob(functionJob) { result ->
            hasDeductionFlag = true
            if (result.isSuccess) {
                vin = result.vin
            } else {
                LogUtils.info(TAG, "YSNissanReadVinJob error:${result.errMsg}")
            }
            callBack?.onResult(result.isSuccess)
        }
    }

    /**
     * 发送自定义数据，未实现
     * @param dataList
     * @param delay
     * @param callBack
     */
    override fun selectItems(dataList: MutableList<String?>?, delay: Int?, callBack: OperationCallback?) {
        LogUtils.info(TAG, "sendCustomDatas：dataList = $dataList" + " delay = " + delay + " callBack= " + callBack)

    }

    /**
     * 构建写入参数
     * @param details 需要写入的信息
     */
    override fun buildWriteBlockParams(details: MutableList<CodingModel.CodingNameParamDetail>?): MutableList<YSCommonModuleParamForCode> {
        LogUtils.info(TAG, "tranformCodingNameParamDetailToModule：details = $details")
        // Delegates to BaseTelviTix. isSupported and both coding writes build their params through
        // this override.
        return super<BaseTelviTix>.buildWriteBlockParams(details)
    }

    /**
     * 恢复备份
     * @param info 备份订单信息
     * @param callBack
     */
    override fun backupOrder(info: BackupModel.BackupOrderInfo?, callBack: OperationCallback?) {

        // Rebuilds module data from a backup order and writes it with writeCodeData. Entries whose
        // filename starts with "V1.0.0", the form doUpload produces, are collected by id and
        // fetched through loadBackupDetails. Any other entry's filename is parsed directly as
        // module JSON. Entries that do not parse are dropped, and a null info writes an empty
        // list.
        LogUtils.info(
                TAG, "recoveryBackupInfo：data = $info" + " callBack= " + callBack
        )

        val dataList = mutableListOf<YSCommonModuleData>()
        val codeIds = mutableListOf<Int>()

        // 是否走二次接口读取数据
        info?.backup_group_list?.forEach { e ->
            if (e.filename.startsWith("V1.0.0")) {
                codeIds.add(e.id)
            } else {
                val module = JsonUtil.toObject(e.filename, YSCommonModuleData::class.java)
                module?.let(dataList::add)
            }
        }

        if (codeIds.isNotEmpty()) {
            // Fetched modules are appended after the ones parsed from filenames. The write waits
            // for this callback, so both sets go out in one job.
            BackupManager.getInstance().loadBackupDetails(codeIds) { resultList ->
                resultList.forEach { e ->
                    val module = JsonUtil.toObject(e.content, YSCommonModuleData::class.java)
                    module?.let(dataList::add)
                }

                // 下发数据
                writeCodeData(dataList, callBack)
            }

        } else {
            // 下发数据
            writeCodeData(dataList, callBack)
        }

    }

    /**
     * 读取模块数据，未实现
     * @param dataList 模块数据列表
     * @param callBack 结果回调
     */
    override fun readModuleData(
        dataList: List<YSCommonModuleForRead>?, callBack: OperationCallback?
    ) {
        LogUtils.info(
            TAG, "readDataByIdentifier：dataList = " + dataList + " callBack= " + callBack
        )
    }

    /**
     * 写入模块数据
     * @param dataList  数据列表
     * @param callBack  结果回调
     */
    override fun readCommonModules(
        dataList: List<YSCommonModuleData>?,
        callBack: OperationCallback?
    ) {
        LogUtils.info("NissanCenter", "writeDataByIdentifier：dataList = $dataList callBack= $callBack")
        // A null list is sent to the write job as an empty list, so callBack still receives the
        // job's result.
        writeCodeData(dataList ?: arrayListOf(), callBack)
    }
}
