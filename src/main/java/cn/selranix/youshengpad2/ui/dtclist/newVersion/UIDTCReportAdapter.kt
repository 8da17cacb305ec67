/*
 * Binds one report row per ECU: the ECU name and its fault-code count share one TextView, and a
 * nested list shows that ECU's codes.
 */
package cn.selranix.youshengpad2.ui.dtclist.newVersion

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.ui.adapter.BaseCommonAdapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UIDTCReportAdapter : BaseCommonAdapter<UIDTCReportBean>(R.layout.item_ui_report_dtc) {

    override fun convert(helper: BaseViewHolder, item: UIDTCReportBean) {
        super.convert(helper, item)
        helper.getView<RecyclerView>(R.id.recycler_view).run {
            helper.getView<TextView>(R.id.tv_ecu_name_now).run {
                text = item.strEcuName
                // A new inner adapter is built on every bind, so a recycled row never shows
                // another ECU's codes; a null dtcList becomes an empty list.
                val adapter = UIDTCReportListAdapter()
                adapter.setNewInstance(item.dtcList ?: mutableListOf())
                helper.getView<RecyclerView>(R.id.recycler_view).adapter = adapter
                // The name and the count get separate colors; e.g. ECU "ABS" with two codes reads
                // "ABS(故障码:2)", and the count falls back to 0 for a null list.
                val sb = SpannableString(item.strEcuName).apply {
                    this.setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(R.color.ui_pad_title)),
                        0,
                        length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Replaces the plain text set above with the colored name before the count is
                // appended.
                helper.getView<TextView>(R.id.tv_ecu_name_now).text = sb
                val sub = SpannableString("(故障码:${item.dtcList?.size ?: 0})").apply {
                    this.setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(R.color.fault_code_num)),
                        0,
                        length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                helper.getView<TextView>(R.id.tv_ecu_name_now).append(sub)
            }
        }
    }
}
