/*
 * Shows the clean-car and maintenance push settings rows and opens SavePushInfoActivity to edit
 * either one. Each onResume asks PushArriveViewModel for the push list. The observer set in
 * initListener passes a non-null list to updatePage, which stores the PushBean for each row and
 * paints its icon and status. The edit buttons send whichever bean was stored last. viewModel is
 * lateinit and assigned in initView, so initView must run before initListener subscribes to it.
 */
package com.car.lanrovia.smartStore.pushArrive

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.login.model.LoginModel
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityPushArriveBinding
import com.car.lanrovia.smartStore.beans.PushBean
import com.talmedex.base.extend.onClick

class PushArriveActivity : NewBaseActivity() {
    lateinit var viewModel: PushArriveViewModel
    private var name = ""
    var pageIndex = 1
    private val binding by lazy { ActivityPushArriveBinding.inflate(layoutInflater) }

    /**
     * Until a list arrives, these are default-constructed beans, so an early edit tap sends a
     * default bean carrying only the pushType stamped by its click handler.
     */
    private var maintenancePushBean: PushBean = PushBean()
    private var cleanPushBean: PushBean = PushBean()

    override fun doBeforeSetContentView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {

    }

    override fun initListener() {
        viewModel.pushListLiveData.observe(this) {
            if (it != null) {
                updatePage(it)
            }
        }

        binding.cleanEdit.onClick {
            val intent = Intent(this, SavePushInfoActivity::class.java)
            // The type is stamped on every tap, so even a default bean reaches the editor as the
            // clean-car entry, 1002; the maintenance button does the same with 1001.
            cleanPushBean.pushType = 1002
            intent.putExtra("key_push_bean", cleanPushBean)
            startActivity(intent)
        }

        binding.maintenanceEdit.onClick {
            val intent = Intent(this, SavePushInfoActivity::class.java)
            maintenancePushBean.pushType = 1001
            intent.putExtra("key_push_bean", maintenancePushBean)
            startActivity(intent)
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[PushArriveViewModel::class.java]
        binding.topBar.setTitle("推送触达")
        binding.topBar.setRightText("操作指引")
        binding.topBar.setLeftImageListener { finish() }
        binding.topBar.setRightTextListener { LoginModel.getInstance().fetchGuideInfo("推送触达") }
    }

    /**
     * The list is refetched each time the activity returns to the front, including after coming
     * back from SavePushInfoActivity, so saved changes show up.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    private fun requestData() {
        viewModel.getPushList()
    }

    /**
     * Both rows are made visible before the loop, even if the list lacks one of them. Type 1002
     * fills the clean-car row, and any other type fills the maintenance row. If several items map
     * to one row, the last one wins. An enable of 0 shows the closed icon and red text, and any
     * other value shows open.
     */
    private fun updatePage(it: ArrayList<PushBean>) {
        binding.maintenanceContainer.visibility = View.VISIBLE
        binding.cleanCarContainer.visibility = View.VISIBLE

        for (pb in it) {
            if (pb.pushType == 1002) {
                cleanPushBean = pb
                //洗车
                if (pb.enable == 0) {
                    binding.cleanCarIcon.setImageResource(R.drawable.icon_other_push_close)
                    binding.cleanCarStatus.text = "已关闭"
                    binding.cleanCarStatus.setTextColor(resources.getColor(R.color.text_color_ffff4c4c))
                } else {
                    binding.cleanCarIcon.setImageResource(R.drawable.icon_other_push_open)
                    binding.cleanCarStatus.text = "开启中"
                    binding.cleanCarStatus.setTextColor(resources.getColor(R.color.Text_color_454545))
                }
            } else {
                maintenancePushBean = pb
                //保养
                if (pb.enable == 0) {
                    binding.maintenanceIcon.setImageResource(R.drawable.icon_other_push_close)
                    binding.maintenanceStatus.text = "已关闭"
                    binding.maintenanceStatus.setTextColor(resources.getColor(R.color.text_color_ffff4c4c))
                } else {
                    binding.maintenanceIcon.setImageResource(R.drawable.icon_other_push_open)
                    binding.maintenanceStatus.text = "开启中"
                    binding.maintenanceStatus.setTextColor(resources.getColor(R.color.Text_color_454545))
                }
            }

        }
    }

    companion object
}
