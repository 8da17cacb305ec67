/*
 * Collects a feedback question and at most one optional picture from the camera or the album, then
 * submits them. On submit, a selected picture is compressed and uploaded first, and the returned
 * path is sent with the trimmed text through RestApiAccessor.submitFeedback. The draft text is
 * written under "KEY_SAVE_FEEDBACK" on back press and on every failure, and overwritten with an
 * empty string on success. Camera and album permission requests use codes 1 and 2 and share
 * overlayPopup, and a grant reruns openCamera or openAlbum. Activity results use the opposite
 * codes: 1 for the album chooser and 2 for the camera.
 */
package com.car.lanrovia.module.user_center.info

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.FileProvider

import app.analytics.DataReportManager
import app.api.ApiConfig
import app.api.RestApiAccessor

import com.blankj.utilcode.util.StringUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityFeedbackBinding
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.car.lanrovia.utils.PermissionUtils
import com.lanrovia.interfaces.data.FeedbackData
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.InputMethodUtil
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.ToastUtil

import app.picture.PictureUploader

import com.talmedex.base.util.LogTool
import logger.Logger2

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

import app.popup.OverlayPopup

class FeedbackActivity : BaseActivity() {

    companion object {
        /**
         * Extra read in onFailure for error code 1001, compared against the two TYPE_FROM values
         * below.
         */
        const val KEY_FROM = "KEY_FROM"
        const val TYPE_FROM_MINE_TAB = "TYPE_FROM_MINE_TAB"
        const val TYPE_FROM_TOOL = "TYPE_FROM_TOOL"
    }

    private val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Option dialog from the picture tap, dismissed and cleared in both permission-denial
     * callbacks.
     */
    private var mDialog: Dialog? = null

    /**
     * Explanation popup shown while camera or album permission is requested. It is created only
     * when null, so at most one exists, and it is dismissed and nulled on grant or denial.
     */
    private var overlayPopup: OverlayPopup? = null
    /**
     * Set to 0 after a camera choice and 1 after an album choice, even when that call only started
     * a permission request.
     */
    private var openType = -1
    /**
     * Replaced by openCamera with a timestamped .jpg path, and read back in onActivityResult for
     * request 2 on API 24 and above.
     */
    private var cameraSavePath = File("")
    /**
     * Output URI handed to the camera; below API 24 its encodedPath becomes the picture path.
     */
    private var uri: Uri? = null
    /**
     * Holds at most one path, because every result branch clears it before adding.
     */
    private val pictureList: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initViewListener()
    }

    private fun initView() {
        binding.topBar.setTitle("反馈建议")
        binding.topBar.setLeftImage(R.drawable.back_icon_black) { onBackPressed() }

        binding.selectImage.setCornerRadius(16f)
    }

    private fun initViewListener() {
        binding.questionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Display only, for example 37 characters shows "37/200"; nothing here enforces
                // the limit.
                binding.questionCount.text = "${s?.length ?: 0}/200"
            }

        })
        binding.selectImage.onClick {
            //选择图片
            mDialog = DialogUtils.showThreeOptionDialog(this) { _, which ->
                when (which) {
                    // which 0 opens the camera and 1 opens the album; any other value does
                    // nothing.
                    0 -> {
                        openCamera()
                        openType = 0
                    }
                    1 -> {
                        openAlbum()
                        openType = 1
                    }
                }
            }
        }
        binding.clearIcon.onClick {
            //清除选择
            binding.selectImage.setImageResource(R.drawable.default_loading_square)
            // With the list empty, a later submit calls feedback(null), so no url is sent.
            pictureList.clear()
            binding.clearIcon.visibility = View.GONE
        }
        binding.issue.onClick {
            //上传图片并且反馈
            DataReportManager.getInstance().newEvent().build(1712)
            uploadPictureAndFeedBack()
        }
    }

    /**
     * 仅上传一张
     */
    private fun uploadPictureAndFeedBack() {
        // Text that is blank after trim is rejected with a toast and nothing is uploaded.
        if (binding.questionInput.text.toString().trim().isNotEmpty()) {
            DialogUtils.showDefaultLoading()
            LogTool.uploadLog()
            if (pictureList.isEmpty()) {
                feedback(null)
            } else {
                // Only the first path is uploaded, matching the single-picture list.
                val file = File(pictureList[0])
                PictureUploader.compressAndUploadDefault(
                    file,
                    "feedback",
                    false
                ) { filePath, isSuccess ->
                    if (isSuccess) {
                        // The path returned by the uploader, not the local file, becomes the
                        // feedback url.
                        feedback(filePath)
                    } else {
                        DialogUtils.dismissOnlyLoadingDialog()
                        ToastUtil.toastText("图片上传失败")
                    }
                }
            }
        } else {
            ToastUtil.toastText(R.string.obdcn_input_your_question)
        }
    }

    /**
     * 反馈
     */
    private fun feedback(url: String?) {
        val feedbackData = FeedbackData()
        feedbackData.content = binding.questionInput.text.toString().trim()
        // A null or empty url leaves feedbackData.url unassigned.
        if (!TextUtils.isEmpty(url)) {
            feedbackData.url = url
        }
        // A false return from submitFeedback means no callback runs, so the block below saves the
        // draft, dismisses loading and shows the no-network toast.
        if (!RestApiAccessor.submitFeedback(feedbackData, object :
                RestApiAccessor.ResponseCallback<Any?> {
                override fun onSuccess(data: YSResponse<Any?>) {
                    // A delivered response whose isSuccess is false is routed to onFailure with
                    // its errcode converted to Int.
                    if (data.isSuccess()) {
                        DialogUtils.dismissOnlyLoadingDialog()
                        finish()
                        SPUtils.getInstance().putString("KEY_SAVE_FEEDBACK", "")
                        ToastUtil.toastText(R.string.obdcn_thanks_your_question)
                    } else {
                        onFailure(data.errcode.toInt(), data.message)
                    }
                }

                override fun onFailure(code: Int, message: String) {
                    // The draft is saved before any branching, so every failure code keeps the
                    // text.
                    SPUtils.getInstance().putString(
                        "KEY_SAVE_FEEDBACK",
                        binding.questionInput.text.toString().trim()
                    )
                    DialogUtils.dismissOnlyLoadingDialog()
                    // Code 1001 shows no failure toast; the keyboard is closed only when KEY_FROM
                    // equals TYPE_FROM_TOOL.
                    if (code == 1001) {
                        if (!TextUtils.equals(
                                intent.getStringExtra(KEY_FROM),
                                TYPE_FROM_MINE_TAB
                            )
                        ) {
                            if (TextUtils.equals(
                                    intent.getStringExtra(KEY_FROM),
                                    TYPE_FROM_TOOL
                                )
                            ) {
                                InputMethodUtil.closeInputMethod(this@FeedbackActivity)
                            }
                        }
                    } else {
                        ToastUtil.toastText(R.string.obdcn_feedback_failed)
                    }
                }

                // Always reports not cancelled.
                override fun isCancelled(): Boolean {
                    return false
                }
            })) {
            SPUtils.getInstance()
                .putString("KEY_SAVE_FEEDBACK", binding.questionInput.text.toString().trim())
            DialogUtils.dismissOnlyLoadingDialog()
            ToastUtil.toastText(R.string.obdcn_cannot_find_network)
        }
    }

    private fun openCamera() {
        if (getCameraPermission()) {
            // Named by the current time in milliseconds under the external storage root, so each
            // capture gets a new file.
            cameraSavePath = File(
                Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis()
                        + ".jpg"
            )

            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    this,
                    this.packageName.toString() + ".provider",
                    cameraSavePath
                )
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(cameraSavePath)
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Request code 2 is matched in onActivityResult as the camera branch.
            startActivityForResult(captureIntent, 2)
        }
    }

    private fun openAlbum() {
        if (getAlbumPermission()) {
            // Request code 1 is matched in onActivityResult, which reads the paths from
            // "EXTRA_KEY_PHOTO_PATH_LIST".
            ActivityJumper.openPictureChooser(this, 1)
        }
    }

    /**
     * Returns true only when cameraPermissions are already held. Otherwise it shows the popup,
     * requests them with code 1 and returns false; onPermissionsGranted then calls openCamera
     * again.
     */
    private fun getCameraPermission(): Boolean {
        if (EasyPermissions.hasPermissions(this, *ApiConfig.cameraPermissions)) {
            return true
        }
        if (overlayPopup == null) {
            overlayPopup = OverlayPopup.create(this)
            overlayPopup!!.setTitleAndContent(
                "访问相机使用说明",
                "为了拍摄反馈照片需要使用相机和存储权限"
            )
            overlayPopup!!.showDelayed(500)
        }
        val rationale = getString(R.string.camera_permission)
        EasyPermissions.requestPermissions(
            this,
            rationale,
            1,
            *ApiConfig.cameraPermissions
        )
        return false
    }

    private fun getPermission(): Boolean {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            return true
        }
        val rationale = getString(R.string.camera_and_memory_permission)
        EasyPermissions.requestPermissions(
            this,
            rationale,
            0,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return false
    }


    /**
     * Same flow as getCameraPermission but for storagePermissions with code 2, which reopens the
     * album on grant.
     */
    private fun getAlbumPermission(): Boolean {
        if (EasyPermissions.hasPermissions(this, *ApiConfig.storagePermissions)) {
            return true
        }
        if (overlayPopup == null) {
            overlayPopup = OverlayPopup.create(this)
            overlayPopup!!.setTitleAndContent(
                "访问相册使用说明",
                "为了能上传反馈照片需要使用存储权限"
            )
            overlayPopup!!.showDelayed(500)
        }
        val rationale = getString(R.string.album_permission)
        EasyPermissions.requestPermissions(
            this,
            rationale,
            2,
            *ApiConfig.storagePermissions
        )
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick returns here before the list is cleared, so the earlier selection
        // stays.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1 -> {
                pictureList.clear()
                var pictureArray = intent?.getStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST")
                if (pictureArray != null && pictureArray.size > 0) {
                    // Only the first returned path is kept.
                    pictureList.add(pictureArray[0] ?: "")
                    GlideImageLoader.loadRoundImage(
                        binding.selectImage,
                        pictureList[0],
                        16
                    )
                    binding.clearIcon.visibility = View.VISIBLE
                } else {
                    binding.clearIcon.visibility = View.GONE
                }
            }
            2 -> {
                pictureList.clear()
                var imagePath: String? = null
                // From API 24 the URI is a content URI, so the saved File path is used; below that
                // the file URI's path is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imagePath = cameraSavePath.toString()
                } else {
                    uri?.let {
                        imagePath = it.encodedPath
                    }
                }
                // The picture is shown and the clear icon revealed only when a path was found;
                // otherwise the icon is hidden.
                if (!isEmpty(imagePath)) {
                    pictureList.add(imagePath ?: "")
                    GlideImageLoader.loadRoundImage(
                        binding.selectImage,
                        pictureList[0],
                        16
                    )
                    binding.clearIcon.visibility = View.VISIBLE
                } else {
                    binding.clearIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The top bar's back image also routes here, so both exits save the draft.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SPUtils.getInstance().putString(
            "KEY_SAVE_FEEDBACK",
            binding.questionInput.text.toString().trim()
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Code 1 reruns openCamera and code 2 reruns openAlbum. Both checks now pass, so no popup
        // or request follows.
        if (requestCode == 1) {
            overlayPopup?.run {
                dismiss()
                overlayPopup = null
            }
            openCamera()
        } else if (requestCode == 2) {
            overlayPopup?.run {
                dismiss()
                overlayPopup = null
            }
            openAlbum()
        }
    }

    /**
     * 权限拒绝处理方法--授权需要
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Codes other than 1 and 2 keep this generic message.
        var tips = StringUtils.getString(R.string.lack_some_permissions)
        if (requestCode == 1) {
            overlayPopup?.run {
                dismiss()
                overlayPopup = null
            }
            tips = StringUtils.getString(R.string.open_camera_permission)
        } else if (requestCode == 2) {
            overlayPopup?.run {
                dismiss()
                overlayPopup = null
            }
            tips = StringUtils.getString(R.string.open_album_permission)
        }
        // The callback passed to showPermissionDialog toasts a denial message and drops the option
        // dialog.
        PermissionUtils.showPermissionDialog(this, tips) {
            ToastUtil.toastText(getString(R.string.permission_deny))
            mDialog?.run {
                dismiss()
                mDialog = null
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // When PermissionUtils reports a denial, the dialog is shown here and the results are not
        // forwarded to EasyPermissions. Only an all-granted result reaches EasyPermissions, which
        // then calls onPermissionsGranted.
        if (PermissionUtils.hasDeniedPermission(
                permissions,
                grantResults
            )
        ) {
            overlayPopup?.run {
                dismiss()
                overlayPopup = null
            }
            var tips = StringUtils.getString(R.string.lack_some_permissions)
            if (requestCode == 1) {
                tips = StringUtils.getString(R.string.open_camera_permission)
            } else if (requestCode == 2) {
                tips = StringUtils.getString(R.string.open_album_permission)
            }
            PermissionUtils.showPermissionDialog(this, tips) {
                ToastUtil.toastText(getString(R.string.permission_deny))
                mDialog?.run {
                    dismiss()
                    mDialog = null
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }
}
