/*
 * A multi-type list adapter that picks the layout from each item's itemType and binds four kinds
 * of entry. TEXT is bound as HTML, TABLE through ExtendedGridView.setData with its header colour,
 * PROMPT through ExtendedTipsView and BUTTON as plain label text. Each bean must be the subclass
 * that matches its typeEnum, because convert casts by view type. Width and bottom margin are
 * reset, then sized per row, and the last item's params are replaced outright.
 */
package cn.selranix.youshengpad2.ui.extendedlist.adapter

import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.ui.adapter.BaseMultiItemAdapter
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListBaseBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListButtonBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListPromptBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTableBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTextBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTypeEnum.UIExtendedListTypeBUTTON
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTypeEnum.UIExtendedListTypePROMPT
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTypeEnum.UIExtendedListTypeTABLE
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTypeEnum.UIExtendedListTypeTEXT
import cn.selranix.youshengpad2.ui.extendedlist.widget.ExtendedGridView
import cn.selranix.youshengpad2.ui.extendedlist.widget.ExtendedTipsView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UIExtendedListAdapter : BaseMultiItemAdapter<UIExtendedListBaseBean>() {
    init {
        // Only these four types are given layouts, so an item reporting UIExtendedListTypeNone has
        // none registered here.
        addItemType(UIExtendedListTypeTEXT.value, 2131493255)
        addItemType(UIExtendedListTypeTABLE.value, 2131493254)
        addItemType(UIExtendedListTypePROMPT.value, 2131493256)
        addItemType(UIExtendedListTypeBUTTON.value, 2131493253)
    }

    override fun convert(holder: BaseViewHolder, item: UIExtendedListBaseBean) {
        super.convert(holder, item)
        // A recycled view gets back the layout's full width and no bottom margin before the width
        // and margin below are set for this row.
        holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        // The view type comes from the bean's typeEnum.value, so each branch's cast holds only
        // when the bean class and its typeEnum agree.
        when (holder.itemViewType) {
            UIExtendedListTypeTEXT.value -> holder.getView<TextView>(R.id.title).text =
                Html.fromHtml(
                    (item as UIExtendedListTextBean).content
                )
            UIExtendedListTypeTABLE.value -> {
                holder.getView<ExtendedGridView>(R.id.gridView).setData(
                    (item as UIExtendedListTableBean).mTableBean,
                    item.mHeaderColor
                )
                // dp values converted to pixels
                when (item.mTableBean[0].row.size) {
                    2 -> holder.itemView.layoutParams.width = SizeUtils.dp2px(222f)
                    3 -> holder.itemView.layoutParams.width = SizeUtils.dp2px(348f)
                    else -> {
                    }
                }
            }
            UIExtendedListTypePROMPT.value -> holder.getView<ExtendedTipsView>(R.id.tipsView)
                .setContentData(
                    (item as UIExtendedListPromptBean).content
                )
            UIExtendedListTypeBUTTON.value -> holder.getView<TextView>(R.id.button).text =
                (item as UIExtendedListButtonBean).content
        }
        // The new params replace the old ones on the last item, so any width
        // set above is dropped, and a 20 bottom margin is added.
        if (holder.layoutPosition == itemCount - 1) {
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // Converted from dp, so the gap scales with screen density.
            params.bottomMargin = SizeUtils.dp2px(20f)
            holder.itemView.layoutParams = params
        }
    }
}
