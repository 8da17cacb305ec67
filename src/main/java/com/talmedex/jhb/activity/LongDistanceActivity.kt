/*
 * Runs a remote service session screen that polls a remote-task endpoint every five seconds. Once
 * a task with pin files arrives, polling stops, YSBCCore gets the task's UDP host and port, and
 * each pin file downloads on a background thread. Downloads go into an index-keyed map and count
 * down a shared AtomicInteger; the last success runs the chosen pin file through a Bluetooth mode
 * command, YSBCCore.initXML and a delayed filter and TCP start. As YSBCCoreDelegate the activity
 * shows link statistics and, on end callbacks, reaches clearRemote, which sets isDestorying to
 * block repeat end dialogs.
 */
package com.talmedex.jhb.activity

import android.os.Bundle
import android.view.View
import app.api.ApiConfig
import app.api.RequestSigner
import app.bluetooth.BluetoothService
import app.bluetooth.DataListener
import app.dialog2.DialogHelper
import app.log2.LogUtils
import app.login.model.LoginModel
import app.config.AppConfig
import cn.selranix.bccore.YSBCCore
import cn.selranix.bccore.YSBCCoreDelegate
import cn.selranix.bcui.RemoteTask
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityLongDistanceBinding
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.util.ArrayList
import java.util.Formatter
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/** Appends the XOR checksum of all bytes in the list and returns the list. */
private inline fun ArrayList<Byte>.addXOR(): ArrayList<Byte> {
    // Each byte is masked to 0..255 before XOR so negative bytes do not sign-extend; for example
    // bytes 0x01 and 0x03 give 0x02, which is appended as the last element.
    var checksum = 0
    for (index in 0..lastIndex) {
        checksum = checksum xor (this[index].toInt() and 0xff)
    }
    add(checksum.toByte())
    return this
}

/**
 * Also serves as the YSBCCore delegate, so callbacks such as SyncKCPState, BCEnd, BCForceEnd and
 * executeXML arrive here once initListener has registered it.
 */
class LongDistanceActivity : BaseActivity(),YSBCCoreDelegate {

    private val binding: ActivityLongDistanceBinding by lazy { ActivityLongDistanceBinding.inflate(layoutInflater) }
    /**
     * Both extras are null when the launching intent does not carry them, and the text views then
     * show nothing.
     */
    private val orderSn: String? by lazy { intent.getStringExtra("orderSn") }
    private val serviceName: String? by lazy { intent.getStringExtra("serviceName") }

    /**
     * Elapsed link time in milliseconds, grown by 1000 on each SyncKCPState callback whose state
     * is zero or below.
     */
    private var connectedTime = 0
    private var connectStatus = 0
    /**
     * Stays 0 until a mode reply arrives; executeXML2 sets it to 1 on the diag-mode path and 3 on
     * the net-mode path, and executeXML checks it to decide whether the standby command must go
     * out first.
     */
    private var nowMode= 0.toByte()

    /**
     * Lazy and reused, so the same list with its appended checksum is sent each time; only the
     * final element is computed.
     */
    private val bcDiagModeType: ArrayList<Byte> by lazy {
        arrayListOf<Byte>(
            0xAA.toByte(), 0xBB.toByte(), 0x02.toByte(), 0x00.toByte(),
            0x04.toByte(), 0x03.toByte(), 0x00.toByte(), 0x50.toByte(), 0x01.toByte()).addXOR()
    }

    internal val bcNetModeType: ArrayList<Byte> by lazy {
        arrayListOf(
            0xAA.toByte(), 0xBB.toByte(), 0x02.toByte(), 0x00.toByte(),
            0x04.toByte(), 0x03.toByte(), 0x00.toByte(), 0x50.toByte(), 0x03.toByte()
        ).addXOR()
    }

    /**
     * Unlike the lazy command lists, this builds a new list with a fresh checksum on every call.
     */
    fun bcBackStandbyMode(): ArrayList<Byte> {
        return arrayListOf<Byte>(
            0xAA.toByte(), 0xBB.toByte(), 0x02.toByte(), 0x00.toByte(),
            0x03.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0x00.toByte()
        ).addXOR()
    }

    /**
     * Index of the pin file run after all downloads finish; the last entry with is_default == 1
     * wins, and it stays 0 when none is marked.
     */
    var selectXML: Int = 0
    /**
     * Set to the pin file count before downloads start; finishXMLDownload decrements it, and
     * reaching zero triggers executeXML.
     */
    val xmlDownloadCount: AtomicInteger = AtomicInteger(0)

    /**
     * Filled from IO threads by downloadXML, keyed by the file's position in pin_file_list, so
     * writes are synchronized on the map itself.
     */
    private var pinMap: MutableMap<Int, String> = mutableMapOf()

    /**
     * Set once by clearRemote; afterwards end callbacks return early and download failures no
     * longer trigger another clearRemote.
     */
    private var isDestorying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The YSBCCore instance must exist before initListener registers the delegate on it.
        YSBCCore.createInstance()
        initViews()
        initListener()
        initData()
    }

    private fun initData() {
        // Reading the lazy timer creates it, and its creation schedules the five-second polling of
        // getRemoteTask with no initial delay.
        timer
    }

    override fun onDestroy() {
        // The timer runs on a non-daemon thread, so without this cancel it would keep calling
        // getRemoteTask after the activity is gone.
        timer.cancel()
        super.onDestroy()
    }

    private fun initViews() {
        binding.longDistanceTitle.setTitle("示例远程服务")
        binding.longDistanceTitle.setRightText("退出")
        // The CID field shows the logged-in user's mobile number.
        binding.tvCidValue.text = LoginModel.factory.instance.getMobile()
        binding.tvOrderValue.text = orderSn
        binding.tvServiceValue.text = serviceName
        SVGAParser.shareParser().init(this)
    }

    private fun startTimes(){
    }

    private fun initListener() {
        binding.longDistanceTitle.setRightTextListener {
            // The activity is left only when isSure is false; in both cases the dialog is then
            // dismissed.
            DialogHelper.showBcOutTip { dialog, isSure -> if (!isSure) {
                    timer.cancel()
                    onBackPressed()
            }
                dialog.dismiss()
            }
        }

        YSBCCore.getInstance()?.setDelegate(this@LongDistanceActivity)
    }

    /**
     * Called on the UI path once a task with pin files is found; the host, port and mobile number
     * are non-null asserted, so a task lacking them throws here.
     */
    internal fun setOrderTaskData(orderTask: RemoteTask?) {
        if (orderTask != null) {
            YSBCCore.getInstance()?.initBCCore(orderTask.udp_host!!, orderTask.udp_port!!.toInt())
        }
        YSBCCore.getInstance()?.initPhoneNumber(LoginModel.factory.instance.getMobile()!!)
        binding.constraintServiceData.visibility = View.VISIBLE
        binding.tvTechnician.text = "技师编号：${orderTask?.b_serial_number}"
        binding.constraintNetworkStatus.visibility = View.VISIBLE
    }

    /**
     * Updates arrive through runOnUiThread, because every statement in the block touches views.
     */
    override fun SyncKCPState(state: Int, sendKb: Int, recvKb: Int) {
        runOnUiThread {
            binding.tvSendData.text = "发送数据：${sendKb}KB"
            binding.tvReceiveData.text = "接收数据：${recvKb}KB"

            // A state above 1 shows the reconnect animation and hides the traffic panel; a state
            // of exactly 1 changes neither status nor connectedTime, though counters and the time
            // label still refresh.
            if (state > 1){
                binding.constraintServiceData.visibility = View.GONE
                binding.tvConnectStatus.text = "链路重连中…"
                setConnectStatus("long_distance_lian_reconnect.svga")
            }else if (state <= 0){
                binding.constraintServiceData.visibility = View.VISIBLE
                // Each callback with state zero or below counts as one more second of connected
                // time.
                connectedTime += 1000
                binding.tvConnectStatus.text = "连接正常"
                binding.ivConnectStatus.setImageDrawable(getDrawable(R.drawable.icon_link_normal))
            }
            binding.tvConnectTime.text = "连接时长：${stringForTime(connectedTime)}"

            YSBCCore.getInstance()?.let {
                binding.tvNetworkSpeed.text = "${it.delayTime}ms"
                // Latency bands: 30 ms or less is good, 31 to 50 ms is middling, anything above is
                // poor; for example 45 ms falls in the middle branch.
                if (it.delayTime <= 30){
                    binding.tvNetworkDesc.text = "当前网络状态良好"
                }else if (it.delayTime in 31..50) {
                    binding.tvNetworkDesc.text = "当前网络状态一般"
                }else{
                    binding.tvNetworkDesc.text = "当前网络状态极差"
                }
            }
        }
    }

    /**
     * Loads the named SVGA animation and shows it on the status icon when parsing completes; a
     * parse error leaves the icon as it was.
     */
    private fun setConnectStatus(anime : String) {
        binding.ivConnectStatus.clearAnimation()
        var svgaParser = SVGAParser(this)
        svgaParser?.s( anime , object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                var drawable = SVGADrawable(videoItem)
                binding.ivConnectStatus.setImageDrawable(drawable)
                binding.ivConnectStatus.startAnimation()
            }

            override fun onError() {

            }
        })
    }

    /**
     * Splits milliseconds into h:mm:ss; for example 3725000 ms gives 3725 seconds, hence 5
     * seconds, 62 % 60 = 2 minutes and 1 hour, formatted as 1:02:05.
     */
    private fun stringForTime(timeMs: Int): String {
        val stringBuilder = StringBuilder()
        val mFormatter = Formatter(stringBuilder, Locale.getDefault())
        val totalSeconds: Int = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        stringBuilder.setLength(0)
        return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
    }

    /**
     * Ignored once clearRemote has run, so a session that is already ending shows no second
     * prompt.
     */
    override fun BCEnd() {
        if (isDestorying){
            return
        }
        // When isStop is false the core is destroyed and clearRemote runs; when it is true only
        // the dialog closes and the session goes on.
        DialogHelper.showBcEndTip { dialog, isStop ->
            if (!isStop){
                YSBCCore.getInstance()?.destory()
                dialog!!.dismiss()
                clearRemote()
            }else{
                dialog!!.dismiss()
            }
        }
    }

    override fun BCForceEnd() {
        if (isDestorying){
            return
        }
        // Whatever the user picks, the session is torn down.
        DialogHelper.showForceEndTip { dialog, isStop ->
            YSBCCore.getInstance()?.destory()
            dialog!!.dismiss()
            clearRemote()
        }
    }

    /**
     * Sets the teardown flag first so that end callbacks fired by destroying the core return
     * early; the activity finishes only when the shown dialog's button is pressed.
     */
    private fun clearRemote() {
        isDestorying = true
        DialogUtils.showCustomButtonDialog("提示", "远程服务已结束") { dialog, tag ->
            dialog.dismiss()
            finish()
        }
        YSBCCore.getInstance()?.destory()
        // Returns the Bluetooth device to standby; the reply is ignored.
        BluetoothService.getInstance().sendRemoteCommand(this@LongDistanceActivity.bcBackStandbyMode(), EmptyDataCallback())
    }

    /** Requests the remote task; once it has pin files, stops polling and downloads them. */
    internal fun getRemoteTask(){
        // These fixed locals choose the request shape: requestData is null and the map is
        // non-null, so the first branch below builds the body, and the null client sends the
        // request through getOkhttpEncryption.
        val params = HashMap<String, Any>()
        val url = ApiConfig.ObdRemoteUrls.OBD_TASK
        val headerMap = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY
        val requestData: Any? = null
        val paramMap: MutableMap<String, Any>? = params
        val loginInfo: LoginInfo? = null
        val encrypt = true
        val client: OkHttpClient? = null
        // Runs on netDispatcher because execute() blocks; all UI work and handling of result codes
        // goes back through workOnUI.
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                if (requestData == null && paramMap != null) {
                    // Adds an isStoreId flag that is true only when the URL contains "saas/", then
                    // signs and encrypts the map with the XXTEA key through getReqData.
                    paramMap["isStoreId"] = url.contains("saas/")
                    builder.post(getReqData(paramMap, loginInfo, encrypt, encryptionKey).toRequestBody())
                } else if (requestData == null && paramMap == null) {
                    builder.post(getReqData(HashMap<String, Any>(), loginInfo, encrypt, encryptionKey).toRequestBody())
                } else if (requestData != null && requestData is RequestBody) {
                    builder.post(requestData)
                } else if (requestData != null && requestData !is RequestBody) {
                    val data = YSReqData<Any>()
                    data.data = requestData
                    RequestSigner.sign(data, loginInfo)
                    LogUtils.info("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(data)}")
                    val requestBody = if (encrypt) {
                        XXTea.encodeReqData(data, encryptionKey).toRequestBody()
                    } else {
                        data.toJson().toRequestBody()
                    }
                    builder.post(requestBody)
                }
                for (entry in headerMap.entries) {
                    builder.addHeader(entry.key, entry.value.toString())
                }
                val response = if (client != null) {
                    client.newCall(builder.build()).execute()
                } else if (encrypt) {
                    getOkhttpEncryption().newCall(builder.build()).execute()
                } else {
                    getOkhttp().newCall(builder.build()).execute()
                }
                LogUtils.info("HTTP==LOG", "method：${response.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for (header in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = ${header.first} value = ${header.second}")
                }
                // An unsuccessful status or an absent body ends this poll silently; the timer
                // keeps trying every five seconds.
                if (!response.isSuccessful) {
                    LogUtils.debug("错误码:${response.code}${Exception("NetWorkException").message}")
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    LogUtils.debug("错误码:1005${NullPointerException("网络正常，response无赋值").message}")
                    return@launch
                }
                val responseBody = response.body?.string()
                // A Gson TypeToken subclass supplies the generic type to fastjson; a parse failure
                // yields null, which the UI block logs and then stops on.
                val type = ServiceResponseType().type
                val data: YSResponse<ArrayList<RemoteTask>>? = try {
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(`catch` = {
                    LogUtils.debug("错误码:${data?.errcode ?: -890}${it.message}")
                }, scope = scope) {
                    if (data == null) {
                        LogUtils.debug("错误码:${data?.errcode ?: -1}${Exception("协议解析错误").message}")
                        return@workOnUI
                    }
                    when (data.errcode) {
                        // Code 509 parses the same body again as a service-close result and shows
                        // its notice.
                        509 -> {
                            val serviceCloseType = ServiceCloseType().type
                            val closeResponse: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.session.showCloseNotice(closeResponse?.result?.notice)
                        }
                        // Both codes log the user out, but only when the session is logged in or
                        // has a userId other than -1.
                        20027, 200 -> if (AppConfig.session.isLogin || AppConfig.session.userId != -1){
                            AppConfig.session.gotoLoginOut()
                        }
                        0 -> {
                            // An empty result list, a null first task or a task without pin files
                            // returns, so polling continues until a usable task appears.
                            val list = data.result ?: return@workOnUI
                            if (list.size <= 0) return@workOnUI
                            val task = list[0] ?: return@workOnUI
                            val pinFileList = task.pin_file_list
                            if (pinFileList == null || pinFileList.size <= 0) return@workOnUI
                            setOrderTaskData(list[0])
                            LogUtils.debug("取消每5秒轮询获取远程任务信息,开始下载文件")
                            // Polling stops before downloads start, so later ticks cannot start a
                            // second set of downloads.
                            timer.cancel()
                            // The count must be set before any download task is queued, or an
                            // early finisher could decrement it below the real total.
                            xmlDownloadCount.set(pinFileList.size)
                            for ((index,pinFile) in pinFileList.withIndex()){
                                if (pinFile.is_default == 1){
                                    selectXML = index
                                }
                                // Each file downloads on ThreadUtils' IO pool with three attempts;
                                // the order in which they finish does not matter, because only the
                                // countdown triggers execution.
                                ThreadUtils.executeByIo(PinFileDownloadTask(this@LongDistanceActivity,index,pinFile))
                            }
                        }
                        else -> {
                            val code: Int = data.errcode
                            val e = Exception(data.message ?: data.errmsg ?: "")
                            LogUtils.debug("错误码:$code${e.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in building, sending or reading the request is logged on the UI
                // path with code -888, and polling goes on.
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    LogUtils.debug("错误码:-888${e.message}")
                }
            }
        }
    }

    internal val timer: Timer by lazy {
        // Named with an empty string and not a daemon; it fires at once and then every 5000 ms
        // until cancelled by a usable task, the exit dialog or onDestroy.
        Timer("", false).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    getRemoteTask()
                }
            }, 0, 5000)
        }
    }

    internal class PinFileDownloadTask(private val activity: LongDistanceActivity,private val index: Int,private val pinFile: RemoteTask.PinFile) : ThreadUtils.Task<Boolean>() {
         /**
          * Reports true whatever the download outcome, which finishXMLDownload already reports; a
          * null file_url throws here before any attempt.
          */
         override fun doInBackground(): Boolean {
            activity.downloadXML(index,pinFile.file_url!!, 3)
            return true
        }

        override fun onSuccess(t: Boolean?) {
        }

        override fun onCancel() {
        }

        override fun onFail(t: Throwable?) {
        }
    }

    /**
     * Retries by recursion: tryCount 3 allows up to three attempts, and when it reaches 0 the
     * failure goes to finishXMLDownload(false).
     */
    fun downloadXML(index: Int,urlString: String,tryCount: Int) {
        if (tryCount == 0) {
            finishXMLDownload(false)
            return
        }
        try {
            val request: Request = Request.Builder()
                .url(urlString)
                .get()
                .build()
            // Uses the companion's shared client, not the encrypted client used for the task
            // request.
            val call: Call = okHttpClient.newCall(request)
            val response: Response = call.execute()
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code}")
            }
            // The whole body is read into memory as text and stored under the file's index.
            val pin = response.body!!.string()
            synchronized(pinMap) {
                pinMap.put(index,pin)
            }
            finishXMLDownload(true)
        } catch (e: Exception) {
            downloadXML(index,urlString,tryCount - 1)
        }
    }

    /**
     * A missing index does nothing; before any mode has been set the pin file runs directly,
     * otherwise the standby command is sent first.
     */
    override fun executeXML(index: Int) {
        pinMap[index]?.let {
            if (nowMode == 0.toByte()){
                executeXML2(it)
                return
            }

            BluetoothService.getInstance().sendRemoteCommand(this@LongDistanceActivity.bcBackStandbyMode(), object : DataListener {
                override fun onDataReceive(data: String?) {
                    // Only a reply containing one of these two hex sequences continues to
                    // executeXML2; any other reply or a timeout leaves the pin file unexecuted.
                    if (data!!.contains("AABB0200043000000126") || data.contains("AABB020003FFFF0010")){
                        executeXML2(it)
                    }
                }

                override fun timeout() {

                }
            })
        }
    }

    /**
     * Loads the pin text into YSBCCore and asks the device for net mode when the core reports
     * isDoip, otherwise for diag mode.
     */
    fun executeXML2(xml: String) {

        YSBCCore.getInstance()?.initXML(xml)

        if (YSBCCore.getInstance()?.isDoip == true) {
            BluetoothService.getInstance()
                .sendRemoteCommand(this@LongDistanceActivity.bcNetModeType, object : DataListener{
                    override fun onDataReceive(data: String?) {
                        if (data == null){
                            return
                        }
                        nowMode = 3
                        // Takes the two hex characters just before the final pair of the reply;
                        // for a 20-character reply that is characters 16 and 17.
                        var type = data.substring(data.length - 4, data.length - 2)
                        if (type == "04"){
                            // Characters 12 and 13 are parsed as a hex byte and placed in the
                            // seventh position of a resent mode command, whose checksum is then
                            // recomputed.
                            var sessionCode = data.substring(12,14).toInt(16).toByte()
                            val ret: ArrayList<Byte> = arrayListOf(
                                0xAA.toByte(), 0xBB.toByte(), 0x02.toByte(), 0x00.toByte(),
                                0x04.toByte(), 0x03.toByte(), sessionCode, 0x50.toByte(), 0x03.toByte()
                            ).addXOR()
                            BluetoothService.getInstance()
                                .sendRemoteCommand(ret, NetModeResponseHandler(this@LongDistanceActivity))
                        }
                    }

                    override fun timeout() {

                    }
                })
        } else {
            BluetoothService.getInstance()
                .sendRemoteCommand(this@LongDistanceActivity.bcDiagModeType, object : DataListener{
                    override fun onDataReceive(data: String?) {
                        if (data == null){
                            return
                        }
                        nowMode = 1
                        var type = data.substring(data.length - 4, data.length - 2)
                        if (type == "04"){
                            var sessionCode = data.substring(12,14).toInt(16).toByte()
                            val ret: ArrayList<Byte> = arrayListOf(
                                0xAA.toByte(), 0xBB.toByte(), 0x02.toByte(), 0x00.toByte(),
                                0x04.toByte(), 0x03.toByte(), sessionCode, 0x50.toByte(), 0x01.toByte()
                            ).addXOR()
                            BluetoothService.getInstance()
                                .sendRemoteCommand(ret, DiagModeEmptyCallback())
                        }
                    }

                    override fun timeout() {

                    }
                })
        }

        // Starts the filter and TCP link one second later on a new Timer thread, whether or not
        // the Bluetooth mode reply has arrived.
        Timer().schedule(object :TimerTask(){
            override fun run() {
                LogUtils.debug("------------------startFilter----------------------")
                YSBCCore.getInstance()?.startFilter()
                LogUtils.debug("开始连接TCP")
                YSBCCore.getInstance()?.startTcp()
            }
        },1000)
    }

    /**
     * Runs on download threads; for example with three files the third decrement reaches 0 and
     * executes selectXML.
     */
    fun finishXMLDownload(isSuccess: Boolean) {
        // During teardown a failure also counts down; outside teardown a failure does not
        // decrement, so the selected pin file never runs.
        if (isSuccess || isDestorying){
            if (xmlDownloadCount.decrementAndGet() == 0) {
                executeXML(selectXML)
            }
        }else{
            // Moved to the UI thread because clearRemote shows a dialog; the flag is checked again
            // there so two failing downloads do not tear down twice.
            runOnUiThread {
                if (!isDestorying) {
                    clearRemote()
                }
            }
        }
    }

    internal class NetModeEmptyCallback : DataListener {
        override fun onDataReceive(data: String?) {
        }

        override fun timeout() {
        }
    }

    internal class DiagModeEmptyCallback : DataListener {
        override fun onDataReceive(data: String?) {
        }

        override fun timeout() {
        }
    }

    /**
     * Any non-null reply to the session-specific command triggers one more net-mode command, whose
     * reply is ignored.
     */
    private class NetModeResponseHandler(private val activity: LongDistanceActivity) : DataListener {
        override fun onDataReceive(data: String?) {
            if(data == null) return
            BluetoothService.getInstance().sendRemoteCommand(activity.bcNetModeType, NetModeEmptyCallback())
        }

        override fun timeout() {
        }
    }

    /**
     * Exist only to capture full generic types for fastjson parsing of the task list and the close
     * notice.
     */
    private class ServiceResponseType: TypeToken<YSResponse<ArrayList<RemoteTask>>>()
    private class ServiceCloseType: TypeToken<YSResponse<ServiceCloseResult>>()
    private class EmptyDataCallback : DataListener {
        override fun onDataReceive(data: String?) {
        }

        override fun timeout() {
        }
    }

    /**
     * Concatenates the file's lines without separators before logging them, then closes both
     * readers, each in its own try.
     */
    private fun PrintFile(openFile: File) {
        var fr: Reader? = null
        var br: BufferedReader? = null
        try {
            // 使用InputStreamReader和BufferedReader读取文件内容
            fr = InputStreamReader(FileInputStream(openFile))
            br = BufferedReader(fr)
            var line: String?
            var contentBuilder = StringBuilder()
            while (br.readLine().also { line = it } != null) {
                contentBuilder.append(line)
            }
            LogUtils.debug("远程pinFile内容:${contentBuilder}")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 在finally块中关闭文件流
            try {
                fr?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Shared by all instances for pin downloads; the init block sets the java.util.logging
         * logger named after OkHttpClient to FINE level.
         */
        private val okHttpClient: OkHttpClient = OkHttpClient()

        init {
            val logger: java.util.logging.Logger =
                java.util.logging.Logger.getLogger(OkHttpClient::class.java.name)
            logger.level = Level.FINE
        }
    }
}
