/*
 * Backs a screen that reads a vehicle's VIN, bridging the native UI interface to Android LiveData.
 * registerJNI hands the native layer this class's name. Its calls to Init, Show and SetReadVin
 * fill fields and post LiveData values for the UI to observe, and GetVin saves vinStr as an input
 * record before returning it.
 */
package cn.selranix.youshengpad2.ui.readvin

import androidx.lifecycle.MutableLiveData
import app.log.AppLog
import app.storage.PadMMKVManager
import cn.selranix.youshengpad2.ui.YSCarInfoAndroid
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UICarReadVinInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid

/**
 * 读车架号
 */
class UICarReadVinDelegate : UICarReadVinInterface() {
    var vinStr = ""
    val vinStrLiveData: MutableLiveData<String?> = MutableLiveData()
    val isShowLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    var title = ""
    var strLength: Int = 0

    init {
        val cancelButtonBean = UIButtonBean.makeBackButtonBean()
        mActionList.add(cancelButtonBean)
        val confirmButton = UIButtonBean.makeConfirmButtonBean()
        // The confirm button starts disabled, after the back button in mActionList.
        confirmButton.enable = false
        mActionList.add(confirmButton)
    }

    override fun Init(title: String?, len: Long): Boolean {
        // A null title throws NullPointerException here.
        this.title = title!!
        strLength = len.toInt()
        return true
    }

    override fun GetVin(): String {
        // Each GetVin call records vinStr with the current vehicle name.
        PadMMKVManager.putVinInputRecord(
            vinStr, YSCarInfoAndroid.getInstance().GetVehicleName()
        )
        return vinStr
    }

    override fun Show(): Long {
       // postValue is asynchronous, so observers may see this after OriginShow runs.
       isShowLiveData.postValue(true)
       return OriginShow(true)
    }

    override fun SetReadVin(vinString: String?) {
        vinStrLiveData.postValue(vinString)
    }

    override fun ShowBackButton(isShow: Boolean) {
        mActionListRefreshAll.postValue(true)
    }

    companion object {
        private const val TAG = "UICarReadVinDelegate"

        @JvmStatic
        fun registerJNI() {
            val delegate = UICarReadVinDelegate::class.java.name
            AppLog.debug(TAG, "UICarReadVinDelegate: $delegate")
            UIManagerAndroid.getInstance().registerUICarReadVin(delegate)
        }
    }
}
