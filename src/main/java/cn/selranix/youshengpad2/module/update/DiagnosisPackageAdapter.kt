/*
 * Feeds a grouped RecyclerView with up to two groups of update packages: system packages first,
 * then diagnosis packages. A group appears only when it still has rows after filtering. Callers
 * fill mSystemData and mDiagData, optionally set filterString, then call changeData. That rebuilds
 * the filtered lists and the group-index-to-type map, then refreshes the whole list on the main
 * thread. Child binding reads rows only through that map and the filtered lists, turning each
 * diagnosis package's updateState and updateProcess into button text, progress and enabled state.
 * Clicks leave through the two lateinit listeners, and progress updates come back through the
 * single-row refresh.
 */
package cn.selranix.youshengpad2.module.update

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.log2.LogUtils
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.view.ProgressButton
import cn.selranix.youshengpad2.common.view.disableView
import cn.selranix.youshengpad2.common.view.enableView
import cn.selranix.youshengpad2.common.view.goneView
import cn.selranix.youshengpad2.common.view.invisibleView
import cn.selranix.youshengpad2.common.view.setThrottledClickListener
import cn.selranix.youshengpad2.common.view.showView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.Utility
import app.bean.PadVersionListBean.SystemPackageBean

/**
 * The raw lists, the filtered lists, mTypeMap and groupCount must stay consistent with one
 * another. Only changeData rebuilds them together, so it has to run after the raw lists change and
 * before the adapter is asked for counts or rows.
 */
class DiagnosisPackageAdapter(context: Context) : GroupedRecyclerViewAdapter(context) {

    companion object {
        const val TAG = "DiagnosisPackageAdapter"

        /**
         * Keeps the text before the first space, so "A B" gives "A". A string with no space comes
         * back whole, and an empty string stays empty.
         */
        private fun cutTime(createTime: String): String {
            return createTime.split(" ")[0]
        }
    }

    //系统包数据
    val mSystemData = mutableListOf<SystemPackageBean>()
    //诊断包数据
    val mDiagData = mutableListOf<DiagnosisPackageBean>()

    /**
     * With no filter this is the same list object as the raw list; with a filter it is a new list
     * of matches. Child positions passed to listeners index into this list, not the raw one.
     */
    var mSystemDataFilter = mutableListOf<SystemPackageBean>()
    var mDiagDataFilter = mutableListOf<DiagnosisPackageBean>()

    // Map<组索引, 数据类型>
    val mTypeMap: MutableMap<Int, PackageType> = mutableMapOf()

    /**
     * After changeData this equals the number of entries in mTypeMap: 0, 1 or 2.
     */
    private var groupCount: Int = 0

    /**
     * Empty means no filtering; otherwise names are matched as case-sensitive substrings.
     */
    var filterString: String = ""

    /**
     * Receives the group's type and the child index in the filtered list, or DIAG_ALL with 0 from
     * the header button. It must be assigned before any row is clicked, or reading it throws for
     * an uninitialized lateinit property.
     */
    lateinit var downloadListener: (PackageType, Int) -> Unit

    lateinit var showExplainListener: (explain: String) -> Unit

    /**
     * Refreshes one row from any thread. It looks up which group currently holds packageType and
     * converts the child index to an adapter position. If the type has no group, or the position
     * comes back negative, nothing is redrawn.
     */
    fun notifyItemChangedWithUIThread(packageType: PackageType, childPosition: Int) {
        ThreadUtils.runOnUiThread {
            // This is a reverse lookup over at most two keys. When system rows are filtered out,
            // DIAG sits at group 0, so the group index cannot be fixed per type.
            val groupPosition = mTypeMap.keys.firstOrNull { packageType == mTypeMap[it] }
            groupPosition?.let {
                val position = getPositionForChild(it, childPosition)
                if (position >= 0) {
                    // The non-empty payload asks the library for a partial rebind of that row
                    // rather than a full item change.
                    notifyItemChanged(position, listOf("progressBar"))
                }
            }
        }
    }

    fun notifyItemChangedWithUIThread() {
        ThreadUtils.runOnUiThread {  notifyDataChanged() }
    }

    /**
     * Rebuilds groups in a fixed order, system before diagnosis, numbering only the non-empty
     * ones. For example, with no system rows and 3 matching diagnosis rows, the map becomes {0:
     * DIAG} and groupCount becomes 1.
     */
    fun changeData() {
        mTypeMap.clear()
        groupCount = 0
        // 若有系统数据，设置数据类型，并计数+1
        if (mSystemData.size > 0) {
            // 若有搜索条件，过滤系统数据
            if(!TextUtils.isEmpty(filterString)){
                LogUtils.warn(TAG,"mSystemDataFilter.clear()")
                // A package with a null name never matches, because contains is only true when the
                // name exists.
                mSystemDataFilter=mSystemData.filter { it.name?.contains(filterString)==true } as MutableList<SystemPackageBean>
            }else{
                // Here the filtered list is the raw list object itself, so later changes to
                // mSystemData show through without another changeData.
                mSystemDataFilter=mSystemData
            }

            // A group is registered only if rows survive filtering. This keeps getChildrenCount
            // from ever reporting a group with zero children.
            if(mSystemDataFilter.size>0){
                mTypeMap[groupCount] = PackageType.SYSTEM
                groupCount++
            }
        }
        // 若有诊断数据，设置数据类型，并计数+1
        if (mDiagData.size > 0) {
            if(!TextUtils.isEmpty(filterString)){
                LogUtils.warn(TAG,"mDiagDataFilter.clear()")
                mDiagDataFilter=mDiagData.filter { it.version_name.contains(filterString) } as MutableList<DiagnosisPackageBean>
            }else{
                mDiagDataFilter=mDiagData
            }
            if(mDiagDataFilter.size>0){
                mTypeMap[groupCount] = PackageType.DIAG
                groupCount++
            }
        }

        // Redraws every group, because group numbering may have shifted.
        notifyItemChangedWithUIThread()
    }


    /**
     * Returns packages that have not finished to a startable state and clears their progress.
     * Packages already in UPDATE_SUCCESS are left untouched.
     */
    fun enableAll(){
        for (i in 0 until mSystemData.size) {
            val systemData=mSystemData[i]
            if(systemData.updateState!=UpdateState.UPDATE_SUCCESS) {
                systemData.updateState=UpdateState.UN_UPDATE
                systemData.updateProcess=0
            }
        }
        // compares two fixed strings, so this branch never runs
        if ("oppo" == "PadDev") {
            for (i in 0 until mDiagData.size) {
                val diagData=mDiagData[i]
                if(diagData.updateState!=UpdateState.UPDATE_SUCCESS) {
                    diagData.updateState=UpdateState.UN_UPDATE
                }
            }
        }else{
            // Counts system packages that have not succeeded; the result gates whether diagnosis
            // packages may start.
            var unUpdateSystemData=0
            for (i in 0 until mSystemData.size) {
                if(mSystemData[i].updateState!=UpdateState.UPDATE_SUCCESS) {
                    unUpdateSystemData++
                }
            }

            // This is zero also when there are no system packages at all, so diagnosis packages
            // become startable in that case.
            if(unUpdateSystemData==0){
                for (i in 0 until mDiagData.size) {
                    val diagData=mDiagData[i]
                    if(diagData.updateState!=UpdateState.UPDATE_SUCCESS) {
                        diagData.updateState=UpdateState.UN_UPDATE
                        diagData.updateProcess=0
                    }
                }
            }else{
                for (i in 0 until mDiagData.size) {
                    val diagData=mDiagData[i]
                    if(diagData.updateState!=UpdateState.UPDATE_SUCCESS) {
                        // CANT_UPDATE binds as a disabled download button at 40% opacity, blocking
                        // diagnosis downloads until every system package has succeeded.
                        diagData.updateState=UpdateState.CANT_UPDATE
                        diagData.updateProcess=0
                    }
                }
            }
        }

    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_header_diagnosis_package
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_diagnosis_package
    }

    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return false
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    /**
     * Counts come from the filtered lists, matching the rows that onBindChildViewHolder indexes
     * into.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return when (mTypeMap[groupPosition]) {
            PackageType.SYSTEM -> mSystemDataFilter.size
            PackageType.DIAG -> mDiagDataFilter.size
            else -> 0
        }
    }

    override fun getGroupCount(): Int {
        return groupCount
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val tvTitle = holder.get<TextView>(R.id.tv_title)
        val downLoadAll = holder.get<TextView>(R.id.btn_all)
        // A group index missing from mTypeMap binds nothing and leaves the title as it was.
        when (mTypeMap[groupPosition]) {
            PackageType.SYSTEM -> {
                tvTitle.text = "系统更新"
                downLoadAll.goneView()
            }
            PackageType.DIAG -> {
                tvTitle.text = "功能更新"
                downLoadAll.showView()
                // The header button reports DIAG_ALL with child index 0, since it targets the
                // whole group rather than one row.
                downLoadAll.setThrottledClickListener {
                    downloadListener.invoke(PackageType.DIAG_ALL, 0)
                }
            }
            else -> {}
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {}

    @SuppressLint("SetTextI18n")
    override fun onBindChildViewHolder(
        holder: BaseViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        val ivLogo = holder.get<ImageView>(R.id.iv_logo)
        val tvContent = holder.get<TextView>(R.id.tv_content)
        //设置按钮状态
        val tv_btn_text = holder.get<TextView>(R.id.tv_btn_text)
        val btn_download = holder.get<ProgressButton>(R.id.btn_download)
        val tv_download_status = holder.get<TextView>(R.id.tv_download_status)
        val btn_show_more=holder.get<ImageView>(R.id.btn_show_more)

        // The type is read from mTypeMap at bind time. The click listener below captures it
        // together with childPosition, so a click reports the row as it was bound.
        val type = mTypeMap[groupPosition]
        when (type) {
            // The centre downloads no system package, so a system row shows only its name and
            // version, and a recycled row keeps nothing of a diagnosis package or its listeners.
            PackageType.SYSTEM -> {
                val item = mSystemDataFilter[childPosition]
                holder.setText(R.id.tv_item_title, item.name)
                holder.setText(R.id.tv_version, "版本：" + item.version)
                holder.setText(R.id.tv_file_size, "")
                holder.setText(R.id.tv_time, "")
                tvContent.text = ""
                tvContent.setOnClickListener(null)
                btn_show_more.setOnClickListener(null)
                ivLogo.setImageResource(R.mipmap.ic_default_logo)
                tv_btn_text.goneView()
                btn_download.goneView()
                tv_download_status.goneView()
            }

            PackageType.DIAG -> {

                val item=mDiagDataFilter[childPosition]

                holder.setText(R.id.tv_item_title,item.version_name)

                holder.setText(R.id.tv_version,"版本："+item.sub_version)

                holder.setText(R.id.tv_file_size,"容量："+Utility.calculatorFileSizeString(item.file_size))

                holder.setText(R.id.tv_time,"日期："+cutTime(item.create_time))


                // The logo loads only while a current activity exists. Otherwise the image view
                // keeps whatever it showed before.
                ApplicationUtils.instance.currentActivity?.let {
                    Glide.with(it)
                        .load(item.logo_url)
                        .error(R.mipmap.ic_default_logo)
                        .placeholder(R.mipmap.ic_default_logo)
                        .fallback(R.mipmap.ic_default_logo)
                        .into(ivLogo)
                }

                tvContent.setThrottledClickListener {
                    showExplainListener.invoke(item.explain)
                }

                btn_show_more.setThrottledClickListener {
                    showExplainListener.invoke(item.explain)
                }

                // Line breaks become spaces for the preview text; the listeners above pass the
                // unaltered explain text.
                tvContent.text=item.explain.replace("\n"," ").replace("\r"," ")

                // Each state sets the visibility of all three status views, so a recycled row
                // keeps nothing from its previous state. A state not listed here leaves those
                // views as they were.
                when (item.updateState) {
                    UpdateState.CANT_UPDATE -> {

                        tv_download_status.invisibleView()
                        tv_btn_text.goneView()
                        btn_download.showView()

                        btn_download.setText("立即下载")
                        btn_download.setProgress(0, false)

                        btn_download.disableView()
                    }

                    UpdateState.UN_UPDATE -> {

                        // A positive updateProcess without an active download marks a partial
                        // download. The row then shows the resume label at that progress instead
                        // of starting from zero.
                        if(item.updateProcess>0){
                            tv_download_status.invisibleView()
                            tv_btn_text.goneView()
                            btn_download.showView()

                            btn_download.setText("继续")
                            btn_download.setProgress(item.updateProcess, false)

                            btn_download.enableView()
                        }else{
                            tv_download_status.invisibleView()
                            tv_btn_text.goneView()
                            btn_download.showView()

                            btn_download.setText("立即下载")
                            btn_download.setProgress(0, false)

                            btn_download.enableView()
                        }
                    }

                    UpdateState.UPDATING -> {

                        tv_download_status.invisibleView()
                        tv_btn_text.goneView()
                        btn_download.showView()

                        // The label and the bar both come from updateProcess, so 45 shows "45%"
                        // with the bar at 45.
                        btn_download.setText("${item.updateProcess}%")
                        btn_download.setProgress(item.updateProcess, false)

                        btn_download.enableView()
                    }

                    UpdateState.PAUSE_UPDATING -> {

                        tv_download_status.invisibleView()
                        tv_btn_text.goneView()
                        btn_download.showView()

                        btn_download.setText("继续")
                        btn_download.setProgress(item.updateProcess, false)

                        btn_download.enableView()
                    }

                    UpdateState.WAITING_UPDATING -> {

                        tv_download_status.invisibleView()
                        tv_btn_text.goneView()
                        btn_download.showView()

                        btn_download.setText("等待下载")
                        btn_download.setProgress(0, false)

                        btn_download.enableView()
                    }

                    // Failure states show the extra text view beside the retry button; all other
                    // download states hide it.
                    UpdateState.UPDATE_FAIL -> {


                        tv_download_status.invisibleView()
                        tv_btn_text.showView()
                        btn_download.showView()

                        tv_btn_text.setText("下载失败")

                        btn_download.setText("重新下载")
                        btn_download.setProgress(0, false)

                        btn_download.enableView()
                    }

                    UpdateState.CAN_UNZIP -> {

                        tv_download_status.invisibleView()
                        tv_btn_text.goneView()
                        btn_download.showView()

                        btn_download.setText("安装")
                        btn_download.setProgress(0, false)

                        btn_download.enableView()
                    }

                    UpdateState.UNZIPING -> {

                        tv_download_status.invisibleView()
                        tv_btn_text.goneView()
                        btn_download.showView()

                        btn_download.setText("${item.updateProcess}%")
                        btn_download.setProgress(item.updateProcess, false)

                        // Unpacking in progress disables the button, so the row cannot be clicked
                        // until the state changes.
                        btn_download.disableView()
                    }

                    UpdateState.WAITING_UNZIP -> {

                        tv_download_status.invisibleView()
                        tv_btn_text.goneView()
                        btn_download.showView()

                        btn_download.setText("等待安装")
                        btn_download.setProgress(0, false)

                        btn_download.enableView()
                    }

                    UpdateState.UNZIP_FAIL -> {

                        tv_download_status.invisibleView()
                        tv_btn_text.showView()
                        btn_download.showView()

                        tv_btn_text.setText("安装失败")

                        btn_download.setText("重新安装")
                        btn_download.setProgress(0, false)

                        btn_download.enableView()
                    }

                    // Success replaces the button with the green status text.
                    UpdateState.UPDATE_SUCCESS -> {


                        tv_btn_text.goneView()
                        btn_download.goneView()

                        tv_download_status.showView()

                        tv_download_status.setText("更新成功")
                        tv_download_status.setTextColor(ColorUtils.getColor(R.color.green_tech))
                        tv_download_status.disableView()

                    }

                    else -> {}
                }

                // The listener is re-set on every bind, so the click reports this row's current
                // type and index.
                btn_download?.setThrottledClickListener {
                    downloadListener.invoke(type, childPosition)
                }

                // Opacity follows whatever enabled state the when block left, giving 1.0 when
                // enabled and 0.4 when disabled.
                btn_download.apply {
                    if (this.isEnabled) {
                        this.alpha = 1.0f
                    } else {
                        this.alpha = 0.4f
                    }
                }
            }
            else -> {}
        }
    }
    
}
