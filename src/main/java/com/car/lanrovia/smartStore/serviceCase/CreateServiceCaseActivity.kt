/*
 * Collects a service case and opens a web preview of it, sent as URL-encoded JSON. The case holds
 * a title, a main image, one fixed description card with an image and text, up to five extra
 * description cards, and a set of chosen projects. Images come from the camera or a picture
 * chooser. Each request code is built from its target: 666 for the main image or the card's id for
 * a card, plus 1000 for the chooser. onActivityResult decodes that code to route the image back.
 * The project list and the extra-card list are the same objects their adapters show, so row edits
 * and deletes change what is checked and sent. onSaveInstanceState writes the whole draft, and
 * onCreate reads it back before calling super.onCreate.
 */
package com.car.lanrovia.smartStore.serviceCase

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.api.ApiConfig
import app.data.DefaultHolder
import app.login.model.LoginModel
import com.blankj.utilcode.util.ToastUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityCreateServiceCaseBinding
import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.car.lanrovia.databinding.ItemServiceCaseDescBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.smartStore.AppointMentListActivity
import com.car.lanrovia.smartStore.beans.Card
import com.car.lanrovia.smartStore.beans.CardList
import com.car.lanrovia.smartStore.beans.ServiceCaseJsonH5Bean
import com.car.lanrovia.smartStore.project.ProjectItem
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.car.lanrovia.utils.PermissionUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

class CreateServiceCaseActivity : NewBaseActivity() {
    /**
     * Camera request code for the main image; its chooser code is 666 + 1000 = 1666. Both values
     * differ from 555 and from every card code (1001–1006 and 2001–2006), which is what lets
     * onActivityResult tell them apart.
     */
    private var mainRequestCode = 666
    private var cameraSavePath: File? = null/*照相机拍照得到的图片*/
    /**
     * Uri handed to the camera. Below Android N, onActivityResult takes the photo path from its
     * encodedPath; on N and above it reads cameraSavePath instead.
     */
    private var uri: Uri? = null
    private var outFile:File? = null
    lateinit var viewModel: ServiceCaseViewModel

    /**
     * Set to the target's code just before openCamera or choosePicture runs, because both use it
     * as their request code.
     */
    internal var openRequestCode:Int = 0 //缓存当前open的请求码
    /**
     * 0 means camera and 1 means chooser. onRequestPermissionsResult repeats that action once
     * permission is granted; -1 makes it do nothing.
     */
    internal var openType:Int = -1 //缓存当前需要open的类型

    private var serviceCaseJsonH5Bean = ServiceCaseJsonH5Bean()
    /**
     * The fixed first description card. initView gives it id 1001, so its camera code is 1001 and
     * its chooser code is 2001, and extra cards take the ids just above it.
     */
    private var forceCard = Card()
    private val binding by lazy { ActivityCreateServiceCaseBinding.inflate(layoutInflater) }
    /**
     * Request code for the project picker screen; onActivityResult tests it first.
     */
    private val REQUEST_SELECT_PROJECT = 555
    /**
     * Same list object as selectedProjectAdapter.list. Whenever this field is replaced, the
     * adapter must be pointed at the new list, as onActivityResult does.
     */
    @Volatile
    var selectedProjects: ArrayList<ProjectItem> = arrayListOf()
    private val selectedDescAdapter: AddCarModuleAdapter<ItemServiceCaseDescBinding, Card> by lazy {
        AddCarModuleAdapter(mutableListOf(), DescViewHolderFactory, DescItemBinder(this))
    }

    private val selectedProjectAdapter: AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem> by lazy {
        AddCarModuleAdapter(mutableListOf(), ProjectViewHolderFactory, ProjectItemBinder)
    }
    /**
     * Extra description cards, shared with selectedDescAdapter.list. Text typed and paths set on a
     * row therefore reach validation and the JSON directly.
     */
    @Volatile
    var selectCards: ArrayList<Card> = arrayListOf()

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Fields are restored before super.onCreate, so anything the base class runs during onCreate
     * already sees the restored draft.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_H5_BEAN)) {
                serviceCaseJsonH5Bean =
                    savedInstanceState.getSerializable(KEY_H5_BEAN) as ServiceCaseJsonH5Bean
            }
            if (savedInstanceState.containsKey(KEY_PROJECT)) {
                selectedProjects =
                    savedInstanceState.getParcelableArrayList<ProjectItem>(KEY_PROJECT)!!
            }
            if (savedInstanceState.containsKey(KEY_CARS)) {
                selectCards =
                    (savedInstanceState.getSerializable(KEY_CARS) as CardList).cardList
            }
            if (savedInstanceState.containsKey(KEY_FORCE_CARD)) {
                forceCard = savedInstanceState.getSerializable(KEY_FORCE_CARD) as Card
            }
            // Below Android N the uri is rebuilt from the saved file, because onActivityResult
            // reads the photo path from uri on those versions; on N and above cameraSavePath alone
            // is enough.
            savedInstanceState.getString(KEY_CAMERA_PATH)?.let {
                cameraSavePath = File(it)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(cameraSavePath)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // The adapter shares the selectedProjects list itself. Deletes in ProjectItemBinder
        // therefore change what is sent to AppointMentListActivity and written to projectIds.
        selectedProjectAdapter.list = selectedProjects

        binding.recyclerviewProject.vertical().adapter = selectedProjectAdapter

        selectedDescAdapter.list = selectCards

        binding.addDescRecycler.vertical().adapter = selectedDescAdapter

        // Redraws images that survived a restore; an empty path leaves the container as laid out.
        if (!TextUtils.isEmpty(serviceCaseJsonH5Bean.imgPath)) {
            binding.photoContainer.visibility = View.VISIBLE
            GlideImageLoader.load(binding.img1, serviceCaseJsonH5Bean.imgPath, 0)
        }

        if (!TextUtils.isEmpty(forceCard.imgPath)) {
            binding.photoContainer2.visibility = View.VISIBLE
            GlideImageLoader.load(binding.img2, forceCard.imgPath, 0)
        }
    }

    override fun initListener() {
        // Clearing empties the path as well as hiding the view, so the create check rejects the
        // case until a new image is picked.
        binding.clearIcon.onClick {
            binding.photoContainer.visibility = View.INVISIBLE
            serviceCaseJsonH5Bean.imgPath = ""
        }

        binding.clearIcon2.onClick {
            binding.photoContainer2.visibility = View.INVISIBLE
            forceCard.imgPath = ""
        }
        // Checks run in the order title, main image, all images, all texts; the first failure
        // shows a toast and stops. The fixed card's text comes from the desc field and the extra
        // cards' texts from checkDescTextList.
        binding.createPre.onClick {
            val serviceTitle = binding.title.text.toString().trim()
            val serviceDesc = binding.desc.text.toString().trim()

            if (TextUtils.isEmpty(serviceTitle)) {
                ToastUtils.showShort("案例名称不能为空")
                return@onClick
            }

            if (TextUtils.isEmpty(serviceCaseJsonH5Bean.imgPath)) {
                ToastUtils.showShort("案例主图不能为空")
                return@onClick
            }

            if (TextUtils.isEmpty(forceCard.imgPath) || !checkDescImgListMustInput()) {
                ToastUtils.showShort("说明图不能为空")
                return@onClick
            }

            if (TextUtils.isEmpty(serviceDesc) || !checkDescTextList()) {
                ToastUtils.showShort("说明文字不能为空")
                return@onClick
            }
            // cards and projectIds are cleared and refilled on each tap, so pressing create again
            // after edits does not stack duplicates. The fixed card is always first.
            serviceCaseJsonH5Bean.cards.clear()
            serviceCaseJsonH5Bean.cards.add(forceCard)
            serviceCaseJsonH5Bean.cards.addAll(selectCards)

            forceCard.text = serviceDesc

            serviceCaseJsonH5Bean.title = serviceTitle
            //打开预览页面
            if (!TextUtils.isEmpty(LoginModel.getInstance().getStoreInfo()?.name)) {
                serviceCaseJsonH5Bean.storeName =
                    LoginModel.getInstance().getStoreInfo()?.name!!
            }


            serviceCaseJsonH5Bean.projectIds.clear()

            if (selectedProjects.size > 0)
                for (index in selectedProjects.indices) {
                    serviceCaseJsonH5Bean.projectIds.add(selectedProjects[index].id)
                }
            // toJson runs only after title, cards, storeName and projectIds are filled. Uri.encode
            // then escapes the JSON so it travels as the single query value str.
            val jsonStr = serviceCaseJsonH5Bean.toJson()

            ActivityJumper.openWebPageWithOptions(
                "",
                ApiConfig.h5ShopBaseUrl + "saas/poster/case/view?backApp=1&str=${Uri.encode(jsonStr)}",
                true,
                true
            )


        }

        binding.addProject.onClick {
            val intent =
                Intent(this@CreateServiceCaseActivity, AppointMentListActivity::class.java)

            // The current selection is passed under SELECT_PROJECT only when it is non-empty; the
            // same key carries the result back.
            if (selectedProjects.size > 0)
                intent.putParcelableArrayListExtra("SELECT_PROJECT", selectedProjects)

            startActivityForResult(intent, REQUEST_SELECT_PROJECT)
        }

        binding.addDesc.onClick {

            // A card is added while there are fewer than 5 extra cards; with the fixed card that
            // makes the six named in the toast. Its id is the first of forceCard.cardId+1..+5
            // (1002..1006) not already taken. For example, with 1002 and 1004 present the new card
            // gets 1003. Since fewer than five cards exist, one of the five ids is always free, so
            // first finds a match.
            if (selectCards.size < 5) {
                val card = Card()
                card.cardId = ((forceCard.cardId + 1)..(forceCard.cardId + 5)).first { id ->
                    selectCards.none { it.cardId == id }
                }
                selectCards.add(card)

                selectedDescAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort("说明不能超过六条")
            }
        }

        binding.caseMainPhoto.onClick {

            // which 0 opens the camera and 1 the chooser; any other value does nothing. openType
            // is set after the call and is still in place when a permission result arrives,
            // because that result comes back later.
            DialogUtils.showThreeOptionDialog(this@CreateServiceCaseActivity) { dialog, which ->
                when (which) {
                    0 -> {
                        openRequestCode = mainRequestCode
                        openCamera()
                        openType = 0
                    }
                    1 -> {
                        openRequestCode = mainRequestCode
                        choosePicture()
                        openType = 1
                    }
                }
            }
        }

        binding.descPhoto.onClick {

            DialogUtils.showThreeOptionDialog(this@CreateServiceCaseActivity) { dialog, which ->
                when (which) {
                    0 -> {
                        // Uses the fixed card's id, so the camera returns with 1001 and the
                        // chooser with 2001.
                        openRequestCode = forceCard.cardId
                        openCamera()
                        openType = 0
                    }
                    1 -> {
                        openRequestCode = forceCard.cardId
                        choosePicture()
                        openType = 1
                    }
                }
            }
        }


        binding.title.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the trimmed length against 20; the watcher only displays the count and
                // does not cut the text.
                binding.count.text = "(${s.toString().trim().length}/20)"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        )

        binding.desc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.count1.text = "(${s.toString().trim().length}/200)"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        )


    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onFuncDetailRefresh can close the
        // screen while it is alive.
        RxBus.get().register(this)

        // Set on every initView, including after a restore, which keeps the fixed card's codes at
        // 1001 and 2001.
        forceCard.cardId = 1001
        viewModel = ViewModelProvider(this).get(ServiceCaseViewModel::class.java)

        binding.topBar.setTitle("创建案例")

        // Leaving goes through a confirm dialog; finish runs only when the callback reports
        // isTitleClick false.
        binding.topBar.setLeftImageListener {
            DialogUtils.showCustomTextDialog(
                "确定退出创建案例页面?",
                resourceString(R.string.confirm),
                resourceString(R.string.cancel)
            ) { dialog, isTitleClick ->
                dialog.dismiss()
                if (!isTitleClick) {
                    finish()
                }
            }
        }

    }

    /**
     * The chooser's code is openRequestCode + 1000, for example 1666 for the main image or 2003
     * for card 1003, which keeps it apart from the camera code of the same target. Without
     * permission it only asks, and onRequestPermissionsResult re-runs it.
     */
    internal fun choosePicture() {
        if (getPermission()) {

            ActivityJumper.openPictureChooserForResult(
                this,
                1,
                openRequestCode + 1000
            )
        }
    }

    /**
     * Saves the photo as a timestamped jpg in the external storage root. cameraSavePath is written
     * to the saved state, so the result can still find the file if the activity is recreated while
     * the camera is open.
     */
    internal fun openCamera() {
        if (getPermission()) {
            //1.创建存放照片的File
            cameraSavePath =
                File(
                    Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis() + ".jpg"
                )

            //2.(1)创建拍照的Intent
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            //如果SDK>=24用FileProvider封装一个共享Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider.getUriForFile needs a provider declared with this authority in the
                // manifest; the read grant lets the camera app use the Uri.
                val authority = packageName + ".provider"
                uri = FileProvider.getUriForFile(this, authority, cameraSavePath!!)
                //临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                //如果SDK<24用原始uri方式
                uri = Uri.fromFile(cameraSavePath)
            }
            //(3)将照片的存放路径信息放到intent中
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            //(4)调用系统相机
            startActivityForResult(intent, openRequestCode)//拍照
        }
    }


    /**
     * Cancelled results return at once. Branch order matters: 1666 is above 1000 and the card
     * chooser codes 2001–2006 are above 2000, so both tests must come before the > 1000 branch
     * that handles the card camera codes 1001–1006.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_SELECT_PROJECT) {
            //选择项目页面结果
            val ids =
                data?.getParcelableArrayListExtra<ProjectItem>("SELECT_PROJECT") //  返回project

            // !! throws if the picker returns OK without the list. The adapter is pointed at the
            // new list so that deletes and the JSON keep using one object.
            selectedProjects = ids!!
            selectedProjectAdapter.list = selectedProjects
            selectedProjectAdapter.notifyDataSetChanged()
        } else if (requestCode == mainRequestCode) {
            // On N and above the path is the file itself; below N it is the path of the file Uri,
            // which names the same file.
            val imgPath: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraSavePath.toString()
            } else {
                uri?.encodedPath
            }

            serviceCaseJsonH5Bean.imgPath = imgPath!!
            binding.photoContainer.visibility = View.VISIBLE

            GlideImageLoader.load(binding.img1, imgPath, 0)
        } else if (requestCode == mainRequestCode + 1000) {
            val images = data?.getStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST")
            // Only the first chosen path is used; a missing or empty list throws here.
            serviceCaseJsonH5Bean.imgPath = images!![0]
            binding.photoContainer.visibility = View.VISIBLE
            GlideImageLoader.load(binding.img1, images!![0], 0)
            return
        } else if (requestCode > 2000) {
            val images = data?.getStringArrayListExtra("EXTRA_KEY_PHOTO_PATH_LIST")
            // 2001 is the fixed card's chooser code. Any other code above 2000 is matched against
            // extra cards after subtracting 1000.
            if (requestCode == 2001) {
                forceCard.imgPath = images!![0]
                binding.photoContainer2.visibility = View.VISIBLE
                GlideImageLoader.load(binding.img2, images[0], 0)
            } else {
                for (d in selectCards) {
                    // Subtracting 1000 turns a gallery request code back into the card id, e.g.
                    // 2003 matches card 1003.
                    if (d.cardId == requestCode - 1000) {
                        d.imgPath = images!![0]
                    }
                }
                selectedDescAdapter.notifyDataSetChanged()
            }
            return
        } else if (requestCode > 1000) {
            val imgPath: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraSavePath.toString()
            } else {
                uri?.encodedPath
            }

            // 1001 is the fixed card. Other codes are matched directly against extra card ids, so
            // 1004 updates card 1004. If no card matches, for example because it was deleted while
            // the camera was open, nothing changes except a rebind.
            if (requestCode == 1001) {
                binding.photoContainer2.visibility = View.VISIBLE
                GlideImageLoader.load(binding.img2, imgPath, 0)
                forceCard.imgPath = imgPath!!
            } else {
                for (d in selectCards) {
                    if (d.cardId == requestCode) {
                        d.imgPath = imgPath!!
                    }
                }
                selectedDescAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Camera and storage permissions are both required, even for the chooser. When either is
     * missing it asks with request code 0 and returns false, so the caller does nothing for now.
     */
    private fun getPermission(): Boolean {
        return if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            true
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_camera_and_store_tip),
                0,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            false
        }
    }

    /**
     * Pairs with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    @Subscribe(
        tags = [Tag("CREATE_SERVICE_CASE")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Any post on the CREATE_SERVICE_CASE tag, handled on the main thread, closes the screen; the
     * event's content is not read.
     */
    fun onFuncDetailRefresh(event: DefaultHolder) {
        finish()
    }


    /**
     * Binds one extra card row. Listeners are set anew on each bind and capture the current item,
     * so a recycled view acts on the card it now shows.
     */
    private class DescItemBinder(private val activity: CreateServiceCaseActivity) :
        (AddCarModuleAdapter<ItemServiceCaseDescBinding, Card>, AddCarModuleViewHolder<ItemServiceCaseDescBinding>, Int, Card) -> Unit {

        @SuppressLint("SetTextI18n")
        override fun invoke(
            adapter: AddCarModuleAdapter<ItemServiceCaseDescBinding, Card>,
            holder: AddCarModuleViewHolder<ItemServiceCaseDescBinding>,
            position: Int,
            item: Card
        ) {
            holder.binding.descPhoto.onClick {
                DialogUtils.showThreeOptionDialog(activity) { dialog, which ->
                    when (which) {
                        0 -> {
                            // The card id becomes the request code: the camera returns with, for
                            // example, 1003 and the chooser with 2003.
                            activity.openRequestCode = item.cardId
                            activity.openCamera()
                            activity.openType = 0
                        }
                        1 -> {
                            activity.openRequestCode = item.cardId
                            activity.choosePicture()
                            activity.openType = 1
                        }
                    }
                }
            }

            holder.binding.ivDelete.setOnClickListener {
                DialogUtils.showCustomTextDialog("确定删除新增说明?",
                    resourceString(R.string.confirm),
                    resourceString(R.string.cancel),
                    { dialog, isTitleClick ->
                        dialog.dismiss()
                        if (!isTitleClick) {
                            // adapter.list is selectCards, so the removed card drops out of
                            // validation and the JSON, and its id is free for the next added card.
                            adapter.list.remove(item)
                            adapter.notifyDataSetChanged()
                        }
                    })
            }

            holder.binding.clearIcon.onClick {
                holder.binding.photoContainer.visibility = View.INVISIBLE
                item.imgPath = ""
            }

            // Visibility follows the trimmed path, while Glide gets the untrimmed one.
            val path = item.imgPath.trim()
            if (!TextUtils.isEmpty(path)) {
                holder.binding.photoContainer.visibility = View.VISIBLE
            } else {
                holder.binding.photoContainer.visibility = View.INVISIBLE
            }
            GlideImageLoader.load(holder.binding.img, item.imgPath, 0)

            (holder.binding.etDesc.tag as? TextWatcher)?.let {
                holder.binding.etDesc.removeTextChangedListener(it)
            }
            // The watcher from an earlier bind was removed just before this call. Without that,
            // setText on a recycled view would fire the old watcher and copy this card's text into
            // the card bound before.
            holder.binding.etDesc.setText(item.text)

            // The first count uses the untrimmed length; later edits show the trimmed length.
            holder.binding.count.text = "(${item.text.length}/200)"
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    item.text = s.toString()
                    holder.binding.count.text = "(${s.toString().trim().length}/200)"
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
            holder.binding.etDesc.addTextChangedListener(watcher)
            // Kept in the tag so the next bind of this view can find and remove it.
            holder.binding.etDesc.tag = watcher
        }

    }

    private object DescViewHolderFactory :
        (ViewGroup, Int) -> ItemServiceCaseDescBinding {
        /**
         * attachToRoot is false because RecyclerView adds the row itself.
         */
        override fun invoke(parent: ViewGroup, viewType: Int): ItemServiceCaseDescBinding {
            return ItemServiceCaseDescBinding.inflate(
                parent.layoutInflater(),
                parent,
                false
            )
        }
    }

    /**
     * Returns true when there are no extra cards, and false at the first card without an image
     * path.
     */
    fun checkDescImgListMustInput(): Boolean {
        for (card in selectCards) {
            if (TextUtils.isEmpty(card.imgPath)) {
                return false
            }
        }

        return true
    }

    /**
     * TextUtils.isEmpty is applied without trimming, so text made only of spaces counts as filled.
     */
    fun checkDescTextList(): Boolean {
        for (card in selectCards) {
            if (TextUtils.isEmpty(card.text)) {
                return false
            }
        }

        return true
    }

    private object ProjectViewHolderFactory :
        (ViewGroup, Int) -> ItemPopElsectedProjectBinding {
        override fun invoke(parent: ViewGroup, viewType: Int): ItemPopElsectedProjectBinding {
            return ItemPopElsectedProjectBinding.inflate(
                parent.layoutInflater(),
                parent,
                false
            )
        }
    }

    /**
     * Binds a selected project row: its name, a price label, a marker when orderSn is set, and a
     * delete button.
     */
    private object ProjectItemBinder :
        (AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem>, AddCarModuleViewHolder<ItemPopElsectedProjectBinding>, Int, ProjectItem) -> Unit {
        override fun invoke(
            adapter: AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem>,
            holder: AddCarModuleViewHolder<ItemPopElsectedProjectBinding>,
            position: Int,
            item: ProjectItem
        ) {
            holder.binding.ivEdit.visibility = View.GONE
            holder.binding.projectName.text = item.name


            // A price of 0 shows a pending label in a highlight color; any other value shows
            // priceYuan between ¥ and 元. The text is bold only for a price above 0, so a negative
            // price shows without bold.
            if (item.price == 0) {
                holder.binding.numberView.text = "价格待定"

                holder.binding.numberView.setTextColor(
                    holder.itemView.resources.getColor(R.color.doraemon_color)
                )

            } else {
                holder.binding.numberView.text = "¥" + item.priceYuan + "元"

                holder.binding.numberView.setTextColor(
                    holder.itemView.resources.getColor(
                        R.color.new_gray_3
                    )
                )
            }

            holder.binding.numberView.paint.isFakeBoldText = item.price > 0

            if (item.id > 0) {
                holder.binding.ivEdit.visibility = View.GONE
            }

            // A non-empty orderSn shows ivToBeUse and switches the row background. The else branch
            // resets both, which recycled rows need.
            if (!TextUtils.isEmpty(item.orderSn)) {
                holder.binding.ivToBeUse.visibility = View.VISIBLE

                holder.binding.rootview.setBackgroundResource(R.drawable.shape_css_white_background_2)
            } else {
                holder.binding.ivToBeUse.visibility = View.GONE

                holder.binding.rootview.setBackgroundResource(R.drawable.shape_c_white_a_c)
            }

            holder.binding.ivDelete.setOnClickListener {
                // Deletes at once, with no confirm dialog, unlike description cards.
                adapter.list.remove(item)
                adapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Opens the same confirm dialog as the top bar's left icon. Returning true consumes the key,
     * so the activity stays open until the user chooses.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Check if the key event was the Back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtils.showCustomTextDialog(
                "确定退出创建案例页面?",
                resourceString(R.string.confirm),
                resourceString(R.string.cancel)
            ) { dialog, isTitleClick ->
                dialog.dismiss()
                if (!isTitleClick) {
                    finish()
                }
            }
            return true
        }
        // If it wasn't the Back key, bubble up to the default system behavior
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A denial shows a dialog pointing to the system settings. Otherwise, for getPermission's code
     * 0, the action in openType is retried, with openRequestCode still holding its target.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PermissionUtils.isPermissionDenied(permissions, grantResults)) {
            //权限被拒绝
            PermissionUtils.showPermissionDialog(
                this,
                "请到系统权限管理器打开相机和存储权限，否则功能无法使用"
            ) {
                ToastUtil.toastText(getString(R.string.permission_guide_tip))
            }
        } else if (requestCode == 0) {
            when (openType) {
                0 -> openCamera()
                1 -> choosePicture()
            }
        }
    }

    /**
     * Writes the whole draft for onCreate. The cards are wrapped in CardList to be stored as
     * Serializable, and the camera path is written only when it is set.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        savedInstanceState.putSerializable(KEY_H5_BEAN, serviceCaseJsonH5Bean)
        savedInstanceState.putParcelableArrayList(KEY_PROJECT, selectedProjects)
        savedInstanceState.putSerializable(KEY_CARS, CardList(selectCards))
        savedInstanceState.putSerializable(KEY_FORCE_CARD, forceCard)
        cameraSavePath?.let { savedInstanceState.putString(KEY_CAMERA_PATH, it.path) }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; a key changed on one side only loses
     * that piece of the draft after recreation.
     */
    companion object {
        const val KEY_H5_BEAN = "key_h5_bean"
        const val KEY_PROJECT = "key_project"
        const val KEY_CARS = "key_cars"
        const val KEY_FORCE_CARD = "key_force_card"
        const val KEY_CAMERA_PATH = "key_camera_path"
    }
}
