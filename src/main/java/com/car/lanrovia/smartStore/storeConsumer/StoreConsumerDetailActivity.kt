/*
 * Shows one store customer's detail page: a header built from the Customer passed in the intent,
 * and a four-page ViewPager holding car, order, coupon and trail fragments. initView must run
 * before initListener, because initView creates the lateinit viewModel and the floating icon that
 * the listeners use. initData reads the customer and gives each fragment its arguments.
 * initListener sets the tab counts from the view model's LiveData and restyles the tab strip on
 * each page change. onResume asks the view model for data again on every resume.
 */
package com.car.lanrovia.smartStore.storeConsumer

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityStoreConsumerDetailBinding
import com.car.lanrovia.smartStore.TabFragmentAdapter
import com.car.lanrovia.smartStore.beans.Customer
import com.car.lanrovia.smartStore.beans.RequestConsumeList
import com.car.lanrovia.smartStore.coupon.DirectSendCouponActivity
import com.car.lanrovia.smartStore.storeConsumer.fragment.CarTabFragment
import com.car.lanrovia.smartStore.storeConsumer.fragment.MineCouponFragment
import com.car.lanrovia.smartStore.storeConsumer.fragment.OrderTabFragment
import com.car.lanrovia.smartStore.storeConsumer.fragment.UserTrailTabFragment
import com.car.lanrovia.utils.FloatingIconView
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.utils.ToastUtil

class StoreConsumerDetailActivity : NewBaseActivity() {
    /**
     * Inflated lazily on first use; getRootView hands its root to the base class as the content
     * view.
     */
    private val binding by lazy { ActivityStoreConsumerDetailBinding.inflate(layoutInflater) }

    companion object {
        /**
         * KEY_CONSUMER is the intent extra holding the Parcelable Customer; the other two are
         * argument keys written into the fragment bundles.
         */
        const val KEY_CONSUMER = "key_consumer"
        const val KEY_USER_ID = "key_user_id"
        const val KEY_PERSON_INFO = "key_person_info"
    }

    /**
     * Stays null when the intent lacks KEY_CONSUMER, but initData then throws on the first
     * customerId!!, so in practice the extra is required.
     */
    private var customer: Customer? = null
    lateinit var viewModel: StoreConsumerViewModel
    /**
     * List order fixes the page index (0 car, 1 order, 2 coupon, 3 trail); the tab click handlers
     * and onPageSelected rely on these indices.
     */
    private val fragments = ArrayList<Fragment>()
    private var adapter: TabFragmentAdapter? = null
    override fun initData() {
        if (intent.hasExtra(KEY_CONSUMER)) {
            customer = intent.getParcelableExtra(KEY_CONSUMER)
        }
        val tabLeft = CarTabFragment().apply {
            val bundle = Bundle()
            bundle.putString("key_phone", customer?.customerMobile)
            this.arguments = bundle
        }
        // Uses truename if it is non-empty and appends 先生 for sex 1 or 女士 for sex 2, unless the
        // name already contains it. Otherwise it falls back to name, then to a placeholder. For
        // example, truename "A" with sex 1 gives "A先生", and the order tab then receives "A先生・"
        // followed by the phone.
        val name = if (!TextUtils.isEmpty(customer?.truename)) {
            var nameStr = customer?.truename!!
            if (customer?.sex == 1 && !nameStr.contains("先生")) {
                nameStr = "$nameStr"+"先生"
            } else if (customer?.sex==2&&!nameStr.contains("女士")){
                nameStr = "$nameStr"+"女士"
            }
            nameStr
        } else {
            if (!TextUtils.isEmpty(customer?.name)) customer?.name!! else "暂无名字"
        }

        val phone = if (!TextUtils.isEmpty(customer?.customerMobile)) {
            customer?.customerMobile!!
        } else "暂无电话"
        val personInfo = "$name・$phone"
        val tabCenter = OrderTabFragment().apply {
            val bundle = Bundle()
            // customerId!! throws if the customer or its id is null, so every fragment below that
            // needs the id depends on a complete Customer.
            bundle.putInt(KEY_USER_ID, customer?.customerId!!)
            bundle.putString(KEY_PERSON_INFO, personInfo)
            this.arguments = bundle
        }
        val tabMineCoupon = MineCouponFragment().apply {
            val bundle = Bundle()
            bundle.putInt(KEY_USER_ID, customer?.customerId!!)
            this.arguments = bundle
        }
        val tabRight = UserTrailTabFragment().apply {
            val bundle = Bundle()
            bundle.putInt(KEY_USER_ID, customer?.customerId!!)
            this.arguments = bundle
        }
        fragments.add(tabLeft)
        fragments.add(tabCenter)
        fragments.add(tabMineCoupon)
        fragments.add(tabRight)
        // The header line joins the plate and phone with "・", and each falls back to its own
        // placeholder. userPhone repeats the phone fallback computed above.
        val carNum = if (!TextUtils.isEmpty(customer?.carNumber)) {
            customer?.carNumber!!
        } else {
            "暂无车牌"
        }
        var userPhone = "暂无电话"
        if (!TextUtils.isEmpty(customer?.customerMobile)) {
            userPhone = customer?.customerMobile!!
        }
        binding.phone.text = "$carNum・$userPhone"
        binding.name.text = "$name"
        GlideImageLoader.loadImage(binding.avatar, customer?.headimgUrl, R.drawable.icon_person_gray)
        // frequency 1, 2 and 3 each pick a badge drawable; any other value leaves the badge as the
        // layout set it. customerType below works the same way for the status text.
        if (customer?.frequency == 1) {
            binding.consumerFlag.setImageResource(R.drawable.icon_consumer_new)
        } else if (customer?.frequency == 2) {
            binding.consumerFlag.setImageResource(R.drawable.bg_consumer_old)
        } else if (customer?.frequency == 3) {
            binding.consumerFlag.setImageResource(R.drawable.bg_consumer_crazy)
        }
        if (customer?.customerType == 1) {
            binding.consumerType.text = "未到店"
        } else if (customer?.customerType == 2) {
            binding.consumerType.text = "已到店"
        } else if (customer?.customerType == 3) {
            binding.consumerType.text = "门店会员"
        }
        binding.consumeProject.text = "消费项目类型:${customer?.consumeCategoryName}"

        // Clears the container first so that running initData again does not stack duplicate tags.
        binding.tagContainer.removeAllViews()

        // tag must be non-null because of the !!. Codes 1 to 4 map to labels, and any other code
        // still adds a tag view with empty text.
        customer!!.tag!!.forEach { tagType ->
            val tag = when (tagType) {
                1 -> "绑定车辆"
                2 -> "关注公众号"
                3 -> "绑定手机号"
                4 -> "预约客户"
                else -> ""
            }
            binding.tagContainer.addView(getTagLayout(tag))
        }
        // totalConsumeSpend is divided by 100 as a float before display, so 12345 shows as 123.45.
        binding.totalConsume.text = "累计消费￥ ${customer?.let { it.totalConsumeSpend.toFloat() / 100 }}"
        // Only the part of the trimmed lastConsumeTime before the first space is shown: "X Y"
        // displays "X". A blank or null value hides the row.
        if (!TextUtils.isEmpty(customer?.lastConsumeTime?.trim())) {
            binding.recentConsume.visibility = View.VISIBLE
            val split = customer?.lastConsumeTime?.trim()?.split(" ")
            if (split != null && split.isNotEmpty()) {
                binding.recentConsume.text = "最近消费 ${split[0]}"
            }

        } else {
            binding.recentConsume.visibility = View.GONE
        }
        adapter = TabFragmentAdapter(supportFragmentManager, fragments)
        binding.vp.adapter = adapter
        // ViewPager keeps two pages on each side of the current one. With four pages, at most one
        // page is destroyed and recreated when the user jumps between the ends.
        binding.vp.offscreenPageLimit = 2
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun doBeforeSetContentView() {
        // Pans the window instead of resizing it when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    fun getTagLayout(tag: String): FrameLayout {
        // Inflates with a null parent, so the XML root's layout params are not applied, and
        // addView gives it the container's defaults. The cast requires the layout root to be a
        // FrameLayout.
        val inflate = LayoutInflater.from(this).inflate(R.layout.layout_tag, null, false) as FrameLayout
        inflate.findViewById<TextView>(R.id.tag)!!.text = tag
        return inflate
    }

    /**
     * Created in initView and detached in onDestroy. It is nullable, so page-change code before
     * creation or after teardown does nothing.
     */
    var floatActionButton: FloatingIconView? = null
    override fun initListener() {
        // Each observer writes a tab's label with the latest list size. If an order or coupon
        // response has a null list, the label shows "null" in the count.
        viewModel.consumerCarListLiveData.observe(this) {
            binding.tabLeftCount.text = "车辆(${it.size})"
        }
        viewModel.consumerOrderListLiveData.observe(this) {
            binding.tabCenterCount.text = "订单(${it.list?.size})"
        }
        viewModel.couponInfoBeanList.observe(this) {
            binding.tabMineCouponCount.text = "优惠券(${it.list?.size})"
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.tabLeft.setOnClickListener {
            binding.vp.currentItem = 0
        }
        binding.tabCenter.setOnClickListener {
            binding.vp.currentItem = 1
        }
        binding.tabMineCoupon.setOnClickListener {
            binding.vp.currentItem = 2
        }
        binding.tabRight.setOnClickListener {
            binding.vp.currentItem = 3
        }
        // Only onPageSelected has logic. Page 0 shows the floating icon as a dial button and page
        // 2 shows it as a coupon button, while pages 1 and 3 hide it.
        binding.vp.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // For the selected tab, the label is bold at 17sp and its type view is visible. The
            // other three get normal weight at 13sp and are INVISIBLE, which keeps their space so
            // the strip does not shift. This runs only on a page change, so the first page's look
            // comes from the layout and the initial icon set in initView.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    floatActionButton?.setBg(R.drawable.bg_icon_choosemember_phone)
                    floatActionButton?.show()
                    binding.tabLeftCount.setTypeface(null, Typeface.BOLD);//设置粗体
                    binding.tabCenterCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabMineCouponCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabRightCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabLeftCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    binding.tabCenterCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabMineCouponCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabRightCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

                    binding.tabLeftType.visibility = View.VISIBLE
                    binding.tabCenterType.visibility = View.INVISIBLE
                    binding.tabMineCouponType.visibility = View.INVISIBLE
                    binding.tabRightType.visibility = View.INVISIBLE

                } else if (position == 1) {
                    floatActionButton?.hide()
                    binding.tabLeftCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabCenterCount.setTypeface(null, Typeface.BOLD);//设置粗体
                    binding.tabMineCouponCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabRightCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabLeftCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabCenterCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    binding.tabMineCouponCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabRightCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

                    binding.tabLeftType.visibility = View.INVISIBLE
                    binding.tabCenterType.visibility = View.VISIBLE
                    binding.tabMineCouponType.visibility = View.INVISIBLE
                    binding.tabRightType.visibility = View.INVISIBLE
                } else if (position == 2) {
                    floatActionButton?.setBg(R.drawable.bg_directcoupon)
                    floatActionButton?.show()

                    binding.tabLeftCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabCenterCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabMineCouponCount.setTypeface(null, Typeface.BOLD);//设置粗体
                    binding.tabRightCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabLeftCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabCenterCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabMineCouponCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    binding.tabRightCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

                    binding.tabLeftType.visibility = View.INVISIBLE
                    binding.tabCenterType.visibility = View.INVISIBLE
                    binding.tabMineCouponType.visibility = View.VISIBLE
                    binding.tabRightType.visibility = View.INVISIBLE
                } else {
                    floatActionButton?.hide()
                    binding.tabLeftCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabCenterCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabMineCouponCount.setTypeface(null, Typeface.NORMAL);//取消粗体
                    binding.tabRightCount.setTypeface(null, Typeface.BOLD);//设置粗体
                    binding.tabLeftCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabCenterCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabMineCouponCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    binding.tabRightCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

                    binding.tabLeftType.visibility = View.INVISIBLE
                    binding.tabCenterType.visibility = View.INVISIBLE
                    binding.tabMineCouponType.visibility = View.INVISIBLE
                    binding.tabRightType.visibility = View.VISIBLE
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initView() {
        // Scoped to this activity, so the fragments can share this same instance only if they
        // request it from the activity.
        viewModel = ViewModelProvider(this).get(StoreConsumerViewModel::class.java)
        StatuBarUtil.drawableStatusBar(this, R.color.transparent)
        // Starts with the dial background and visible, matching page 0, because onPageSelected
        // does not fire for the initial page.
        floatActionButton = FloatingIconView(this, R.drawable.bg_icon_choosemember_phone)
        floatActionButton!!.show()
        floatActionButton!!.setOnClickListener {
            // On page 0 it opens the dialer with the customer's number, or toasts when there is no
            // number. On any other page it opens DirectSendCouponActivity with the customer under
            // "selected_customer". Since the icon is hidden on pages 1 and 3, this branch is in
            // practice reached from page 2.
            if (binding.vp.currentItem == 0) {
                if (!TextUtils.isEmpty(customer?.customerMobile)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${customer?.customerMobile}")
                    startActivity(intent)
                } else {
                    ToastUtil.toastText("暂无客户电话号码")
                }
            } else {
                val intent = Intent(it.context, DirectSendCouponActivity::class.java)
                intent.putExtra("selected_customer", customer)
                startActivity(intent)
            }
        }
    }

    private fun requestData() {
        // Always asks for page 1 with the other fields left at their defaults.
        val consumeList = RequestConsumeList()
        consumeList.pageCurrent = 1
        viewModel.getConsumerList(consumeList)
    }

    override fun onDestroy() {
        // Detaches the floating icon before the activity is torn down.
        floatActionButton?.removeFromWindow()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Runs on first start and every return to the activity, for example after the dialer or
        // coupon screen, so the view model reloads each time.
        requestData()
    }
}
