/*
 * Runs vehicle coding jobs through the Lua job manager: reading the VIN, reading coded module
 * data, backing that data up to a server, patching single bytes in it, writing it back and
 * clearing fault codes. applyCoding and applyCodingBatch share one path. A read-code-data job
 * fills moduleDataList, and doUpload posts that data as a backup. Only when the upload succeeds
 * does modifyData apply the requested edits, doWriteCodeData write them, and cacheOnSuccess
 * replace moduleDataList with what was written. isSupported and readByteValue answer only from
 * moduleDataList, so they give false or -1 until a read has filled it. Job results arrive
 * asynchronously through the callbacks passed to executeFunctionJob.
 */
package app.telvitix

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import app.api.ApiConfig
import app.api.RequestSigner
import callback.ConfigProvider
import callback.OperationCallback
import callback.ProgressCallback
import app.config.AppConfig
import app.dialog2.DialogHelper
import app.log2.LogUtils
import app.vehicle.CodingNameCache
import backup.BackupManager
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.data.OperationData
import com.lanrovia.interfaces.data.UploadRecordsData.ThirdFunctionData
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
import com.talmedex.core.bmwmodel.model.BackupModel.BackupDataUploadInfo
import com.talmedex.core.bmwmodel.model.BackupModel.BackupOrderInfo
import com.talmedex.core.bmwmodel.model.BackupModel.SaveBackupDataParam
import com.talmedex.core.bmwmodel.model.CodingModel.CodingNameParamDetail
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
import com.talmedex.core.lua.job.info.YSToyotaJobInfo
import com.talmedex.core.lua.job.type.YSToyotaJobType
import com.talmedex.core.lua.model.YSCommonByteParamForCode
import com.talmedex.core.lua.model.YSCommonModuleParamForCode
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * vin, filterKey, hasDeductionFlag and functionLogicId are not declared in this class; they are
 * read and set here as inherited state.
 */
class ToyotaCenter : BaseTelviTix(), JobController {

    /**
     * Cache of the last module data read from, or written to, the vehicle. It is cleared and
     * refilled after each successful read in applyCoding, applyCodingBatch and writeData, and
     * after each successful write wrapped by cacheOnSuccess. Writes started by readCommonModules
     * or backupOrder do not change it.
     */
    private val moduleDataList: MutableList<YSCommonModuleData> = mutableListOf()

    override fun readCommonModules(
        data: List<YSCommonModuleData>?,
        callBack: OperationCallback?
    ) {
        LogUtils.info(TAG, "writeDataByIdentifier：dataList = $data callBack= $callBack")
        // A null list is written as an empty list, so the write job still runs and the callback
        // still gets the job's result.
        doWriteCodeData(data ?: arrayListOf(), callBack)
    }



    /**
     * setProgressListener, init and the override below only log their arguments;
     * buildWriteBlockParams then delegates to the base class unchanged.
     */
    override fun setProgressListener(listener: ProgressCallback?) {
        LogUtils.info(TAG, "setProgressListener：listener = $listener")
    }

    override fun buildWriteBlockParams(details: List<CodingNameParamDetail>?): List<YSCommonModuleParamForCode> {
        LogUtils.info(TAG, "tranformCodingNameParamDetailToModule：details = $details")
        return super.buildWriteBlockParams(details)
    }

    override fun init(context: Context?) {
        LogUtils.info(TAG, "setContext：context = $context")
    }

    /**
     * True only if every byte param built for this id already matches the cached data, that is
     * (read byte and mask) == (param value and mask). Example: mask 0x0C, value 0x04 and cached
     * byte 0x36 give 0x36 and 0x0C = 0x04, so that param matches.
     */
    override fun isSupported(id: Int): Boolean {
        LogUtils.info(TAG, "checkCodingName：id = $id")
        // 检查数据
        if (moduleDataList.isEmpty()) {
            return false
        }
        // 通过id获取对应的Ysbean
        val detail = CodingNameCache.getInstance().getParamDetail(id)
            ?: // 无对应的配置
            return false

        // 将Bean包装在列表中，转换成为可用于批量操作的数据
        val details = ArrayList<CodingNameParamDetail>()
        details.add(detail)
        val modules = buildWriteBlockParams(details)
        // 转换结果为空
        if (modules.size <= 0) {
            return false
        }
        // 通过 for循环的方式 批量校验显示状态，其中的一个显示未匹配上就不显示
        for (module in modules) {
            // Every param of every block must match, so the first mismatch or unreadable byte ends
            // the check with false.
            for ((blockId, value) in module.blocks) {
                for (param in value.params) {
                    val value = readByteValue(module.id, blockId, param.index)
                    // A negative value means the module, block or byte is missing from
                    // moduleDataList, and that counts as no match.
                    if (value < 0) {
                        return false
                    }
                    if ((value and param.mask) != (param.value and param.mask)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    override fun readCarInfo(callBack: OperationCallback?) {
        LogUtils.info(TAG, "startConnect：callBack = $callBack")

        // Runs the read-VIN job. On success the VIN is stored in vin, which doUpload sends as
        // car_vin and getDefaultTag checks.
        val job = YSBaseFunctionJob(
            YSToyotaJobInfo(
                YSToyotaJobType.INSTANCE.getYSToyotaReadVinFunctionJob()
            ),
            YSCommonReadVinFunctionJobResult::class.java,
            YSCommonReadVinFunctionJobParam::class.java
        )

        // hasDeductionFlag is set whether or not the read succeeded; only the success flag is
        // passed to callBack.
        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            hasDeductionFlag = true
            if (result.isSuccess()) {
                vin = result.vin
            } else {
                LogUtils.info(TAG, "YSToyotaReadVinJob error:" + result.errMsg)
            }
            callBack?.onResult(result.isSuccess())
        }
    }

    override fun backupOrder(data: BackupOrderInfo?, callBack: OperationCallback?) {
        LogUtils.info(TAG, "recoveryBackupInfo：data = $data callBack= $callBack")
        // 待回复的数据
        val params = ArrayList<YSCommonModuleData>()
        // 需要获取服务器中的详情的模块id
        val ids = ArrayList<Int>()

        // A null data or a null group list leaves both lists empty, which leads to writing an
        // empty module list.
        data?.backup_group_list?.forEach { item ->
            val content = item.filename
            // filename 以V1.0.0开头，表示服务器中的备份，需按id获取详情
            if (content.startsWith("V1.0.0")) {
                ids.add(item.id)
            } else {
                // 否则filename即为模块数据
                val module = JsonUtil.toObject(
                    content,
                    YSCommonModuleData::class.java
                )
                // Content that does not parse into a module is dropped silently, not reported.
                if (module != null) {
                    params.add(
                        module
                    )
                }
            }
        }
        // 存在服务器中的备份时，先获取备份详情再写入
        if (ids.size > 0) {
            // Fetched modules are appended after the locally parsed ones, so one write job covers
            // both. The write starts only inside the load callback.
            BackupManager.getInstance().loadBackupDetails(ids) { loadList ->
                loadList.forEach { item ->
                    val module = JsonUtil.toObject(
                        item.content,
                        YSCommonModuleData::class.java
                    )
                    if (module != null) {
                        params.add(module)
                    }
                }
                doWriteCodeData(params, callBack)
            }
        } else {
            // With no server entries, the locally parsed modules are written at once.
            doWriteCodeData(params, callBack)
        }
    }

    override fun execute(data: OperationData?, callBack: OperationCallback?) {
        LogUtils.info(TAG, "doOperationWithData： data = $data commandCallBack = $callBack")
        setOperation(data)

        // The branch is chosen by comparing functionLogicId as a string. Any value not listed only
        // shows the unsupported tip.
        when (functionLogicId) {
            "150404" -> {
                ensureOperation {
                    // Fault codes are cleared 500 ms after ensureOperation runs its block.
                    // isShowResult is true, so the outcome passes through recordError before
                    // reaching callBack.
                    postDelayed(500L) {
                        executeClearDtc(true, callBack)
                    }
                }
            }

            "150405" -> {
                // 150407 and 150408 both send mode 3. None of the sendOperationMode or reset
                // branches calls callBack here.
                AppConfig.getAppSession().sendOperationMode(data, 1)
            }

            "150406" -> {
                AppConfig.getAppSession().sendOperationMode(data, 2)
            }

            "150407" -> {
                AppConfig.getAppSession().sendOperationMode(data, 3)
            }

            "150408" -> {
                AppConfig.getAppSession().sendOperationMode(data, 3)
            }

            "150409" -> {
                ensureOperation {
                    AppConfig.getAppSession().resetOperation()
                }
            }

            else -> {
                DialogHelper.showNonSupportTip()
            }
        }
    }

    /**
     * selectItems only logs; callBack is not invoked.
     */
    override fun selectItems(paramList: List<String>?, lDelay: Int?, callBack: OperationCallback?) {
        LogUtils.info(
            TAG,
            "sendCustomDatas：dataList = $paramList delay = $lDelay callBack= $callBack"
        )
    }

    override fun applyCoding(
        data: List<CodingNameParamDetail>?,
        remark: String?,
        caculateList: List<ThirdFunctionData>?,
        callBack: OperationCallback?
    ) {
        LogUtils.info(
            TAG,
            "writeHiddenData：param = $data remark = $remark funcDetails = $caculateList callBack= $callBack"
        )
        // 使用原有的读取功能来获取代码段
        val job = YSBaseFunctionJob(
            YSToyotaJobInfo(
                YSToyotaJobType.INSTANCE.getYSToyotaReadCodeDataFunctionJob()
            ),
            YSCommonReadCodeDataFunctionJobResult::class.java,
            YSCommonReadCodeDataFunctionJobParam::class.java
        )
        // The read param is built from the same details that are later written, so the upload and
        // modifyData work on data read for this request.
        val param = buildReadCodeParam(data)
        job.param = param
        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            if (result.isSuccess()) {
                // The fresh read replaces the cache before the upload, so the backup and the edits
                // both start from what the vehicle holds now.
                moduleDataList.clear()
                moduleDataList.addAll(toModuleData(result.ECUs))
                // 上传备份数据原内容
                doUpload(remark, moduleDataList, object : OperationCallback { override fun onResult(isSuccess: Boolean, vararg args: Any?) {
                    if (isSuccess) {
                        // 上传成功，再进行写
                        // 转换参数，数据更新
                        val toyotaModule = buildWriteBlockParams(data)
                        val updateData = modifyData(moduleDataList, toyotaModule)
                        // cacheOnSuccess wraps callBack so moduleDataList becomes updateData only
                        // if the write succeeds; after that, isSupported checks against the
                        // written values.
                        doWriteCodeData(updateData, cacheOnSuccess(updateData, callBack))
                    } else {
                        callBack?.onResult(false, result.errType, result.errMsg, result.errCode)
                    }
                } })
            } else {
                callBack?.onResult(false, result.errType, result.errMsg, result.errCode)
            }
        }
    }

    override fun getDefaultTag(): String {
        // Returns "other" only when vin is non-empty, differs from the string of seventeen zeros
        // and filterKey is empty. In every other case it returns filterKey. Example: vin set and
        // filterKey "" gives "other"; vin empty gives filterKey.
        return if (!TextUtils.isEmpty(vin) && "00000000000000000" != vin && TextUtils.isEmpty(filterKey)) {
            "other"
        } else {
            filterKey
        }
    }

    /**
     * Same read, upload, modify and write sequence as applyCoding; the two differ only in their
     * log text.
     */
    override fun applyCodingBatch(
        data: List<CodingNameParamDetail>?,
        remark: String?,
        caculateList: List<ThirdFunctionData>?,
        callBack: OperationCallback?
    ) {
        LogUtils.info(
            TAG,
            "writeActivateData：param = $data remark = $remark funcDetails = $caculateList callBack= $callBack"
        )

        // 使用原有的读取功能来获取代码段
        val job = YSBaseFunctionJob(
            YSToyotaJobInfo(
                YSToyotaJobType.INSTANCE.getYSToyotaReadCodeDataFunctionJob()
            ),
            YSCommonReadCodeDataFunctionJobResult::class.java,
            YSCommonReadCodeDataFunctionJobParam::class.java
        )
        val param = buildReadCodeParam(data)
        job.param = param

        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            if (result.isSuccess()) {
                moduleDataList.clear()
                moduleDataList.addAll(toModuleData(result.ECUs))
                // 上传备份数据原内容
                doUpload(remark, moduleDataList, object : OperationCallback { override fun onResult(isSuccess: Boolean, vararg args: Any?) {
                    if (isSuccess) {
                        // 上传成功，再进行写
                        // 转换参数，数据更新
                        val toyotaModule = buildWriteBlockParams(data)
                        val updateData = modifyData(moduleDataList, toyotaModule)
                        doWriteCodeData(updateData, cacheOnSuccess(updateData, callBack))

                    } else {
                        callBack?.onResult(false, result.errType, result.errMsg, result.errCode)
                    }
                } })
            } else {
                callBack?.onResult(false, result.errType, result.errMsg, result.errCode)
            }
        }
    }

    /**
     * readModuleData only logs, and getDataCache below always returns null.
     */
    override fun readModuleData(data: List<YSCommonModuleForRead>?, callBack: OperationCallback?) {
        LogUtils.info(TAG, "readDataByIdentifier：dataList = $data callBack= $callBack")
    }

    override fun getDataCache(): ConfigProvider? {
        LogUtils.info(TAG, "getBMWVOCommand：")
        return null
    }

    override fun setVin(platform: String?) {
        LogUtils.info(TAG, "setParsePlatform：platform = $platform")
        // The argument is stored in filterKey, not in vin, and getDefaultTag returns it.
        this@ToyotaCenter.filterKey = platform
    }

    override fun reset() {
        LogUtils.info(TAG, "reset：")
        super.reset()
    }

    override fun onFinish(callBack: OperationCallback?) {
        LogUtils.info(TAG, "clearDTCOneKey：callBack = $callBack")
        super.onFinish(callBack)
        // After the base handling, fault codes are cleared with isShowResult false, so the result
        // goes straight to callBack without recordError.
        executeClearDtc(false, callBack)
    }

    /**
     * This method reads rather than writes. Only the code data for the first id is read into
     * moduleDataList; later ids are ignored. A null or empty list fails at once with code 60022.
     */
    override fun writeData(ids: List<Int>?, name: String?, callBack: OperationCallback?) {
        LogUtils.info(TAG, "readCodingData：ids = $ids name = $name callBack = $callBack")
        if (ids != null && ids.isNotEmpty()) {
            // 只读取第一个id对应的代码段
            val detail = CodingNameCache.getInstance().getParamDetail(ids[0])
            val details = ArrayList<CodingNameParamDetail>()
            details.add(detail)
            val job = YSBaseFunctionJob(
                YSToyotaJobInfo(
                    YSToyotaJobType.INSTANCE.getYSToyotaReadCodeDataFunctionJob()
                ),
                YSCommonReadCodeDataFunctionJobResult::class.java,
                YSCommonReadCodeDataFunctionJobParam::class.java
            )
            job.param = buildReadCodeParam(details)
            YSLuaManager.getInstance().executeFunctionJob(job) { result ->
                if (result.isSuccess()) {
                    moduleDataList.clear()
                    moduleDataList.addAll(toModuleData(result.ECUs))
                }
                // The callback gets the read outcome; on failure the cache keeps its previous
                // contents.
                callBack?.onResult(result.isSuccess(), result.errType, result.errMsg, result.errCode)
            }
            return
        }
        callBack?.onResult(false, "RequestDataFail", "ids is empty", 60022)
    }

    private fun executeClearDtc(isShowResult: Boolean, callback: OperationCallback?) {
        LogUtils.info(TAG, "clearDTC：showResult = $isShowResult callBack = $callback")
        val job = YSBaseFunctionJob(
            YSToyotaJobInfo(
                YSToyotaJobType.INSTANCE.getYSToyotaClearDTCFunctionJob()
            ),
            YSCommonClearDTCFunctionJobResult::class.java,
            YSCommonClearDTCFunctionJobParam::class.java
        )
        YSLuaManager.getInstance().executeFunctionJob(job) { result: YSCommonClearDTCFunctionJobResult? ->
            LogUtils.info(TAG, "clearDTCOneKey：result = $result")

            // A null result reports failure. The toast appears only when ApiConfig.isDebug is
            // non-zero.
            if (result == null) {
                callback?.onResult(false)
                if (ApiConfig.isDebug != 0) {
                    ToastUtil.toastText("result 为空了")
                }
                return@executeFunctionJob
            }
            if (isShowResult) {
                // recordError receives the deletion label, the success flag and the error details.
                // callback is called from recordError's completion block with the job's own
                // success flag.
                recordError(
                    getStringRes(R.string.delete_error_code),
                    result.isSuccess(),
                    "DiagnosisFail",
                    result.errMsg,
                    result.errCode.toInt()
                ) {
                    callback?.onResult(
                        result.isSuccess
                    )
                }
            } else {
                callback?.onResult(result.isSuccess)
            }
        }
    }

    /**
     * 将编码数据上传至服务器
     */
    private fun doUpload(
        remark: String?,
        modules: List<YSCommonModuleData>,
        callback: OperationCallback
    ) {
        LogUtils.info(TAG, "doUpload：remark = $remark modules = $modules callBack= $callback")
        // Each module becomes one backup entry. Its filename packs a fixed prefix with the
        // module's id, send address, receive address and securityAcc, and its content is the
        // module as JSON. Example: id 3, sendAddr "A", recievedAddr "B", securityAcc 0 give
        // "V1.0.0-150000:3:A:B:0".
        val param = SaveBackupDataParam()
        param.car_vin = vin
        param.remark = remark
        param.backup = arrayListOf()
        modules.forEach { item ->
            val uploadItem = BackupDataUploadInfo()
            val filename = String.format(
                "V1.0.0-%1\$s:%2\$d:%3\$s:%4\$s:%5\$d",
                "150000",
                item.id,
                item.sendAddr,
                item.recievedAddr,
                item.securityAcc
            )
            uploadItem.filename = filename
            // 模块id
            uploadItem.car_module_id = item.id
            uploadItem.content = JsonUtil.toString(item)
            param.backup.add(uploadItem)
        }
        val url = ApiConfig.FirewareEndpoints.uploadPath
        val headerMap = getHeaderMap()
        val scope = commonScope()
        val reqData = YSReqData<Any>()
        reqData.data = param
        RequestSigner.sign(reqData, null)
        LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
        // 按服务器地址选择加密密钥与请求客户端
        val requestBody: RequestBody
        val client: OkHttpClient
        // The URL decides what is encrypted. For the verify host, only reqData.data is encrypted,
        // with encryptKey, and sent through the encrypting client. Otherwise the whole reqData is
        // encrypted with appSecret. In both cases the XXTEA output is Base64 encoded without line
        // breaks.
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
        // The blocking execute call runs on netDispatcher, which keeps it off the UI thread.
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                builder.post(requestBody)
                headerMap.forEach { (key, value) ->
                    builder.addHeader(key, value.toString())
                }
                val response = client.newCall(builder.build()).execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：$url")
                for ((key, value) in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
                }
                // Non-2xx responses and missing bodies close the response and report failure
                // directly on the network coroutine, not through workOnUI.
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
                val body = response.body?.string()
                val type = object : TypeToken<YSResponse<Any>>() {}.type
                // A body that cannot be parsed leaves responseData null, and the UI block then
                // reports failure.
                val responseData: YSResponse<Any>? = try {
                    JSON.parseObject<YSResponse<Any>>(body, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $body")
                LogUtils.trace("HTTP==LOG", "data = " + responseData.toJson())
                // If the UI block throws, the catch lambda reports failure.
                workOnUI(`catch` = { callback.onResult(false) }, scope = scope) {
                    if (responseData == null) {
                        callback.onResult(false)
                        return@workOnUI
                    }
                    // Only errcode 0 counts as a successful upload; every other code, including
                    // 200, fails it.
                    when (responseData.errcode) {
                        // The body is parsed a second time with the ServiceCloseResult type so the
                        // notice text can be read. The upload is reported as failed in this
                        // branch.
                        509 -> {
                            // 服务关闭，解析提示信息
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            // If reparsing fails, closeData is null and a null notice is passed
                            // on.
                            val closeData: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>>(body, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession().onServiceClosed(closeData?.result?.notice)
                            callback.onResult(false)
                        }

                        // These codes end the session when a user is logged in or a user id is
                        // set. The upload is reported as failed here too.
                        20027, 200 -> {
                            // Logout is skipped only when no user is logged in and the user id is
                            // -1.
                            if (AppConfig.getSession().isLogin() || AppConfig.getSession().getUserId() != -1) {
                                AppConfig.getSession().logout()
                            }
                            callback.onResult(false)
                        }

                        0 -> {
                            callback.onResult(true)
                        }

                        else -> {
                            callback.onResult(false)
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from building, executing or reading the call are logged and reported
                // as failure in the UI scope.
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    callback.onResult(false)
                }
            }
        }
    }

    private fun doWriteCodeData(
        dataList: List<YSCommonModuleData>,
        callBack: OperationCallback?
    ) {
        LogUtils.info(TAG, "doWriteCodeData：dataList = $dataList callBack= $callBack")
        val job = YSBaseFunctionJob(
            YSToyotaJobInfo(
                YSToyotaJobType.INSTANCE.getYSToyotaWriteCodeDataFunctionJob()
            ),
            YSCommonWriteCodeDataFunctionJobResult::class.java,
            YSCommonWriteCodeDataFunctionJobParam::class.java
        )
        // job.param is cast to the write param type given to the constructor, and the modules are
        // converted by toWriteModuleData before the job runs.
        val param = job.param as YSCommonWriteCodeDataFunctionJobParam
        param.ECUs = toWriteModuleData(dataList)
        //执行Job
        YSLuaManager.getInstance().executeFunctionJob(job) { result ->
            callBack?.onResult(result.isSuccess, result.errType, result.errMsg, result.errCode)
        }
    }

    private fun cacheOnSuccess(
        updateData: List<YSCommonModuleData>,
        callBack: OperationCallback?
    ): OperationCallback {
        // On failure the cache keeps the data read before the write. All result arguments are
        // forwarded to callBack unchanged.
        return object : OperationCallback {
            override fun onResult(isSuccess: Boolean, vararg args: Any?) {
                if (isSuccess) {
                    moduleDataList.clear()
                    moduleDataList.addAll(updateData)
                }
                callBack?.onResult(isSuccess, *args)
            }
        }
    }

    /**
     * 更新模块二进制数据
     */
    private fun modifyData(
        modules: List<YSCommonModuleData>,
        paramList: List<YSCommonModuleParamForCode>
    ): List<YSCommonModuleData> {
        LogUtils.info(TAG, "modifyData：dataList = $modules paramList= $paramList")
        // Each module is copied by a JSON round trip. If parsing gives null, the original object
        // is used instead, and edits then land in that object's datas.
        val restorModules = HashMap<Int, YSCommonModuleData>()
        // 还原备份数据
        modules.forEach { item ->
            restorModules[item.id] = JsonUtil.toObject(
                JsonUtil.toString(item) ?: "",
                YSCommonModuleData::class.java
            ) ?: item
        }

        paramList.forEach { forCode ->
            // 模块唯一标识
            val moduleId = forCode.id
            forCode.blocks.forEach { (blockId, blockParams) ->
                blockParams.params.forEach { param ->
                    if (restorModules[moduleId] == null || restorModules[moduleId]?.datas == null) {
                        // This skips only the current param, when the module or its datas map is
                        // missing from the copies.
                        return@forEach
                    }
                    // Params for the same block are applied one after another, each on the string
                    // left by the previous one.
                    val code = restorModules[moduleId]?.datas?.get(blockId) ?: ""
                    // code 的具体值
                    restorModules[moduleId]?.datas?.put(
                        blockId,
                        applyByteParam(code, param)
                    )
                }
            }
        }
        // The modules are copies of those held in moduleDataList, so its blocks keep the values
        // that were read. The order follows the HashMap, not the input list. If two modules share an
        // id, only the last one is kept and returned.
        return ArrayList<YSCommonModuleData>().apply { addAll(restorModules.values) }
    }

    /**
     * Data is a hex string with two characters per byte, so byte i sits at characters 2i and 2i+1.
     * The new byte keeps the old bits outside mask and takes value's bits inside it. Example: data
     * "1F36", index 1, mask 0x0C, value 0x08 give old 0x36, (0x36 and 0xF3) = 0x32, or 0x08 =
     * 0x3A, which is put back at byte 1.
     */
    private fun applyByteParam(
        data: String,
        param: YSCommonByteParamForCode
    ): String {
        LogUtils.info(TAG, "getNewValueByParam：data = $data param = $param")
        var tmp: String = data
        val index = param.index
        val mask = param.mask
        val codeValue = param.value

        // 数据长度不支持时
        if (tmp.length < index * 2 + 2) {
            AppConfig.getSession().logError(
                "bluetooth_communication_log",
                "数据解析",
                "数据解析错误",
                "ToyotaCenter:getNewValueByParam",
                60021
            )
            return tmp
        }
        val old = tmp.substring(
            index * 2,
            index * 2 + 2
        ).toInt(16)
        val update =
            Integer.toHexString((old and mask.inv()) or (codeValue and mask))

        tmp = StringUtils.replaceByHexByteBy(
            tmp, index, StringUtils.autoFillString(
                update, "0", 2
            )
        )
        return tmp
    }

    /**
     * Returns the byte at index in the given module's block as a value from 0 to 255. It returns
     * -1 when the cache is empty, the module or block is absent, or the hex string is shorter than
     * (index + 1) * 2 characters, for example fewer than 6 for index 2. Only the first cached
     * module with a matching id is examined.
     */
    private fun readByteValue(moduleId: Int, blockId: String, index: Int): Int {
        LogUtils.info(
            TAG,
            "getReadValue：moduleId = $moduleId blockId = $blockId index = $index"
        )
        if (moduleDataList.isEmpty()) {
            return -1
        }
        val length = (index + 1) * 2
        moduleDataList.forEach { item ->
            if (item.id == moduleId) {
                // 模块内 无代码的数据
                if (!item.datas.containsKey(blockId)) {
                    return -1
                }
                // 模块内 block块内 代码长度不支持
                if (item.datas?.get(blockId)?.length ?: 0 < length) {
                    return -1
                }
                // 读取指定字节的值
                val value = item.datas?.get(blockId)?.substring(index * 2, index * 2 + 2)?.toInt(16) ?: -1
                return value
            }
        }
        return -1
    }

    companion object {
        private const val TAG = "ToyotaCenter"
    }
}
