package cn.selranix.youshengpad2.ui.activetest

import android.graphics.Color

import androidx.lifecycle.MutableLiveData

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTestBaseBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTestTextBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTestTypeEnum
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextInputBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextSelectBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextStepBean
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.customview.addsubbutton.UIAddSubFloatBean
import cn.selranix.youshengpad2.ui.customview.addsubbutton.UIAddSubIntegerBean
import cn.selranix.youshengpad2.ui.datastream.UIDataStreamItemBean
import cn.selranix.ysandroidsdk.ysui.UIActiveTestInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid

import app.log2.LogUtils

import java.util.Vector

/**
 * Rows are matched by bean id everywhere except RemoveLine and RemoveLineBelow, which take a
 * position. The two agree because ids start at 0, grow by one per added row, and are renumbered on
 * removal.
 */
class UIActiveTestDelegate :UIActiveTestInterface(){
    companion object {
        const val TAG = "UIActiveTestDelegate"
        @JvmStatic
        fun registerJNI() {
            // The fully qualified class name, e.g.
            // cn.selranix.youshengpad2.ui.activetest.UIActiveTestDelegate, is what gets
            // registered, so renaming or moving this class changes the registered value.
            val className = UIActiveTestDelegate::class.java.name
            UIManagerAndroid.getInstance().registerUIActiveTest(className)
        }

        /**
         * Column counts that setHeadTitle matches to pick the header layout: 3 adds a unit column,
         * and 4 adds unit and range.
         */
        const val TITLE_TYPE_THIRD =3
        const val TITLE_TYPE_FOUR =4
    }


    override fun AddButton(strText: String, enable: Boolean) {
        // Custom buttons are pulled out and re-appended as a block, so they stay together at the
        // end of mActionList. On the first call the custom list is empty, containsAll is true and
        // removeAll does nothing.
        if (mActionList.containsAll(mCustomerActionList)) {
            mActionList.removeAll(mCustomerActionList)
        }

        // Inserting at index 0 puts the newest button first. Starting from [back], adding A then B
        // gives [back, B, A].
        mCustomerActionList.add(0,UIButtonBean().apply {
            id = mActionIndex
            title = strText
            this.enable = enable
        })
        mActionList.addAll(mCustomerActionList)
        mActionIndex++
        mActionListRefreshAll.postValue(true)
    }

    /**
     * Same as the three-argument AddItem; the spec argument is only logged as unused and never
     * stored.
     */
    override fun AddItem(strName: String, strValue: String, strUnit: String, sepc: String) {
        LogUtils.info(TAG, "不需要spec参数")
        mData.add(UIActionTestTextBean().apply {
            id = mDataIndex
            name = strName
            value = strValue
            this.strUnit = strUnit
        })
        // mHasUnit is only ever set to true here, so one row with a unit keeps the unit flag on
        // for the screen.
        if (strUnit.isNotEmpty()){
            mHasUnit.postValue(true)
        }
        mDataIndex++
        mRefreshAllDataLiveData.postValue(true)
    }

    override fun AddItem(strName: String, strValue: String, strUnit: String) {
        mData.add(UIActionTestTextBean().apply {
            id = mDataIndex
            name = strName
            value = strValue
            this.strUnit = strUnit
        })
        if (strUnit.isNotEmpty()){
            mHasUnit.postValue(true)
        }
        mDataIndex++
        mRefreshAllDataLiveData.postValue(true)
    }

    /**
     * Only arrays of size 1 or 4 add a row; any other size adds nothing and posts no refresh,
     * although mHasUnit may already have been posted.
     */
    override fun AddInputItem(content: String, vctInputItem: Array<String>, strUnit: String, chFlag: Byte) {
        if (strUnit.isNotEmpty()){
            mHasUnit.postValue(true)
        }
        when(vctInputItem.size){
            1 ->{
                mData.add(UIActionTextInputBean().apply {
                    id = mDataIndex
                    this.content = content
                    this.strUnit = strUnit
                    inputValue  = vctInputItem[0]
                    // The byte becomes a char by its numeric value, e.g. 0x4E gives 'N'.
                    this.chFlag = chFlag.toInt().toChar()
                })
                mDataIndex++
                mRefreshAllDataLiveData.postValue(true)
            }
            4 ->{

                // A 4-element array is read as [value, step, min, max]. For example
                // ["1.5","0.5","0","10"] contains a dot, so it builds a float bean with result 1.5
                // and flag 'F'. ["3","1","0","10"] builds an integer bean with flag 'N'.
                mData.add(UIActionTextStepBean().apply {
                    id = mDataIndex
                    this.content = content
                    var hasFloat = false
                    for (element in vctInputItem) {
                        if (element.contains('.')) {
                            hasFloat = true
                            break
                        }
                    }
                    if (hasFloat){
                        addSubBean = UIAddSubFloatBean().apply {
                            step = (vctInputItem[1]).toDouble()
                            min = (vctInputItem[2]).toDouble()
                            max = (vctInputItem[3]).toDouble()
                            setResult((vctInputItem[0]).toDouble())
                        }
                        this.chFlag = 'F'
                    }else{
                        addSubBean = UIAddSubIntegerBean().apply {
                            step = (vctInputItem[1]).toInt()
                            min = (vctInputItem[2]).toInt()
                            max = (vctInputItem[3]).toInt()
                            setResult((vctInputItem[0]).toInt())
                        }
                        this.chFlag = 'N'
                    }
                    this.strUnit = strUnit
                    // inputValue keeps the raw first string so GetInputItemValue can return it for
                    // step rows.
                    inputValue  = vctInputItem[0]
                })
                mDataIndex++
                mRefreshAllDataLiveData.postValue(true)
            }
        }
    }

    override fun AddSelectItem(content: String, vctSelectItem: Array<String>, strUnit: String) {
        // An empty option list adds no row and consumes no id.
        if (vctSelectItem.isEmpty()){
            return
        }
        if (strUnit.isNotEmpty()){
            mHasUnit.postValue(true)
        }
        mData.add(UIActionTextSelectBean().apply {
            id = mDataIndex
            this.content = content
            for (item in vctSelectItem) {
                this.vctSelectItem.add(item)
            }
            this.strUnit = strUnit
        })
        mDataIndex++
        mRefreshAllDataLiveData.postValue(true)
    }

    /**
     * Fractions of the row width per column. The default three entries make the init block build a
     * three-column header with a unit column.
     */
    private var currentWeights = Vector<Float>().apply {
        add(0.4f)
        add(0.3f)
        add(0.3f)
    }

    override fun AddSelectItem(
        content: String,
        strDefault: String,
        vctSelectItem: Array<String>,
        strUnit: String
    ) {
        if (vctSelectItem.isEmpty()){
            return
        }
        if (strUnit.isNotEmpty()){
            mHasUnit.postValue(true)
        }
        mData.add(UIActionTextSelectBean().apply {
            id = mDataIndex
            this.content = content
            // Only the default value is set; selectIndex is left as the bean initialises it.
            this.selectValue = strDefault
            for (item in vctSelectItem) {
                this.vctSelectItem.add(item)
            }
            this.strUnit = strUnit
        })
        mDataIndex++
        mRefreshAllDataLiveData.postValue(true)
    }

    override fun AddStatus(status: Array<out String>?) {
        // The old list is cleared before the null check, so a null array leaves mStatusList empty
        // and then throws NullPointerException from !!.
        mStatusList.clear()
        status!!.let {
            for (i in it.indices) {
                mStatusList.add(it[i])
            }
        }
    }

    override fun DataStreamSetLine(): Long {
        return getCurrentPosId()
    }

    override fun GetCurentPageBottom(): Long {
        // Returns 0 while no fragment is set. Otherwise instanceFragment must be a
        // UIActiveTestFragment or the cast throws.
        return if (instanceFragment != null) {
            (instanceFragment as UIActiveTestFragment).bottomPos
        }else{
            0
        }

    }

    override fun GetCurentPageIndex(pageIndex: Long, PageSize: Long) {
    }

    override fun GetCurentPageTop(): Long {
        return if (instanceFragment != null) {
            (instanceFragment as UIActiveTestFragment).topPos
        }else{
            0
        }
    }

    override fun GetCurrentLine(): Long {
        return getCurrentPosId()
    }

    override fun GetCurrentName(id: Long): String {
        // Ids are compared as Int, so a Long id above Int range never matches.
        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return ""
        }
        // Only text rows have a name; missing ids and other row types both give an empty string.
        return if (mData[i].typeEnum == UIActionTestTypeEnum.UIActionTestTypeTEXT) {
            (mData[i] as UIActionTestTextBean).name
        }else{
            LogUtils.info(TAG, "不是文本类型，不能设置值")
            ""
        }
    }

    override fun GetInputItemValue(id: Long): String {

        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return ""
        }
        // Step and input rows both keep inputValue; every other type yields an empty string, the
        // same as a missing id.
        return when(mData[i].typeEnum){
            UIActionTestTypeEnum.UIActionTestTypeSTEP ->{
                (mData[i] as UIActionTextStepBean).inputValue
            }
            UIActionTestTypeEnum.UIActionTestTypeINPUT ->{
                (mData[i] as UIActionTextInputBean).inputValue
            }
            else ->{
                LogUtils.info(TAG, "不是文本类型，不能设置值")
                ""
            }
        }
    }

    override fun GetItemCount(): Long {
        return mData.size.toLong()
    }

    override fun GetSelectIndex(): LongArray {
        // Unsupported: it only logs and returns an empty array.
        LogUtils.info(TAG, "不应该调用GetSelectIndex此接口")
        return LongArray(0)
    }

    override fun GetSelectItemIndex(id: Long): Long {
        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return -1
        }
        // -1 signals both a missing id and a row that is not a select row.
        return if (mData[i].typeEnum == UIActionTestTypeEnum.UIActionTestTypeSELECT) {
            (mData[i] as UIActionTextSelectBean).selectIndex.toLong()
        }else{
            LogUtils.info(TAG, "不是文本类型，不能设置值")
            -1
        }
    }

    override fun GetSelectItemValue(id: Long): String {
        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return ""
        }
        return if (mData[i].typeEnum == UIActionTestTypeEnum.UIActionTestTypeSELECT) {
            (mData[i] as UIActionTextSelectBean).selectValue
        }else{
            LogUtils.info(TAG, "不是文本类型，不能设置值")
            ""
        }
    }

    override fun Init(strTitle: String): Boolean {
        // Always returns true; the back button is added through the base class's addAction before
        // the title is stored.
        addAction(UIButtonBean.makeBackButtonBean())
        mTitle = strTitle
        return true
    }

    override fun RemoveLine(line: Long) {
        // line is a position, not an id. The later rows are renumbered so ids keep matching
        // positions. For example, ids [0,1,2,3] with RemoveLine(1) become [0,1,2], and mDataIndex
        // becomes 3, so the next row gets id 3.
        if (line < mData.size){
            mData.removeAt(line.toInt())
            for (i in line.toInt() until mData.size ) {
                mData[i].id = i
            }
            mDataIndex = mData.size
            mRefreshAllDataLiveData.postValue(true)
        }
    }

    override fun RemoveLineBelow(line: Long) {
        if (line < mData.size){
            while (mData.size > line){
                mData.removeAt(mData.size-1)
            }
            mDataIndex = mData.size
            mRefreshAllDataLiveData.postValue(true)
        }
    }

    override fun SetButtonStatus(id: Long, enable: Boolean) {
        val i = mActionList.indexOfFirst {
            it.id == id
        }
        if (i == -1){
            return
        }
        // A refresh is posted only when the enabled state actually changes. SetButtonText, by
        // contrast, always posts.
        if (mActionList[i].enable != enable) {
            mActionList[i].enable = enable
            mActionListRefreshId.postValue(id)
        }
    }

    override fun SetButtonText(id: Long, strText: String) {
        val i = mActionList.indexOfFirst {
            it.id == id
        }
        if (i == -1){
            return
        }
        mActionList[i].title = strText
        mActionListRefreshId.postValue(id)
    }

    override fun SetColumn(vctColumn: LongArray) {
        // Weights arrive as percentages: [40,30,30] becomes 0.4, 0.3, 0.3. The header is rebuilt
        // from the column count, and a new Vector is used, so the previous header keeps its own
        // weights.
        currentWeights = Vector()
        vctColumn.forEach {
            currentWeights.add(it/100.0f)
        }
        setHeadTitle(currentWeights.size)
    }

    override fun SetItem(
        id: Long,
        strName: String,
        strValue: String,
        strUnit: String,
        speValue: String
    ) {
        LogUtils.info(TAG, "不需要spec参数")
        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return
        }
        // mHasUnit is posted before the type check, so a non-empty unit turns the flag on even
        // when the row is not text and is left unchanged.
        if (strUnit.isNotEmpty()){
            mHasUnit.postValue(true)
        }
        if (mData[i].typeEnum == UIActionTestTypeEnum.UIActionTestTypeTEXT) {
            (mData[i] as UIActionTestTextBean).apply {
                name = strName
                value = strValue
                this.strUnit = strUnit
            }
            // Posting the id lets observers refresh just this row instead of the whole list.
            mRefreshDataLiveData.postValue(id)
        }else{
            LogUtils.info(TAG, "不是文本类型，不能设置值")
        }
    }

    override fun SetItem(id: Long, strName: String, strValue: String, strUnit: String) {
        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return
        }
        if (strUnit.isNotEmpty()){
            mHasUnit.postValue(true)
        }
        if (mData[i].typeEnum == UIActionTestTypeEnum.UIActionTestTypeTEXT) {
            (mData[i] as UIActionTestTextBean).apply {
                name = strName
                value = strValue
                this.strUnit = strUnit
            }
            mRefreshDataLiveData.postValue(id)
        }else{
            LogUtils.info(TAG, "不是文本类型，不能设置值")
        }

    }

    override fun SetName(id: Long, strName: String) {
        LogUtils.info(TAG, "iSelect:$id,strName:$strName")
        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return
        }
        if (mData[i].typeEnum == UIActionTestTypeEnum.UIActionTestTypeTEXT) {
            (mData[i] as UIActionTestTextBean)
                .name = strName
            mRefreshDataLiveData.postValue(id)
        }else{
            LogUtils.info(TAG, "不是文本类型，不能设置值")
        }
    }

    override fun SetStatus(status: Long) {
        // The status code is only posted, not stored; observers of mStatusChange receive it.
        mStatusChange.postValue(status)
    }

    override fun SetValue(id: Long, strValue: String) {
        LogUtils.info(TAG, "iSelect:$id,strValue:$strValue")
        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return
        }
        if (mData[i].typeEnum == UIActionTestTypeEnum.UIActionTestTypeTEXT) {
            (mData[i] as UIActionTestTextBean)
                .value = strValue

            mRefreshDataLiveData.postValue(id)
        }else{
            LogUtils.info(TAG, "不是文本类型，不能设置值")
        }
    }

    override fun SetValue(id: Long, strValue: String, uiColor: Long, style: Long) {
        LogUtils.info(TAG, "iSelect:$id,strValue:$strValue,uiColor:$uiColor,style:$style")
        val i = mData.indexOfFirst {
            it.id == id.toInt()
        }
        if (i == -1){
            return
        }
        if (mData[i].typeEnum == UIActionTestTypeEnum.UIActionTestTypeTEXT) {
            (mData[i] as UIActionTestTextBean).apply {
                value = strValue
                // uiColor is split as 0xRRGGBB by integer division: 0x12AB34 gives red 0x12, green
                // 0xAB and blue 0x34. Color.rgb then makes an opaque colour.
                val iColor = uiColor.toInt()
                val red = iColor / 0x10000
                val green = (iColor - red * 0x10000) / 0x100
                val blue = iColor - red * 0x10000 - green * 0x100
                valueColor =  Color.rgb(red, green, blue)
               valueStyle = style
            }
            mRefreshDataLiveData.postValue(id)
        }else{
            LogUtils.info(TAG, "不是文本类型，不能设置值")
        }
    }

    override fun Show(): Long {
        isShowLiveData.postValue(true)
        // The show flag is posted first, then the result of the base class's OriginShow(true) is
        // returned.
        return OriginShow(true)
    }

    override fun ShowBackButton(show: Boolean) {
        val i = mActionList.indexOfFirst {
            it.id == UIConfig.ID_BACK
        }
        // When shown and absent, a fresh back button is inserted at the front. When shown and
        // already present, a new one is passed to addAction. When hidden, the existing one is
        // removed. A full refresh is posted in every case.
        if (show){
            if (i == -1){
                mActionList.insertElementAt(UIButtonBean.makeBackButtonBean(), 0)
            }else {
                addAction(UIButtonBean.makeBackButtonBean())
            }
        }else{
            if (i != -1){
                mActionList.removeAt(i)
            }
        }
        mActionListRefreshAll.postValue(true)
    }

    override fun ShowHeader(isShowHeader: Boolean) {
        // Only the flag is stored; no LiveData is posted, so views see the change only when they
        // next read isShowHeader.
        this.isShowHeader = isShowHeader
    }

    override fun destructor() {
        super.destructor()
    }


    /**
     * 获取当前页最开始位置的item位置
     */
    fun getCurrentPosId(): Long {
       // Delegates to the fragment's calculatorPosId and gives 0 when no fragment is set.
       // DataStreamSetLine and GetCurrentLine both return this value.
       return if (instanceFragment != null) {
            (instanceFragment as UIActiveTestFragment).calculatorPosId()
        }else{
            0
        }
    }


    var mTitle: String = ""

    /**
     * The id for the next added row. After any removal it equals mData.size.
     */
    var mDataIndex = 0
    var mData = Vector<UIActionTestBaseBean>()

    /**
     * Filled only by AddStatus, which replaces the whole contents each time.
     */
    var mStatusList = Vector<String>()
    var mStatusChange = MutableLiveData<Long>()


    /**
     * The buttons added through AddButton, newest first, mirrored at the end of mActionList.
     */
    var mCustomerActionList = Vector<UIButtonBean>()
    /**
     * Carries the id of a single changed row. postValue can run on any thread, but if several
     * posts happen before the main thread handles them, observers see only the latest id.
     */
    var mRefreshDataLiveData = MutableLiveData<Long>()
    /**
     * Posted true after structural changes such as adds and removals, so observers redraw the
     * whole list.
     */
    var mRefreshAllDataLiveData = MutableLiveData<Boolean>()

    var mHasUnit = MutableLiveData<Boolean>()

    /**
     * Replaced, not mutated, by setHeadTitle. Its weights vector is the same object as
     * currentWeights at the time it was built.
     */
    var  headerBean = UIDataStreamItemBean()
    var isShowHeader = true

    private fun setHeadTitle(titleType : Int){
        val vector = Vector<String>()
        vector.add(UIConfig.STD_TEXT_DATA_STREAM_NAME)
        vector.add(UIConfig.STD_TEXT_DATA_STREAM_NUMBER)
        // Any count other than 3 or 4 leaves just the name and number columns.
        when(titleType){
            TITLE_TYPE_THIRD ->{
                vector.add(UIConfig.STD_TEXT_DATA_STREAM_UNIT)
            }
            TITLE_TYPE_FOUR ->{
                vector.add(UIConfig.STD_TEXT_DATA_STREAM_UNIT)
                vector.add(UIConfig.STD_TEXT_DATA_STREAM_RANGE)
            }
        }
        headerBean = UIDataStreamItemBean().apply {
            row = vector
            weights = currentWeights
        }
    }


    /**
     * Set to true by Show; nothing in this class posts false.
     */
    val isShowLiveData = MutableLiveData<Boolean>()

    // Runs after all property initializers so the header is built from the default weights
    init {
        setHeadTitle(currentWeights.size)
    }

}
