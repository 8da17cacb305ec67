/*
 * Shows a diagnostic trouble code list screen whose content comes from the base fragment's
 * delegate, cast to UIDTCListDelegate. initView binds the title bar, bottom bar, subtitle and list
 * views. initData depends on those views and fills them from the delegate: the title, the bottom
 * action buttons, and a UIDTCListAdapter built from the delegate's display flags and rows. Each
 * user action is reported by writing a code into nowReturnCode, and for row buttons the row index
 * goes into currentPos.
 */
package cn.selranix.youshengpad2.ui.dtclist

import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.talmedex.base.utils.FastClickUtils

@Route(path = "/app/func_engine_jni/ui_dtc_list_fragment")
class UIDTCListFragment:UIDiagBaseFragment() {

    lateinit var recyclerView: RecyclerView
    private lateinit var bottomAdapter: UIButtonNewAdapter
    lateinit var adapter: UIDTCListAdapter
    lateinit var subTitleTv: TextView
    private var mDelegate: UIDTCListDelegate? = null

    override fun getLayoutId(): Int
        = R.layout.fragemnt_dtc_list

    override fun initView() {
        mTopView = findViewById(R.id.titleView)
        mBottomView = findViewById(R.id.bottomView)
        subTitleTv = findViewById(R.id.tv_sub_title)
        // Visibility values come from the base fragment's settings, so each screen can hide the
        // bars.
        mTopView!!.visibility = this.isShowTopView
        mTopView!!.carInfoView.visibility = this.isShowVINCarInfo
        mBottomView!!.visibility = this.isShowBottomView
        recyclerView = findViewById(R.id.recycler_view)

        mTopView!!.setTitleBarLeftImageListener {
            // 返回
            nowReturnCode = UIConfig.ID_BACK
        }
    }

    override fun initData() {
        // 导航栏名称
        getMDelegate()?.apply { mTopView!!.functionName = title }
        // 底部按钮
        bottomAdapter = UIButtonNewAdapter()
        // Each bottom button carries its return code in its view tag; a tag that is not a Long
        // throws, is only logged, and leaves nowReturnCode unchanged.
        bottomAdapter.setOnItemClickListener { adapter, view, i ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            try {
                val retCode:Long = view.tag as Long
                nowReturnCode = retCode
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        getMDelegate()?.apply { bottomAdapter.setNewInstance(mActionList) }
        mBottomView!!.setAdapter(bottomAdapter)
        // 列表
        getMDelegate()?.apply {
            adapter = UIDTCListAdapter(
                requireContext(),
                hasEcuName,
                hasCodeNum,
                hasCodeStatus,
                hasCodeDesp,
                hasOperateFrozen,
                hasOperateGuide,
                hasOperateHelp,
                hasOperateRepair,
                bLongStatusText
            )
            adapter.setData(list)
            // Shows the row count at setup time, e.g. three codes give "(故障码:3)"; the observer
            // below redraws rows but does not rewrite this text.
            subTitleTv.text = "(故障码:"+list.size + ")"
            // Row buttons report fixed codes 1 to 4 (now, guide, help, repair) and store the
            // tapped row index in the delegate's currentPos.
            adapter.setOnChildClickListener(R.id.tv_code_now){ adapter, view, i ->
                currentPos = i.toLong()
                nowReturnCode = 1
            }
            adapter.setOnChildClickListener(R.id.tv_code_guide){ adapter, view, i ->
                currentPos = i.toLong()
                nowReturnCode = 2
            }
            adapter.setOnChildClickListener(R.id.tv_code_help){ adapter, view, i ->
                currentPos = i.toLong()
                nowReturnCode = 3
            }
            adapter.setOnChildClickListener(R.id.tv_code_repair){ adapter, view, i ->
                currentPos = i.toLong()
                nowReturnCode = 4
            }

            recyclerView.adapter = adapter

            mData.observe(viewLifecycleOwner, Observer {
                adapter.notifyDataSetChanged()
            })
        }
    }

    fun setMDelegate(delegate: UIDTCListDelegate?) {
        mDelegate = delegate
    }

    fun getMDelegate(): UIDTCListDelegate? {
        // Yields null when mBaseDelegate is null and throws ClassCastException if it holds another
        // delegate type.
        return mBaseDelegate?.let {
            mBaseDelegate as UIDTCListDelegate
        }
    }


}
