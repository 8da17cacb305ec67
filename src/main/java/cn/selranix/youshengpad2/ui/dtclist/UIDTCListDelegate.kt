/*
 * Implements UIDTCListInterface by storing display flags, a title, column weights and fault code
 * rows, and by posting changes through LiveData for observers. Init decodes a bit mask into the
 * has flags. AddCode parses JSON rows into list with sequential ids, and DeleteAllItems clears
 * list and posts it to mData. Buttons go into the inherited mActionList, which starts with a back
 * button. AddButton keeps the custom buttons as one group at the end of that list and requests a
 * full refresh.
 */
package cn.selranix.youshengpad2.ui.dtclist

import androidx.lifecycle.MutableLiveData
import app.log2.LogUtils
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIDTCListInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import com.talmedex.base.util.JsonUtil
import java.util.Vector

class UIDTCListDelegate : UIDTCListInterface() {

    var hasEcuName: Boolean = false
    var hasCodeNum: Boolean = false
    var hasCodeStatus: Boolean = false
    var hasCodeDesp: Boolean = false
    var hasOperateFrozen: Boolean = false
    var hasOperateGuide: Boolean = false
    var hasOperateHelp: Boolean = false
    var hasOperateRepair: Boolean = false;
    var bLongStatusText: Boolean = false

    var title: String = ""

    var currentPos: Long = -1L

    val list: Vector<UIDTCListBean> = Vector()
    val mData: MutableLiveData<Vector<UIDTCListBean>> = MutableLiveData()

    private var currentWeights: Vector<Float> = Vector()

    var mCustomerActionList: MutableList<UIButtonBean> = mutableListOf()

    override fun AddButton(strBtnText: String): Long {
        // If all custom buttons are already present, they are removed first so the group is not
        // added twice. For example, a list of back then A becomes back, B, A after adding B.
        if (mActionList.containsAll(mCustomerActionList)) {
            mActionList.removeAll(mCustomerActionList.toSet())
        }
        val button = UIButtonBean()

        // The id is the index before the increment, and the return value is that same id, e.g.
        // index 3 gives id 3 and returns 3.
        button.id = this.mActionIndex++
        button.title = strBtnText

        mCustomerActionList.add(0, button)
        mActionList.addAll(mCustomerActionList)
        // postValue delivers on the main thread later, and several posts made before then may
        // reach observers as one.
        mActionListRefreshAll.postValue(true)
        return mActionIndex - 1
    }

    override fun AddCode(codeBeanJson: String?) {
        val codeBean = JsonUtil.toObject(codeBeanJson, UIDTCListBean::class.java)
        // The id is the list size before adding, so ids run 0, 1, 2 in order and start again after
        // DeleteAllItems. AddCode itself does not post to mData.
        codeBean.id = list.size
        list.add(codeBean)
    }

    override fun DeleteAllItems() {
        list.clear()
        mData.postValue(list)
    }

    override fun GetCurSelect(): Long {
        return currentPos
    }

    override fun Init(title: String?, flags: Long) {
        // A null title throws a NullPointerException here through !!.
        this.title = title!!
        // Each flag is true only when its bit is set in flags. bLongStatusText is not changed by
        // Init.
        this.hasEcuName = (flags and UIConfig.DTC_ECU_NAME) != 0L;
        this.hasCodeNum = (flags and UIConfig.DTC_CODE_NUM) != 0L;
        this.hasCodeStatus = (flags and UIConfig.DTC_CODE_STATUS) != 0L;
        this.hasCodeDesp = (flags and UIConfig.DTC_CODE_DESP) != 0L;
        this.hasOperateFrozen = (flags and UIConfig.DTC_OPERATE_FROZEN) != 0L;
        this.hasOperateGuide = (flags and UIConfig.DTC_OPERATE_GUIDE) != 0L;
        this.hasOperateHelp = (flags and UIConfig.DTC_OPERATE_HELP) != 0L;
        this.hasOperateRepair =
            (flags and UIConfig.DTC_OPERATE_REPAIR) != 0L
    }

    override fun SetIsEraseButton(isErase: Boolean) {
        // False adds nothing and leaves any earlier erase button in place. Two true calls add two
        // buttons.
        if (isErase) {
            val button = UIButtonBean()
            button.id = 0
            button.title = UIConfig.STD_TEXT_BUTTON_SMART_ERASE_DTC
            button.enable = true
            mActionList.add(button)
        }
    }

    override fun SetLongStatusText(bLongStatusText: Boolean) {
        this.bLongStatusText = bLongStatusText
    }

    override fun SetWeights(vctWidths: LongArray) {
        // Each call replaces the previous weights. Widths are read as percentages, so 40 becomes
        // 0.4f.
        currentWeights = Vector()
        for (width in vctWidths) {
            currentWeights.add(width / 100f)
        }
    }

    /**
     * Both Show overloads call the inherited OriginShow, and this one passes true.
     */
    override fun Show(): Long = OriginShow(true)

    fun Show(bShow: Boolean): Long = OriginShow(bShow)

    override fun ShowBackButton(bVisible: Boolean) {
        // Only posts a full action list refresh. mActionList itself is left unchanged whatever
        // bVisible is.
        this.mActionListRefreshAll.postValue(true)
    }

    override fun destructor() {
        super.destructor()
    }

    companion object {
        @JvmStatic
        fun registerJNI() {
            // The class's fully qualified name is what gets logged and registered with
            // UIManagerAndroid.
            val identityName = (UIDTCListDelegate::class.java).name
            LogUtils.json(TAG, "FuncEngineJNIFaultCodeDelegate: $identityName")
            UIManagerAndroid.getInstance().registerUIDTCList(identityName)
        }

        const val TAG = "FuncEngineJNIFaultCodeDelegate"
    }

    init {
        // Every delegate starts with the back button as its first action, before any erase or
        // custom buttons are added.
        mActionList.add(UIButtonBean.makeBackButtonBean())

    }
}
