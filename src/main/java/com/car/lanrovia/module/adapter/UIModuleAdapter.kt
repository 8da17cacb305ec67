/*
 * A plain RecyclerView adapter: create builds a binding for each view type, and bind fills it with
 * list[position].
 */
package com.car.lanrovia.module.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmedex.base.extend.safeInvoke

open class UIModuleAdapter<VB : ViewBinding, T>(
    var list: MutableList<T> = arrayListOf(),
    private val create: (parent: ViewGroup, type: Int) -> VB,
    private val bind: (holder: UIModuleViewHolder<VB>, position: Int, item: T) -> Unit = { _, _, _ -> }
) :
    RecyclerView.Adapter<UIModuleViewHolder<VB>>() {

    var viewType: ((position: Int) -> Int?)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Unless the viewType lambda returns non-null, every position is its own view type. A
        // recycled holder then only comes back for that same position.
        return viewType?.invoke(position) ?: position
    }

    override fun onBindViewHolder(holder: UIModuleViewHolder<VB>, position: Int) = safeInvoke {
        bind.invoke(holder, position, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): UIModuleViewHolder<VB> {
        return UIModuleViewHolder(create.invoke(parent, type))
    }
}
