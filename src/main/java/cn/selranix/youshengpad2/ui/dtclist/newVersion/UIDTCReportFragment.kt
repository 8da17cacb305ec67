/*
 * Shows a diagnostic trouble code report with test time, vehicle details, a fault list and a
 * bottom button bar, all filled from the UIDTCReportDelegate behind mBaseDelegate. initView binds
 * the views and writes the vehicle fields, and initData then uses those views, so initView has to
 * run first. Bottom buttons and the title-bar back icon report the user's choice only by setting
 * nowReturnCode. The list redraws whenever the delegate's mData LiveData emits.
 */
package cn.selranix.youshengpad2.ui.dtclist.newVersion

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView
import cn.selranix.youshengpad2.ui.topview.UINewTopView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.car.lanrovia.utils.DateUtils2 as DateUtils
import com.talmedex.base.utils.FastClickUtils

@Route(path = "/app/func_engine_jni/ui_dtc_report_fragment")
class UIDTCReportFragment : UIDiagBaseFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var testTime: TextView
    lateinit var vin: TextView
    lateinit var carType: TextView
    lateinit var year: TextView
    private lateinit var bottomAdapter: UIButtonNewAdapter
    lateinit var adapter: UIDTCReportAdapter;

    /**
     * Null when there is no base delegate; the hard cast throws ClassCastException if the base
     * delegate is of another type.
     */
    var mDelegate: UIDTCReportDelegate? = null
        get() {
            val delegate = mBaseDelegate ?: return null
            return delegate as UIDTCReportDelegate
        }

    override fun getLayoutId(): Int {
        return R.layout.ui_dtc_report_frg
    }

    // The adapters' data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initData() {
        mDelegate?.let {
            mTopView!!.functionName = it.title
        }
        // Stamps the moment the screen is filled, not a time taken from the delegate.
        testTime.text = DateUtils.stampToDate(System.currentTimeMillis())
        bottomAdapter = UIButtonNewAdapter()
        bottomAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, view: View, _: Int ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            try {
                // Each button view's tag must hold a Long action code; any other tag throws, the
                // error is only printed, and nowReturnCode keeps its old value.
                nowReturnCode = (view.tag as Long)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Without a delegate the bottom bar and the list get no adapters at all, and the title
        // stays as it was.
        if (mDelegate == null) return
        bottomAdapter.setNewInstance(mDelegate!!.mActionList)
        mBottomView!!.setAdapter(bottomAdapter)
        adapter = UIDTCReportAdapter()
        adapter.setNewInstance(mDelegate!!.list)
        recyclerView.adapter = adapter
        // The emitted value is ignored; every emission redraws all rows from the list given to the
        // adapter just above.
        mDelegate!!.mData.observe(viewLifecycleOwner) { _ -> adapter.notifyDataSetChanged() }
    }

    override fun initView() {
        mTopView = findViewById(R.id.top_view)
        mBottomView = findViewById(R.id.bottom_view)
        mTopView!!.visibility = isShowTopView
        mTopView!!.carInfoView.visibility = isShowVINCarInfo
        mBottomView!!.visibility = isShowBottomView
        recyclerView = findViewById(R.id.cm_control_recycler)
        testTime = findViewById(R.id.test_time)
        vin = findViewById(R.id.vin_value)
        carType = findViewById(R.id.car_type_value)
        year = findViewById(R.id.year_value)
        // Fields whose delegate value is empty keep whatever text the layout supplies.
        mDelegate?.let {
            if (!TextUtils.isEmpty(it.vin)) {
                vin.text = it.vin
            }
            if (!TextUtils.isEmpty(it.year)) {
                year.text = it.year
            }
            // Filled when either part is present, so brand "A" with an empty model shows "A/".
            if (!TextUtils.isEmpty(it.model) || !TextUtils.isEmpty(it.brand)) {
                carType.text = "${it.brand}/${it.model}"
            }

            // The back handler is set only when a delegate exists.
            mTopView!!.setTitleBarLeftImageListener {
                nowReturnCode = UIConfig.ID_BACK
            }
        }
    }
}
