/*
 * initView copies the pushBean from the extra into enable, the day field, projects and coupons.
 * The triggers become ProjectItem and the coupons become CouponInfoBean, so they can travel as
 * parcelable lists to AppointMentListActivity and SelectSendCouponActivity. The picker results
 * replace those lists in onActivityResult. showState redraws everything derived from enable,
 * projects and coupons, and runs after each change. save() validates only when the reminder is on,
 * sends ids alone in a SavePushInfoBean, and savePushLiveData true closes the screen.
 */
package com.car.lanrovia.smartStore.pushArrive

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivitySavePushInfoBinding
import com.car.lanrovia.smartStore.AppointMentListActivity
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.PushBean
import com.car.lanrovia.smartStore.beans.SavePushInfoBean
import com.car.lanrovia.smartStore.coupon.SelectSendCouponActivity
import com.car.lanrovia.smartStore.project.ProjectItem
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ToastUtil

/**
 * Edits one reminder of PushArriveActivity (the "key_push_bean" extra: pushType 1001 maintenance,
 * 1002 car wash): on or off, the projects that trigger it, the days after them, and the coupons
 * it gives. Saved with PushArriveViewModel.savePushInfo; closes once the server accepts it, and
 * PushArriveActivity reloads on resume.
 */
class SavePushInfoActivity : NewBaseActivity() {

    private val binding by lazy { ActivitySavePushInfoBinding.inflate(layoutInflater) }
    lateinit var viewModel: PushArriveViewModel
    /**
     * Keeps its default when the extra is missing or is not a PushBean.
     */
    private var pushBean = PushBean()
    private var enable = 0
    private var projects = ArrayList<ProjectItem>()
    private var coupons = ArrayList<CouponInfoBean>()

    companion object {
        private const val REQUEST_SELECT_PROJECT = 1
        private const val REQUEST_SELECT_COUPON = 2
    }

    override fun getRootView(): View = binding.root

    override fun initView() {
        viewModel = ViewModelProvider(this)[PushArriveViewModel::class.java]
        (intent.getSerializableExtra("key_push_bean") as? PushBean)?.let { pushBean = it }
        // Any pushType other than 1002 gets the maintenance title.
        binding.topBar.setTitle(if (pushBean.pushType == 1002) "洗车提醒" else "保养提醒")
        binding.topBar.setLeftImageListener { finish() }
        binding.cancel.text = "取消"
        binding.confirm.text = "保存"
        binding.actionActive.text = "开启提醒"
        binding.remindTime.text = "提醒时间"
        binding.hour.text = "天后提醒"
        enable = pushBean.enable
        binding.day.setText(pushBean.triggerTimeRange.toString())
        pushBean.triggerProjects?.forEach {
            // projectId is given the same id as id.
            projects.add(ProjectItem(id = it.id, name = it.name, price = it.price, projectId = it.id))
        }
        pushBean.giveCoupons?.forEach {
            // Only id, type and discount are copied; SelectSendCouponActivity reads just the id to
            // preselect coupons.
            coupons.add(CouponInfoBean().apply { id = it.id; type = it.type; discount = it.discount })
        }
        binding.recyclerviewProject.visibility = View.GONE
        binding.recyclerviewCouponList.visibility = View.GONE
        showState()
    }

    override fun initData() {
        viewModel.savePushLiveData.observe(this) {
            if (it == true) {
                ToastUtil.toastText("保存成功")
                finish()
            }
        }
    }

    override fun initListener() {
        binding.switchBtn.onClick {
            enable = if (enable == 1) 0 else 1
            showState()
        }
        binding.chooseProjectContainer.onClick {
            val intent = Intent(this, AppointMentListActivity::class.java)
            // Passed only when non-empty, so with no projects the picker receives no extra.
            if (projects.size > 0) intent.putParcelableArrayListExtra("SELECT_PROJECT", projects)
            startActivityForResult(intent, REQUEST_SELECT_PROJECT)
        }
        binding.addCoupon.onClick {
            val intent = Intent(this, SelectSendCouponActivity::class.java)
            if (coupons.size > 0) intent.putParcelableArrayListExtra("SELECT_COUPON", coupons)
            startActivityForResult(intent, REQUEST_SELECT_COUPON)
        }
        binding.cancel.onClick { finish() }
        binding.confirm.onClick { save() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or one without data leaves the current lists untouched.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == REQUEST_SELECT_PROJECT) {
            // Replaces the whole list; a missing extra clears it.
            projects = data.getParcelableArrayListExtra("SELECT_PROJECT") ?: ArrayList()
        } else if (requestCode == REQUEST_SELECT_COUPON) {
            coupons = data.getParcelableArrayListExtra("SELECT_COUPON") ?: ArrayList()
        }
        showState()
    }

    private fun showState() {
        binding.switchBtn.setImageResource(
            if (enable == 1) R.drawable.icon_other_push_open else R.drawable.icon_other_push_close
        )
        binding.openTips.text = if (enable == 1) "开启中" else "已关闭"
        // The days row is hidden while the reminder is off.
        binding.remindTimeDetail.visibility = if (enable == 1) View.VISIBLE else View.GONE
        binding.caseName.text =
            if (projects.isEmpty()) "选择触发项目" else projects.joinToString("、") { it.name }
        binding.sendCoupon.text =
            if (coupons.isEmpty()) "赠送优惠券" else "赠送优惠券(${coupons.size})"
    }

    private fun save() {
        val days = binding.day.text.toString().trim().toIntOrNull()
        // The days value and the projects are required only when the reminder is on: "0" or "abc"
        // is rejected then, and accepted when it is off.
        if (enable == 1 && (days == null || days <= 0)) {
            ToastUtil.toastText("请输入提醒天数")
            return
        }
        if (enable == 1 && projects.isEmpty()) {
            ToastUtil.toastText("请选择触发项目")
            return
        }
        val bean = SavePushInfoBean()
        bean.pushType = pushBean.pushType
        bean.enable = enable
        // An unparsable value is possible only when the reminder is off, and it is sent as 0.
        bean.triggerTimeRange = days ?: 0
        // Only ids are sent, in the order of the lists.
        projects.forEach { bean.triggerProjectId.add(it.id) }
        coupons.forEach { bean.giveCouponId.add(it.id) }
        viewModel.savePushInfo(bean)
    }
}
