/*
 * Binds one selected-project row for the adapter built by SelectedProjectAdapterFactory: the name,
 * the price text with its colour and weight, a marker shown when an order number exists, and a
 * delete button that drops the row from the adapter's list. Visibility is set in both branches,
 * and the background on every bind, so reused rows never keep an earlier item's state.
 */
package com.car.lanrovia.smartStore.articleRelease

import android.text.TextUtils
import android.view.View
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.smartStore.project.ProjectItem

// 我已选择的
internal object ItemBindingBinder :
    (AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem>, AddCarModuleViewHolder<ItemPopElsectedProjectBinding>, Int, ProjectItem) -> Unit {

    private fun removeItem(
        adapter: AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem>,
        item: ProjectItem,
        view: View?
    ) {
        // List.remove drops the first element equal to item, and the whole list is then redrawn.
        adapter.list.remove(item)
        adapter.notifyDataSetChanged()
    }

    override fun invoke(
        adapter: AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem>,
        holder: AddCarModuleViewHolder<ItemPopElsectedProjectBinding>,
        pos: Int,
        item: ProjectItem
    ) {
        holder.binding.ivEdit.visibility = View.GONE
        holder.binding.projectName.text = item.name
        // A price of 0 shows a pending label in the color_979797 resource; any other value shows
        // priceYuan in color_003DFF.
        if(item.price ==0){
            holder.binding.numberView.text ="价格待定"
            holder.binding.numberView.setTextColor(holder.itemView.resources.getColor(R.color.color_979797))
        }else{
            holder.binding.numberView.text = "¥${item.priceYuan}元"
            holder.binding.numberView.setTextColor(holder.itemView.resources.getColor(R.color.color_003DFF))
        }

        //价格大于0的项目字体加粗显示
        holder.binding.numberView.paint.isFakeBoldText = item.price > 0

        if (item.id > 0) {
            holder.binding.ivEdit.visibility = View.GONE
        }

        // TextUtils.isEmpty counts null as empty, so a null orderSn hides the marker.
        if (!TextUtils.isEmpty(item.orderSn)) {
            holder.binding.ivToBeUse.visibility = View.VISIBLE

        } else {
            holder.binding.ivToBeUse.visibility = View.GONE
        }
        holder.binding.rootview.setBackgroundResource(R.drawable.selector_item_project)
        holder.binding.ivDelete.setOnClickListener { view1: View? ->
            removeItem(
                adapter,
                item,
                view1
            )
        }
    }
}
