/*
 * Binds each button entry to a progress button, adds a percent suffix while progress is under way,
 * and dims disabled entries to 0.4 alpha.
 */
package cn.selranix.youshengpad2.ui.bottomview

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.ui.adapter.BaseCommonAdapter
import cn.selranix.youshengpad2.common.view.ProgressButton
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UIButtonNewAdapter : BaseCommonAdapter<UIButtonBean>(R.layout.layout_btn_item_common) {

    override fun convert(holder: BaseViewHolder, item: UIButtonBean) {
        super.convert(holder, item)
        val progressButton = holder.getView<ProgressButton>(R.id.btn_item_center)
        // Only values 1 through 99 add the suffix, so title Scan with progress 40 reads "Scan
        // 40%", while 0 and 100 show the title alone.
        if (item.progress in 1..99) {
            progressButton.setText("${item.title} ${item.progress}%")
        } else {
            progressButton.setText(item.title)
        }

        progressButton.setProgress(item.progress)
        holder.itemView.tag = item.id
        holder.itemView.isEnabled = item.enable
        progressButton.isEnabled = item.enable
        progressButton.alpha = if (item.enable) 1.0f else 0.4f
    }
}
