/*
 * Collects a feedback report, with an optional text remark and at most one picture, and submits it
 * as a customer service request. The ContactCustomerServiceData passed in by the caller is the
 * shared state. The submit click fills in its remark. If a picture was picked, uploadPicture()
 * compresses and uploads it first, stores the returned result in the data's image list and then
 * calls issue(). Otherwise issue() runs at once. issue() encrypts the data, posts it and finishes
 * the screen on success. Camera and album picks go through a permission check and come back in
 * onActivityResult, where pictureList and the preview are updated.
 */
package com.car.lanrovia.module.operation.operationGuide.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityErrorFeedBackBinding
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.car.lanrovia.utils.PermissionUtils
import com.lanrovia.interfaces.data.ContactCustomerServiceData
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.GlideHelper.GlideImageLoader as BrandTelviTix
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.api.ApiConfig
import app.api.RequestSigner
import app.bluetooth.BluetoothService
import app.log2.LogUtils
import app.picture.PictureUploader
import app.session.AppSession
import app.config.AppConfig
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class ErrorFeedBackActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding refers to the views on screen.
     */
    private val binding by lazy { ActivityErrorFeedBackBinding.inflate(LayoutInflater.from(this)) } // 视图绑定

    private val errCode by lazy { intent.getIntExtra("KEY_GUIDEINFO_ERROR_CODE", 0) } // 错误码
    private val errMsg by lazy { intent.getStringExtra("KEY_GUIDEINFO_ERROR_MSG") } // 错误信息
    private val errType by lazy { intent.getStringExtra("KEY_GUIDEINFO_ERROR_TYPE") } // 错误类型

    /**
     * The caller must put a ContactCustomerServiceData under this key. The non-null cast fails if
     * it is missing, and the first access is on the submit click, not at startup. The same object
     * is changed in place by the submit click, uploadPicture() and issue().
     */
    private val data by lazy {
        intent.getSerializableExtra("KEY_OPERATION_DATA") as ContactCustomerServiceData // 数据
    }

    /**
     * Set by openCamera() and read back in onActivityResult only on devices below Android N, where
     * the photo path is taken from this file URI.
     */
    private var uri: Uri? = null

    /**
     * Remembers which action the user chose, so onRequestPermissionsResult can repeat that action
     * once permission is granted; -1 means nothing was chosen yet.
     */
    private var openType: Int = -1 // 图片来源：0 拍照，1 相册


    /**
     * Holds an empty path until openCamera() runs; on Android N and above onActivityResult uses
     * this path as the photo location.
     */
    private var cameraSavePath = File("") // 照片拍摄的保存路径
    /**
     * Holds at most one picture path, because each result handler clears it before adding; an
     * empty list means the report is sent without an image.
     */
    private val pictureList = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Views are set up before listeners are attached, so the title and corner radius are in
        // place before the user can interact.
        initView()
        initViewListener()
    }

    private fun initView() {
        binding.topBar.setTitle("反馈建议")
        binding.topBar.setLeftImage(R.drawable.common_icon_left_back) { onBackPressed() }
        binding.selectImage.setCornerRadius(16f)
    }

    private fun initViewListener() {
        binding.questionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Only updates the counter; for example a 57-character input shows "57/200". A
                // null editable counts as 0.
                binding.questionCount.text = "${editable?.length ?: 0}/200"
            }
        })
        binding.selectImage.onClick {
            DialogUtils.showThreeOptionDialog(this@ErrorFeedBackActivity) { dialog, which ->
                when (which) {
                    0 -> {
                        openCamera() // 拍照
                        // Set after the call. When permission is missing the call returns at once
                        // and the permission result arrives later, so by then openType already
                        // names the action to repeat.
                        openType = 0
                    }
                    1 -> {
                        choosePicture()
                        openType = 1
                    }
                }
            }
        }
        binding.clearIcon.onClick {
            // Resets the preview to the add icon and empties the list, so the next submit skips
            // the upload.
            binding.selectImage.setImageResource(R.drawable.common_icon_img_add)
            pictureList.clear()
            binding.clearIcon.isVisible = false
        }
        // The loading dialog opened here is closed by uploadPicture() or issue() on every outcome.
        binding.issue.onClick {
            DialogUtils.showDefaultLoading()
            // The remark is trimmed before it is stored; an all-space input becomes an empty
            // remark.
            data.description_remark = binding.questionInput.text.toString().trim()
            if (pictureList.isEmpty()) {
                // The safe call leaves a null image list untouched; an existing list is emptied so
                // no earlier image is sent again.
                data.description_image?.clear()
                issue()
            } else {
                uploadPicture()
            }
        }

    }

    // --------------------------权限相关--------------------------
    private fun getPermission(): Boolean {
        // Returns true only when both camera and storage permissions are already held. Otherwise
        // it starts a request with code 0 and returns false, so the caller stops and the action
        // continues in onRequestPermissionsResult.
        var isOk = false
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            isOk = true
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.str_call_file),
                0,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        return isOk
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial shows the settings dialog, whose callback shows the missing-permission toast.
        // Only a non-denied result for request code 0 replays the remembered action.
        if (PermissionUtils.isPermissionDenied(permissions, grantResults)) {
            PermissionUtils.showPermissionSettingDialog(this, "请到系统权限管理器打开相机和存储权限，否则功能无法使用") {
                ToastUtil.toastText(getString(R.string.installer_missing_permission))
            }
        } else if (requestCode == 0) {
            when (openType) {
                0 -> {
                    openCamera()
                }
                1 -> {
                    choosePicture()
                }
            }
        }
    }

    // -------------------------- 图片-相关--------------------------
    private fun choosePicture() {
        if (getPermission()) {
            // Request code 1 is the album branch in onActivityResult.
            ActivityJumper.openPictureChooser(this, 1)
        }
    }

    // 压缩后上传图片
    private fun uploadPicture() {
        // Only the first path is used, which matches the single entry that pictureList can hold.
        val compressPath = File(pictureList[0])
        // The callback receives the compressed file path. An empty path or a missing file closes
        // the loading dialog and stops here, so issue() is never called.
        PictureUploader.compressToLimitDefault(compressPath) { imagePath: String? ->
            if (isEmpty(imagePath)) {
                DialogUtils.dismissOnlyLoadingDialog()
                ToastUtil.toastText("图片压缩失败")
                return@compressToLimitDefault
            }
            val file = File(imagePath)
            if (!file.exists()) {
                DialogUtils.dismissOnlyLoadingDialog()
                ToastUtil.toastText("文件不存在")
                LogUtils.warn(TAG, "文件不存在 file = $file")
                return@compressToLimitDefault
            }
            // Form fields go with the file part in one multipart body; the access token is read
            // from AppConfig when the body is built.
            val requestBody = MultipartBody.Builder()
                .addFormDataPart("type", "ticketImage")
                .addFormDataPart("x-access-token", AppConfig.getInstance().loginToken4)
                .addFormDataPart("is_rename", "1")
                .addFormDataPart("Content-Type", "multipart/form-data")
                .addFormDataPart("product-id", "161")
                .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaType()))
                .setType(MultipartBody.FORM)
                .build()
            val url = ApiConfig.UploadUrls.COMMON_UPLOAD_COS_FILE
            // Headers and scope are taken before launch, on the calling thread, and then used
            // inside the coroutine.
            val headerMap = getHeaderMap()
            val scope = commonScope()
            // The request runs on netDispatcher because execute() blocks until the response
            // arrives.
            scope.launch(netDispatcher) {
                try {
                    val builder = Request.Builder().url(url)
                    builder.post(requestBody)
                    for ((key, value) in headerMap) {
                        builder.addHeader(key, value.toString())
                    }
                    val response = okhttp.newCall(builder.build()).execute()
                    LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                    LogUtils.info("HTTP==LOG", "url：$url")
                    for ((key, value) in response.request.headers) {
                        LogUtils.info("HTTP==LOG", "headers：key = $key value = $value")
                    }
                    // A non-2xx status closes the response and shows the text "NetWorkException"
                    // without reading the body.
                    if (!response.isSuccessful) {
                        response.close()
                        DialogUtils.dismissOnlyLoadingDialog()
                        val message = Exception("NetWorkException").message
                        ToastUtil.toastText(message ?: "")
                        return@launch
                    }
                    if (response.body == null) {
                        DialogUtils.dismissOnlyLoadingDialog()
                        val message = NullPointerException("网络正常，response无赋值").message
                        ToastUtil.toastText(message ?: "")
                        return@launch
                    }
                    // The body is read once into a string, and that same string is parsed again in
                    // the 509 branch.
                    val responseBody = response.body?.string()
                    val type = object : TypeToken<YSResponse<String>>() {}.type
                    // fastjson parses with a Gson TypeToken type. A parse failure is logged and
                    // becomes null, which the UI block reports as a protocol error.
                    val ysResponse: YSResponse<String>? = try {
                        JSON.parseObject<YSResponse<String>>(responseBody, type)
                    } catch (e: Exception) {
                        LogUtils.warn("fromJson", e.toString())
                        null
                    }
                    LogUtils.info("HTTP==LOG", "responseBody = $responseBody")
                    LogUtils.info("HTTP==LOG", "data = " + ysResponse.toJson())
                    // Result handling runs through workOnUI; an exception thrown inside it closes
                    // the dialog and shows its message.
                    workOnUI(`catch` = { e: Exception ->
                        DialogUtils.dismissOnlyLoadingDialog()
                        val message = e.message
                        ToastUtil.toastText(message ?: "")
                    }, scope = scope) {
                        if (ysResponse == null) {
                            DialogUtils.dismissOnlyLoadingDialog()
                            val message = Exception("协议解析错误").message
                            ToastUtil.toastText(message ?: "")
                            return@workOnUI
                        }
                        when (ysResponse.errcode) {
                            // On errcode 0 the image list is replaced by exactly one entry, the
                            // result or null, so a result "a.jpg" gives [a.jpg]. The dialog stays
                            // open because issue() closes it.
                            0 -> {
                                if (ysResponse.result == null) {
                                    LogUtils.warn(TAG, "上传成功")
                                    data.description_image.clear()
                                    data.description_image.add(null)
                                } else {
                                    LogUtils.warn(TAG, "上传成功")
                                    data.description_image.clear()
                                    data.description_image.add(ysResponse.result)
                                }
                                issue()
                            }
                            // For these codes the session is logged out only if it is logged in or
                            // has a storeId other than -1; no toast is shown.
                            20027, 200 -> {
                                DialogUtils.dismissOnlyLoadingDialog()
                                if (AppSession.getSharedInstance().isLogin || AppSession.getSharedInstance().storeId != -1) {
                                    AppSession.getSharedInstance().logout()
                                }
                            }
                            509 -> {
                                // 服务关闭时按 ServiceCloseResult 重新解析同一响应
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                // If this second parse fails, closeResponse is null and the notice
                                // passed on is null as well.
                                val closeResponse: YSResponse<ServiceCloseResult>? = try {
                                    JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.warn("fromJson", e.toString())
                                    null
                                }
                                val session = AppSession.getSharedInstance()
                                DialogUtils.dismissOnlyLoadingDialog()
                                session.showServiceCloseNotice(closeResponse?.result?.notice)
                            }
                            else -> {
                                // The server's message is preferred over errmsg, with an empty
                                // string when both are null.
                                val e = Exception(ysResponse.message ?: ysResponse.errmsg ?: "")
                                DialogUtils.dismissOnlyLoadingDialog()
                                val message = e.message
                                ToastUtil.toastText(message ?: "")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the call or from reading the body lands here and is
                    // reported on the UI scope, so the dialog is closed on this path too.
                    workOnUI(scope = scope) {
                        LogUtils.warn("HTTP==LOG", e.toString())
                        DialogUtils.dismissOnlyLoadingDialog()
                        val message = e.message
                        ToastUtil.toastText(message ?: "")
                    }
                }
            }
        }
    }

    // 打开相机相关的内容
    private fun openCamera() {
        if (getPermission()) {
            // The photo goes to the root of external storage under a name made from the current
            // time in milliseconds, so each capture gets a new file.
            cameraSavePath =
                File(Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis() + ".jpg")
            val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE) // 创建点击照相图标的Intent：启动系统相机


            // From Android N the file is shared through a FileProvider URI with the authority
            // "<package>.provider", plus a read grant; older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri =
                    FileProvider.getUriForFile(this, "$packageName.provider", cameraSavePath);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(cameraSavePath)
            }

            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)  // 将拍取的照片保存到指定URI

            // Request code 2 is the camera branch in onActivityResult.
            startActivityForResult(openCameraIntent, 2)
        }
    }

    // 问题的提交
    private fun issue() {
        // Before each submit the current OBD id from BluetoothService is copied into the data, and
        // an empty priority gets the default "3".
        data.obd_id = BluetoothService.getInstance().currentObdId
        if (isEmpty(data.priority)) {
            data.priority = "3"
        }
        val url = ApiConfig.DeviceUrls.CONTACT_CUSTOMER_SERVICE
        val requestData = data
        val headerMap = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY
        // The flow matches uploadPicture(), except that the body is encrypted and sent through the
        // okhttpEncryption client.
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                // 请求数据经 XXTea 加密后提交
                val reqData = YSReqData<Any>()
                reqData.data = requestData
                RequestSigner.sign(reqData, null)
                LogUtils.info("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                builder.post(XXTea.encodeReqData(reqData, encryptionKey).toRequestBody())
                for ((key, value) in headerMap) {
                    builder.addHeader(key, value.toString())
                }
                val response = okhttpEncryption.newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((key, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $key value = $value")
                }
                // A failed status or an empty body closes the loading dialog that the submit click
                // opened and returns without a retry.
                if (!response.isSuccessful) {
                    response.close()
                    val e = Exception("NetWorkException")
                    DialogUtils.dismissOnlyLoadingDialog()
                    ToastUtil.toastText(e.message)
                    return@launch
                }
                if (response.body == null) {
                    val e = NullPointerException("网络正常，response无赋值")
                    DialogUtils.dismissOnlyLoadingDialog()
                    ToastUtil.toastText(e.message)
                    return@launch
                }
                val responseBody = response.body?.string()
                val type = object : TypeToken<YSResponse<String>>() {}.type
                val ysResponse: YSResponse<String>? = try {
                    JSON.parseObject<YSResponse<String>>(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.info("HTTP==LOG", "data = " + ysResponse.toJson())
                workOnUI(`catch` = { e: Exception ->
                    DialogUtils.dismissOnlyLoadingDialog()
                    ToastUtil.toastText(e.message)
                }, scope = scope) {
                    if (ysResponse == null) {
                        val e = Exception("协议解析错误")
                        DialogUtils.dismissOnlyLoadingDialog()
                        ToastUtil.toastText(e.message)
                        return@workOnUI
                    }
                    when (ysResponse.errcode) {
                        0 -> {
                            // Success closes the dialog, closes this screen and then shows the
                            // confirmation toast.
                            DialogUtils.dismissOnlyLoadingDialog()
                            finish()
                            ToastUtil.toastText("已提交至客户经理处理，请耐心等待反馈")
                        }
                        // These codes get the same logout handling as in uploadPicture().
                        20027, 200 -> {
                            DialogUtils.dismissOnlyLoadingDialog()
                            if (AppSession.getSharedInstance().isLogin || AppSession.getSharedInstance().storeId != -1) {
                                AppSession.getSharedInstance().logout()
                            }
                        }
                        509 -> {
                            // 服务关闭时按 ServiceCloseResult 重新解析同一响应
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val closeResponse: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            val session = AppSession.getSharedInstance()
                            DialogUtils.dismissOnlyLoadingDialog()
                            session.showServiceCloseNotice(closeResponse?.result?.notice)
                        }
                        else -> {
                            val e = Exception(ysResponse.message ?: ysResponse.errmsg ?: "")
                            DialogUtils.dismissOnlyLoadingDialog()
                            ToastUtil.toastText(e.message)
                        }
                    }
                }
            } catch (e: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    DialogUtils.dismissOnlyLoadingDialog()
                    ToastUtil.toastText(e.message)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns here before pictureList is touched, so the earlier
        // selection is kept.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            1 -> {
                // 相册选择结果处理
                pictureList.clear()
                var pathList: ArrayList<String>? = null
                if (data != null) {
                    pathList = data.getStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST")
                }
                // Only the first returned path is kept. When the extra is missing or empty,
                // pictureList stays empty and the clear icon is hidden.
                if ((pathList?.size ?: 0) > 0) {
                    pictureList.add(pathList?.get(0) ?: "")
                    BrandTelviTix.loadRoundImage(binding.selectImage, pictureList[0], 16)
                    binding.clearIcon.isVisible = true
                } else {
                    binding.clearIcon.isVisible = false
                }
            }
            2 -> {
                // 照相结果处理
                pictureList.clear()
                // On Android N and above the path is the file chosen in openCamera(); on older
                // versions it is the encoded path of the file URI.
                val select = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraSavePath.toString()
                } else {
                    uri?.encodedPath
                }
                // An empty path hides the clear icon and leaves pictureList empty, so the next
                // submit skips the upload.
                if (isEmpty(select)) {
                    binding.clearIcon.isVisible = false
                } else {
                    pictureList.add(select ?: "")
                    BrandTelviTix.loadRoundImage(binding.selectImage, pictureList[0], 16)
                    binding.clearIcon.isVisible = true
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used by the upload warnings.
         */
        private const val TAG = "ErrorFeedBackActivity"
    }
}
