/*
 * Shows the detail page for one hidden car function: its title, summary and a vertical list of
 * description images, plus a purchase bar and a purchased-orders dialog that the server fills in.
 * onCreate reads the function info from the intent and fills the static parts through initData.
 * initMealLayout fetches the function detail on every onResume and on each FUNCTION_DETAIL_CHANGE
 * bus event, and initBottomShopView turns that result into the bar's state and a saved copy in
 * mData. The start button reaches TelviTixManager through startFunction and readDataAndUpload.
 * onCreate and onDestroy pair up the RxBus registration, the LoginModel isStoreLoaded flag and the
 * shared HiddenFunctionHolder entry.
 */
package com.car.lanrovia.cartech.module.main

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.api.RestApiAccessor
import app.bluetooth.BluetoothService
import app.telvitix.TelviTixManager
import app.data.DefaultHolder
import app.log2.LogUtils
import app.login.model.LoginModel
import app.vehicle.HiddenFunctionHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityTeachJrlDetailBinding
import com.car.lanrovia.databinding.DialogHasBuyOrderListBinding
import com.car.lanrovia.databinding.ItemCarTechMoreDetailImageBinding
import com.car.lanrovia.databinding.ItemShopHasBuyBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.utils.DialogUtils
import com.car.lanrovia.utils.ShopNavigator
import com.lanrovia.interfaces.JHB.result.CarFuncDetailResult
import com.lanrovia.interfaces.JHB.result.CarFuncListResult
import com.lanrovia.interfaces.JHB.result.CarFuncOrderListResult
import com.lanrovia.interfaces.data.GetCarFuncDetail
import com.lanrovia.interfaces.data.GetFuncOrderListData
import com.lanrovia.interfaces.data.OperationData
import com.lanrovia.interfaces.response.YSResponse
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.utils.ToastUtil

open class CarTeachJLRDetailActivity : BaseActivity() {
    /**
     * The cast runs on first access, which is the first initMealLayout call, so the intent must
     * carry an OperationData under this key or that call throws.
     */
    private val mData: OperationData by lazy { intent.getSerializableExtra("KEY_OPERATION_DATA") as OperationData }
    private val mMatchPlatform: String by lazy { intent.getStringExtra("KEY_CAR_PLATFORM") ?: "" }
    private val mTitleContainG: Boolean by lazy { intent.getBooleanExtra("KEY_CONTAIN_G", false) }
    private val chassisCode: String by lazy { intent.getStringExtra("KEY_CHASSIS_CODE") ?: "" }
    private val binding: ActivityTeachJrlDetailBinding by lazy {
        ActivityTeachJrlDetailBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Null until onCreate reads it from the intent; when the intent has no such extra it stays
     * null, and initMealLayout then returns without a request.
     */
    private var hiddenFunctionInfo: CarFuncListResult.CommonHiddenFunctionInfo? = null
    private val list = ArrayList<String>()
    /**
     * Rows are image URLs, except that an empty string is a spacer row given a fixed 15 dp height.
     * URL rows load a bitmap and size the view to the bitmap's aspect ratio at the view's current
     * width.
     */
    private val adapter = UIModuleAdapter<ItemCarTechMoreDetailImageBinding, String>(list, { it, _ ->
        ItemCarTechMoreDetailImageBinding.inflate(LayoutInflater.from(it.context), it, false)
    }) { holder, _, data ->
        if (data == "") {
            holder.binding.image.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dpToPxInt(holder.binding.image.context, 15f)
            )
            holder.binding.image.requestLayout()
        } else {
            holder.binding.image.setCornerRadius(16f)
            Glide.with(holder.binding.image).asBitmap().load(data).into(
                    object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        // If the view has not been measured yet (width 0), a one-shot layout
                        // listener removes itself and calls this method again once a width exists.
                        // Otherwise the height is scaled by integer division; for example, a
                        // 1000x500 bitmap in an 800 px wide view gets 500 * 800 / 1000 = 400 px.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val width = holder.binding.image.width
                            if (width == 0) {
                                holder.binding.image.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                            v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                                    ) {
                                        v?.removeOnLayoutChangeListener(this)
                                        onResourceReady(resource, transition)
                                    }
                                })
                                holder.binding.image.requestLayout()
                                return
                            }
                            val height = resource.height * width / resource.width
                            holder.binding.image.layoutParams = LinearLayout.LayoutParams(width, height)
                            holder.binding.image.requestLayout()
                            holder.binding.image.setImageBitmap(resource)
                        }
                    })
        }
    }

    private var processing = false
    private val funcDetailTag = "CarTechFuncDetailActivity"
    /**
     * Set from goods_info once the detail loads; a tap on the left bottom button before that
     * passes 0.
     */
    private var goodsId: Int = 0

    companion object {
        private const val TAG = "CarTeachJLRDetailActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Raised for this page's lifetime and lowered again in onDestroy.
        LoginModel.factory.instance.run {
            isStoreLoaded = true
        }
        binding.funcDetailTitle.setLeftImageListener {
            onBackPressed()
        }
        // Without this extra, none of the views filled by initData are bound and the bus handler
        // is still registered below.
        if (intent.hasExtra("KEY_FUNCTION_INFO")) {
            hiddenFunctionInfo =
                intent.getSerializableExtra("KEY_FUNCTION_INFO") as CarFuncListResult.CommonHiddenFunctionInfo?
            if (hiddenFunctionInfo == null) {
                ToastUtil.toastText("数据异常，请稍后重试")
                // Registering before finish keeps the bus registration paired with the unregister
                // call in onDestroy, which runs on this path as well.
                RxBus.get().register(this)
                finish()
                return
            }
            binding.funcDetailTitle.setTitle(hiddenFunctionInfo!!.name)
            initData()
            // Shares the current function with other code through the holder; onDestroy clears it
            // again.
            HiddenFunctionHolder.getInstance().hiddenFunctionInfo = hiddenFunctionInfo
        }
        RxBus.get().register(this)
    }

    /**
     * Requires hiddenFunctionInfo to be non-null, which onCreate checks first.
     */
    private fun initData() {
        binding.tvFirst.text = hiddenFunctionInfo!!.name
        binding.tvContent.text = hiddenFunctionInfo!!.summary
        list.clear()
        //添加分割线
        hiddenFunctionInfo!!.desc.forEach {
            list.add("")
            list.add(it)
        }
        binding.recyclerPicture.layoutManager =
            LinearLayoutManager(binding.recyclerPicture.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerPicture.adapter = adapter

        binding.tvStart.setOnClickListener {
            startFunction()
        }

        binding.ivBottomRight.setOnClickListener {
            ShopNavigator.openPlanDetailPage()
        }

        binding.ivBottomLeft.setOnClickListener {
            ShopNavigator.openSinglePlanPage(goodsId)
        }

    }

    /**
     * Requests the server-side detail for the current function. It runs on each onResume and on
     * each refresh event, so the purchase bar is rebuilt from fresh data every time the page
     * returns to the foreground.
     */
    private fun initMealLayout() {
        val detail = GetCarFuncDetail()
        detail.car_vin = TelviTixManager.getInstance().status
        // Integer.valueOf throws NumberFormatException if functionId or functionGroupId is not a
        // decimal number.
        detail.func_id = Integer.valueOf(mData.functionId)
        detail.sub_func_id = hiddenFunctionInfo?.id ?: return
        // When no OBD device info is available, the request carries an empty uuid.
        if (BluetoothService.getInstance().obdInfo != null) {
            detail.obd_uuid = BluetoothService.getInstance().obdInfo!!.uuid
        } else {
            detail.obd_uuid = ""
        }
        detail.func_group_id = Integer.valueOf(mData.functionGroupId)
        RestApiAccessor.getCarFuncDetail(
            detail, object : RestApiAccessor.ResponseCallback<CarFuncDetailResult> {
                override fun onSuccess(resp: YSResponse<CarFuncDetailResult>) {
                    if (resp.isSuccess && resp.result != null) {
                        initBottomShopView(resp.result)
                    } else {
                        ToastUtil.toastText("功能详情获取失败")
                    }
                }

                override fun onFailure(i: Int, s: String) {
                    ToastUtil.toastText(s)
                }

                override fun isCancelled(): Boolean {
                    return false
                }
            })
    }


    /**
     * Does nothing when the response has no data; the helpers called below read result.data
     * without their own null check and rely on this guard.
     */
    private fun initBottomShopView(result: CarFuncDetailResult) {
        val data = result.data
        if (data == null) {
            return
        }
        // When launchState is not 0, a long toast labels project_tag 0, 1 or 2; any other tag
        // shows a toast with empty text.
        if (ApiConfig.launchState != 0) {
            var type = ""
            when (data.project_tag) {
                0 -> {
                    type = "内测功能"
                }

                1 -> {
                    type = "众测功能"
                }

                2 -> {
                    type = "稳定功能"
                }

                else -> {

                }
            }
            Toast.makeText(this, type, Toast.LENGTH_LONG).show()
        }
        //保存数据到本地
        saveResultToLocalData(result)

        var showShop = false
        //判断是否应该展示购买按钮
        showShop = isShowPurchaseBar(result)
        //判断是否已经购买本功能
        val buy = isBuy(result)
        //赋值商品Id
        val goodsInfo = data.goods_info
        if (goodsInfo != null) {
            goodsId = goodsInfo.goods_id
            // The price string is parsed as a double, so a non-numeric sales_price throws
            // NumberFormatException.
            val salesPrice = goodsInfo.sales_price.toDouble()
            if (showShop) {
                binding.layoutShop.visibility = View.VISIBLE
                // A zero price marks the function as free and disables the single-purchase button;
                // otherwise the price is shown per car, and the bought state is only shown when
                // isBuy returns true.
                if (salesPrice == 0.0) {
                    //表示免费
                    binding.tvHasBuy.text = "本功能免费"
                    binding.tvMoneyYear.text = "可直接使用"
                    binding.ivBottomLeft.isClickable = false
                } else {
                    binding.tvMoneyYear.text = "¥${goodsInfo.sales_price}/车"
                    if (buy) {
                        binding.tvHasBuy.text = "已购买本功能"
                        binding.ivHuaBuy.visibility = View.VISIBLE
                        binding.ivBottomLeft.isClickable = false
                    }
                }
            }
        } else {
            LogUtils.info(funcDetailTag, "商品信息为空" + "goods_info=null")
            // With no goods info, the single-purchase button is hidden and goodsId keeps its
            // previous value.
            binding.ivBottomLeft.visibility = View.GONE
        }
        // The purchased-orders entry in the title bar is only added when checkHasOrder passes.
        if (checkHasOrder(result)) {
            binding.funcDetailTitle.setRightText("已购订单")
            binding.funcDetailTitle.setRightTextListener { getFuncOrderList(result) }
        }
    }

    /**
     * True only when rights_package is 0 and the detail carries a func_order.
     */
    private fun checkHasOrder(result: CarFuncDetailResult): Boolean {
        val data = result.data
        return data.rights_package == 0 && data.func_order != null
    }

    /**
     * Counts as bought only when an order exists and its write_off is 0 or 1; any other value, or
     * no order at all, returns false.
     */
    private fun isBuy(result: CarFuncDetailResult): Boolean {
        val funcOrder = result.data.func_order
        if (funcOrder != null) {
            val writeOff = funcOrder.write_off
            if (writeOff == 0 || writeOff == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Store customers with an empty menu never see the bar; for everyone else, only rights_package
     * 1 hides it.
     */
    private fun isShowPurchaseBar(result: CarFuncDetailResult): Boolean {
        if (LoginModel.factory.instance.isStoreCustomer()
            && LoginModel.factory.instance.menuItems.isEmpty()
        ) {
            return false
        }
        return result.data.rights_package != 1
    }

    private fun saveResultToLocalData(result: CarFuncDetailResult) {
        mData.rights_package = result.data.rights_package
        mData.goodsInfo = result.data.goods_info
        mData.funcOrder = result.data.func_order
        mData.writeOffObdRights = result.data.write_off_obd_rights
        mData.project_tag = result.data.project_tag
        TelviTixManager.getInstance().submitOperation(mData)
    }

    /**
     * Asks for a single page of up to 100 orders, filtered by one entry that carries this
     * function's id and type 4.
     */
    private fun getFuncOrderList(result: CarFuncDetailResult) {
        val data = GetFuncOrderListData()
        data.page = 1
        data.page_size = 100
        val bean = GetFuncOrderListData.FuncInfolistBean()
        // The bean is added before its fields are set; this works because the list holds the same
        // object that is filled in below.
        data.func_info_list.add(bean)
        bean.func_id = result.data.id
        bean.func_type = 4
        RestApiAccessor.getFuncOrderList(
            data, object : RestApiAccessor.ResponseCallback<CarFuncOrderListResult> {
                override fun onFailure(i: Int, s: String) {
                    ToastUtil.toastText(s)
                }

                override fun onSuccess(resp: YSResponse<CarFuncOrderListResult>) {
                    if (resp.isSuccess && resp.result != null) {
                        showShopList(resp.result)
                    } else {
                        ToastUtil.toastText("已购订单获取失败")
                    }
                }

                override fun isCancelled(): Boolean {
                    return false
                }
            })
    }

    /**
     * The dialog is built on the application's current top activity rather than on this one, and
     * it is shown again from scratch on each tap of the title-bar entry.
     */
    private fun showShopList(result: CarFuncOrderListResult) {
        val activity: FragmentActivity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val binding = DialogHasBuyOrderListBinding.inflate(activity.layoutInflater())
        val dialog = activity.createDialog(binding.root, false)
        val adapter = UIModuleAdapter<ItemShopHasBuyBinding, CarFuncOrderListResult.OrderListItemBean>(result.list, { it, _ ->
            ItemShopHasBuyBinding.inflate(LayoutInflater.from(it.context), it, false)
        }) { holder, _, bean ->
            if (bean == null) {
                return@UIModuleAdapter
            }
            holder.binding.tvName.text = bean.func_name
            holder.binding.tvOrderNumber.text = "订单号：${bean.order_sn}"
            // A func_used_state of 0 shows the order as unused with a dash for the VIN; any other
            // value shows it as used along with the order's VIN.
            if (bean.func_used_state == 0) {
                holder.binding.tvStatus.text = "未使用"
                holder.binding.tvVin.text = "—"
            } else {
                holder.binding.tvStatus.text = "已使用"
                holder.binding.tvVin.text = bean.car_vin
            }
        }
        binding.recyclerviewShop.layoutManager =
            LinearLayoutManager(binding.recyclerviewShop.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerviewShop.adapter = adapter
        binding.cancel.onClick(500L) {
            dialog.dismiss()
        }
        // dialog window animation style resource
        dialog.window!!.setWindowAnimations(2131820768)
        dialog.show()
    }

    /**
     * Requests the function by its custom_func_id through TelviTixManager; a failed result closes
     * this page, and a success is only logged.
     */
    private fun readDataAndUpload() {
        val customFuncId = hiddenFunctionInfo!!.custom_func_id
        TelviTixManager.getInstance()
            .requestFunction(customFuncId.toString(), 2, "") { event ->
                if (event.isSuccess) {
                    LogUtils.info(funcDetailTag, "刷新成功")
                } else {
                    finish()
                }
            }
    }

    /**
     * Hands readDataAndUpload to TelviTixManager.runAfter under this function's id, so the request
     * is sent when the manager runs that Runnable rather than directly on the tap.
     */
    private fun startFunction() {
        TelviTixManager.getInstance().runAfter(hiddenFunctionInfo!!.id, Runnable {
            readDataAndUpload()
        })
    }


    /**
     * Undoes what onCreate set up: the bus registration, the store-loaded flag and the shared
     * function info. It also resets DialogUtils.skipOrderConfirm.
     */
    override fun onDestroy() {
        RxBus.get().unregister(this)
        LoginModel.factory.instance.run {
            isStoreLoaded = false
        }
        super.onDestroy()
        HiddenFunctionHolder.getInstance().hiddenFunctionInfo = null
        DialogUtils.skipOrderConfirm = false
    }

    /**
     * Delivered on the main thread while the activity is registered, between onCreate and
     * onDestroy; the payload is ignored and the detail is fetched again.
     */
    @Subscribe(tags = [Tag("FUNCTION_DETAIL_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun onFuncDetailRefresh(holder: DefaultHolder) {
        initMealLayout()
        LogUtils.info(funcDetailTag, "onFuncDetailRefresh")
    }

    override fun onResume() {
        super.onResume()
        //刷新detail
        initMealLayout()
    }

}
