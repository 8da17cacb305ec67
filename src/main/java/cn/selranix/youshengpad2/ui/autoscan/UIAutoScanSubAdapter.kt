/*
 * Lists the trouble codes of one system, binding the code, status and description of each
 * UIAutoScanSubItemBean into a single row layout.
 */
package cn.selranix.youshengpad2.ui.autoscan

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import ca.Keep2

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class UIAutoScanSubAdapter(context: Context) :
    LauncherRecyclerViewAdapter<UIAutoScanSubItemBean>(context) {
    /**
     * Every position gets the same holder type, so viewType is not consulted.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = LinearViewHolder()

    inner class LinearViewHolder :
        ViewHolder(R.layout.ui_activity_function_auto_scan_result_include_dtc_item) {
        private val mDtcCodeTv = itemView.findViewById<TextView>(R.id.tv_dtc_code)
        private val mStatusTv = itemView.findViewById<TextView>(R.id.tv_dtc_status)
        private val mdtcExplainTv = itemView.findViewById<TextView>(R.id.tv_dtc_explain)

        override fun onBindView(position: Int) {
            // A null item leaves the row showing whatever it last displayed.
            val item = getItem(position) ?: return
            mDtcCodeTv.text = item.strCode
            // A null status shows "--".
            mStatusTv.text = item.strStatus ?: "--"

            // Null or empty descriptions show a placeholder text.
            if (TextUtils.isEmpty(item.strDescription))
                mdtcExplainTv.text = UIConfig.STD_TEXT_NO_DESC
            else
                mdtcExplainTv.text = item.strDescription
        }

    }
}
