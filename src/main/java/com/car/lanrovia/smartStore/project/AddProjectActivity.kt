/*
 * initView reads the "id" extra. initData then registers its observers and requests the
 * categories, a temporary upload credential and, only for id > 0, the project detail. categoryId
 * is shared by the category and detail observers, and both go through selectCategory, so the
 * highlight ends up right whichever reply arrives first. photos collects URLs from the detail and
 * from each upload, and save joins them with commas. An upload needs credentialProvider, which is
 * set only when the credential reply arrives; a picture chosen before then is refused with a
 * toast.
 */
package com.car.lanrovia.smartStore.project

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.login.model.LoginModel
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityAddProjectBinding
import com.car.lanrovia.databinding.ItemAddProjectCategoryBinding
import com.car.lanrovia.dialog.SelectPictureDialog
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.storeManagement.SessionCredentialProvider
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ToastUtil
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import java.io.File

/**
 * Adds a store project, or edits the one whose "id" extra is given (from ProjectDetailActivity):
 * category, name, price (yuan on screen, cents to the server), pictures uploaded to COS with the
 * store's temporary credential, description, on-sale and pinned switches. Saved with
 * AddProjectViewModel.saveProject; the screen closes once the server accepts it.
 */
class AddProjectActivity : NewBaseActivity() {

    private val binding by lazy { ActivityAddProjectBinding.inflate(layoutInflater) }
    lateinit var mViewModel: AddProjectViewModel
    /**
     * 0 means a new project; a positive value loads that project and is sent to saveProject, so
     * the server updates it.
     */
    var id = 0
    /**
     * 0 means no category is chosen, and save() refuses to continue.
     */
    private var categoryId = 0
    private val photos = ArrayList<String>()
    private var selectPictureDialog: SelectPictureDialog? = null
    /**
     * Stays null until a non-null credentialBean arrives.
     */
    private var credentialProvider: QCloudCredentialProvider? = null

    private val categoryAdapter by lazy {
        UIModuleAdapter<ItemAddProjectCategoryBinding, CateGoryItemBean>(
            ArrayList(),
            { parent, _ -> ItemAddProjectCategoryBinding.inflate(parent.layoutInflater(), parent, false) }
        ) { holder, _, bean ->
            holder.binding.tvName.text = bean.name
            holder.binding.tvName.setTextColor(
                resources.getColor(if (bean.isSelect) R.color.theme_orange else R.color.color_333333)
            )
            holder.binding.layoutRoot.onClick { selectCategory(bean.id) }
        }
    }

    override fun getRootView(): View = binding.root

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(AddProjectViewModel::class.java)
        id = intent.getIntExtra("id", 0)
        binding.topBar.setTitle(if (id > 0) "编辑项目" else "新增项目")
        binding.topBar.setLeftImageListener { finish() }
        binding.tvConfirm.text = "保存"
        binding.recyclerProjectType.layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(this, 4)
        binding.recyclerProjectType.adapter = categoryAdapter
        // New projects default to on sale; the detail observer overwrites this when editing.
        binding.isSaleSwitch.isChecked = true
    }

    override fun initData() {
        mViewModel.categoryListResult.observe(this) {
            categoryAdapter.list.clear()
            categoryAdapter.list.addAll(it ?: ArrayList())
            // Reapplies the current categoryId, so if the detail arrived first its category is
            // highlighted once the list exists.
            selectCategory(categoryId)
        }
        mViewModel.projectDetail.observe(this) { item ->
            if (item == null) return@observe
            binding.edtProjectName.setText(item.name)
            // The field holds yuan; save() converts it back to cents.
            binding.edtProjectPrice.setText(item.priceYuan.toString())
            binding.edtProjectDescribe.setText(item.detail)
            binding.isSaleSwitch.isChecked = item.launched == 1
            binding.isShowTopSwitch.isChecked = item.top == 1
            photos.clear()
            // Empty pieces are dropped, so an empty photo string gives 0 photos and "a.jpg,,b.jpg"
            // gives 2.
            photos.addAll(item.photo.split(",").filter { it.isNotEmpty() })
            showPhotoCount()
            selectCategory(item.categoryId)
        }
        mViewModel.credentialBean.observe(this) { bean ->
            if (bean != null) {
                credentialProvider = SessionCredentialProvider(
                    bean.tmpSecretId, bean.tmpSecretKey, bean.sessionToken,
                    bean.expiredTime.toLong(), bean.startTime.toLong()
                )
            }
        }
        mViewModel.pictureUrl.observe(this) {
            // Appends, so new uploads add to the pictures already loaded.
            photos.addAll(it ?: ArrayList())
            showPhotoCount()
        }
        mViewModel.isSaveSuccess.observe(this) {
            if (it == true) {
                ToastUtil.toastText("保存成功")
                finish()
            }
        }
        mViewModel.getCateGoryList()
        mViewModel.getTmpCredential()
        if (id > 0) mViewModel.getProjectDetail(id)
    }

    override fun initListener() {
        binding.storeConfigManagementTakePhoto.onClick {
            // The dialog is created once and reused. Its callback is set again on each click and
            // reads credentialProvider at pick time.
            if (selectPictureDialog == null) selectPictureDialog = SelectPictureDialog()
            selectPictureDialog?.setCallBackPictureFile { file: File ->
                val provider = credentialProvider
                if (provider == null) {
                    ToastUtil.toastText("图片上传凭证获取失败")
                } else {
                    mViewModel.uploadPicture(baseContext, provider, arrayListOf(file))
                }
            }
            selectPictureDialog?.show(supportFragmentManager)
        }
        binding.tvConfirm.onClick { save() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result must still reach the superclass before it is forwarded.
        super.onActivityResult(requestCode, resultCode, data)
        // The crop screen is started on this activity (UCrop.start(activity)): its result goes on to the picture dialog.
        selectPictureDialog?.onActivityResult(requestCode, resultCode, data)
    }

    private fun selectCategory(selected: Int) {
        categoryId = selected
        // Exactly one category is marked when the id exists; for 0 or an unknown id none is marked
        // and the label is empty.
        categoryAdapter.list.forEach { it.isSelect = it.id == selected }
        categoryAdapter.notifyDataSetChanged()
        binding.tvEditProjectType.text = categoryAdapter.list.firstOrNull { it.isSelect }?.name ?: ""
    }

    private fun showPhotoCount() {
        binding.tvProjectImage.text = "项目图片（${photos.size}）"
    }

    private fun save() {
        val name = binding.edtProjectName.text.toString().trim()
        // Text that is not a number gives null. A number is later sent as Math.round(price * 100)
        // cents, e.g. 12.345 becomes 1234.5 and rounds to 1235.
        val price = binding.edtProjectPrice.text.toString().trim().toDoubleOrNull()
        // Checks run in order (category, name, price), and only the first failure is shown.
        when {
            categoryId == 0 -> ToastUtil.toastText("请选择项目分类")
            TextUtils.isEmpty(name) -> ToastUtil.toastText("请输入项目名称")
            price == null -> ToastUtil.toastText("请输入项目价格")
            else -> mViewModel.saveProject(
                id,
                LoginModel.getInstance().selectedStoreId,
                name,
                if (binding.isShowTopSwitch.isChecked) 1 else 0,
                if (binding.isSaleSwitch.isChecked) 1 else 0,
                categoryId,
                photos.joinToString(","),
                binding.edtProjectDescribe.text.toString().trim(),
                Math.round(price * 100).toInt()
            )
        }
    }
}
