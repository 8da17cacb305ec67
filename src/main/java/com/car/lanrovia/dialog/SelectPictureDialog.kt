/*
 * Lets the user take a photo or pick one from the gallery, crops it to a square with UCrop,
 * compresses it, and hands the File to the callback from setCallBackPictureFile. A button tap
 * first checks permissions through EasyPermissions. It then starts the camera or picker for a
 * result. onActivityResult routes that result to clipPhoto. When the crop result returns,
 * clipPhotoFinish compresses the file, dismisses the dialog and delivers the file. openType
 * remembers which source to reopen after a permission grant. cameraSavePath, uri and outFile carry
 * file locations across these activity round-trips.
 */
package com.car.lanrovia.dialog

import cn.selranix.youshengpad2.module.dialog.BaseDialog
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.FileProvider
import com.car.lanrovia.R
import com.car.lanrovia.utils.PermissionUtils
import com.yalantis.ucrop.UCrop
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ToastUtil
import java.io.File
import logger.Logger2 as Logger
import app.picture.PictureUploader
import pub.devrel.easypermissions.EasyPermissions

class SelectPictureDialog : BaseDialog(), EasyPermissions.PermissionCallbacks {

    /**
     * Invoked with ?. so a missing callback silently drops the result.
     */
    private var callBackPictureFile: ((File) -> Unit)? = null

    private var tvSelectForCamera: TextView? = null

    private var tvSelectForAlbum: TextView? = null

    private var tvCancel: TextView? = null


    /**
     * Stays -1 until a button is tapped; onPermissionsGranted reads it to resume the chosen
     * source.
     */
    private var openType = -1
    private var TYPE_OPEN_CAMERA = 0
    private val TYPE_OPEN_PHONE_ALBUM = 1


    /**
     * Camera target passed as EXTRA_OUTPUT; before Android N its path is turned back into a file
     * after capture.
     */
    private var uri: Uri? = null
    private var cameraSavePath: File? = null
    /**
     * Holds the crop destination, then is replaced by the compressed file.
     */
    private var outFile: File? = null


    /**
     * Both permissions are requested together, even for the gallery path.
     */
    private val mPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    companion object {
        private const val TAG = "StoreManagementActivity"
        private const val REQUEST_CODE_TAKE_PHOTO = 1
        private const val REQUEST_CODE_PHONE_ALBUM = 3

        private const val RC_CAMERA_AND_LOCATION = 1


        private const val REQUEST_CODE_LOCATION = 9 //请求权限码

    }


    override fun intLayoutId(): Int = R.layout.dialog_select_picture


    private fun clipPhoto(uri: Uri?) {
        // The current time in milliseconds names the file, so each crop writes a new file in the
        // external storage root.
        outFile = File("${Environment.getExternalStorageDirectory().path}/${System.currentTimeMillis()}.jpg")
        val destinationUri = Uri.fromFile(outFile)

        val options = UCrop.Options()
        options.setAllowedGestures(1, 2, 3)
        options.setToolbarColor(Color.WHITE)
        options.setStatusBarColor(Color.WHITE)
        options.setMaxScaleMultiplier(5f)
        options.setHideBottomControls(true)
        options.setMaxBitmapSize(666)


        // The 1:1 ratio with a 1000x1000 limit yields a square image at most 1000 px per side; uri
        // must be non-null here.
        val firstUcrop = UCrop
            .of(uri!!, destinationUri)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(1000, 1000)
            .withOptions(options)

        firstUcrop.start(requireActivity())

    }

    private fun clipPhotoFinish() {
        // The callback receives the compressed file's path; the uncompressed crop is deleted
        // first, then the dialog closes before the callback runs.
        PictureUploader.compressToLimitDefault(outFile) {
            outFile!!.delete()
            outFile = File(it)

            this@SelectPictureDialog.dismiss()
            callBackPictureFile?.invoke(outFile!!)
        }
    }


    private fun getImageUri(file: File): Uri {
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared in the manifest.
        return FileProvider.getUriForFile(activity?.baseContext!!, activity?.packageName + ".provider", file)
    }


    /**
     * 申请权限
     */
    private fun getPermission(): Boolean {
        // Returns true only when every permission is already held; otherwise it starts the request
        // and returns false, and onPermissionsGranted retries.
        if (EasyPermissions.hasPermissions(activity?.baseContext!!, *mPermissions)) {
            return true
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.calling_vehicle_camera),
                RC_CAMERA_AND_LOCATION,
                *mPermissions
            )
        }
        return false
    }


    //打开照相机
    private fun openCamera() {
        if (!getPermission()) return
        cameraSavePath = File("${Environment.getExternalStorageDirectory().path}/${System.currentTimeMillis()}.jpg")

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //判断安卓的版本是否为7.0以上
            uri = FileProvider.getUriForFile(activity?.baseContext!!, activity?.packageName + ".provider", cameraSavePath!!)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(cameraSavePath)
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO) //requestCode=1
    }


    private fun openPhoneAlbum() {
        if (!getPermission()) return
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.type = "image/*" //选择图片
        startActivityForResult(intent, REQUEST_CODE_PHONE_ALBUM) //requestCode=3
    }

    override fun convertView(holder: ViewFinder, dialog: BaseDialog) {

        tvSelectForCamera = holder.findView(R.id.tv_select_for_camera)
        tvSelectForAlbum = holder.findView(R.id.tv_select_for_album)

        tvCancel = holder.findView(R.id.tv_cancel)

        tvSelectForCamera?.onClick {
            // openType is set after this call returns, but it is still in place before the
            // asynchronous permission-grant callback reads it.
            openCamera()
            openType = TYPE_OPEN_CAMERA
        }

        tvSelectForAlbum?.onClick {
            openPhoneAlbum()
            openType = TYPE_OPEN_PHONE_ALBUM
        }

        tvCancel?.onClick {
            dismiss()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //剪切结束
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // The crop result is handled first and returns, so it never reaches the camera or
            // album branches.
            clipPhotoFinish()
            return
        }

        //拍照回调
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {

            // On N and later a content URI for the saved file goes to UCrop; earlier versions
            // rebuild a file URI from the stored uri's path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val realPathFromUri = cameraSavePath.toString()
                val imageUri = getImageUri(File(realPathFromUri))
                clipPhoto(imageUri)
            } else {
                clipPhoto(Uri.fromFile(File(uri!!.encodedPath)))
            }

        }

        if (requestCode == REQUEST_CODE_PHONE_ALBUM && resultCode == Activity.RESULT_OK) {
            // 取的原始图片路径
            clipPhoto(data!!.data)
        }

    }


    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // After the explanation dialog, its callback shows a toast and closes this dialog.
        PermissionUtils.showPermissionDialog(activity, R.string.permission_camera_storage) {
            ToastUtil.toastText(getString(R.string.insufficient_permissions))
            dismiss()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

        Logger.info("onPermissionsGranted")
        // Other request codes are ignored, and an openType of -1 reopens nothing.
        if (RC_CAMERA_AND_LOCATION == requestCode) {
            if (openType == TYPE_OPEN_CAMERA) { //打开照相机
                openCamera()
            } else if (openType == TYPE_OPEN_PHONE_ALBUM) {//打开手机相册
                openPhoneAlbum()
            }
        }

    }

    /**
     * 这段代码是用来控制对话框的显示大小的
     */
    override fun onStart() {
        super.onStart()
        //屏幕宽高
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        //获取对话框当前的参数值
        val dialog: Dialog = dialog!!
        // The height comes from dm.heightPixels, so on a 1080x1920 display the dialog is 1920 px
        // tall.
        val window: Window = dialog.window!!
        //宽度为屏幕宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels)
    }

    /**
     * Replaces any earlier callback, so it must be set before the crop finishes to receive the
     * file.
     */
    fun setCallBackPictureFile(block: (File) -> Unit) {
        callBackPictureFile = block
    }
}
