/*
 * Collects a vehicle's plate number and VIN, either typed or read by server-side OCR from a camera
 * photo, and can look up the vehicle model from the VIN through CarInfoViewModel. A photo goes
 * from openCamera to onActivityResult, which picks an endpoint by request code and calls
 * uploadPicture. uploadPicture compresses and posts the image, then fills the plate or VIN field
 * from the reply. A recognised 17-character VIN, or a press of the analyse button, calls
 * analysisVin, and the LiveData observer stores the result in carInfo and vin. Confirm packs
 * everything into a FixCarInfoBean, and viewModel is lateinit, so initView must run before the
 * observer or upload callbacks use it.
 */
package com.car.lanrovia.smartStore.carInfo.addCarInfo

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.api.ApiConfig
import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2
import app.picture.PictureUploader
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityAddCarInfoBinding
import com.car.lanrovia.network.YSResponse
import com.car.lanrovia.smartStore.AddNewAppointmentActivity
import com.car.lanrovia.smartStore.beans.CarNumberAndVinBean
import com.car.lanrovia.smartStore.beans.FixCarInfoBean
import com.car.lanrovia.smartStore.carInfo.CarInfoViewModel
import com.car.lanrovia.smartStore.carInfo.dialog.VehicleDialog
import com.car.lanrovia.utils.PermissionUtils
import com.lanrovia.interfaces.info.pad.CarInfo
import com.google.common.reflect.TypeToken
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.onClick
import com.talmedex.base.util.AsynNetUtils
import com.talmedex.base.utils.RegexUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.UploadUtil
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * Screen for entering a plate and VIN; it either opens the appointment screen or hands the data
 * back to its caller.
 */
class AddCarInfoActivity : NewBaseActivity() {
    companion object {
        const val TAG = "AddCarInfoActivity"
    }
    /**
     * Assigned in initView; the observer in initListener and the VIN branch of the upload callback
     * both read it.
     */
    lateinit var viewModel: CarInfoViewModel
    private val binding: ActivityAddCarInfoBinding by lazy { ActivityAddCarInfoBinding.inflate(layoutInflater) }
    /**
     * Request code matched in onActivityResult; a photo taken with it is sent to VIN_OCR.
     */
    private var SCAN_VIN = 1
    /**
     * Request code matched in onActivityResult; a photo taken with it is sent to
     * PARSE_LINCENSE_PLATE.
     */
    private var SCAN_NUMBER = 2
    /**
     * Holds an empty placeholder until openCamera assigns a fresh timestamped file per photo; on
     * API 24+ onActivityResult reads the photo from here.
     */
    private var cameraSavePath: File = File("")
    /**
     * When this arrives as an extra, the plate field is locked and confirm returns a result
     * instead of starting a new screen.
     */
    var carNum: String? = null
    /**
     * Set only by a successful plate recognition and sent on confirm as carImg; it stays empty for
     * typed plates.
     */
    private var carImageUrl = ""
    /**
     * Kept for the pre-7.0 path, where onActivityResult takes the photo path from this file URI.
     */
    private var uri: Uri? = null
    /**
     * If passed in, plate recognition runs on that image as soon as initData finishes.
     */
    var filePath: String? = null

    /**
     * vin解析得到的车型信息
     */
    private var carInfo: CarInfo? = null

    /**
     * 暂存vin
     */
    private var vin = ""

    /**
     * Returns true only when camera and storage are both granted. Otherwise it requests them with
     * code 0 and returns false, so the current tap does nothing and the user must tap again after
     * granting.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun getPermission(): Boolean {
        return if (EasyPermissions.hasPermissions(
                this@AddCarInfoActivity,
                permission.CAMERA,
                permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            true
        } else {
            EasyPermissions.requestPermissions(this@AddCarInfoActivity, getString(R.string.note_open_two_permissions), 0, permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE)
            false
        }
    }


    @SuppressLint("InlinedApi")
    private fun openCamera(requestCode: Int) {
        if (getPermission()) {
            //用于保存调用相机拍照后所生成的文件
            cameraSavePath = File(Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis() + ".jpg")
            //跳转到调用系统相机
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                uri = FileProvider.getUriForFile(this@AddCarInfoActivity, packageName + ".provider", cameraSavePath!!)
                // Lets the camera app open the content URI that it writes the photo to.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(cameraSavePath)
            }
            //将拍照结果保存至uri中
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The outcome returns to onActivityResult under the same request code, which selects
            // the OCR endpoint.
            startActivityForResult(intent, requestCode)
        }

    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Reads the optional extras, locks or unlocks the plate field, and wires the plate picker
     * dialog.
     */
    override fun initData() {
        intent.run {
            if (hasExtra("filePath")) {
                filePath = getStringExtra("filePath").toString()
            }
            if (hasExtra("carNum")) {
                carNum = getStringExtra("carNum").toString()
            }
        }
        // A plate supplied by the caller is shown greyed out, with its clear and scan buttons
        // hidden so it cannot be changed.
        if (!TextUtils.isEmpty(carNum)) {
            binding.numberTv.setText(carNum)
            binding.numberTv.isEnabled = false
            binding.numberTv.setTextColor(Color.parseColor("#BBBBBB"))
            binding.deleteContainer1.visibility = View.GONE
            binding.scanNumIcon.visibility = View.GONE
        } else {
            binding.numberTv.isEnabled = true
            binding.scanNumIcon.visibility = View.VISIBLE
        }

        // Tapping the plate opens VehicleDialog, passing the current trimmed text as "key_number";
        // the number chosen there is written back to the field.
        binding.numberTv.onClick {
            var vehicleDialog = VehicleDialog().apply {
                setCallback(object : NumberCallback {
                    override fun onNumberSelected(number: String) {
                        binding.numberTv.setText(number)
                    }

                })
            }
            if (!TextUtils.isEmpty(binding.numberTv.text.toString().trim())) {
                val bundle = Bundle()
                bundle.putString("key_number", binding.numberTv.text.toString().trim())
                vehicleDialog.arguments = bundle
            }
            vehicleDialog.show(supportFragmentManager)


        }
        // 进页面就识别车牌号
        filePath?.let { uploadPicture(it, ApiConfig.SaasUrls.PARSE_LINCENSE_PLATE) }
    }

    /**
     * postUrl chooses both the endpoint and how the reply is read: the plate URL fills the plate
     * and image URL, and any other URL is treated as VIN OCR.
     */
    private fun uploadPicture(filePath: String, postUrl: String) {
        // The loading indicator shown here is hidden on every exit: failed compression, a missing
        // file, a reply or a failure.
        AppConfig.getInstance().showLoading()
        PictureUploader.compressToLimitDefault(File(filePath)) { outPath ->

            if (outPath.isEmpty()) {
                ToastUtil.toastText("图片压缩失败")
                AppConfig.getInstance().hideLoading()
                return@compressToLimitDefault
            }
            val file = File(outPath)

            if (!file.exists()) {
                ToastUtil.toastText("文件不存在")
                Logger2.warn(TAG, "文件不存在 file = $file")
                AppConfig.getInstance().hideLoading()
                return@compressToLimitDefault
            }
            // Sends the compressed file as the multipart field "file", with no extra parameters.
            UploadUtil.postFileWithHeader(postUrl, HashMap<String, Any>(), "file", file, object : AsynNetUtils.Callback {
                override fun onResponse(responStr: String) {
                    // Views are touched only on the UI thread, so the reply is handled inside
                    // runOnUiThread.
                    ThreadUtils.runOnUiThread {
                        AppConfig.getInstance().hideLoading()
                        Logger2.info(TAG, "上传成功$responStr")
                        // The TypeToken keeps the generic type so fastjson can fill result as a
                        // CarNumberAndVinBean.
                        val type = object : TypeToken<YSResponse<CarNumberAndVinBean>>() {}.type
                        val ysResponse: YSResponse<CarNumberAndVinBean>? = try {
                            JSON.parseObject(responStr, type)
                        } catch (e: Exception) {
                            LogUtils.info("fromJson", e.toString())
                            null
                        }
                        // Only errcode 0 counts as success; unparsable JSON leaves ysResponse
                        // null, which takes the failure branch and shows the retry toast.
                        val isSuccess: Boolean = ysResponse?.errcode == 0
                        if (isSuccess) {
                            // 解析成功
                            if (postUrl == ApiConfig.SaasUrls.PARSE_LINCENSE_PLATE) { // 车牌号
                                binding.numberTv.text = ysResponse?.result?.lincensePlateNumber
                                carImageUrl = ysResponse?.result?.imageUrl!!
                            } else { // vin
                                binding.vinEt.setText(ysResponse?.result?.vin)
                                // Only a recognised VIN of exactly 17 characters is sent for
                                // analysis; a 16-character result stays in the field for manual
                                // correction.
                                if (ysResponse?.result?.vin?.length == 17) {
                                    viewModel.analysisVin(binding.vinEt.text.toString())
                                }
                            }

                        } else {
                            if (postUrl == ApiConfig.SaasUrls.PARSE_LINCENSE_PLATE) {
                                ToastUtils.showShort("车牌号无法识别，请手动输入或者重新拍摄")
                            } else {
                                ToastUtils.showShort("车架号无法识别，请手动输入或者重新拍摄")
                            }
                        }
                    }
                }

                override fun onFailed(e: String) {
                    ThreadUtils.runOnUiThread {
                        AppConfig.getInstance().hideLoading()
                        ToastUtils.showShort("图片上传失败,请重试")
                        Logger2.info(TAG, "上传失败")
                    }
                }
            })
        }
    }

    /**
     * Wires the VIN-analysis observer, the title bar, the confirm, scan, analyse and clear
     * buttons, and both text watchers.
     */
    override fun initListener() {
        // A non-null car_info shows the model, disables the analyse button and remembers the
        // analysed VIN; anything else resets these to the un-analysed state.
        viewModel.carInfoBeanLiveData.observe(this) {
            if (it?.car_info != null) {
                binding.onlyProgressBar.visibility = View.GONE
                binding.analysisFinishIv.visibility = View.VISIBLE
                binding.analysisVinContainer.isEnabled = false
                carInfo = it.car_info
                binding.carInfoLayout.visibility = View.VISIBLE
                binding.carInfo1.text = it.car_info?.style_name
                // Storing the analysed VIN lets the vinEt watcher tell later whether the field
                // still matches this model.
                vin = it.vinName
            } else {
                binding.onlyProgressBar.visibility = View.GONE
                binding.analysisFinishIv.visibility = View.GONE
                binding.carInfoLayout.visibility = View.GONE
                binding.analysisVinContainer.isEnabled = true
                carInfo = null
                vin = ""
            }
        }
        binding.titleBar.setLeftImageListener {
            onBackPressed()
        }
        binding.titleBar.setRightTextListener {

        }
        // 确认录入
        binding.confirmInfo.onClick {
            val carNumber = binding.numberTv.text.trim()
            if (carNumber.isNotEmpty()) {
                // Plates shorter than 7 characters after trimming are rejected; for example, 6
                // characters gives the error toast.
                if (carNumber.length < 7) {
                    ToastUtils.showShort("请输入正确车牌号")
                    return@onClick
                }
                val fixCarInfoBean = FixCarInfoBean()
                fixCarInfoBean.carNumber = binding.numberTv.text.toString()
                fixCarInfoBean.carImg = carImageUrl
                // The VIN is optional and is not validated here, so a typed but unanalysed VIN is
                // still sent.
                if (binding.vinEt.text.toString().isNotEmpty()) {
                    fixCarInfoBean.carVin = binding.vinEt.text.toString()
                }
                /**
                 * 已解析出车型时带上车型信息
                 */
                if (null != carInfo) {
                    // Model fields are copied only when an analysis has succeeded and the VIN was
                    // not edited afterwards.
                    fixCarInfoBean.carBrand = carInfo?.car_brand_name!!
                    fixCarInfoBean.carYear = carInfo?.model_year!!
                    fixCarInfoBean.carModel = carInfo?.car_platform_name!!
                    fixCarInfoBean.carStyle = carInfo?.style_name!!
                }

                val intent = Intent(it.context, AddNewAppointmentActivity::class.java)
                intent.putExtra("fix_car_info", fixCarInfoBean)
                // Opened without a plate, the screen starts the appointment screen. Opened with
                // one, it returns the bean to its caller, and it closes itself in both cases.
                if (TextUtils.isEmpty(carNum)) {
                    startActivity(intent)
                } else {
                    setResult(RESULT_OK, intent)
                }
                finish()
            } else {
                ToastUtils.showShort("请输入车牌号")
            }
        }
        // 识别车牌号
        binding.scanNumIcon.onClick {
            openCamera(SCAN_NUMBER)
        }
        // 识别车架号
        binding.scanVinIcon.onClick {
            openCamera(SCAN_VIN)
        }
        // 解析车架号
        binding.analysisVinContainer.onClick {
            val vin = binding.vinEt.text.toString()
            if (!TextUtils.isEmpty(vin)) {// vin非空时
                // Analysis needs exactly 17 characters and a RegexUtils.isVIN match; the empty
                // case shows the same toast.
                if (vin.length == 17 && RegexUtils.isVIN(vin)) {
                    viewModel.analysisVin(binding.vinEt.text.toString())
                    // The progress bar and disabled button stay until the observer receives a
                    // result.
                    binding.onlyProgressBar.visibility = View.VISIBLE
                    binding.analysisFinishIv.visibility = View.GONE
                    binding.analysisVinContainer.isEnabled = false
                } else {
                    ToastUtils.showShort("请输入正确的车架号")
                }
            } else {
                ToastUtils.showShort("请输入正确的车架号")
            }
        }

        // 车牌号编辑框监听
        binding.numberTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button appears only while the plate field has text.
                binding.deleteContainer1.visibility = if (s.toString().length > 0) View.VISIBLE else View.GONE
            }

        })
        // vin编辑框监听
        binding.vinEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.deleteContainer2.visibility = if (s.toString().length > 0) View.VISIBLE else View.GONE
                // Any change that makes the text differ from the analysed VIN drops the model, so
                // a stale model is never sent with a different VIN. Clearing the field and OCR
                // writes both pass through here.
                if (s.toString() != vin) {
                    carInfo = null
                    vin = ""
                    binding.onlyProgressBar.visibility = View.GONE
                    binding.analysisFinishIv.visibility = View.GONE
                    binding.carInfoLayout.visibility = View.GONE
                    binding.analysisVinContainer.isEnabled = true
                }
            }

        })
        // 清除车牌号
        binding.deleteContainer1.onClick {
            // Clearing goes through the text watcher, which hides this button again.
            binding.numberTv.setText("")
        }
        // 清除vin
        binding.deleteContainer2.onClick {
            binding.vinEt.setText("")
        }
    }

    override fun initView() {
        // Must run before initListener observes carInfoBeanLiveData.
        viewModel = ViewModelProvider(this)[CarInfoViewModel::class.java]
        binding.titleBar.setTitle("新增车辆信息")

    }

    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled or failed capture is ignored, and no upload happens.
        if (resultCode != RESULT_OK) {
            return
        }
        // Maps the request code to an OCR endpoint; an unknown code yields "", and the photo is
        // skipped.
        val type = when (requestCode) {
            SCAN_NUMBER -> {
                ApiConfig.SaasUrls.PARSE_LINCENSE_PLATE
            }
            SCAN_VIN -> {
                ApiConfig.SaasUrls.VIN_OCR
            }
            else -> {
                ""
            }
        }
        if (type.isNotEmpty()) {
            val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraSavePath.toString()
            } else uri?.getEncodedPath()
            if (!filePath.isNullOrEmpty()) {
                uploadPicture(filePath!!, type)
            }
        }
    }

    /**
     * Implemented in initData and handed to VehicleDialog, which calls it with the chosen plate.
     */
    interface NumberCallback {
        fun onNumberSelected(number: String)
    }

    /**
     * If any permission was denied, a dialog sends the user to system settings; cancelling it only
     * shows a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PermissionUtils.hasDeniedPermission(permissions, grantResults)) {
            PermissionUtils.showPermissionSettingDialog(
                this,
                "请到系统权限管理器打开相机和存储权限，否则功能无法使用"
            ) { ToastUtil.toastText(getString(R.string.permission_check_cancel)) }
        }
    }
}
