/*
 * Draws a grouped fault-code list in which each UINewDTCListBean is either an ECU title row or a
 * fault row. One holder type serves both kinds, and each bind switches which views are visible. A
 * fault row's background shape is chosen from its position flags, so consecutive fault rows form
 * one block. Empty text is shown as a dash.
 */
package cn.selranix.youshengpad2.ui.dtclist.newVersion

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ca.Keep2

import cn.selranix.youshengpad2.R

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class UINewDTCListAdapter(private val mContext: Context) : LauncherRecyclerViewAdapter<UINewDTCListBean?>(
    mContext
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only one view type exists, so a holder may be reused for either a title row or a fault
        // row.
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.item_dtc_report_detail_item) {
        private val codeTitleTV: TextView
        private val codeNumTv: TextView
        private val codeStatusTv: TextView
        private val codeDespTv: TextView

        init {
            codeTitleTV = itemView.findViewById(R.id.fault_code_title)
            codeNumTv = itemView.findViewById(R.id.tv_fault_code)
            codeStatusTv = itemView.findViewById(R.id.tv_state)
            codeDespTv = itemView.findViewById(R.id.tv_explain)
        }

        override fun onBindView(position: Int) {
            val bean: UINewDTCListBean? = getItem(position)
            // A null item returns early, leaving the recycled holder showing its previous row.
            if (bean == null) return

            if (bean.isTitle) {
                // Visibility is set in both branches because a recycled holder may still carry the
                // other row kind's state.
                codeTitleTV.visibility = View.VISIBLE
                codeNumTv.visibility = View.GONE
                codeStatusTv.visibility = View.GONE
                codeDespTv.visibility = View.GONE
                codeTitleTV.text = if (!TextUtils.isEmpty(bean.strEcuName)) bean.strEcuName else "—"
                itemView.setBackgroundResource(R.color.white)
            } else {
                codeTitleTV.visibility = View.GONE

                codeNumTv.visibility = View.VISIBLE
                codeStatusTv.visibility = View.VISIBLE
                codeDespTv.visibility = View.VISIBLE

                // isOnlyOne wins over isFirst, and isFirst wins over isLast, so a bean with both
                // isFirst and isLast set but not isOnlyOne gets the top shape.
                if (bean.isOnlyOne) {
                    itemView.setBackgroundResource(R.drawable.yiyuan_mtzy_yuanjiao_sdun_yuankuang_sanmin_2)
                } else {
                    if (bean.isFirst) {
                        itemView.setBackgroundResource(R.drawable.yiyuan_mtzy_yuanjiao_sdun_yuankuang_sanmin_shang)
                    } else {
                        if (bean.isLast) {
                            itemView.setBackgroundResource(R.drawable.yiyuan_mtzy_yuanjiao_sdun_yuankuang_sanmin_xia)
                        } else {
                            itemView.setBackgroundResource(R.color.yiyuan_mtzy_yuanjiao_sdun_yuankuang_sanmin)
                        }
                    }
                }
                codeNumTv.text = if (TextUtils.isEmpty(bean.strFaultCode)) "—" else bean.strFaultCode
                codeStatusTv.text = if (TextUtils.isEmpty(bean.strState)) "—" else bean.strState
                codeDespTv.text = if (!TextUtils.isEmpty(bean.strCodeDesp)) bean.strCodeDesp else "—"
            }

        }
    }
}
