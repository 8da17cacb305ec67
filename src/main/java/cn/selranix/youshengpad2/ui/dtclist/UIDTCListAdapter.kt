/*
 * Binds fault code rows into a linear list item. It shows or hides the code, status and
 * description texts and the freeze, guide, help and repair buttons. Each bind first applies the
 * adapter's own flags to every view. Then, if an item exists, it fills the texts and lets the
 * item's button flags set the button visibility.
 */
package cn.selranix.youshengpad2.ui.dtclist

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ca.Keep2
import cn.selranix.youshengpad2.R
import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class UIDTCListAdapter(
    private val mContext: Context,
    val hasName: Boolean,
    val hasCodeNum: Boolean,
    val hasCodeStatus: Boolean,
    val hasCodeDesp: Boolean,
    val hasOperateFrozen: Boolean,
    val hasOperateGuide: Boolean,
    val hasOperateHelp: Boolean,
    val hasOperateRepair: Boolean,
    val bLongStatusText: Boolean,
) : LauncherRecyclerViewAdapter<UIDTCListBean>(mContext) {

    /**
     * Repair is part of this, so with only the repair flag set the operate layout is shown,
     * repair button included.
     */
    var hasOperate =
        hasOperateFrozen || hasOperateGuide || hasOperateHelp || hasOperateRepair


    /**
     * Every view type gets the same linear holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.uidtclist_recyclerview_linear_item) {
        private val codeNumTv: TextView = itemView.findViewById(R.id.tv_fault_code)
        private val codeStatusTv: TextView = itemView.findViewById(R.id.tv_state)
        private val codeDespTv: TextView = itemView.findViewById(R.id.tv_explain)

        private val operateLayout: LinearLayout = itemView.findViewById(R.id.layout_operate)
        private val frozenView: LinearLayout = itemView.findViewById(R.id.frozen_view)
        private val guideView: LinearLayout = itemView.findViewById(R.id.guide_view)
        private val helpView: LinearLayout = itemView.findViewById(R.id.help_view)
        private val repairView: LinearLayout = itemView.findViewById(R.id.repair_view)

        /**
         * The adapter flags are applied before getItem. If the item is null, the layout stays as
         * the flags set it. If the item is present, its flags then replace all four button
         * visibilities.
         */
        override fun onBindView(position: Int) {

            codeNumTv.visibility = if (this@UIDTCListAdapter.hasCodeNum) View.VISIBLE else View.GONE
            codeStatusTv.visibility =
                if (this@UIDTCListAdapter.hasCodeStatus) View.VISIBLE else View.GONE
            codeDespTv.visibility =
                if (this@UIDTCListAdapter.hasCodeDesp) View.VISIBLE else View.GONE

            operateLayout.visibility =
                if (this@UIDTCListAdapter.hasOperate) View.VISIBLE else View.GONE

            frozenView.visibility =
                if (this@UIDTCListAdapter.hasOperateFrozen) View.VISIBLE else View.GONE
            guideView.visibility =
                if (this@UIDTCListAdapter.hasOperateGuide) View.VISIBLE else View.GONE
            helpView.visibility =
                if (this@UIDTCListAdapter.hasOperateHelp) View.VISIBLE else View.GONE
            repairView.visibility =
                if (this@UIDTCListAdapter.hasOperateRepair) View.VISIBLE else View.GONE

            // 冻结帧与引导同时存在时隐藏帮助
            if (this@UIDTCListAdapter.hasOperateFrozen and hasOperateGuide) {
                helpView.visibility = View.GONE
            }

            // A null item returns here, so the reused views keep whatever texts an earlier bind
            // left in them.
            val item = getItem(position) ?: return

            // An empty code, state or description shows an em dash instead of a blank cell.
            codeNumTv.text =
                if (TextUtils.isEmpty(item.strFaultCode)) "—" else item.strFaultCode
            codeStatusTv.text = if (TextUtils.isEmpty(item.strState)) "—" else item.strState

            codeDespTv.text =
                if (!TextUtils.isEmpty(item.strCodeDesp)) item.strCodeDesp else "—"

            // These lines overwrite the flag-based visibility above. An item with bFreeze set
            // therefore shows the freeze button even when hasOperateFrozen is false.
            frozenView.visibility = if (item.bFreeze) View.VISIBLE else View.GONE
            guideView.visibility = if (item.bGuide) View.VISIBLE else View.GONE
            // Help shows only when bHelp is set and bFreeze and bGuide are not both set. For
            // example, freeze, guide and help together give no help button.
            helpView.visibility =
                if (!(item.bFreeze and item.bGuide) and item.bHelp) View.VISIBLE else View.GONE
            repairView.visibility = if (item.bRepair) View.VISIBLE else View.GONE

        }
    }
}
