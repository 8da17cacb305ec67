package com.car.lanrovia.module.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmedex.base.extend.safeInvoke

open class AddCarModuleAdapter<VB : ViewBinding, T>(var list: MutableList<T> = mutableListOf(),
                                                    private val create: (parent: ViewGroup, viewType: Int) -> VB,
                                                    private val bind: AddCarModuleAdapter<VB, T>.(holder: AddCarModuleViewHolder<VB>, position: Int, item: T) -> Unit = { _, _, _ -> }) :
    RecyclerView.Adapter<AddCarModuleViewHolder<VB>>() {

    var viewType: ((position: Int) -> Int?)? = null
    override fun getItemCount(): Int = list.size

    /** Shows newList, sharing it when it is mutable, so removals in the rows reach the caller's list. */
    // Its own JVM name: the setter of `list` is setList on the JVM.
    @JvmName("setListShared")
    fun setList(newList: List<T>) {
        list = newList as? MutableList<T> ?: newList.toMutableList()
        notifyDataSetChanged()
    }
    // Without a viewType lambda, or when it returns null, each position gets its own view type, so
    // holders are never shared between positions (position 3 gets type 3).
    override fun getItemViewType(position: Int): Int = viewType?.invoke(position) ?: position
    override fun onBindViewHolder(holder: AddCarModuleViewHolder<VB>, position: Int) {
        safeInvoke {
            bind(this, holder, position, list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddCarModuleViewHolder<VB> {
        // create receives the view type, so one adapter can pick a different layout per type.
        return AddCarModuleViewHolder(create(parent,viewType))
    }
}
