/*
 * Edits a store's profile. initData asks the view model for a temporary upload credential and the
 * stored store info, and its observer fills the form and seeds the shared startTime, endTime and
 * curSelectLocation fields. The user's picks later overwrite those fields: business hours from
 * TimeRangePicker, the address from ChooseLocationActivity via onActivityResult, and a photo from
 * SelectPictureDialog uploaded with the credential. Confirm validates name and contact and sends
 * everything through postStoreInfo. When the showGuide extra is set, two guide layouts come before
 * the form, and a different success dialog appears after saving.
 */
package com.car.lanrovia.smartStore.storeManagement

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import app.api.ApiConfig
import app.dialog2.DialogHelper
import app.login.model.LoginModel
import picker.TimeRangePicker
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityStoreManagementBinding
import com.car.lanrovia.dialog.SelectPictureDialog
import com.car.lanrovia.smartStore.beans.LocationBean
import com.car.lanrovia.utils.ActivityJumper
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.SpaceFilter
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.utils.ToastUtil
import com.dalberix.testlivedata.viewmodel.ViewModelScope

class StoreManagementActivity : NewBaseActivity() {
    private var mDialog: Dialog? = null

    private var TYPE_OPEN_CAMERA: Int = 0
    private var openType = -1
    private val TYPE_OPEN_PHONE_ALBUM = 1
    private val mPermissions: Array<String> =
        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    @ViewModelScope(scopeName = "StoreManagementViewModel")
    lateinit var storeManagementViewModel: StoreManagementViewModel

    private var selectPictureDialog: SelectPictureDialog? = null
    private var myCredentialProvider: QCloudCredentialProvider? = null

    /**
     * Seeded from storeInfo and replaced by the time picker; both are passed as they are to
     * postStoreInfo, so they stay null if the store has no hours and none are picked.
     */
    private var startTime:String? = null
    private var endTime:String? = null

    /**
     * Rebuilt on every storeInfo emission, replacing any location picked earlier, and replaced
     * again by a result from the location screen.
     */
    private var curSelectLocation: LocationBean? = null

    /**
     * Read once from the launching intent, defaulting to false; it decides the initial layout in
     * initView and which dialog follows a successful save.
     */
    private val showGuide by lazy {
        intent.getBooleanExtra("showGuide", false)
    }

    private val binding by lazy {
        ActivityStoreManagementBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        storeManagementViewModel.getTmpCredential()
        storeManagementViewModel.loadStoreInfo()
        // Each emission overwrites the form fields and the shared time and location state with the
        // server values.
        storeManagementViewModel.storeInfo.observe(this) {
            startTime = it.openStart
            endTime = it.openEnd
            curSelectLocation  = LocationBean().apply {
                lat = it.addressLatitude
                lng = it.addressLongitude
                address = it.address
            }

            // With no stored photo, the take-photo view stays visible and pictureUrl is not
            // touched here.
            if (!TextUtils.isEmpty(it.photo)) {
                storeManagementViewModel.pictureUrl.postValue(it.photo)
                binding.storeConfigManagementTakePhoto.visibility = View.GONE
                binding.storeConfigManagementStorePicture.visibility = View.VISIBLE
                binding.ivStoreConfigManagementStorePicture.load(it.photo, R.drawable.image_place_holder, mode = 5, radius = 4)
            }
            binding.etShoreName.setText(it.name)
            binding.etShoreConnect.setText(it.contactNumber)
            binding.etShoreAddress.setText(it.address)
            // Hours show only when a start time exists, joined by the localized separator, e.g.
            // "09:00:00" + separator + "18:00:00".
            if (!TextUtils.isEmpty(it.openStart)){
                binding.etShoreBusinessHours.setText(it.openStart + resources.getString(R.string.store_text_to) +it.openEnd)
            }
        }
    }

    override fun initListener() {
        // First guide step: hide the intro layout and show the second one. The form stays hidden
        // until the second button restores it and the white status bar.
        binding.storeConfigGuideManageKnow.onClick {
            binding.storeConfigGuideManageLayout.visibility = View.GONE
            binding.storeConfigGuideManageTwoLayout.visibility = View.VISIBLE
            binding.storeConfigManagementLayout.visibility = View.GONE
        }
        binding.storeConfigGuideManageTwoStart.onClick {
            binding.storeConfigGuideManageLayout.visibility = View.GONE
            binding.storeConfigGuideManageTwoLayout.visibility = View.GONE
            binding.storeConfigManagementLayout.visibility = View.VISIBLE
            StatuBarUtil.drawableStatusBar(this, R.color.white)
        }
        binding.storeConfigManagementTakePhoto.onClick {
            doSelectPicture()
        }
        // Clearing pictureUrl to an empty string means a later confirm submits "" instead of the
        // earlier photo.
        binding.ivStoreConfigManagementStorePictureDelete.onClick {
            binding.storeConfigManagementTakePhoto.visibility = View.VISIBLE
            binding.storeConfigManagementStorePicture.visibility = View.GONE
            storeManagementViewModel.pictureUrl.postValue("")
        }

        // Strips spaces and caps the contact number at 15 characters.
        binding.etShoreConnect.filters = arrayOf(
            SpaceFilter(),
            InputFilter.LengthFilter(15)
        )

        // Sends the current store info and the last chosen location so the map screen can start
        // from them.
        binding.etShoreAddress.onClick {
            val intent = Intent(this, ChooseLocationActivity::class.java)
            intent.putExtra("storeInfo",storeManagementViewModel.storeInfo.value)
            intent.putExtra("curSelectLocation",curSelectLocation)
            // REQUEST_CODE_LOCATION is what onActivityResult checks before reading the returned location.
            startActivityForResult(intent, REQUEST_CODE_LOCATION)
        }

        binding.etShoreBusinessHours.onClick {
            TimeRangePicker.show(this, binding.etShoreBusinessHours,"","") { start: String, end: String ->
                startTime = "$start:00"
                endTime = "$end:00"
                binding.etShoreBusinessHours.setText(startTime.toString() + resources.getString(R.string.store_text_to) + endTime.toString())
            }
        }

        binding.storeManagementConfirm.onClick {

            // Both values are trimmed, so input made only of whitespace fails the emptiness checks
            // below.
            val trim_store_name = binding.etShoreName.text.toString().trim()
            val trim_store_connect = binding.etShoreConnect.text.toString().trim()

            if (TextUtils.isEmpty(trim_store_name)) {
                ToastUtil.toastText("请填写门店名称")
                return@onClick
            }

            if (TextUtils.isEmpty(trim_store_connect)) {
                ToastUtil.toastText("请填写联系方式")
                return@onClick
            }
            // Whatever URL the view model currently holds, whether from stored info, an upload, or
            // the empty string left by delete.
            val pictureUrl = storeManagementViewModel.pictureUrl.value!!

            storeManagementViewModel.postStoreInfo(pictureUrl, trim_store_name, trim_store_connect,curSelectLocation,startTime,endTime) { success, msg ->
                if (success) {
                    if (showGuide) {
                        // In guide mode, confirming sets ApiConfig.appVersionCode to 2, opens the
                        // next configuration screen, and closes this one.
                        ConfigSucceedDialog().show3("门店信息","接下来可以去配置项目管理模块～",true)
                            .setConfirmListener {
                                ApiConfig.appVersionCode = 2
                                ActivityJumper.openStoreManagementPre("项目配置")
                                finish()
                            }
                    } else {
                        // Outside guide mode, confirm opens the store preview page full screen and
                        // cancel just closes; either way this activity finishes.
                        ConfigSucceedDialog().showWithButtons("提示", "门店信息已更新",true,
                            "返回首页",
                            "预览效果")
                            .setConfirmListener {
                                ActivityJumper.openWebPageFullscreen("预览效果", ApiConfig.SaasUrls.storeHomePage, true)
                                finish()
                            }
                            .setCancelListener {
                                finish()
                            }
                    }

                } else {
                    ToastUtil.toastText("门店信息上传失败")
                }
            }
        }
    }

    override fun initView() {
        binding.storeManagementTitle.setTitle("门店管理")
        binding.storeManagementTitle.setRightText("操作指引")

        binding.storeManagementTitle.setLeftImageListener {
            // The dialog is dismissed whether or not the user cancels. Leaving happens only on a
            // non-cancel choice.
            DialogHelper.showExitEditConfirm { dialog, isCancel ->
                if (!isCancel) {
                    onBackPressed()
                }
                dialog.dismiss()
            }
        }

        binding.storeManagementTitle.setRightTextListener {
            LoginModel.getInstance().fetchGuideInfo("门店管理")
        }

        // Guide mode starts with the form hidden and the first guide layout visible, using the
        // guide background colour for the status bar.
        if (showGuide) {
            StatuBarUtil.drawableStatusBar(this, R.color.storeManageBg)
            binding.storeConfigManagementLayout.visibility = View.GONE
            binding.storeConfigGuideManageLayout.visibility = View.VISIBLE
        }

        // A null keyListener stops typing into the address, so it changes only through the
        // location screen; long addresses are cut off at the end.
        binding.etShoreAddress.keyListener = null
        binding.etShoreAddress.ellipsize = TextUtils.TruncateAt.END

    }

    /**
     * The dialog is created once and reused, but its callback is reassigned on every call.
     */
    private fun doSelectPicture() {
        if (selectPictureDialog == null) {
            selectPictureDialog = SelectPictureDialog()
        }
        selectPictureDialog?.setCallBackPictureFile {
            // The local preview appears before any upload check, so it shows even when the upload
            // below is skipped.
            binding.storeConfigManagementTakePhoto.visibility = View.GONE
            binding.storeConfigManagementStorePicture.visibility = View.VISIBLE
            binding.ivStoreConfigManagementStorePicture.load(it, R.drawable.image_place_holder, mode = 5, radius = 8)

            // Build the upload credentials once from the temporary credential fetched in initData
            if (myCredentialProvider == null) {
                val credentialBean = storeManagementViewModel.credentialBean.value
                // If the credential request from initData has not returned yet, the provider stays
                // null and is retried on the next pick.
                if (credentialBean != null) {
                   myCredentialProvider = SessionCredentialProvider(
                        credentialBean.tmpSecretId,
                        credentialBean.tmpSecretKey,
                        credentialBean.sessionToken,
                        credentialBean.expiredTime.toLong(),
                        credentialBean.startTime.toLong()
                    )
                }

            }
            val provider = myCredentialProvider
            // With no credential, a new one is requested and the user is told to retry, so the
            // next pick can succeed.
            if (provider == null) {
                storeManagementViewModel.getTmpCredential()
                ToastUtil.toastText("图片上传失败，请稍后重试")
                return@setCallBackPictureFile
            }
            storeManagementViewModel.uploadPicture(baseContext, provider, it)
        }
        selectPictureDialog?.show(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the location screen is used. It returns the location as a
        // JSON string, which is parsed into a LocationBean.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK) {
            val locationData = data?.getStringExtra("locationData")
            val locationBean = JSON.parseObject(locationData, LocationBean::class.java)
            curSelectLocation = locationBean
            // The null-safe apply leaves the address text unchanged when parsing yields nothing,
            // though curSelectLocation has already been set.
            locationBean?.apply {
                binding.etShoreAddress.setText(address)
            }
        }
        // Every result is also passed to the picture dialog, whatever its request code.
        selectPictureDialog?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Shared by startActivityForResult and onActivityResult to recognise the location screen's
         * reply.
         */
        private const val REQUEST_CODE_LOCATION = 9
        private const val TAG = "StoreManagementActivity"
    }
}
