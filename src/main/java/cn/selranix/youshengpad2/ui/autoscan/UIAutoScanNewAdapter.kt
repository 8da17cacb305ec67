/*
 * Binds auto scan system rows. Each row shows a 1-based index and name, the ECU text and the
 * status text. The status code, the status text and the sub-item count then pick the status color,
 * the arrow icon and the spinner. Busy flags on the item afterwards dim and disable the clickable
 * area. Clicks on the info area and the arrow go to the adapter's child-click listener.
 */
package cn.selranix.youshengpad2.ui.autoscan

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.ui.adapter.BaseCommonAdapter
import cn.selranix.youshengpad2.common.view.disableView
import cn.selranix.youshengpad2.common.view.enableView
import cn.selranix.youshengpad2.common.view.goneView
import cn.selranix.youshengpad2.common.view.showView
import cn.selranix.youshengpad2.ui.UIConfig

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UIAutoScanNewAdapter : BaseCommonAdapter<UIAutoScanItemBean>(R.layout.ui_activity_function_auto_scan_msg_item) {

    /**
     * Taps on these two views are delivered through the adapter's child-click callback.
     */
    init {
        addChildClickViewIds(R.id.infossLl)
        addChildClickViewIds(R.id.arrowImg)
    }

    override fun convert(holder: BaseViewHolder, item: UIAutoScanItemBean) {
        super.convert(holder, item)
        val tvsysinfo = holder.getView<TextView>(R.id.infoTV)
        val tvsysstatusinfo = holder.getView<TextView>(R.id.infoNumTV)
        val arrowIv = holder.getView<ImageView>(R.id.arrowImg)
        val infossLl = holder.getView<LinearLayout>(R.id.infossLl)
        val infostatusTv = holder.getView<TextView>(R.id.infostatusTv)
        val circle_progressBar = holder.getView<View>(R.id.circle_progressBar)
        val subCount = item.subList?.size ?: 0
        // layoutPosition is 0-based, so the first row reads "1 name".
        tvsysinfo.text = "${holder.layoutPosition.inc()} ${item.name}"
        infostatusTv.text = item.ecuStatusText
        tvsysstatusinfo.text = item.statusText
        tvsysstatusinfo.setTextColor(item.color)

        // Status 1 or 4 turns the spinner on, hides the arrow, dims the row to 0.4 and disables
        // it, and forces the text orange regardless of item.color.
        if (item.status == 1 || item.status == 4) {
            circle_progressBar.showView()
            arrowIv.goneView()
            infossLl.alpha = 0.4f
            infossLl.disableView()
            tvsysstatusinfo.setTextColor(ColorUtils.getColor(R.color.ui_color_orange))
        } else {
            circle_progressBar.goneView()
            infossLl.alpha = 1.0f
            infossLl.enableView()
            // Unusual or unknown results get a down arrow; the text is black for unusual and blue
            // for unknown.
            if (item.statusText == UIConfig.STD_TEXT_UNUSUAL
                || item.statusText == UIConfig.STD_TEXT_UNKNOWN
            ) {
                if (item.statusText == UIConfig.STD_TEXT_UNUSUAL) {
                    tvsysstatusinfo.setTextColor(ColorUtils.getColor(R.color.ui_color_black))
                } else {
                    tvsysstatusinfo.setTextColor(ColorUtils.getColor(R.color.ui_scan_blue_no_errcount))
                }

                arrowIv.showView()
                arrowIv.setImageResource(R.mipmap.icon_bottom)
            } else {
                arrowIv.goneView()
                if (item.statusText == UIConfig.STD_TEXT_NOT_SCAN) {
                    tvsysstatusinfo.setTextColor(ColorUtils.getColor(R.color.ui_color_gray_scan))
                } else if (item.statusText == UIConfig.STD_TEXT_PAUING) {
                    tvsysstatusinfo.setTextColor(ColorUtils.getColor(R.color.ui_color_orange))
                    circle_progressBar.showView()
                } else {
                    tvsysstatusinfo.setTextColor(ColorUtils.getColor(R.color.ui_scan_blue_no_errcount))
                }
                // Sub-items switch the arrow to a right icon and override the color chosen just
                // above.
                if (subCount > 0) {
                    arrowIv.showView()
                    arrowIv.setImageResource(R.mipmap.icon_right)
                    tvsysstatusinfo.setTextColor(ColorUtils.getColor(R.color.ui_scan_orange_yellow_detail_info))
                }
            }
        }

        // Runs after the status branch so these flags can dim a row whose status is not busy,
        // while the else branch leaves status 1 and 4 rows disabled. Both branches set alpha and
        // enabled state explicitly because rows are rebound with other items.
        if (item.isScanning || item.mActionLiveFlipFlag || item.isPausing || item.isClearCodeFlag) {
            infossLl.disableView()
            infossLl.alpha = 0.4f
        } else if (item.status != 1 && item.status != 4) {
            infossLl.enableView()
            infossLl.alpha = 1.0f
        }
    }


}
