/*
 * Shows a list of vehicle attributes and, when one is tapped, a popup of choices for that
 * attribute. Picking a choice writes its value into the attribute row, puts it in returnMap and
 * sets nowReturnCode to BT_USER plus the row index. The rows, the current choices, the per-row
 * choice lists in localMap, currentLeftPos and the LiveData all live on the delegate, which is
 * reached by casting mBaseDelegate. initView must run before initData, because initData and its
 * observers use the clear and confirm buttons that initView creates.
 */
package cn.selranix.youshengpad2.ui.car

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.Keep2
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.car.lanrovia.R
import com.car.lanrovia.databinding.UiPopupCarInfoListBinding
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.FastClickUtils
import java.util.Vector

@Route(path = "/app/func_engine_jni/car_info_select_fragment")
class UINewVehicleSelectFragment : UIDiagBaseFragment() {

    private lateinit var leftRecyclerview: RecyclerView
    private var mDelegate: UIVehicleSelectDelegate? = null
    private lateinit var leftAdapter: CarInfoShowAdapter
    private lateinit var bottomAdapter: UIButtonNewAdapter
    private lateinit var rightAdapter: PopCarInfoSelectAdapter
    /**
     * binding and dialog hold the popup most recently built by showCarInfoSelectPop, so a later
     * tap can refresh it while it is still showing.
     */
    private var binding: UiPopupCarInfoListBinding? = null
    private lateinit var tvClear: UIButtonBean
    private lateinit var tvConfirm: UIButtonBean
    private var dialog: Dialog? = null

    init {
        returnCodeType = UIConfig.STYLE_BLOCK
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_new_vehicle_select
    }

    /**
     * Creates the clear button (id 0) and the confirm button (id 1) and registers both as delegate
     * actions, disabled at first. Id 0 is the value the bottom click listener checks for to run
     * clearData.
     */
    override fun initView() {
        mTopView = findViewById(R.id.function_top_view)
        mBottomView = findViewById(R.id.function_bottom_view)
        mTopView!!.carInfoView.setVisibility(View.GONE)
        mTopView!!.setVisibility(isShowTopView)
        mBottomView!!.setVisibility(isShowBottomView)

        // The back arrow only sets nowReturnCode to ID_BACK.
        mTopView!!.setTitleBarLeftImageListener(View.OnClickListener {
            nowReturnCode = UIConfig.ID_BACK
        })
        leftRecyclerview = findViewById(R.id.recycler_car_info)
        tvClear = UIButtonBean(0L, UIConfig.STD_TEXT_BUTTON_CLEAR)
        tvConfirm = UIButtonBean(1L, UIConfig.STD_TEXT_BUTTON_OK)
        getMDelegate()?.addAction(tvClear)
        getMDelegate()?.addAction(tvConfirm)
        tvClear.enable = false
        tvConfirm.enable = false
    }

    override fun initData() {
        getMDelegate()?.let {
            mTopView!!.functionName = it.mTitle
        }
        bottomAdapter = UIButtonNewAdapter()
        // A bottom button whose tag is 0 clears the form. Any other tag becomes the return code,
        // so the confirm button sets nowReturnCode to 1. A tag that is not a Long is caught and
        // only printed.
        bottomAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick("menu_button")) {
                return@setOnItemClickListener
            }
            try {
                val nowReturnCode = view.tag as Long
                // Button id 0 is the clear button
                if (nowReturnCode == 0L) {
                    clearData()
                } else {
                    this.nowReturnCode = nowReturnCode
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        getMDelegate()?.let {
            bottomAdapter.setNewInstance(it.mActionList)
        }
        mBottomView!!.setAdapter(bottomAdapter)
        leftAdapter = CarInfoShowAdapter(requireContext())
        getMDelegate()?.let {
            leftAdapter.setData(it.leftList)
        }
        // A tap on row 3 copies localMap[3] into rightList, or leaves rightList empty if that key
        // has no list. It sets currentLeftPos to 3 and opens or refreshes the popup, titled with
        // that row's key.
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick("car_select_left")) {
                return@setOnItemClickListener
            }
            // The first entry cannot be selected
            if (position == 0) return@setOnItemClickListener
            getMDelegate()?.let {
                val currentRightList = it.localMap[position] as Vector<CarInfoRightBean>?
                it.rightList.clear()
                currentRightList?.let { vector ->
                    it.rightList.addAll(vector)
                }
                it.currentLeftPos = position.toLong()
                checkToShowSelectCarInfoPop((it.leftList[position] as CarInfoLeftBean).key)
            }
        }
        leftRecyclerview.adapter = leftAdapter
        // Redraws the whole left list on every post, including the posts from clearData and
        // okBtnStatus.
        getMDelegate()?.leftData?.observe(viewLifecycleOwner, Observer {
            leftAdapter.notifyDataSetChanged()
        })
        // When new choices are posted, the popup is refreshed or reopened for the row at
        // currentLeftPos.
        getMDelegate()?.rightData?.observe(viewLifecycleOwner, Observer {
            getMDelegate()?.let {
                checkToShowSelectCarInfoPop((it.leftList[it.currentLeftPos.toInt()] as CarInfoLeftBean).key)
            }

        })
        rightAdapter = PopCarInfoSelectAdapter(requireContext())
        // Single selection: tapping choice 2 with value "X" clears every other selected flag and
        // marks choice 2. It writes "X" into the current row, leaves returnMap as exactly {2: "X"}
        // and sets nowReturnCode to BT_USER + currentLeftPos.
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick("car_select_right")) {
                return@setOnItemClickListener
            }
            val data = rightAdapter.getData()!!
            // Taps at a position beyond the bound data are ignored.
            if (data.size > position) {
                val rightBean = data[position] as CarInfoRightBean
                val rightValue = (data[position] as CarInfoRightBean).value!!
                data.forEach { item ->
                    val item = item as CarInfoRightBean
                    //取消其他条目的选中
                    if (item.selected) {
                        item.selected = false
                    }
                }

                rightBean.selected = true
                getMDelegate()?.let {
                    val leftBean = it.leftList[it.currentLeftPos.toInt()] as CarInfoLeftBean
                    leftBean.value = rightValue
                    // returnMap is cleared first, so it never carries a value from an earlier
                    // choice.
                    it.returnMap.clear()
                    it.returnMap[position.toLong()] = rightValue
                    nowReturnCode = UIConfig.BT_USER + it.currentLeftPos
                    updateResetStatus()
                }
            }
        }
        // A value pushed straight from the delegate is applied to the current row under key 0 and
        // turns the clear button on directly, without the placeholder check.
        getMDelegate()?.singleRightData?.observe(viewLifecycleOwner, Observer { bean ->
            getMDelegate()?.let {
                val currentLeftBean = it.leftList[it.currentLeftPos.toInt()] as CarInfoLeftBean
                currentLeftBean.value = bean.value
                it.returnMap.clear()
                it.returnMap[0L] = bean.value
                nowReturnCode = UIConfig.BT_USER + it.currentLeftPos
                tvClear.enable = true
            }
        })
        // False only disables confirm. True enables it, reposts the rows so the new value shows,
        // and closes the popup if it is open.
        getMDelegate()?.okBtnStatus?.observe(viewLifecycleOwner, Observer { status ->
            if (!status) {
                tvConfirm.enable = false
                bottomAdapter.notifyDataSetChanged()
            } else {
                getMDelegate()?.let {
                    tvConfirm.enable = status
                    bottomAdapter.notifyDataSetChanged()
                    it.leftData.postValue(it.leftList)
                    dialog?.let {
                        if (it.isShowing) {
                            dialog!!.dismiss()
                        }
                    }
                }
            }
        })
        // Sets the clear button's starting state from the rows as loaded.
        updateResetStatus()
    }

    /**
     * Keeps only the first two rows, resets row 1 to STD_TEXT_PLEASE_SELECT and marks it selected.
     * It unselects and reposts row 1's choices, moves currentLeftPos back to 1, turns confirm off
     * and trims localMap to key 1. It reads leftList[0] and leftList[1], so it needs at least two
     * rows.
     */
    private fun clearData() {
        getMDelegate()?.let {
            // Read before localMap is cleared, so row 1's choices can be put back under key 1
            // afterwards.
            val currentRightList = it.localMap[1] as Vector<CarInfoRightBean>?
            val cacheList = mutableListOf<CarInfoLeftBean>()
            cacheList.add(it.leftList[0] as CarInfoLeftBean)
            val carInfoLeftBean = it.leftList[1] as CarInfoLeftBean
            carInfoLeftBean.value = UIConfig.STD_TEXT_PLEASE_SELECT
            carInfoLeftBean.selected = true
            cacheList.add(carInfoLeftBean)
            it.leftList.clear()
            it.leftList.addAll(cacheList)
            it.leftData.postValue(it.leftList)
            if (currentRightList != null) {
                currentRightList.forEach { rightBean ->
                    rightBean.selected = false
                }
                it.rightList.clear()
                it.rightList.addAll(currentRightList)
                it.rightData.postValue(currentRightList)
            }
            it.currentLeftPos = 1
            it.okBtnStatus.postValue(false)
            it.localMap.clear()
            if (currentRightList != null) {
                it.localMap[1] = currentRightList
            }
            updateResetStatus()
        }
    }

    /**
     * Builds a new popup against the current top activity and binds rightAdapter to the delegate's
     * rightList. Each call replaces the binding and dialog fields, and the close view dismisses
     * that dialog.
     */
    private fun showCarInfoSelectPop(keyValue: String) {
        var con = ApplicationUtils.instance.topActivity
        con.layoutInflater()
        binding = UiPopupCarInfoListBinding.inflate(con.layoutInflater())
        dialog = con.createDialog(binding!!.root, true)
        binding!!.tvTitle.text = keyValue
        binding!!.recyclerview.run {
            layoutManager = LinearLayoutManager(binding!!.recyclerview.context, RecyclerView.VERTICAL, false)
            getMDelegate()?.let {
                rightAdapter.setData(it.rightList)
            }
            vertical().adapter = rightAdapter
        }
        binding!!.viewClose.setOnClickListener {
            dialog!!.dismiss()
        }
        val window = dialog!!.window!!
        window.setWindowAnimations(R.style.ui_dialog_animation2)
        dialog!!.show()
    }

    /**
     * A popup that is already open is rebound to the new rightList and retitled. A closed or
     * never-built popup is replaced with a new one.
     */
    private fun checkToShowSelectCarInfoPop(keyValue: String) {
        // Refresh the open dialog instead of creating a new one
        dialog?.let {
            if (it.isShowing) {
                getMDelegate()?.let {
                    rightAdapter.setData(it.rightList)
                    rightAdapter.notifyDataSetChanged()
                    binding!!.tvTitle.text = keyValue
                }
                return
            }
        }
        showCarInfoSelectPop(keyValue)
    }

    /**
     * Returns null when mBaseDelegate is null. A delegate of another type makes the cast throw.
     */
    private fun getMDelegate(): UIVehicleSelectDelegate? {
        return mBaseDelegate?.let {
            return@let (it as UIVehicleSelectDelegate)
        }
    }

    /**
     * The clear button is disabled only when there are exactly two rows and row 1 still holds the
     * literal placeholder text checked below. Any other row count or value leaves it enabled. Only
     * the enable flag changes here and the adapter is not notified.
     */
    private fun updateResetStatus() {
        var currentValue: String? = null
        var resetEnable = true
        if (getMDelegate()?.leftList?.size == 2) {
            getMDelegate()?.let {
                currentValue = it.leftList?.get(1)?.value
            }
            if (currentValue == "请选择") {
                resetEnable = false
            }
        }
        tvClear.enable = resetEnable
    }

    @Keep2
    companion object {
        private const val TAG = "UINewVehicleSelectFragment"
    }
}
