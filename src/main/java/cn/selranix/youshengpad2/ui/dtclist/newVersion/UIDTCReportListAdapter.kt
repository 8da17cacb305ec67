/*
 * Fills one fault-code row from a UIAutoScanSubItemBean, putting its code, status and description
 * into the row's three text views.
 */
package cn.selranix.youshengpad2.ui.dtclist.newVersion

import android.widget.TextView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.ui.adapter.BaseCommonAdapter
import cn.selranix.youshengpad2.ui.autoscan.UIAutoScanSubItemBean

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UIDTCReportListAdapter : BaseCommonAdapter<UIAutoScanSubItemBean>(R.layout.item_dtc_clear_fragment) {
    override fun convert(holder: BaseViewHolder, item: UIAutoScanSubItemBean) {
        // The base adapter's binding runs before the row's own text is set.
        super.convert(holder, item)

        val codeNumTv: TextView = holder.getView(R.id.tv_fault_code)
        val codeStatusTv: TextView = holder.getView(R.id.tv_state)
        val codeDespTv: TextView = holder.getView(R.id.tv_explain)

        codeNumTv.text = item.strCode
        codeStatusTv.text = item.strStatus
        codeDespTv.text = item.strDescription
    }
}
