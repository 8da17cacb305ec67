/*
 * Shows a two-column grid of functions taken from one of CarBrandManager's lists, chosen by the
 * intent's type extra, and runs or hands off a function when its card is tapped. refresh() refills
 * the shared list and reattaches the adapter, and it runs on create, on each resume and on the
 * FUNCTION_DID_CHANGE and CAR_INFO_DID_UPDATE bus events. Pull-to-refresh and
 * FUNCTION_DETAIL_CHANGE only ask CarBrandManager to reload. When checkHasOrder finds a qualifying
 * item, the top bar gets a button that fetches the purchased orders and lists them in a dialog.
 */
package com.car.lanrovia.module.main

import android.graphics.Color
import android.view.View
import app.api.RestApiAccessor
import app.bluetooth.BluetoothService
import app.login.model.CarBrandManager
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityFunctionBinding
import com.car.lanrovia.databinding.DialogHasBuyOrderListBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.main.fragment.FunctionFragment
import com.lanrovia.interfaces.JHB.result.CarFuncOrderListResult
import com.lanrovia.interfaces.data.GetFuncOrderListData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.model.YSFunction
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.grid
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ToastUtil
import app.telvitix.TelviTixManager
import callback.OperationCallback
import app.data.DefaultHolder
import app.log2.LogUtils

class FunctionActivity : BaseActivity() {
    companion object {
        private const val TAG = "FunctionActivity"

        /**
         * Intent extra keys: TYPE picks the list in refresh() (1, 2 or anything else) and also
         * switches the tap action, while TITLE sets the top bar title.
         */
        const val TYPE = "type"
        const val TITLE = "title"
    }
    private val binding by lazy { ActivityFunctionBinding.inflate(layoutInflater) }
    private val type by lazy { intent.getIntExtra(TYPE, 0) }
    private val title_ by lazy { intent.getStringExtra(TITLE) ?: "" }
    /**
     * Backing list shared with the grid adapter; refresh() clears and refills it in place, so the
     * lazily built adapter keeps pointing at the same list.
     */
    internal val list = ArrayList<YSFunction>()
    private val adapter by lazy {
        UIModuleAdapter(list, ItemInflater) { holder, position, item ->
            holder.binding.title.text = item.name
            holder.binding.detail.text = item.summary
            holder.binding.detail.visibility = if (item.summary.isEmpty()) View.GONE else View.VISIBLE
            holder.binding.icon.load(item.icon_url, R.drawable.icon_loading, R.drawable.icon_default_pic)

            // With commStep other than 2 the badge stays visible for every item; otherwise is_use
            // 0 shows the not-use icon, then project_tag 0 shows the not-support icon, and only an
            // item passing both checks hides it.
            if (BluetoothService.getInstance().commStep != 2) {
                holder.binding.tag.visibility = View.VISIBLE
            } else {
                if (item.is_use == 0) {
                    holder.binding.tag.visibility = View.VISIBLE
                    holder.binding.tag.load(R.drawable.icon_not_use)
                } else {
                    if (item.project_tag == 0) {
                        holder.binding.tag.visibility = View.VISIBLE
                        holder.binding.tag.load(R.drawable.icon_not_support)
                    } else {
                        holder.binding.tag.visibility = View.GONE
                    }
                }
            }

            // Only the final row shows the last view; with 5 items, just position 4 does.
            if (position == list.size - 1) {
                holder.binding.last.visibility = View.VISIBLE
            } else {
                holder.binding.last.visibility = View.GONE
            }
            holder.binding.background.onClick {
                LogUtils.info(TAG, "item = " + item.toJson())
                // Type 2 lists go through FunctionFragment.clickSpecial, and every other type
                // builds operation data from the item and executes it with a callback that
                // overrides nothing.
                if(type != 2){
                    val operationData = FunctionFragment.getOperationData(item)
                    TelviTixManager.getInstance().execute(operationData, object : OperationCallback {})
                }else{
                    FunctionFragment.clickSpecial(item)
                }

            }
        }
    }

    /**
     * Returns true at the first item with rights_package 0 and a non-null func_order; an empty
     * list gives false, so no order button is added.
     */
    private fun checkHasOrder():Boolean{
        for (item in list){
                if(item.rights_package == 0&&item.func_order!=null){
                    return true
                }
        }
        return false
    }

    private fun getFuncOrderList() {
        val data = GetFuncOrderListData()
        data.page=1
        // Only the first page, with up to 100 entries, is requested.
        data.page_size=100

        val items = list
        for (item in items ){
            val bean = GetFuncOrderListData.FuncInfolistBean()
            // Every listed item is sent, not only those with orders; func_type is 3 when
            // func_group_id is the string "3" and 2 for any other group.
            bean.func_id = Integer.valueOf(item.id)
            val type = if (item.func_group_id == "3") {
                3
            } else {
                2
            }
            bean.func_type = type
            data.func_info_list.add(bean)
        }

        RestApiAccessor.getFuncOrderList(data, object : RestApiAccessor.ResponseCallback<CarFuncOrderListResult>{
            override fun onSuccess(resp: YSResponse<CarFuncOrderListResult>) {
                // A successful response with a null result counts as a failure and only toasts,
                // while a transport failure toasts the response text instead.
                if ((resp.isSuccess() && resp.result != null)) {
                    showShopList(resp.result)
                    return
                }
                ToastUtil.toastText("已购订单获取失败")
            }

            override fun onFailure(code: Int, response: String) {
                ToastUtil.toastText(response)
            }

            override fun isCancelled(): Boolean {
                return false
            }
        })
    }

    private fun refresh() {
        list.clear()
        when (type) {
            1 -> {
                list.addAll(CarBrandManager.getInstance().maintenanceFunctions)
            }
            2 -> {
                list.addAll(CarBrandManager.getInstance().specialFunctions)
            }
            else -> {
                list.addAll(CarBrandManager.getInstance().faultDiagnosisFunctions)
            }
        }
        // Stops any pull-to-refresh spinner here, because the pull listener itself only asks
        // CarBrandManager to reload.
        binding.smartRefreshLayout.finishRefresh()
        // Reassigning the adapter makes the grid rebind every row from the refilled list.
        binding.recyclerView.adapter = adapter
        if(checkHasOrder()){
            binding.topBar.setRightText("已购订单")
            binding.topBar.setRightTextListener{getFuncOrderList()}
        }
    }

    private fun showShopList(result: CarFuncOrderListResult) {
        // The dialog is built on the current top activity rather than on this one, so it appears
        // on whichever screen is in front when the response arrives.
        val topActivity = ApplicationUtils.instance.topActivity
        val context =topActivity

        val listAdapter = UIModuleAdapter(result.list, ShopItemInflater, ShopItemBinder)

        topActivity.layoutInflater()
        val dialogBinding = DialogHasBuyOrderListBinding.inflate(topActivity.layoutInflater())

        //创建，未显示
        val dialog = context.createDialog(dialogBinding.root, false)

        val recyclerviewShop = dialogBinding.recyclerviewShop
        val cancel = dialogBinding.cancel

        dialogBinding.recyclerviewShop.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                recyclerviewShop.context,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )
        dialogBinding.recyclerviewShop.adapter = listAdapter

        cancel.onClick(500) {
            dialog.dismiss()
        }

        dialog.window?.setWindowAnimations(R.style.DialogAnimationTranslate)
        dialog.show()

    }
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registers the subscriber methods below; onDestroy unregisters them so the bus stops
        // delivering to a destroyed activity.
        RxBus.get().register(this)
        binding.smartHeader.setColorSchemeColors(Color.parseColor("#000000"))
        binding.topBar.setTitle(title_)
        binding.topBar.setLeftImage(R.drawable.icon_back) {
            finish()
        }
        binding.recyclerView.grid(2)
        refresh()
        // Pulling only requests a reload, and the grid changes when a later refresh() runs.
        binding.smartRefreshLayout.setOnRefreshListener {
            CarBrandManager.getInstance().requestFunctionList()
        }
    }

    private var isFirstShow = true

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    @Subscribe(
        tags = [Tag("FUNCTION_DETAIL_CHANGE")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * A detail change triggers a reload request instead of a direct refresh().
     */
    fun onFuncDetailRefresh(data: DefaultHolder) {
        LogUtils.info(TAG, "FUNCTION_DETAIL_CHANGE->onFuncDetailRefresh")
        CarBrandManager.getInstance().requestFunctionList()
    }

    /**
     * Rebuilding on every resume picks up list changes made while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    @Subscribe(
        tags = [Tag("FUNCTION_DID_CHANGE"), Tag("CAR_INFO_DID_UPDATE")],
        thread = EventThread.MAIN_THREAD
    )
    fun onRxBusRefreshEvent(data: DefaultHolder) {
        LogUtils.info(TAG, "RxBus Refresh FunctionActivity data")
        refresh()
    }
}
