/*
 * Collects vehicle information rows and a screen title through the UIVehicleInfoListInterface
 * overrides, and keeps them in public fields that UIVehicleInfoListFragment reads when it builds
 * its list. The companion registers this class's name with UIManagerAndroid, and construction
 * seeds the action list with a back button and then a confirm button.
 */
package cn.selranix.youshengpad2.ui.vehicleinfo

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import cn.selranix.ysandroidsdk.ysui.UIVehicleInfoListInterface

import app.log2.LogUtils

import java.util.Vector

class UIVehicleInfoListDelegate : UIVehicleInfoListInterface() {
    /**
     * Each Vector operation is synchronized, so one append and one read on different threads do
     * not interleave inside the list.
     */
    val data = Vector<UIVehicleInfoListBean>()
    var title: String = UIConfig.STD_TEXT_ECU_INFORMATION

    companion object {

        @JvmStatic
        fun registerJNI() {
            val clsName = UIVehicleInfoListDelegate::class.java.name
            LogUtils.json(TAG, "UIVehicleInfoListDelegate: $clsName")
            UIManagerAndroid.getInstance().registerUIVehicleInfoList(clsName)
        }

        private const val TAG = "UIVehicleInfoListDelegate"
    }

    init {
        addAction(UIButtonBean.makeBackButtonBean())
        addAction(UIButtonBean.makeConfirmButtonBean())
    }

    override fun AddItem(strName: String?, strValue: String?) {
        // Rows keep insertion order; duplicates are kept and null names or values are stored as
        // given.
        data.add(UIVehicleInfoListBean().apply {
            name = strName
            content = strValue
        })
    }

    override fun Init(title: String): Boolean {
        this.title = title
        return true
    }

    override fun Show(): Long {
        return OriginShow(true)
    }

    override fun ShowBackButton(isShow: Boolean) {
        // The isShow flag is not read; every call posts true to mActionListRefreshAll.
        mActionListRefreshAll.postValue(true)
    }

    override fun destructor() {
        super.destructor()
    }

}
