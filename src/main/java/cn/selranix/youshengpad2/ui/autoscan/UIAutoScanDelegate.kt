/*
 * Keeps the state of an ECU auto-scan screen: a list of ECU rows, scan progress, fault-code counts
 * and the action buttons, and publishes each change through LiveData for the UI to observe.
 * registerJNI registers this class's name with UIManagerAndroid, and the overridden upper-case
 * methods then feed the scan: AddItem creates rows, SetScanTotal sets the expected count, SetItem
 * moves a row through its states, and SetItemResult or UpdateItemDtcInfo attach its fault codes.
 * Rows are always found by id, not by position. After each change, checkIsLastItem decides from
 * currentPos and totalCount whether the whole scan has finished. Most callbacks end with
 * showSelf(mIsNative) so the screen reflects the new state.
 */
package cn.selranix.youshengpad2.ui.autoscan

import android.graphics.Color

import androidx.lifecycle.MutableLiveData

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIAutoScanInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid

import app.log2.LogUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.NoSuchElementException
import java.util.Vector

import org.json.JSONArray
import org.json.JSONException

class UIAutoScanDelegate : UIAutoScanInterface() {

    /**
     * Percent of the all-scan done, from currentPos * 100 / totalCount, capped at 100.
     */
    var progress = MutableLiveData<Int>()
    /**
     * True when any row holds at least one fault code; drives the erase and report buttons.
     */
    var hasErrorEcu = MutableLiveData<Boolean>()
    var title: String = ""
    /**
     * Row index the list should scroll to after a row changes.
     */
    var recyclerviewPos = MutableLiveData<Int>()
    /**
     * Posts the index of a single changed row, for a one-row refresh.
     */
    var mDataChange = MutableLiveData<Long>()
    /**
     * Posts the index a row had before SetItemToEnd moved it to the tail.
     */
    var mDataMoveEnd = MutableLiveData<Long>()
    /**
     * Posts data.size as a request to redraw every row; the value itself only makes each post
     * distinct.
     */
    var mDataRefreash = MutableLiveData<Long>()
    /**
     * Sum of fault codes across all rows, as computed by getAllLocalDtcListSize.
     */
    var mDTCCount = MutableLiveData<Int>()
    /**
     * Vector so the native callbacks and the UI can touch the list through synchronized single
     * calls.
     */
    var data = Vector<UIAutoScanItemBean>()
    /**
     * Next row id; it only ever grows, so ids are never reused.
     */
    private var mItemIndex = 0L
    var bLongStatusText = false
    var totalCount = 0
    /**
     * Number of "scanning" reports seen during an all-scan; compared with totalCount to detect the
     * end.
     */
    var currentPos = 0
    var currentProgress = 0
    /**
     * Each row carries its own copy of this flag, so the setter copies it to every row and asks
     * for a full redraw.
     */
    var isScanning = false
        set(value) {
            field = value
            data.forEachIndexed { _, item ->
                item.isScanning = value
            }
            mDataRefreash.postValue(data.size.toLong())
        }

    /**
     * Set while fault codes are read or cleared; copied to every row like isScanning.
     */
    var mActionLiveFlipFlag = false
        set(value) {
            field = value
            data.forEachIndexed { _, item ->
                item.mActionLiveFlipFlag = value
            }
            mDataRefreash.postValue(data.size.toLong())
        }

    /**
     * Only while true do "scanning" reports advance currentPos and the progress bar.
     */
    var isAllScan = false

    var testPlanShow = false

    companion object {
        private const val TAG = "UIAutoScanDelegate"

        @JvmStatic
        fun registerJNI() {
            val uiAutoScanInterface = UIAutoScanDelegate::class.java.name
            LogUtils.json(TAG, "UIAutoScanDelegate: $uiAutoScanInterface")
            UIManagerAndroid.getInstance().registerUIAutoScan(uiAutoScanInterface)
        }

    }

    /**
     * Set while codes are being cleared; checkIsLastItem will not finish the scan while it is set.
     */
    var isClearCodeFlag = false
        set(value) {
            field = value
            data.forEachIndexed { _, item ->
                item.isClearCodeFlag = value
            }
            mDataRefreash.postValue(data.size.toLong())
        }

    var isPausing = false
        set(value) {
            field = value
            data.forEachIndexed { _, item ->
                item.isPausing = value
            }
            mDataRefreash.postValue(data.size.toLong())
        }

    /**
     * Three buttons in list order: index 0 has id 0 and starts enabled, while id 5 (erase) and id
     * 4 (report) start disabled until faults exist.
     */
    init {
        mActionList.add(UIButtonBean().apply {
            id = 0L
            title = UIConfig.STD_TEXT_BTN_AI_SCAN
            enable = true
        })

        mActionList.add(UIButtonBean().apply {
            id = 5L
            title = UIConfig.STD_TEXT_BUTTON_SMART_ERASE_DTC
            enable = false
        })

        mActionList.add(UIButtonBean().apply {
            id = 4L
            title = UIConfig.STD_TEXT_BTN_DTC_REPORT
            enable = false
        })
    }

    /**
     * Disables every button and posts a full button refresh; used while codes are read or cleared.
     */
    fun setActionListDisable() {
        LogUtils.info(TAG, "setActionListDisable")
        mActionList.forEachIndexed { index, item ->
            item.enable = false
        }
        mActionListRefreshAll.postValue(true)
        showSelf(mIsNative)

    }

    /**
     * Enables the back button and ids 0 to 3; for ids 4 and 5 the enable state is left as is and
     * only hasErrorEcu is reposted from the current fault count.
     */
    private fun setActionListEnable() {
        LogUtils.info(TAG, "setActionListEnable")
        mActionList.forEachIndexed { index, item ->
            item.enable = item.enable
            when (item.id) {
                UIConfig.ID_BACK -> item.enable = true
                0L -> item.enable = true
                1L -> item.enable = true
                2L -> item.enable = true
                3L -> item.enable = true
                4L -> {
                    hasErrorEcu.postValue(getAllLocalDtcListSize() > 0)
                }
                5L -> {
                    hasErrorEcu.postValue(getAllLocalDtcListSize() > 0)
                }
            }
        }
        mActionListRefreshAll.postValue(true)
    }

    override fun AddItem(strEcuName: String) {
        LogUtils.info(TAG, "AddItem: $strEcuName")
        val item = UIAutoScanItemBean().apply {
            // The id is the count of items added before this one, so it stays unique after
            // DeleteItem. After DeleteItem or SetItemToEnd, ids no longer match positions, so
            // every lookup goes by id.
            id = mItemIndex++
            name = strEcuName
            statusText = UIConfig.STD_TEXT_NOT_SCAN
            ecuStatusText = UIConfig.STD_TEXT_ENTER_SYSTEM
            color = UIConfig.AUTOSCAN_GRAY
            status = -1
        }
        data.add(item)
        mDataRefreash.postValue(data.size.toLong())
        showSelf(mIsNative)
    }

    override fun DeleteItem(id: Long) {
        LogUtils.info(TAG, "DeleteItem: $id")
        // first throws NoSuchElementException when no row has this id.
        data.remove(data.first { it.id == id })
        checkIsLastItem()
        showSelf(mIsNative)
    }

    /**
     * Finishes the scan once currentPos has reached totalCount and no clearing is running: every
     * row gets status 3, the fault flag is reposted and all rows are redrawn. With totalCount
     * still 0, the first call already counts as finished.
     */
    private fun checkIsLastItem() {
        LogUtils.info(TAG, "checkIsLastItem currentPos:$currentPos,totalCount:$totalCount")
        if (currentPos >= totalCount && !isClearCodeFlag) {
            isScanning = false
            data.forEachIndexed { _, item ->
                item.apply {
                    status = 3
                }
            }
            hasErrorEcu.postValue(getAllLocalDtcListSize() > 0)

            mDataRefreash.postValue(data.size.toLong())

            // After a full scan, the button at index 0 is replaced by a rescan button with id 3
            // and the list scrolls back to the top.
            if (isAllScan) {
                isAllScan = false
                recyclerviewPos.postValue(0)

                var mAIScanButton = UIButtonBean(3L, UIConfig.STD_TEXT_BUTTON_RESCAN, true)
                mActionList[0] = mAIScanButton
                mActionListRefreshAll.postValue(true)
            }
        }
    }

    override fun Init(strTitle: String) {
        title = strTitle
    }

    /**
     * Ends a clear-codes pass: every row gets status 3, counts are reposted, the busy flags are
     * dropped and the buttons are enabled again.
     */
    override fun SetClearDtcFinishStatus() {
        LogUtils.info(TAG, "SetClearDtcFinishStatus")
        isClearCodeFlag = false
        data.forEachIndexed { _, item ->
            item.status = 3
        }

        mDataRefreash.postValue(data.size.toLong())
        hasErrorEcu.postValue(getAllLocalDtcListSize() > 0)
        mDTCCount.postValue(getAllLocalDtcListSize())
        mActionLiveFlipFlag = false
        isScanning = false
        setActionListEnable()
        showSelf(mIsNative)
    }

    /**
     * Maps a status text to a numeric row status: scanning is 1, normal or not identified is 2,
     * reading or clearing codes is 4 (old codes dropped, buttons locked), and pause clears the
     * busy flags. An unknown id leaves the rows unchanged.
     */
    override fun SetItem(id: Long, strEcuName: String, strStatus: String, color: Long) {
        LogUtils.info(TAG, "$id, $strEcuName, $strStatus, $color")
        try {
            var pos: Int = data.indexOfFirst { item ->
                item.id == id
            }
            if (pos != -1) {
                var item = data[pos]
                item.statusText = strStatus
                when {
                    strStatus == UIConfig.STD_TEXT_SCANNING -> {
                        item.status = 1
                    }
                    strStatus == UIConfig.STD_TEXT_NORMAL -> {
                        item.status = 2
                    }
                    strStatus == UIConfig.STD_TEXT_NOT_IDENT -> {
                        item.status = 2
                    }
                    strStatus == UIConfig.STD_TEXT_CLEARING_DTC -> {
                        item.subList = Vector<UIAutoScanSubItemBean>()
                        item.status = 4
                        isScanning = true
                        mActionLiveFlipFlag = true
                        this.setActionListDisable()
                        mDTCCount.postValue(getAllLocalDtcListSize())
                    }
                    strStatus == UIConfig.STD_TEXT_READING_DTC -> {
                        item.subList = Vector<UIAutoScanSubItemBean>()
                        item.status = 4
                        isScanning = true
                        mActionLiveFlipFlag = true
                        setActionListDisable()
                        mDTCCount.postValue(getAllLocalDtcListSize())
                    }
                    strStatus == UIConfig.STD_TEXT_BUTTON_PAUSE -> {
                        isPausing = false
                        isScanning = false
                        setActionListEnable()
                        LogUtils.info(TAG, "SetItem isPausing:$isPausing")
                    }

                }
                mDTCCount.postValue(getAllLocalDtcListSize())
                // Any status text containing the fault marker counts as finished (2) and may end
                // the scan.
                if (strStatus.contains(UIConfig.STD_TEXT_FAULT)) {
                    item.status = 2
                    checkIsLastItem()
                }
                // Splits a packed 0xRRGGBB value by integer division; e.g. 131844 gives r = 2, g =
                // 515 - 512 = 3, b = 131844 - 131072 - 768 = 4.
                val r = color.toInt() / (256 * 256)
                val g = color.toInt() / 256 - r * 256
                val b = color.toInt() - r * 256 * 256 - g * 256
                item.color = Color.rgb(r, g, b)
                mDataChange.postValue(pos.toLong())
                recyclerviewPos.postValue(pos)
            }
            // Counted even when the id is unknown; e.g. totalCount 8 and a third report give 300 /
            // 8 = 37 percent.
            if (UIConfig.STD_TEXT_SCANNING == strStatus) {
                if (isAllScan) {
                    currentPos++
                    currentProgress = currentPos * 100 / totalCount
                    if (currentProgress >= 100) currentProgress = 100
                    progress.postValue(currentProgress)
                }
            }
        } catch (e: NoSuchElementException) {
            var item = UIAutoScanItemBean()
            item.name = strEcuName
            item.statusText = strStatus
            data.add(item)
        }
        showSelf(mIsNative)
    }

    /**
     * Parses a JSON array of fault codes into a new sub-list for the row, tags each code with the
     * row's name and may end the scan. Malformed JSON throws JSONException; an unknown id throws
     * NoSuchElementException.
     */
    @Throws(JSONException::class)
    override fun SetItemResult(id: Long, vctItem: String) {
        LogUtils.info(TAG, "SetItemResult: $id")
        for (item in data) {
            if (item.id == id) {
                // The text is parsed by JSONArray and then re-serialized for Gson, so anything
                // that is not an array fails here.
                val jsonArr = JSONArray(vctItem)
                val gson = Gson()
                val carBeans =
                    gson.fromJson<ArrayList<UIAutoScanSubItemBean>>(
                        jsonArr.toString(),
                        object : TypeToken<ArrayList<UIAutoScanSubItemBean>?>() {}.type
                    )
                for (carBean in carBeans) {
                    carBean.ecuName = item.name
                }
                LogUtils.info(TAG, "SetItemResult $id, ${carBeans.size}")
                item.subList = Vector(carBeans)
                val index = data.indexOfFirst { it.id == id }
                mDataChange.postValue(index.toLong())
                checkIsLastItem()
                mDTCCount.postValue(getAllLocalDtcListSize())
                showSelf(mIsNative)
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Marks the row as not identified with status 2 and moves it to the tail of the list.
     * checkIsLastItem runs even when the id is not found.
     */
    override fun SetItemToEnd(uid: Long) {
        LogUtils.info(TAG, "SetItemToEnd: $uid")
        var pos = data.indexOfFirst { it.id == uid }
        if (pos != -1) {
            val item = data[pos].apply {
                color = UIConfig.AUTOSCAN_BLACK
                statusText = UIConfig.STD_TEXT_NOT_IDENT
                status = 2
            }
            data.remove(item)
            data.add(item)
            mDataMoveEnd.postValue(pos.toLong())
        }
        checkIsLastItem()
        showSelf(mIsNative)
    }

    override fun SetLongStatusText(bEnable: Boolean) {
        bLongStatusText = bEnable
    }

    /**
     * Values above Int range are truncated by toInt.
     */
    override fun SetScanTotal(iCount: Long) {
        LogUtils.info(TAG, "SetScanTotal: $iCount")
        totalCount = iCount.toInt()
        showSelf(mIsNative)
    }

    /**
     * A true value appends a disabled test-plan button with id 6 on each call; a false value only
     * records the flag.
     */
    override fun SetTestPlanButtonVisible(bEnable: Boolean) {
        LogUtils.info(TAG, "SetTestPlanButtonVisible: $bEnable")
        testPlanShow = bEnable
        if (bEnable) {
            addAction(UIButtonBean().apply {
                id = 6L
                title = UIConfig.STD_TEXT_BUTTON_TEST_PLAN
                enable = false
            })
        }
        showSelf(mIsNative)
    }

    override fun Show(): Long {
        // Delegates to the base class's OriginShow with true.
        return super.OriginShow(true)
    }

    /**
     * bShow is not read; only a full button refresh is posted.
     */
    override fun ShowBackButton(bShow: Boolean) {
        mActionListRefreshAll.postValue(true)
    }

    /**
     * Same mapping as the five-argument SetItem, except that scrolling to the row happens only
     * when bRecyclerviewScroolToItem is true.
     */
    override fun SetItem(
        id: Long,
        bRecyclerviewScroolToItem: Boolean,
        strEcuName: String,
        strStatus: String,
        color: Long
    ) {
        LogUtils.info(TAG, "$id, $bRecyclerviewScroolToItem, $strEcuName, $strStatus, $color")
        try {
            var pos: Int = data.indexOfFirst { item ->
                item.id == id
            }
            if (pos != -1) {
                var item = data[pos]
                item.statusText = strStatus
                when {
                    strStatus == UIConfig.STD_TEXT_SCANNING -> {
                        item.status = 1
                    }
                    strStatus == UIConfig.STD_TEXT_NORMAL -> {
                        item.status = 2
                    }
                    strStatus == UIConfig.STD_TEXT_NOT_IDENT -> {
                        item.status = 2
                    }
                    strStatus == UIConfig.STD_TEXT_CLEARING_DTC -> {
                        item.subList = Vector<UIAutoScanSubItemBean>()
                        item.status = 4
                        isScanning = true
                        mActionLiveFlipFlag = true
                        this.setActionListDisable()
                        mDTCCount.postValue(getAllLocalDtcListSize())
                    }
                    strStatus == UIConfig.STD_TEXT_READING_DTC -> {
                        item.subList = Vector<UIAutoScanSubItemBean>()
                        item.status = 4
                        isScanning = true
                        mActionLiveFlipFlag = true
                        setActionListDisable()
                        mDTCCount.postValue(getAllLocalDtcListSize())
                    }
                    strStatus == UIConfig.STD_TEXT_BUTTON_PAUSE -> {
                        isPausing = false
                        isScanning = false
                        setActionListEnable()
                        LogUtils.info(TAG, "SetItem isPausing:$isPausing")
                    }

                }
                mDTCCount.postValue(getAllLocalDtcListSize())
                if (strStatus.contains(UIConfig.STD_TEXT_FAULT)) {
                    item.status = 2
                    checkIsLastItem()
                }
                // Same integer split of 0xRRGGBB into red, green and blue as in the other SetItem.
                val r = color.toInt() / (256 * 256)
                val g = color.toInt() / 256 - r * 256
                val b = color.toInt() - r * 256 * 256 - g * 256
                item.color = Color.rgb(r, g, b)
                mDataChange.postValue(pos.toLong())

                if (bRecyclerviewScroolToItem) {
                    recyclerviewPos.postValue(pos)
                }
            }
            if (UIConfig.STD_TEXT_SCANNING == strStatus) {
                if (isAllScan) {
                    currentPos++
                    LogUtils.info(TAG, "SetItem currentPos:$currentPos")
                    // Integer percent, clamped so that extra reports cannot push it past 100.
                    currentProgress = currentPos * 100 / totalCount
                    if (currentProgress >= 100) currentProgress = 100
                    progress.postValue(currentProgress)
                }
            }
        } catch (e: NoSuchElementException) {
            var item = UIAutoScanItemBean()
            item.name = strEcuName
            item.statusText = strStatus
            data.add(item)
        }
        showSelf(mIsNative)
    }


    /**
     * Like SetItemResult, but it also ends the reading state: the busy flags are cleared and,
     * unless clearing is running, the buttons are enabled again.
     */
    @Throws(JSONException::class)
    override fun UpdateItemDtcInfo(id: Long, vctItemDtc: String) {
        LogUtils.info(TAG, "UpdateItemDtcInfo: $id $vctItemDtc")
        for (item in data) {
            if (item.id == id) {
                LogUtils.info(TAG, vctItemDtc)
                val jsonArr = JSONArray(vctItemDtc)
                val gson = Gson()
                val carBeans =
                    gson.fromJson<ArrayList<UIAutoScanSubItemBean>>(
                        jsonArr.toString(),
                        object : TypeToken<ArrayList<UIAutoScanSubItemBean>?>() {}.type
                    )
                for (carBean in carBeans) {
                    carBean.ecuName = item.name
                }
                LogUtils.info(TAG, "UpdateItemDtcInfo $id, ${carBeans.size}")
                item.subList = Vector(carBeans)
                val index = data.indexOfFirst { it.id == id }
                mDataChange.postValue(index.toLong())
                checkIsLastItem()
                mActionLiveFlipFlag = false
                isScanning = false
                LogUtils.info(TAG, "UpdateItemDtcInfo isClearCodeFlag:$isClearCodeFlag")
                if (!isClearCodeFlag) {
                    setActionListEnable()
                }
                mDTCCount.postValue(getAllLocalDtcListSize())
                showSelf(mIsNative)
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override fun destructor() {
        super.destructor()
    }

    /**
     * Adds up the sub-list sizes of all rows; e.g. rows with 2, 0 and 5 codes give 7.
     */
    fun getAllLocalDtcListSize(): Int {
        var count = 0
        data.forEachIndexed { index, item ->
            count += item.subList.size
        }
        return count
    }

    //按钮是否可以点击
    fun isButtonCanClick(): Boolean {
        LogUtils.info(
            TAG,
            "isButtonCanClick isScanning:$isScanning,mActionLiveFlipFlag:$mActionLiveFlipFlag,isPausing:$isPausing"
        )
        // Clicks are allowed only when no scan, code read or pause is running.
        return !isScanning && !mActionLiveFlipFlag && !isPausing
    }

    /**
     * Returns every row to "not scanned" and the progress to 0 before a new pass; totalCount and
     * isAllScan are kept.
     */
    fun resetDataStatus() {
        progress.postValue(0)
        currentPos = 0
        currentProgress = 0
        data.forEachIndexed { index, autoScanItemBean ->
            autoScanItemBean.status = -1
            autoScanItemBean.statusText = UIConfig.STD_TEXT_NOT_SCAN
            autoScanItemBean.color = UIConfig.AUTOSCAN_GRAY
        }
        mDataRefreash.postValue(data.size.toLong())
    }
}
