/*
 * Lets the user create an automatic push for an article or edit a saved one, choosing an hour and
 * a set of projects before submitting through ArticleReleaseViewModel. The key_id extra picks the
 * mode: -1 means create, using the ArticleDetail passed in, and any other id loads the saved push,
 * which then fills the screen through showDetail. Picking a time asks for the remaining monthly
 * push count, and the confirm button is enabled only when that count is above zero. Chosen
 * projects come back from AppointMentListActivity through onActivityResult and are shown by the
 * lazily built selected-project adapter.
 */
package com.car.lanrovia.smartStore.articleRelease

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityCreateOrEditAutoPushBinding
import com.car.lanrovia.smartStore.AppointMentListActivity
import com.car.lanrovia.smartStore.beans.ArticleDetail
import com.car.lanrovia.smartStore.beans.PushDetailBean
import com.car.lanrovia.smartStore.project.ProjectItem
import com.car.lanrovia.utils.DialogUtils
import com.talmedex.base.GlideHelper
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil
import app.datetime.DateTime

class CreateOrEditAutoPushActivity: NewBaseActivity() {

    /**
     * Request code checked in onActivityResult to recognise results from the project picker.
     */
    private val REQUEST_SELECT_PROJECT: Int = 566

    private var articleDetail: ArticleDetail? = null

    /**
     * Push id from the key_id extra; -1 marks create mode and is compared in several handlers to
     * choose between create and edit behaviour.
     */
    private var id = -1
    /**
     * Assigned in initView, so the observers and click handlers set in initListener need initView
     * to have run first.
     */
    lateinit var viewModel: ArticleReleaseViewModel
    /**
     * Projects to submit; the confirm handler sends their ids, and the list is replaced by picker
     * results or refilled from a loaded push detail.
     */
    var selectedProjects: ArrayList<ProjectItem> = ArrayList()
    private val binding: ActivityCreateOrEditAutoPushBinding by lazy {
        ActivityCreateOrEditAutoPushBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use by SelectedProjectAdapterFactory, which starts it with an empty list.
     */
    private val selectedProjectAdapter by lazy(SelectedProjectAdapterFactory)

    override fun getRootView(): View = binding.root

    override fun doBeforeSetContentView() {
        // Pan mode shifts the window to keep the focused view visible instead of resizing the
        // layout when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun initListener() {

        viewModel.pushDetailLiveData.observe(this) {
            showDetail(it)
        }


        // On success, create mode opens ArticleReleaseActivity with tab index 1 while edit mode
        // closes this screen; a false value changes nothing.
        viewModel.createOrUpdatePushLiveData.observe(this) {
            if (it) {
                if (id == -1) {
                    val intent = Intent(this, ArticleReleaseActivity::class.java)
                    intent.putExtra("key_tab_index", 1)
                    startActivity(intent)
                    ToastUtil.toastText("自动推送已经设定，文章将会在指定时间进行推送～")
                } else {
                    ToastUtil.toastText("自动推送已经设定，文章将会在指定时间进行推送～")
                    finish()
                }
            }
        }


        viewModel.cancelPushLiveData.observe(this) {
            if (it) {
                ToastUtil.toastText("自动推送已经取消～")
                finish()
            }
        }

        viewModel.remainPushCountLiveData.observe(this) {

            // A null value is treated as a failed query: failure text is shown and the button is
            // disabled.
            if (it != null) {
                val remainCount = it.remainPushCount

                binding.remainCount.visibility = View.VISIBLE
                binding.remainCount.text = "当月剩余可群发次数:${remainCount}"

                // Example: remainCount 3 enables the button at full opacity, while 0 or below dims
                // it to 0.4 and disables it.
                if (remainCount > 0) {
                    binding.sure.alpha = 1.0f
                    binding.sure.isEnabled = true
                } else {
                    binding.sure.alpha = 0.4f
                    binding.sure.isEnabled = false
                }
                // Create mode restores its label here; edit mode keeps the label set in initView.
                if (id == -1) {
                    binding.sure.text = "创建自动推送"
                }

            } else {
                binding.remainCount.text = "当月剩余可群发次数:获取失败,请选择日期重试"
                binding.sure.alpha = 0.4f
                binding.sure.isEnabled = false
                if (id == -1) {
                    binding.sure.text = "创建自动推送"
                }
            }

        }

        // Each tap builds a new dialog, and the lambda given to F forwards the six picked values
        // to updatePushTime, which writes the time label and asks for a fresh remaining count.
        binding.timeContainer.onClick {

            val dialog = PushTimePickerDialog(this)
            val picker = dialog.E()
            dialog.F { year, month, day, hour, minute, second ->
                updatePushTime(this, year, month, day, hour, minute, second)
            }
            picker.setDateMode(0);
            picker.setTimeMode(0);
            // Only the hour is chosen here; updatePushTime writes 00 for the minutes whatever is
            // picked.
            picker.getMinuteWheelView().visibility = View.INVISIBLE
            picker.getMinuteLabelView().visibility = View.INVISIBLE
            picker.setRange(DateTime.fromNowPlusHours(1), DateTime.fromNowPlusMonths(1));
            picker.setDateLabel("年","月","日")
            picker.setTimeLabel("时","分","秒")

            dialog.show()
        }

        binding.sure.onClick {

            // Only project ids are sent to the view model.
            val selectedIds = ArrayList<Int>()
            for (item in selectedProjects) {
                selectedIds.add(item.id)
            }

            // The time is read back from the label that updatePushTime or showDetail filled.
            if (id != -1) {
                viewModel.updatePush(binding.time.text.toString(), id,selectedIds)
            } else {

                // Create mode needs the key_article_detail extra; without it the !! on
                // articleDetail?.id throws.
                viewModel.savePush(
                    binding.time.text.toString(),
                    articleDetail?.id!!,selectedIds
                )
            }
        }

        binding.chooseProjectContainer.onClick {
            val intent = Intent(this, AppointMentListActivity::class.java)

            // The current selection is sent under SELECT_PROJECT only when non-empty;
            // onActivityResult reads the same key back.
            if (selectedProjects.size > 0) {
                intent.putParcelableArrayListExtra("SELECT_PROJECT", selectedProjects)
            }

            startActivityForResult(intent, REQUEST_SELECT_PROJECT)
        }
    }


    override fun initData() {

    }

    override fun initView() {
        // The confirm button starts disabled until a remaining-count result arrives.
        binding.sure.alpha = 0.4f
        binding.sure.isEnabled = false

        selectedProjectAdapter.setList(selectedProjects)
        binding.projectRecyclerView.vertical().adapter = selectedProjectAdapter
        viewModel = ViewModelProvider(this).get(ArticleReleaseViewModel::class.java)
        // -1 is the default when the extra is missing, which selects create mode.
        id = intent.getIntExtra("key_id", -1)

        if (intent.hasExtra("key_article_detail")) {
            articleDetail = intent.getSerializableExtra("key_article_detail") as ArticleDetail
        }

        if (id != -1) {
            // Edit mode loads the saved push, and the result reaches showDetail through
            // pushDetailLiveData.
            viewModel.getPushDetail(id)

            binding.cancel.visibility = View.VISIBLE
            binding.sure.text = "确定"
            binding.cancel.onClick {

                DialogUtils.showCustomTextDialog(
                    "确定取消自动推送?", R.string.cancel.resourceString(), R.string.sure.resourceString()
                ) { dialog, clickSure ->
                    dialog.dismiss()
                    if (!clickSure) {
                        viewModel.cancelPush(id)
                    }
                }
            }

            binding.topBar.setTitle("编辑自动推送")
            binding.topBar.setLeftImageListener {
                DialogUtils.showCustomTextDialog(
                    "是否退出编辑?", R.string.cancel.resourceString(), R.string.sure.resourceString()
                ) { dialog, clickSure ->
                    dialog.dismiss()
                    if (!clickSure) {
                        finish()
                    }
                }
            }
        } else {
            binding.cancel.visibility = View.GONE
            binding.sure.text = "创建自动推送"

            // The card is filled from the ArticleDetail extra; if that extra is missing, the
            // template prints null.
            binding.categoryName.text = "适合分类项目:${articleDetail?.categoryName}"
            binding.projectName.text = articleDetail?.title

            GlideHelper.GlideImageLoader.loadRoundedImage(binding.projectIcon, articleDetail?.coverImageUrl, 16)

            binding.topBar.setTitle("创建自动推送")

            binding.articleContainer.onClick {

                val intent = Intent(this, ArticleDetailActivity::class.java)
                intent.putExtra("key_id", articleDetail?.articleId)
                intent.putExtra("key_no_button", true)
                startActivity(intent)
            }

            binding.topBar.setLeftImageListener {
                finish()
            }
            binding.topBar.setLeftImageListener {
                DialogUtils.showCustomTextDialog(
                    "是否退出创建?", R.string.cancel.resourceString(), R.string.sure.resourceString()
                ) { dialog, clickSure ->
                    dialog.dismiss()
                    if (!clickSure) {
                        finish()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed picker results leave the current selection untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == REQUEST_SELECT_PROJECT) {
            // An OK result must carry SELECT_PROJECT, since the !! throws on a missing list; the
            // returned list replaces selectedProjects and is handed to the adapter.
            selectedProjects = data?.getParcelableArrayListExtra("SELECT_PROJECT")!!
            selectedProjectAdapter.setList(selectedProjects)
            selectedProjectAdapter.notifyDataSetChanged()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Back is always consumed: a confirmation dialog worded for editing or creating is shown,
        // and only its callback can finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (id != -1) {
                DialogUtils.showCustomTextDialog(
                    "是否退出编辑?", R.string.cancel.resourceString(), R.string.sure.resourceString()
                ) { dialog, clickSure ->
                    dialog.dismiss()
                    if (!clickSure) {
                        finish()
                    }
                }
            } else {
                DialogUtils.showCustomTextDialog(
                    "是否退出创建?", R.string.cancel.resourceString(), R.string.sure.resourceString()
                ) { dialog, clickSure ->
                    dialog.dismiss()
                    if (!clickSure) {
                        finish()
                    }
                }
            }

            return true
        }

        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Fills the screen from a loaded push and asks for the remaining count at its saved time,
     * passing 1 as the last argument, the same flag updatePushTime uses in edit mode.
     */
    fun showDetail(pushDetailBean: PushDetailBean) {

        // 获取剩余推送次数
        viewModel.remainPushTime(id, pushDetailBean.expectPushTime,1)

        binding.categoryName.text = ""
        binding.projectName.text = pushDetailBean.title
        GlideHelper.GlideImageLoader.loadRoundedImage(binding.projectIcon, pushDetailBean.coverImageUrl, 16)

        binding.time.text = pushDetailBean.expectPushTime
        binding.categoryName.text = "适合分类项目:${pushDetailBean.categoryName}"

        // The selection is refilled in place rather than replaced, the adapter is notified after
        // each added item, and projectList must be non-null or the !! throws.
        selectedProjects.clear()
        pushDetailBean.projectList!!.forEach {
            val item = ProjectItem()
            item.id = it.id
            // Both id and projectId take the entry's id, so the id list that the confirm handler
            // builds matches the loaded projects.
            item.projectId = it.id
            item.name = it.name
            item.price = it.price
            item.updateTime = it.updateTime
            selectedProjects.add(item)
            selectedProjectAdapter.notifyDataSetChanged()
        }

        // The article card is bound here because initView binds it only in create mode.
        binding.articleContainer.onClick {

            val intent = Intent(this, ArticleDetailActivity::class.java)
            intent.putExtra("key_id", pushDetailBean.articleId)
            intent.putExtra("key_no_button", true)
            startActivity(intent)
        }
    }

    /**
     * Formats the picked values as year-MM-dd HH:00, zero-padding month, day and hour and ignoring
     * minute and second; for example, month 3, day 7 and hour 9 give the tail 03-07 09:00. The
     * text becomes the time label that the confirm handler reads. The remaining count is then
     * requested with id -1 and flag 0 in create mode, or with the push id and flag 1 in edit mode.
     */
    private fun updatePushTime(
        activity: CreateOrEditAutoPushActivity,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int
    ) {
        val time =
            "${year}-${if (month < 10) "0$month" else month}-${if (day < 10) "0${day}" else day} ${if (hour < 10) "0$hour" else {hour.toString()}}:00"

        activity.binding.time.text = time
        activity.viewModel.remainPushTime(if (activity.id == -1) -1 else activity.id, time,if (activity.id == -1) 0 else 1)
    }

    companion object
}
