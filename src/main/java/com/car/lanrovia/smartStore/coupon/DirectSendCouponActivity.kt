/*
 * Builds a direct coupon dispatch: the user collects coupons and target customers, then sends
 * every selected coupon to every selected customer through CouponMainViewModel. The selections can
 * be seeded from intent extras in initData. Each "add" button opens a picker activity with the
 * current list, and onActivityResult replaces that list with whatever the picker returns. Two
 * lazily built adapters render the selections. The customer adapter reads currentShowCustomerList
 * and isOutOfTenCustomer, which showSelectedCustomerList derives from mSelectedCustomer. The send
 * button reads both full lists, so couponMainViewModel, assigned in initView, must exist before it
 * is tapped.
 */
package com.car.lanrovia.smartStore.coupon

import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityDirectSendCouponBinding
import com.car.lanrovia.databinding.ItemCouponInfoWriteBinding
import com.car.lanrovia.databinding.ItemSelectCustomerBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.Customer
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.formatUserName
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil
import com.dalberix.testlivedata.viewmodel.ViewModelScope
import com.google.android.flexbox.FlexboxLayoutManager

class DirectSendCouponActivity : NewBaseActivity() {
    companion object {
        /**
         * Extra keys for one customer and one coupon that are preselected when this screen opens.
         */
        const val SELECTED_CUSTOMER = "selected_customer"
        const val SEND_COUPON = "send_coupon"
    }
    override fun doBeforeSetContentView() {
        // With ADJUST_PAN the window pans instead of resizing when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
    private val binding by lazy { ActivityDirectSendCouponBinding.inflate(layoutInflater) }
    override fun getRootView(): View {
        return binding.root
    }

    override fun initView() {
        // Scoped to this activity, so it lives as long as this screen.
        couponMainViewModel = ViewModelProvider(this)[CouponMainViewModel::class.java]
        binding.topBar.setTitle("直接派发")
        binding.topBar.setLeftImageListener { finish() }
    }

    /**
     * A customer passed in is flagged selected so the picker sees it as chosen when it receives
     * mSelectedCustomer.
     */
    override fun initData() {
        // 处理从上一级界面传递过来的数据
        intent.getParcelableExtra<Customer>(SELECTED_CUSTOMER)?.let { it ->
            it.isSelected = true
            mSelectedCustomer.add(it)
            showSelectedCustomerList()
        }

        intent.getParcelableExtra<CouponInfoBean>(SEND_COUPON)?.let { it ->
            mSelectedCoupons.add(it)
            // The list is hidden whenever no coupon is selected.
            binding.recyclerviewCouponList.isVisible = !mSelectedCoupons.isEmpty()
            selectedCouponAdapter.setList(mSelectedCoupons)
            binding.recyclerviewCouponList.vertical().adapter = selectedCouponAdapter
        }
    }

    /**
     * These codes let onActivityResult tell which picker returned.
     */
    private val REQUEST_SELECT_COUPON = 3
    private val REQUEST_SELECT_TARGET = 4
    override fun initListener() {
        binding.layoutAddCoupon.onClick {
            val intent = Intent(it.context, SelectSendCouponActivity::class.java)
            // Both branches launch the same picker. A non-empty selection is passed under
            // "SELECT_COUPON", the same key read back from the result.
            if (mSelectedCoupons.size > 0){
                intent.putParcelableArrayListExtra("SELECT_COUPON", mSelectedCoupons)
                startActivityForResult(intent, REQUEST_SELECT_COUPON)
            }else {
                startActivityForResult(intent, REQUEST_SELECT_COUPON)
            }
        }

        binding.layoutAddSendTarget.onClick {
            val intent = Intent(it.context, SelectSendCouponTargetActivity::class.java)
            if (mSelectedCustomer.size > 0){
                intent.putParcelableArrayListExtra("SELECT_TARGET", mSelectedCustomer)
                startActivityForResult(intent, REQUEST_SELECT_TARGET)
            }else {
                startActivityForResult(intent, REQUEST_SELECT_TARGET)
            }

        }

        binding.tvToSendCoupon.onClick {

            // 提取优惠券集合和顾客集合
            val selectedCouponIds = arrayListOf<Int>()
            val selectedCustomerIds = arrayListOf<Int>()

            // Ids are kept in selection order and are not deduplicated.
            for (coupon in mSelectedCoupons){
                selectedCouponIds.add(coupon.id)
            }

            for (customer in mSelectedCustomer){
                selectedCustomerIds.add(customer.customerId)
            }

            // Coupons are checked first, so when both lists are empty only the coupon prompt
            // shows.
            if (selectedCouponIds.isEmpty()){
                ToastUtil.toastText("请选择派发优惠券")
                return@onClick
            }
            if (selectedCustomerIds.isEmpty()){
                ToastUtil.toastText("请选择派发对象")
                return@onClick
            }
            // The lambda runs once sending succeeds. It raises CouponMainActivity's refresh flag
            // before closing this screen.
            couponMainViewModel.sendCoupon(selectedCouponIds, selectedCustomerIds){
                ToastUtil.toastText("派发优惠券成功")
                CouponMainActivity.setNeedRefresh(true)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker leaves both selections unchanged.
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == REQUEST_SELECT_COUPON){
            disposeDataAndShowSelectedCoupon(data)
        }else if (requestCode == REQUEST_SELECT_TARGET){
            disposeDataAndShowSelectedCustomer(data)
        }
    }

    /**
     * Item binding: type 1 shows the discount followed by "折", and any other type shows as a free
     * trial coupon. For projects A and B, the scope reads "适用范围：A、B" and the detail reads "1:A"
     * then "2:B" on a new line. If projects is null, only the prefix is shown and the detail is
     * empty.
     */
    private val selectedCouponAdapter by lazy {
        AddCarModuleAdapter(mutableListOf<CouponInfoBean>(), { parent: ViewGroup, _: Int ->
            ItemCouponInfoWriteBinding.inflate(parent.layoutInflater(), parent, false)
        }, {
            bindingHolder, _, _item -> val adapter = this
                bindingHolder.binding.ivDelete.isVisible = true
                bindingHolder.binding.tvDiscountNum.text = if (_item.type == 1) "${_item.discount}折" else "免费"
                bindingHolder.binding.tvCouponTitle.text = if (_item.type == 1) "折扣券" else "免费体验券"
                bindingHolder.binding.tvCouponTime.text = DateUtils2.formatDotDate(_item.beginTime) + "~" + DateUtils2.formatDotDate(_item.endTime)

                var detailList = ""
                var aboutList = "适用范围："
                _item.projects?.forEachIndexed { index, it ->
                    if (index == 0){
                        detailList += "${index + 1}:${it.projectName}"
                        aboutList += "${it.projectName}"
                    }else{
                        detailList += "\n${index + 1}:${it.projectName}"
                        aboutList += "、${it.projectName}"
                    }
                }
                bindingHolder.binding.tvCouponAbout.text = aboutList
                bindingHolder.binding.tvCouponAboutDetail.text = detailList

                // Removes the coupon from the selection that is sent, then redraws the list.
                bindingHolder.binding.ivDelete.onClick {
                    mSelectedCoupons.remove(_item)
                    adapter.notifyDataSetChanged()
                }

                bindingHolder.binding.couponAboutLayout.onClick {
                    // The expanded state is stored on the item itself, so it survives rebinding.
                    // The visibility set on every bind below reapplies it.
                    _item.showDetail = !_item.showDetail
                    bindingHolder.binding.tvCouponAboutDetail.isVisible = _item.showDetail
                }

                bindingHolder.binding.tvCouponAboutDetail.isVisible = _item.showDetail
        })
    }

    var mSelectedCoupons = arrayListOf<CouponInfoBean>()
    private fun disposeDataAndShowSelectedCoupon(intent: Intent?){
        // Replaces the whole coupon selection with the picker's returned list rather than merging.
        val list = intent?.getParcelableArrayListExtra<CouponInfoBean>("SELECT_COUPON") as ArrayList<CouponInfoBean>
        mSelectedCoupons.clear()
        mSelectedCoupons.addAll(list)

        binding.recyclerviewCouponList.isVisible = !mSelectedCoupons.isEmpty()
        selectedCouponAdapter.setList(mSelectedCoupons)
        binding.recyclerviewCouponList.vertical().adapter = selectedCouponAdapter
    }


    /**
     * 最多展示10个顾客信息
     */
    internal var isOutOfTenCustomer = false
    /**
     * Holds the full customer selection and is the source of the ids that are sent. Edit it only
     * together with showSelectedCustomerList.
     */
    var mSelectedCustomer = arrayListOf<Customer>()
    private fun disposeDataAndShowSelectedCustomer(intent: Intent?){
        // Replaces the customer selection wholesale and then rebuilds the visible subset.
        val list = intent?.getParcelableArrayListExtra<Customer>("SELECT_TARGET") as ArrayList<Customer>
        mSelectedCustomer.clear()
        mSelectedCustomer.addAll(list)

        showSelectedCustomerList()
    }

    /**
     * Holds only the displayed rows, derived from mSelectedCustomer.
     */
    var currentShowCustomerList = arrayListOf<Customer>()
    internal fun showSelectedCustomerList(){
        currentShowCustomerList.clear()
        // With more than 10 customers, only the first 10 are shown, followed by two blank Customer
        // placeholders at indexes 10 and 11. For example, 13 selected customers give 12 rows.
        // Exactly 10 customers shows all 10 with no placeholders.
        if (mSelectedCustomer.size > 10){
            isOutOfTenCustomer = true
            currentShowCustomerList.addAll(mSelectedCustomer.subList(0, 10))
            currentShowCustomerList.add(Customer())
            currentShowCustomerList.add(Customer())
        }else{
            isOutOfTenCustomer = false
            currentShowCustomerList.addAll(mSelectedCustomer)
        }
        binding.recyclerviewSendTargetList.isVisible = !currentShowCustomerList.isEmpty()
        selectedCustomerAdapter.setList(currentShowCustomerList)
        // A new FlexboxLayoutManager is attached on each rebuild so the chips wrap across lines.
        binding.recyclerviewSendTargetList.layoutManager = FlexboxLayoutManager(this)
        binding.recyclerviewSendTargetList.adapter = selectedCustomerAdapter
    }

    private val selectedCustomerAdapter by lazy {
        AddCarModuleAdapter(mutableListOf<Customer>(), { parent: ViewGroup, _: Int ->
            ItemSelectCustomerBinding.inflate(parent.layoutInflater(), parent, false)
        }, {
                bindingHolder, index, _item -> val adapter = this
            // Indexes 10 and 11 only carry meaning when the placeholders were appended. They
            // render as the "has more" and "check all" cells instead of customer data.
            if (isOutOfTenCustomer && index == 10){
                bindingHolder.binding.groupCustomerInfo.visibility = View.GONE
                bindingHolder.binding.llHasMore.visibility = View.VISIBLE
                bindingHolder.binding.llCheckAll.visibility = View.GONE
            }else if (isOutOfTenCustomer && index == 11){
                bindingHolder.binding.groupCustomerInfo.visibility = View.GONE
                bindingHolder.binding.llHasMore.visibility = View.GONE
                bindingHolder.binding.llCheckAll.visibility = View.VISIBLE
            }else{
                bindingHolder.binding.groupCustomerInfo.visibility = View.VISIBLE
                bindingHolder.binding.llHasMore.visibility = View.GONE
                bindingHolder.binding.llCheckAll.visibility = View.GONE
                GlideImageLoader.load(bindingHolder.binding.avatar, _item.headimgUrl, R.drawable.customer_rank2)
                bindingHolder.binding.tvCustomerName.text = (_item.truename).orEmpty().formatUserName(_item.name.orEmpty(), _item.sex)
                bindingHolder.binding.icDelete.onClick {
                    // Removes the customer from the full selection and rebuilds the visible rows.
                    // A hidden eleventh customer then moves into view, and the placeholders vanish
                    // once 10 or fewer remain.
                    mSelectedCustomer.remove(_item)
                    showSelectedCustomerList()
                }
            }

        })
    }

    @ViewModelScope(scopeName = "CouponMainViewModel")
    lateinit var couponMainViewModel: CouponMainViewModel
}
