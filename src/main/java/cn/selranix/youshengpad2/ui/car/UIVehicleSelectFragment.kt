/*
 * Runs a two-column vehicle picker: a left list of attribute rows, a right list of options for the
 * current row, and a bottom bar with back, clear and confirm buttons. initView finds the views and
 * registers the three buttons with the delegate. initData binds adapters to the delegate's
 * leftList and rightList and observes its LiveData, so each posted list redraws its adapter.
 * Picking an option writes its value into the current left row, leaves returnMap with that single
 * entry, and sets nowReturnCode to currentLeftPos plus UIConfig.BT_USER.
 */
package cn.selranix.youshengpad2.ui.car

import androidx.recyclerview.widget.RecyclerView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIBaseFragment
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.bottomview.UIBottomView
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.topview.UITopView
import com.talmedex.base.utils.FastClickUtils
import java.util.Vector

class UIVehicleSelectFragment : UIBaseFragment() {
    private lateinit var leftRecyclerview: RecyclerView
    private lateinit var rightRecyclerView: RecyclerView
    private lateinit var leftAdapter: CarModelInfoLeftAdapter
    private lateinit var rightAdapter: CarModelInfoRightAdapter
    private lateinit var bottomAdapter: UIButtonAdapter
    private lateinit var tvBack: UIButtonBean
    private lateinit var tvClear: UIButtonBean
    private lateinit var tvConfirm: UIButtonBean


    init {
        returnCodeType = UIConfig.STYLE_BLOCK
    }

    private fun clearData() {
        // Row 1's options are read before localMap is cleared, so they survive the reset and are
        // stored back under key 1 afterwards.
        val vector: Vector<CarInfoRightBean>? = mDelegate.localMap[1]
        val leftBeans: ArrayList<CarInfoLeftBean> = ArrayList<CarInfoLeftBean>()
        // Needs at least two left rows or this indexing throws. The kept rows are gathered before
        // leftList is cleared, so a five-row list shrinks to rows 0 and 1.
        leftBeans.add(mDelegate.leftList[0])
        val element: CarInfoLeftBean = mDelegate.leftList[1]
        val leftBean2: CarInfoLeftBean = element
        leftBean2.value = UIConfig.STD_TEXT_PLEASE_SELECT
        leftBean2.selected = true
        leftBeans.add(element)
        mDelegate.leftList.clear()
        mDelegate.leftList.addAll(leftBeans)
        mDelegate.leftData.postValue(mDelegate.leftList)
        if (vector != null) {
            // Every option of row 1 is deselected, so the right column shows no choice after a
            // reset.
            for (value in vector) {
                value.selected = false
            }
            mDelegate.rightList.clear()
            mDelegate.rightList.addAll(vector)
            mDelegate.rightData.postValue(vector)
        }
        // Row 1 is marked selected above, so the current position matches it. Posting false
        // disables confirm through the okBtnStatus observer.
        mDelegate.currentLeftPos = 1L
        mDelegate.okBtnStatus.postValue(false)
        mDelegate.localMap.clear()
        if (vector != null) {
            mDelegate.localMap[1] = vector
        }
        updateResetStatus()
    }

    /**
     * Casts on every access, so it throws if the base delegate is of another type.
     */
    private val mDelegate: UIVehicleSelectDelegate
        get() = mBaseDelegate as UIVehicleSelectDelegate

    private fun updateResetStatus() {
        // Clear is disabled only in the reset state: exactly two rows with row 1 still showing the
        // placeholder. Three rows, or a chosen value in row 1, enable it.
        tvClear!!.enable = !(mDelegate.leftList.size == 2 && mDelegate.leftList[1].value == "请选择")
    }

    override fun initData() {
        mUITopView!!.functionName = mDelegate.mTitle
        bottomAdapter = UIButtonAdapter(requireContext())
        bottomAdapter.setOnItemClickListener { recyclerView, view, i ->
            if (FastClickUtils.isFastClick("menu_button")) return@setOnItemClickListener
            try {
                // A tag of 0L runs clearData and any other tag, such as confirm's 1L, becomes
                // nowReturnCode. A non-Long tag throws, and the exception is caught and printed.
                val tag = view.tag as Long
                if (tag == 0L) {
                    clearData()
                } else {
                    nowReturnCode = tag
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mUIBottomView!!.setAdapter(bottomAdapter)
        bottomAdapter.setData(mDelegate.mActionList)

        // init and setData
        leftAdapter = CarModelInfoLeftAdapter(requireContext())
        leftAdapter.setData(mDelegate.leftList)
        leftAdapter.setOnItemClickListener { recyclerView, view, i ->
            if (FastClickUtils.isFastClick("car_select_left")) return@setOnItemClickListener
            val selectedLeftMenu: CarInfoLeftBean? = leftAdapter.getData()?.get(i)
            // 请选择不做选择
            if (i == 0) return@setOnItemClickListener
            // right list data
            val curRightList: Vector<CarInfoRightBean>? = mDelegate.localMap[i]
            mDelegate.rightList.clear()
            if (curRightList != null) {
                mDelegate.rightList.addAll(curRightList)
            }
            // select status
            selectedLeftMenu!!.selected = true
            // The old row is found through currentLeftPos before the next line replaces it with
            // the tapped index.
            leftAdapter.getData()?.get(mDelegate.currentLeftPos.toInt())?.selected = false
            mDelegate.currentLeftPos = i.toLong()
            mDelegate.rightData.postValue(mDelegate.rightList)
            mDelegate.leftData.postValue(mDelegate.leftList)
        }
        leftRecyclerview.setAdapter(leftAdapter)
        rightAdapter = CarModelInfoRightAdapter(requireContext())
        rightAdapter.setData(mDelegate.rightList)
        rightAdapter.setOnItemClickListener { recyclerView, view, position ->
            if (FastClickUtils.isFastClick("car_select_right")) return@setOnItemClickListener
            val currentRightList = rightAdapter.getData()
            val selected: CarInfoRightBean? = currentRightList?.get(position)
            // Tapping an option that is already selected does nothing. Otherwise every other
            // option is deselected, so at most one stays selected.
            if (selected != null && !selected.selected) {
                val selectValue: String = selected.value!!
                if (currentRightList != null) {
                    for (rightBean in currentRightList) {
                        if (rightBean.selected) {
                            rightBean.selected = false
                        }
                    }
                }
                selected.selected = true
                mDelegate.leftList[mDelegate.currentLeftPos.toInt()].value = selectValue
                mDelegate.returnMap.clear()
                // returnMap keeps only the tapped option's position and value. With currentLeftPos
                // 2, for example, nowReturnCode becomes 2 + BT_USER.
                mDelegate.returnMap.put(position.toLong(), selectValue)
                nowReturnCode = mDelegate.currentLeftPos + UIConfig.BT_USER
                updateResetStatus()
            }
        }
        rightRecyclerView.setAdapter(rightAdapter)
        mDelegate.leftData.observe(viewLifecycleOwner) { carInfoLeftBeans -> leftAdapter.notifyDataSetChanged() }
        mDelegate.rightData.observe(viewLifecycleOwner) { carInfoRightBeans -> rightAdapter.notifyDataSetChanged() }
        // A value pushed here stands in for a right-list tap. It is stored under key 0 and enables
        // clear without checking the reset state.
        mDelegate.singleRightData.observe(viewLifecycleOwner) { carInfoRightBean ->
            mDelegate.leftList[mDelegate.currentLeftPos.toInt()].value = carInfoRightBean.value.toString()
            mDelegate.returnMap.clear()
            mDelegate.returnMap.put(0L, carInfoRightBean.value.toString())
            nowReturnCode = mDelegate.currentLeftPos + UIConfig.BT_USER
            tvClear!!.enable = true
        }
        // True enables confirm and reposts both lists so the adapters redraw. False only disables
        // confirm. Either way the bottom adapter is refreshed because enable is a field on the
        // bean.
        mDelegate.okBtnStatus.observe(viewLifecycleOwner) { aBoolean ->
            if (aBoolean) {
                tvConfirm!!.enable = aBoolean
                bottomAdapter.notifyDataSetChanged()
                mDelegate.rightData.postValue(mDelegate.rightList)
                mDelegate.leftData.postValue(mDelegate.leftList)
            } else {
                tvConfirm!!.enable = false
                bottomAdapter.notifyDataSetChanged()
            }
        }
        // Sets clear's starting state from whatever leftList holds when the screen is built.
        updateResetStatus()
    }

    override fun initView() {
        mUITopView = findViewById<UITopView>(R.id.top_menu_car_select_manual)
        mUIBottomView = findViewById<UIBottomView>(R.id.bottom_view_car_select_manual)
        mUITopView!!.setVisibility(isShowTopView)
        mUIBottomView!!.setVisibility(isShowBottomView)
        mUIBottomView!!.mVinCarInfoLayout.setVisibility(isShowBottomVINCarInfo)
        leftRecyclerview = findViewById<RecyclerView>(R.id.recycler_left)
        rightRecyclerView = findViewById<RecyclerView>(R.id.recycler_right)
        tvBack = UIButtonBean.makeBackButtonBean()
        // Clear uses id 0L and confirm uses 1L. The bottom listener treats a tag of 0L as clear.
        tvClear = UIButtonBean(0L, UIConfig.STD_TEXT_BUTTON_CLEAR)
        tvConfirm = UIButtonBean(1L, UIConfig.STD_TEXT_BUTTON_OK)
        mDelegate.addAction(tvBack)
        mDelegate.addAction(tvClear)
        mDelegate.addAction(tvConfirm)
        // Both buttons start disabled until a choice, singleRightData or okBtnStatus enables them.
        tvClear!!.enable = false
        tvConfirm!!.enable = false
    }

    override fun getLayoutId(): Int
        = R.layout.ui_total_fragment_carselect_manual

    companion object {
        private const val TAG = "UIVehicleSelectFragment"
    }
}
