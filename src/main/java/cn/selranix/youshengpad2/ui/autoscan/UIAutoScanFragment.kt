/*
 * Drives a scan screen that lists control units with their fault-code status, a fault-code counter
 * and a row of bottom action buttons, all backed by the shared UIAutoScanDelegate. A button tap
 * changes the delegate's scan flags and swaps the button in slot 0 of mActionList, so that one
 * button steps through start, pause, continue and rescan. The delegate's LiveData fields flow back
 * through the observers registered in initData, which reload the list adapter, move the progress
 * shown on the button and rebuild the report and erase buttons. User choices are passed out by
 * setting nowReturnCode. initData reads the views that initView assigns, so initView must run
 * first.
 */
package cn.selranix.youshengpad2.ui.autoscan

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ca.Keep2 as n_2
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.UIMainFragment
import cn.selranix.youshengpad2.ui.YSCarInfoAndroid
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.dtclist.newVersion.UIDTCReportBean
import cn.selranix.youshengpad2.ui.dtclist.newVersion.UIDTCReportDelegate
import cn.selranix.youshengpad2.ui.dtclist.newVersion.UIDTCReportListAdapter
import cn.selranix.youshengpad2.ui.topview.UINewTopView
import com.alibaba.android.arouter.facade.annotation.Route
import com.car.lanrovia.R
import com.car.lanrovia.utils.DialogUtils
import com.talmedex.base.utils.FastClickUtils
import com.talmedex.base.util.JsonUtil
import app.log2.LogUtils
import java.util.ArrayList
import java.util.Vector
import kotlin.concurrent.thread

@Route(path = "/app/func_engine_jni/car_auto_scan_fragment")
class UIAutoScanFragment:UIDiagBaseFragment() {
    /**
     * Casts the base delegate on every read, so a mBaseDelegate of any other type throws
     * ClassCastException here rather than yielding null.
     */
    var mDelegate: UIAutoScanDelegate? = null
        get() {
            return if(mBaseDelegate == null){
                null
            }else{
                mBaseDelegate as UIAutoScanDelegate
            }
        }

    private lateinit var mRecyclerview: RecyclerView
    private lateinit var mDtcCount: TextView
    private lateinit var mAdapter: UIAutoScanNewAdapter
    private lateinit var bottomAdapter: UIButtonNewAdapter

    init {
        returnCodeType = UIConfig.STYLE_UNBLOCK
    }

    override fun initData(){
        // mTopView is forced non-null, so this throws if initView did not find the top view.
        mDelegate?.title?.let {
            mTopView!!.functionName = it
        }

        mAdapter  = UIAutoScanNewAdapter()
        // The arrow icon opens the unit's fault-code list, or a message when the list is empty or
        // null; tapping the info area only records a return code.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.arrowImg){
                val tmpItem = mAdapter.data[position] as UIAutoScanItemBean
                if (tmpItem.subList != null && tmpItem.subList.size>0){
                    // This local shadows the mAdapter field, so the dialog gets its own list
                    // adapter and the screen's adapter stays as it is.
                    var mAdapter = UIDTCReportListAdapter();
                    mAdapter.setNewInstance(tmpItem.subList)
                    DialogUtils.showListDialog(requireActivity() , "故障码",mAdapter )
                }else{
                    // Title and text both depend on whether statusText equals STD_TEXT_UNUSUAL;
                    // any other status gets the second pair of strings.
                    DialogUtils.showMessageWithTitle(if (tmpItem.statusText.equals(UIConfig.STD_TEXT_UNUSUAL)) "故障提示" else "异常提示",
                        if(tmpItem.statusText.equals(UIConfig.STD_TEXT_UNUSUAL)) "该控制单元存在异常，无法准确识别是否存在故障" else "请点击“进入系统”确定该控制单元具体型号",null)
                }
            } else if(view.id == R.id.infossLl){
                // Uses position as an index into the delegate's data, which matches the adapter
                // rows only while the adapter shows that same list in the same order.
                val tmpItem = mDelegate?.data?.get(position)
                if (tmpItem != null) {
                    // Adds the item id to BT_USER, so an item with id 3 reports BT_USER + 3.
                    nowReturnCode = tmpItem.id+UIConfig.BT_USER
                }
            }
        }

        mDelegate?.data?.let {
            mAdapter.setNewInstance(it)
        }

        mRecyclerview.adapter = mAdapter

        bottomAdapter = UIButtonNewAdapter()
        // The view tag holds the action id. The ids are 0 start, 1 pause, 2 continue, 3 rescan, 4
        // report and 5 smart erase, and each is also stored as nowReturnCode at the end.
        bottomAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }

            try {
                // A tag that is not a Long throws here, and the catch below then skips the
                // nowReturnCode update.
                val actionId = view.tag as Long
                if (actionId == 0L) {
                    // start scanning
                    mDtcCount.visibility = View.VISIBLE
                    mDtcCount.text = "(故障码:0)"
                    mDelegate?.isScanning = true
                    mDelegate?.isAllScan = true
                    // Posts true only when the delegate holds at least one local fault code. The
                    // hasErrorEcu observer then rebuilds the report and erase buttons.
                    mDelegate?.hasErrorEcu?.postValue(if((mDelegate?.getAllLocalDtcListSize()?:0)>0) true else false)
                    // Replaces slot 0 with a pause button carrying the current progress, so the
                    // next tap on that slot sends id 1.
                    val bean = UIButtonBean(
                        1L,
                        UIConfig.STD_TEXT_BUTTON_PAUSE,
                        true,
                        mDelegate?.currentProgress ?: 0
                    )
                    // Only the list entry changes; the button row shows it only after the notify
                    // call that follows.
                    mDelegate?.mActionList?.set(0, bean)
                    bottomAdapter.notifyDataSetChanged()
                } else if (actionId == 1L) {
                    // pause scanning
                    mDelegate?.isScanning = false
                    mDelegate?.isPausing = true
                    // Pausing also calls setActionListDisable, which the start and continue
                    // branches do not call.
                    mDelegate?.setActionListDisable()
                    mDelegate?.hasErrorEcu?.postValue(if((mDelegate?.getAllLocalDtcListSize()?:0)>0) true else false)
                    val bean = UIButtonBean(
                        2L,
                        UIConfig.STD_TEXT_BUTTON_CONTINUE,
                        true,
                        mDelegate?.currentProgress ?:0
                    )
                    mDelegate?.mActionList?.set(0, bean)
                    bottomAdapter.notifyDataSetChanged()
                } else if (actionId == 2L) {
                    // resume scanning
                    mDelegate?.isPausing = false
                    mDelegate?.isScanning = true
                    mDelegate?.hasErrorEcu?.postValue(if((mDelegate?.getAllLocalDtcListSize()?:0)>0) true else false)
                    val bean = UIButtonBean(
                        1L,
                        UIConfig.STD_TEXT_BUTTON_PAUSE,
                        true,
                        mDelegate?.currentProgress ?: 0
                    )
                    mDelegate?.mActionList?.set(0, bean)
                    bottomAdapter.notifyDataSetChanged()
                } else if (actionId == 3L) {
                    // rescan all control units from the start
                    mDelegate?.resetDataStatus()
                    mDelegate?.isScanning = true
                    mDelegate?.isAllScan = true
                    mDelegate?.data?.forEach {
                        it.subList = Vector<UIAutoScanSubItemBean>()
                    }

                    mDelegate?.data?.sortBy {
                        it.id
                    }
                    mDelegate?.data?.let {
                        mAdapter.setNewInstance(it)
                    }
                    mDelegate?.hasErrorEcu?.postValue(if((mDelegate?.getAllLocalDtcListSize()?:0)>0) true else false)
                    // Unlike the start and continue branches, this pause button gets no progress
                    // value.
                    val bean = UIButtonBean(
                        1L,
                        UIConfig.STD_TEXT_BUTTON_PAUSE,
                        true
                    )
                    mDelegate?.mActionList?.set(0, bean)
                    // Posting the count after the fault lists are cleared lets the mDTCCount
                    // observer refresh the counter label.
                    mDelegate?.mDTCCount?.postValue(mDelegate?.getAllLocalDtcListSize())
                    bottomAdapter.notifyDataSetChanged()
                }else if (actionId == 5L) {
                    // smart erase of the trouble codes
                    mDelegate?.isClearCodeFlag = true
                    mDelegate?.mDTCCount?.postValue(mDelegate?.getAllLocalDtcListSize())
                }
                else if (actionId == 4L) {
                    // Runs on a worker thread because the Show loop below blocks until the report
                    // returns ID_BACK.
                    thread { //生成报表
                        val delegate = UIDTCReportDelegate()
                        //添加车辆信息
                        delegate.vin = YSCarInfoAndroid.getInstance().carInfoStruct.m_strVin
                        delegate.brand = YSCarInfoAndroid.getInstance().carInfoStruct.m_strBrand
                        delegate.model = YSCarInfoAndroid.getInstance().carInfoStruct.m_strModel
                        delegate.engine = YSCarInfoAndroid.getInstance().carInfoStruct.m_strEngine
                        delegate.year = YSCarInfoAndroid.getInstance().carInfoStruct.m_strYear
                        mDelegate?.let {
                            delegate.bLongStatusText = it.bLongStatusText
                        }
                        // Bitwise OR of column flags that choose the report's columns: unit name,
                        // code number, status and description.
                        val listContent: Long =
                            UIConfig.DTC_ECU_NAME or UIConfig.DTC_CODE_NUM or UIConfig.DTC_CODE_STATUS or UIConfig.DTC_CODE_DESP
                        delegate.Init(
                            UIConfig.STD_TEXT_BTN_DTC_REPORT,
                            listContent
                        )

                        // Adds one JSON group per unit that has fault codes; units with an empty
                        // list are left out of the report.
                        mDelegate?.data?.forEach {
                            if(it.subList.size>0){
                                val mGroup = UIDTCReportBean()
                                mGroup.strEcuName = it.name ?: ""
                                var tmplist = ArrayList<UIAutoScanSubItemBean>()
                                it.subList.forEachIndexed { _, bean ->
                                    tmplist.add(bean)
                                }
                                mGroup.dtcList = tmplist
                                delegate.AddCode(JsonUtil.toString(mGroup))
                            }
                        }
                        // Calls Show again and again until it returns ID_BACK, so this thread
                        // waits until the report is closed.
                        while (delegate.Show(false) != UIConfig.ID_BACK){
                        }

                        // After the report closes, reloads the main fragment's engine view with
                        // this scan delegate; nothing happens if the weak reference is already
                        // cleared.
                        mDelegate?.let { scanDelegate ->

                            // 界面跳转
                            // Pass parameter
                            val center =
                                UIMainFragment.funcEngineJNIMainFragmentWeakReference.get() as UIMainFragment?
                            center?.loadRootFragmentFuncEngine(scanDelegate, true)
                        }
                    }
                }

                // For id 4 this is set straight away, while the report thread is still running.
                nowReturnCode = actionId
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The button row shares the delegate's mActionList, so the slot 0 replacements above show
        // up once the adapter is notified.
        val bottoms = mDelegate?.mActionList
        if (bottoms != null) {
            bottomAdapter.setNewInstance(bottoms)
        }
        mBottomView!!.setAdapter(bottomAdapter)




        // Data changes and the end of a move both reload and notify the list. The plain refresh
        // below only calls setNewInstance.
        mDelegate?.mDataChange?.observe(viewLifecycleOwner, Observer {
            mDelegate?.data?.let {
                mAdapter.setNewInstance(it)
                mAdapter.notifyDataSetChanged()
            }
        })

        mDelegate?.mDataMoveEnd?.observe(viewLifecycleOwner, Observer {
            mDelegate?.data?.let {
                mAdapter.setNewInstance(it)
                mAdapter.notifyDataSetChanged()
            }
        })

        mDelegate?.mDataRefreash?.observe(viewLifecycleOwner, Observer {
            mDelegate?.data?.let {
                mAdapter.setNewInstance(it)
            }
        })


        // Scrolls only when the posted position is inside the adapter's current size, which avoids
        // an out-of-range index.
        mDelegate?.recyclerviewPos?.observe(viewLifecycleOwner, Observer {
            val size = mAdapter.data.size
            if (size > it) {
                mRecyclerview.scrollToPosition(it)
            }
        })
        mDelegate?.hasErrorEcu?.observe(viewLifecycleOwner, Observer {
            val mSize = mDelegate?.getAllLocalDtcListSize()
            LogUtils.info(TAG ,"getAllLocalDtcList >0 ?:"+it)
            // The report button is enabled only when fault codes exist and isButtonCanClick is
            // true, and mActionLiveFlipFlag forces it off.
            val bean = UIButtonBean(4L, UIConfig.STD_TEXT_BTN_DTC_REPORT, if (it &&  mDelegate?.isButtonCanClick() == true)  true   else false  )
            if(mDelegate?.mActionLiveFlipFlag == true) bean.enable = false
            mDelegate?.addAction(bean)
            // The erase button follows the same enable rule as the report button.
            var ccb =  UIButtonBean(5L, UIConfig.STD_TEXT_BUTTON_SMART_ERASE_DTC, if (it && mDelegate?.isButtonCanClick() == true)  true else false )
            if(mDelegate?.mActionLiveFlipFlag == true) ccb.enable = false
            mDelegate?.addAction(ccb)
        })

        // Progress is copied into slot 0 only while it is a pause (1) or continue (2) button.
        mDelegate?.progress?.observe(viewLifecycleOwner, Observer {
            val delegate: UIAutoScanDelegate? = mDelegate
            if (delegate != null) {
                if (delegate.mActionList[0].id == 1L || delegate.mActionList[0].id == 2L) {
                    val bean = delegate.mActionList[0]
                    bean.progress = it
                    bottomAdapter!!.notifyDataSetChanged()
                }
                // At 100, unless slot 0 already holds id 3, it becomes a disabled pause button.
                // Progress 100 with a continue button in slot 0 leaves a disabled id 1 button.
                if (it == 100) {
                    if (delegate.mActionList[0].id != 3L) {
                        val bean = UIButtonBean(
                            1L,
                            UIConfig.STD_TEXT_BUTTON_PAUSE,
                            false
                        )
                        delegate.mActionList[0] = bean
                        bottomAdapter!!.setNewInstance(delegate.mActionList)
                        bottomAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        })

        // Rebinds the button adapter, but it is the unit list adapter that gets notified here.
        mDelegate?.mActionListRefreshId?.observe(viewLifecycleOwner, Observer {
            val delegate: UIAutoScanDelegate? = mDelegate
            if (delegate != null) {
                bottomAdapter.setNewInstance(delegate.mActionList)
                mAdapter.notifyDataSetChanged()
            }
        })

        mDelegate?.mActionListRefreshAll?.observe(viewLifecycleOwner, Observer {
            val delegate: UIAutoScanDelegate? = mDelegate
            if (delegate != null) {
                bottomAdapter.setNewInstance(delegate.mActionList)
                bottomAdapter.notifyDataSetChanged()
            }
        })

        // Always updates the text, but only makes it visible; a count of 0 never hides a label
        // that is already shown.
        mDelegate?.mDTCCount?.observe(viewLifecycleOwner, Observer {

            mDtcCount.text = "(故障码:${it})"
            if(it != 0){
                mDtcCount.visibility = View.VISIBLE
            }
        })
    }

    @n_2
    companion object {
        var TAG : String = "UIAutoScanFragment"

    }

    override fun getLayoutId(): Int {
        return R.layout.ui_auto_scan_fragment_view
    }
    /**
     * Must run before initData, which uses the views looked up here.
     */
    override fun initView(){
        mTopView = findViewById(R.id.top_view) as UINewTopView?
        mBottomView = findViewById(R.id.bottom_view) as UINewBottomView?

        // 父类方法，用于初始化整体布局

        mTopView!!.setVisibility(isShowTopView)
        mTopView!!.carInfoView.setVisibility(isShowVINCarInfo)
        mBottomView!!.setVisibility(isShowBottomView)

        // The back arrow in the title bar reports ID_BACK as the return code.
        mTopView!!.setTitleBarLeftImageListener(View.OnClickListener {
            nowReturnCode = UIConfig.ID_BACK
        })

        // Both lateinit fields are first assigned here; reading them before initView throws
        // UninitializedPropertyAccessException.
        mDtcCount = findViewById(R.id.tv_dtc_count)
        mRecyclerview = findViewById(R.id.recycler_view)
    }
}
