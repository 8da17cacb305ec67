/*
 * Binds one row of the selected project list and wires its edit and delete buttons. A price of
 * zero shows a fixed placeholder in a muted color, and any other price shows the yuan amount after
 * a currency sign. A row with an order number counts as already ordered: edit is hidden, and a
 * to-be-used mark and its background appear. Delete removes the item from the adapter's own list
 * and redraws it.
 */
package com.car.lanrovia.smartStore

import android.text.TextUtils
import android.view.View
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.smartStore.project.ProjectItem

class SelectedProjectBinder(private val fragment: BasicsInfoFragment) : (AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem>, AddCarModuleViewHolder<ItemPopElsectedProjectBinding>, Int, ProjectItem) -> Unit {
    override fun invoke(adapter: AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem>, holder: AddCarModuleViewHolder<ItemPopElsectedProjectBinding>, position: Int, item: ProjectItem) {
        holder.binding.projectName.text = item.name
        if (item.price == 0){
            holder.binding.numberView.text = "价格待定"
            holder.binding.numberView.setTextColor(holder.itemView.resources.getColor(R.color.color595d66))
        }else{
            holder.binding.numberView.text = "¥"+item.priceYuan
            holder.binding.numberView.setTextColor(holder.itemView.resources.getColor(R.color.color374f9f))
        }
        // Bold is set from price > 0 on every bind, so a recycled row does not keep bold text from
        // an earlier priced item.
        holder.binding.numberView.paint.isFakeBoldText = item.price > 0
        // Both checks test the same condition, and TextUtils.isEmpty treats a null order number as
        // empty, which leaves the project editable.
        if(!TextUtils.isEmpty(item.orderSn)){
            holder.binding.ivEdit.visibility = View.GONE
        }else{
            holder.binding.ivEdit.visibility = View.VISIBLE
        }
        if(!TextUtils.isEmpty(item.orderSn)){
            holder.binding.ivToBeUse.visibility = View.VISIBLE
            holder.binding.rootview.setBackgroundResource(R.drawable.bg_selected_to_used)
        }else{
            holder.binding.ivToBeUse.visibility = View.GONE
            holder.binding.rootview.setBackgroundResource(R.drawable.bg_itm_text)
        }
        holder.binding.ivEdit.setOnClickListener {
            fragment.showEditProjectPop(item)

        }
        holder.binding.ivDelete.setOnClickListener {
            // remove matches by equality, so if the list holds equal items, the first match is the
            // one removed.
            adapter.list.remove(item)
            adapter.notifyDataSetChanged()
        }
    }
}
