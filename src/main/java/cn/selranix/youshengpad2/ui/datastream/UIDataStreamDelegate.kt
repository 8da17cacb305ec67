/*
 * Implements UIDataStreamInterface for a list screen: registerJNI hands this class name to
 * UIManagerAndroid, and the interface calls then build and edit a table of name, value, unit and
 * range rows kept in mList. SetColumn turns column weights into header columns and attaches them
 * to each row added afterwards. Edits find rows by the id given when they were added. While the
 * selected-items view is on, edits also update the matching row in mSelectList. Each edit posts
 * the changed id on mDataChange, and each addition posts the new count on mDataSize. Focus and
 * page queries are answered by the attached UIDataStreamFragment, or 0 when none is attached.
 */
package cn.selranix.youshengpad2.ui.datastream

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.log2.LogUtils
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIDataStreamInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import java.util.Vector

class UIDataStreamDelegate : UIDataStreamInterface() {
    companion object {
        private const val TAG = "UIDataStreamDelegate"
        /**
         * Header types equal the number of weights passed to SetColumn: 3 adds a unit column, and
         * 4 adds unit and range columns.
         */
        const val TITLE_TYPE_THIRD = 3
        const val TITLE_TYPE_FOUR = 4

        @JvmStatic
        fun registerJNI() {
            val realClassName = UIDataStreamDelegate::class.java.name
            UIManagerAndroid.getInstance().registerUIDataStream(realClassName)
        }
    }

    var mTitle = ""

    var isShowSelectList = false  //是否正在显示被选中的条目

    /**
     * Fractions of the row width, one per column. Rows keep the Vector that was current when they
     * were built, so a later SetColumn does not change rows that already exist.
     */
    var currentWeights: Vector<Float> = Vector()

     //变化的条目id
    var mDataChange = MutableLiveData<Int>()
    //  列表数据 项
    var mDataSize = MutableLiveData<Int>()
    /**
     * An item's id is its position in mList when it was added, which lets GetCurrentName index
     * mList directly by line number.
     */
    var mList = Vector<UIDataStreamItemBean>()
    var mSelectList = Vector<UIDataStreamItemBean>()
    // 表头 数据
    var headerBean: UIDataStreamItemBean = UIDataStreamItemBean()
    //  选中的条目下标集合
    var mSelectPosList = ArrayList<Long>()
    //  底部操作栏 配置信息
    var mBottomData = MutableLiveData<MutableList<UIButtonBean>>()

    /**
     * Default buttons are back, freeze and show-selected, at positions 0, 1 and 2. SetButtonStatus
     * counts from this layout, and show-selected starts disabled.
     */
    init {
        mActionList.add(UIButtonBean.makeBackButtonBean())
        mActionList.add(UIButtonBean().apply {
            id = UIConfig.ID_FREEZON
            title = UIConfig.STD_TEXT_BTN_FREEZE
            enable = true
        })
        mActionList.add(UIButtonBean().apply {
            id = UIConfig.ID_DISPLAYSELECT
            title = UIConfig.STD_TEXT_BTN_SHOW_SELECT_ITEM
            enable = false
        })
    }

    /**
     * Any titleType other than 3 or 4, including 0 from null weights, gives a header with only
     * name and number.
     */
    private fun setHeadTitle(titleType: Int) {
        val row = Vector<String>().apply {
            add(UIConfig.STD_TEXT_DATA_STREAM_NAME)
            add(UIConfig.STD_TEXT_DATA_STREAM_NUMBER)
            when(titleType){
                TITLE_TYPE_THIRD->{
                    add(UIConfig.STD_TEXT_DATA_STREAM_UNIT)
                }
                TITLE_TYPE_FOUR->{
                    add(UIConfig.STD_TEXT_DATA_STREAM_UNIT)
                    add(UIConfig.STD_TEXT_DATA_STREAM_RANGE)
                }
            }
        }
        headerBean = UIDataStreamItemBean().apply {
            this.row = row
            this.weights = currentWeights
        }
    }

    override fun Init(title: String?): Boolean {
        // A null title throws NullPointerException here rather than being stored.
        mTitle = title!!
        return true
    }

    /**
     * DataStreamSetLine and GetCurrentLine both report the focused row that the fragment computes.
     */
    override fun DataStreamSetLine(): Long {
        return getCurrentPosId();
    }

    override fun destructor() {
        super.destructor()
    }

    override fun Show(): Long {
        return OriginShow(true)
    }

    override fun GetCurrentLine(): Long {
        return getCurrentPosId()
    }

    override fun GetCurrentName(currentLine: Long): String {
        // Throws if currentLine is outside 0 until mList.size, because no bounds check is made.
        return mList[currentLine.toInt()].name
    }

    override fun GetSelectIndex(): LongArray {
        return mSelectPosList.toLongArray()
    }

    override fun SetButtonStatus(index: Long, enable: Boolean) {
        // The index counts the default positions, with back at 0. While the back button is
        // removed, later indexes map one position lower, and an index with no button is ignored.
        val hasBack = mActionList.any { (it as UIButtonBean).id == UIConfig.ID_BACK }
        val pos = if (hasBack) index else index - 1
        if (pos < 0 || pos >= mActionList.size) return
        (mActionList[pos.toInt()] as UIButtonBean).enable = enable
        // Posts the whole action list so that observers redraw the bottom bar with the new enable
        // state.
        mBottomData.postValue(mActionList)
    }

    override fun ShowBackButton(show: Boolean) {
        val index = mActionList.indexOfFirst { (it as UIButtonBean).id == UIConfig.ID_BACK }
        when {
            show && index == -1 -> mActionList.add(0, UIButtonBean.makeBackButtonBean())
            show && index != -1 -> addAction(UIButtonBean.makeBackButtonBean())
            !show && index != -1 -> mActionList.removeAt(index)
        }
        // Posts true on every call so the whole action list is redrawn, not a single button.
        mActionListRefreshAll.postValue(true)
    }

    override fun GetCurentPageTop(): Long {
        if (instanceFragment != null)
            // topPos and bottomPos come straight from the fragment, so they describe whatever it
            // last laid out.
            return (instanceFragment as UIDataStreamFragment).topPos
        return 0L
    }

    override fun GetCurentPageBottom(): Long {
        if (instanceFragment != null)
            return (instanceFragment as UIDataStreamFragment).bottomPos
        return 0L
    }

    /**
     * 获取当前焦点位置
     * @return index
     * **/
    fun getCurrentPosId(): Long {
        if (instanceFragment != null){
            return (instanceFragment as UIDataStreamFragment).calculatorPosId()
        }
        return 0L
    }

    override fun AddItem(strName: String, strValue: String, strUnit: String) {
        LogUtils.info(TAG, "AddItem:${strName},${strValue},${strUnit}")
        val rows = Vector<String>().apply {
            add(strName)
            add(strValue)
            add(strUnit)
        }
        val item = UIDataStreamItemBean().apply {
            // Example: with 5 rows already present, this row gets id 5, matching its index, so
            // later SetValue(5, ...) finds it.
            id = mList.size
            name = strName
            value = strValue
            unit = strUnit
            weights = currentWeights
            row = rows
        }
        mList.add(item)
        // postValue can be called from any thread, and LiveData delivers the value on the main
        // thread; several quick additions may reach observers as only the latest count.
        mDataSize.postValue(mList.size)
    }

    override fun AddItem(strName: String, strValue: String, strUnit: String, sepc: String) {
        LogUtils.info(TAG, "AddItem:${strName},${strValue},${strUnit},${sepc}")
        val rows = Vector<String>().apply {
            add(strName)
            add(strValue)
            add(strUnit)
            add(sepc)
        }
        val item = UIDataStreamItemBean().apply {
            id = mList.size
            name = strName
            value = strValue
            unit = strUnit
            range = sepc
            weights = currentWeights
            row = rows
        }
        mList.add(item)
        mDataSize.postValue(mList.size)
    }

    override fun SetColumn(weights: LongArray?) {
        // A fresh Vector replaces the old one, so rows added earlier keep the weights they were
        // built with, while the new header uses the new weights.
        currentWeights = Vector()
        weights?.forEach {
            // Weights arrive as percentages. For example, [40, 30, 30] becomes 0.4, 0.3 and 0.3,
            // and the three entries select TITLE_TYPE_THIRD.
            currentWeights.add(it.toFloat()/100.0f)
        }
        setHeadTitle(currentWeights.size)
    }

    override fun SetValue(index: Long, value: String) {
        try {
            if (isShowSelectList) {
                // Rows are matched by id, not position. A missing id throws
                // NoSuchElementException, which the catch below only logs, so no change is posted.
                with(mList.first { it.id == index.toInt() }) {
                    this.value = value
                    // row mirrors the named fields by column: 0 is name, 1 is value, 2 is unit and
                    // 3 is range. Each setter writes both the field and the row cell.
                    this.row[1] = value
                }
                // If mSelectList lacks the id, the mList row above has already been changed, but
                // the exception skips the mDataChange post.
                with(mSelectList.first { it.id == index.toInt() }) {
                    this.value = value
                    this.row[1] = value
                }
                mDataChange.postValue(index.toInt())
            } else {
                with(mList.first { it.id == index.toInt() }) {
                    this.value = value
                    this.row[1] = value
                }
                mDataChange.postValue(index.toInt())
            }
        }catch (e: NoSuchElementException){
            LogUtils.info(TAG,"SetValue===NoSuchElementException")
        }
    }

    override fun SetName(index: Long, name: String) {
        try {
            if (isShowSelectList) {
                with(mList.first { it.id == index.toInt() }) {
                    this.name = name
                    // Column 0 of row holds the displayed name, so it must be kept equal to the
                    // name field.
                    this.row[0] = name
                }
                with(mSelectList.first { it.id == index.toInt() }) {
                    this.name = name
                    this.row[0] = name
                }
                mDataChange.postValue(index.toInt())
            } else {
                with(mList.first { it.id == index.toInt() }) {
                    this.name = name
                    this.row[0] = name
                }
                mDataChange.postValue(index.toInt())
            }
        }catch (e: NoSuchElementException){
            LogUtils.info(TAG,"SetName===NoSuchElementException")
        }
    }

    override fun SetItem(index: Long, name: String, value: String, unit: String) {
        try {
            if (isShowSelectList) {
                with(mList.first { it.id == index.toInt() }){
                    this.name = name
                    this.value = value
                    this.unit = unit
                    this.row[0] = name
                    this.row[1] = value
                    // Writing column 2 requires a row with at least three cells, which both
                    // AddItem overloads create.
                    this.row[2] = unit
                }
                with(mSelectList.first { it.id == index.toInt() }){
                    this.name = name
                    this.value = value
                    this.unit = unit
                    this.row[0] = name
                    this.row[1] = value
                    this.row[2] = unit
                }
                mDataChange.postValue(index.toInt())
            } else {
                with(mList.first { it.id == index.toInt() }){
                    this.name = name
                    this.value = value
                    this.unit = unit
                    this.row[0] = name
                    this.row[1] = value
                    this.row[2] = unit
                }
                mDataChange.postValue(index.toInt())
            }
        }catch (e: NoSuchElementException){
            LogUtils.info(TAG,"SetItem===NoSuchElementException")
        }
    }

    override fun SetItem(index: Long, name: String, value: String, unit: String, speValue: String) {
        try {
            if (isShowSelectList) {
                with(mList.first { it.id == index.toInt() }){
                    this.name = name
                    this.value = value
                    this.unit = unit
                    this.range = speValue
                    this.row[0] = name
                    this.row[1] = value
                    this.row[2] = unit
                    // Column 3 exists only for rows built by the four-argument AddItem. A
                    // three-cell row makes Vector.set throw an index exception, which the
                    // NoSuchElementException catch does not handle.
                    this.row[3] = speValue
                }
                with(mSelectList.first { it.id == index.toInt() }){
                    this.name = name
                    this.value = value
                    this.unit = unit
                    this.range = speValue
                    this.row[0] = name
                    this.row[1] = value
                    this.row[2] = unit
                    this.row[3] = speValue
                }
                mDataChange.postValue(index.toInt())
            } else {
                with(mList.first { it.id == index.toInt() }){
                    this.name = name
                    this.value = value
                    this.unit = unit
                    this.range = speValue
                    this.row[0] = name
                    this.row[1] = value
                    this.row[2] = unit
                    this.row[3] = speValue
                }
                mDataChange.postValue(index.toInt())
            }
        }catch (e: NoSuchElementException){
            LogUtils.info(TAG,"SetItem===NoSuchElementException")
        }
    }

    // rgbColor 按 0xRRGGBB 拆分为 RGB 分量
    override fun SetValue(index: Long, value: String, rgbColor: Long, valueStyle: Long) {
        try {
            if (isShowSelectList) {
                with(mList.first { it.id == index.toInt() }){
                    this.value = value
                    this.row[1] = value
                    // Example: 0x123456, or 1193046, gives red 1193046 / 65536 = 18 (0x12). The
                    // remainder 13398 / 256 gives green 52 (0x34), and 13398 - 52 * 256 gives blue
                    // 86 (0x56).
                    val rgb = rgbColor.toInt()
                    val red = rgb / (256 * 256)
                    val green = (rgb - red * 256 * 256) / 256
                    val blue  = (rgb - red * 256 * 256) - green * 256
                    // Color.rgb sets the alpha channel to fully opaque, so valueColor does not
                    // depend on any bits above the low 24.
                    this.valueColor = Color.rgb(red, green, blue)
                    this.valueStyle = valueStyle
                }
                with(mSelectList.first { it.id == index.toInt() }){
                    this.value = value
                    this.row[1] = value
                    val rgb = rgbColor.toInt()
                    val red = rgb / (256 * 256)
                    val green = (rgb - red * 256 * 256) / 256
                    val blue  = (rgb - red * 256 * 256) - green * 256
                    this.valueColor = Color.rgb(red, green, blue)
                    this.valueStyle = valueStyle
                }
                mDataChange.postValue(index.toInt())
            } else {
                with(mList.first { it.id == index.toInt() }){
                    this.value = value
                    this.row[1] = value
                    val rgb = rgbColor.toInt()
                    val red = rgb / (256 * 256)
                    val green = (rgb - red * 256 * 256) / 256
                    val blue  = (rgb - red * 256 * 256) - green * 256
                    this.valueColor = Color.rgb(red, green, blue)
                    this.valueStyle = valueStyle
                }
                mDataChange.postValue(index.toInt())
            }
        }catch (e: NoSuchElementException){
            LogUtils.info(TAG,"SetValue===NoSuchElementException")
        }
    }

    /**
     * Page bounds are read back through GetCurentPageTop and GetCurentPageBottom, so this call
     * stores nothing.
     */
    override fun GetCurentPageIndex(topIndex: Long, bottomIndex: Long) {}

    /**
     * Both branches keep the freeze button's id and enabled state. The title shows the unfreeze
     * text while paused and the freeze text otherwise.
     */
    fun setFreezeButtonState(pause: Boolean) {
        if (pause) {
            addAction(UIButtonBean().apply {
                id = UIConfig.ID_FREEZON
                title = UIConfig.STD_TEXT_BTN_UNFREEZE
                enable = true
            })
        } else {
            addAction(UIButtonBean().apply {
                id = UIConfig.ID_FREEZON
                title = UIConfig.STD_TEXT_BTN_FREEZE
                enable = true
            })
        }
    }
}
