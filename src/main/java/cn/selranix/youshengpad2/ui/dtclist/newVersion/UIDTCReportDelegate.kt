/*
 * Keeps the state of a fault-code report screen that native code drives through the
 * UIDTCListInterface callbacks. registerJNI must run first so that UIManagerAndroid knows this
 * class by name. After that, Init sets the title and display flags, AddCode appends rows, and
 * AddButton or SetIsEraseButton fill the bottom actions. Changes reach the UI through mData and
 * mActionListRefreshAll, both updated with postValue, which may be called off the main thread.
 */
package cn.selranix.youshengpad2.ui.dtclist.newVersion

import androidx.lifecycle.MutableLiveData

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIDTCListInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid

import com.talmedex.base.util.JsonUtil

import app.log2.LogUtils

import java.util.Vector

class UIDTCReportDelegate : UIDTCListInterface() {
    var title = ""
    var hasEcuName = false
    var hasCodeNum = false
    var hasCodeStatus = false
    var hasCodeDesp = false
    var hasOperateFrozen = false
    var hasOperateGuide = false
    var hasOperateHelp = false
    var bLongStatusText = false
    var currentPos = -1L
    val list = Vector<UIDTCReportBean>()
    val mData = MutableLiveData<Vector<UIDTCReportBean>>()
    var vin = ""
    var brand = ""
    var model = ""
    var engine = ""
    var year = ""

    companion object{
        const val TAG = "FuncEngineJNIFaultCodeDelegate"
        @JvmStatic
        fun registerJNI(){
            val clzName = UIDTCReportDelegate::class.java.name
            LogUtils.json(TAG,"FuncEngineJNIFaultCodeDelegate: $clzName")
            UIManagerAndroid.getInstance().registerUIDTCList(clzName)
        }
    }


    // 自定义按钮
    var mCustomerActionList = mutableListOf<UIButtonBean>()

    fun Show(isShow: Boolean): Long {
        return OriginShow(isShow)
    }

    override fun Init(strTitle: String?, lStyle: Long) {
        // Each flag is set when its bit is present in lStyle; a null title throws here.
        title = strTitle!!
        hasEcuName = lStyle and UIConfig.DTC_ECU_NAME != 0L
        hasCodeNum = lStyle and UIConfig.DTC_CODE_NUM != 0L
        hasCodeStatus = lStyle and UIConfig.DTC_CODE_STATUS != 0L
        hasCodeDesp = lStyle and UIConfig.DTC_CODE_DESP != 0L
        hasOperateFrozen = lStyle and UIConfig.DTC_OPERATE_FROZEN != 0L
        hasOperateGuide = lStyle and UIConfig.DTC_OPERATE_GUIDE != 0L
        hasOperateHelp = lStyle and UIConfig.DTC_OPERATE_HELP != 0L
    }


    override fun AddCode(strXml: String?) {
        // Rows are appended without posting mData; in this class only DeleteAllItems posts it.
        val data = JsonUtil.toObject(strXml, UIDTCReportBean::class.java)
        list.add(data)
    }

    override fun DeleteAllItems() {
        list.clear()
        mData.postValue(list)
    }

    override fun AddButton(strBtnText: String): Long {
        // Custom buttons are pulled out, the new one is put first, and all are re-added at the
        // end, so they stay newest first after the standard buttons.
        if (mActionList.containsAll(mCustomerActionList)){
            mActionList.removeAll(mCustomerActionList.toSet())
        }
        mCustomerActionList.add(0, UIButtonBean().apply {
            id = mActionIndex
            title = strBtnText
        })
        mActionIndex++
        mActionList.addAll(mCustomerActionList)
        mActionListRefreshAll.postValue(true)
        // Returns the new button's id. If mActionIndex was 5, the button gets id 5 and 5 is
        // returned.
        return mActionIndex - 1
    }

    override fun SetIsEraseButton(isEraseButton: Boolean) {
        if (isEraseButton) {
            // The erase button uses id 0 as its return code.
            mActionList.add(UIButtonBean().apply {
                id = 0L
                title = UIConfig.STD_TEXT_BUTTON_SMART_ERASE_DTC
                enable = true
            })
        }
    }

    override fun Show(): Long {
        return OriginShow(true)
    }

    /**
     * Starts at -1 before any row is chosen.
     */
    override fun GetCurSelect(): Long = currentPos

    override fun SetWeights(vctWidths: LongArray) {}

    override fun SetLongStatusText(bLongText: Boolean) {
        bLongStatusText = bLongText
    }

    override fun ShowBackButton(isShowBack: Boolean) {
        // The flag is ignored; the call only asks the UI to reload all buttons.
        mActionListRefreshAll.postValue(true)
    }
}
