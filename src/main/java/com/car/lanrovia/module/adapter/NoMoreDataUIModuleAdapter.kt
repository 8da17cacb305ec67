/*
 * Feeds a RecyclerView from a caller-supplied list, building each row with create and filling it
 * with bind. Once the list holds at least totalSize items, it adds one footer row after the last
 * item. Item count, view type and binding all treat position list.size as the footer, and view
 * type -1 tells NoMoreDataUIModuleViewHolder to show the footer layout.
 */
package com.car.lanrovia.module.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmedex.base.extend.safeInvoke

open class NoMoreDataUIModuleAdapter<VB : ViewBinding, T>(
    var list: MutableList<T> = arrayListOf(), var totalSize: Int = 0,
    private val create: (parent: ViewGroup, type: Int) -> VB,
    private val bind: (holder: NoMoreDataUIModuleViewHolder<VB>, position: Int, item: T) -> Unit = { _, _, _ -> }) :
    RecyclerView.Adapter<NoMoreDataUIModuleViewHolder<VB>>() {

    var viewType: ((position: Int) -> Int?)? = null

    /** Shows newList, sharing it when it is mutable. */
    // Its own JVM name: the setter of `list` is setList on the JVM.
    @JvmName("setListShared")
    fun setList(newList: List<T>) {
        list = newList as? MutableList<T> ?: newList.toMutableList()
        notifyDataSetChanged()
    }

    // One extra "no more data" footer once every item has been loaded
    override fun getItemCount(): Int {
        // Example: with totalSize 20, 15 items give 15 rows and 20 items give 21. An empty list
        // never gets a footer.
        return if (list.isEmpty() || list.size < totalSize) {
            list.size
        } else {
            list.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null result from the viewType lambda wins, even at the footer position. Otherwise
        // each item position doubles as its own view type.
        return viewType?.invoke(position) ?: if (list.size >= totalSize && position == list.size) {
            -1
        } else {
            position
        }
    }

    override fun onBindViewHolder(holder: NoMoreDataUIModuleViewHolder<VB>, position: Int) = safeInvoke {
        // The footer row has no item behind it, so list[position] would be out of range.
        if (position == list.size) {
            return@safeInvoke
        }
        bind.invoke(holder, position, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): NoMoreDataUIModuleViewHolder<VB> {
        // create still runs for type -1, but the holder then shows the footer layout instead of
        // that binding's root.
        return NoMoreDataUIModuleViewHolder<VB>(parent, type, create.invoke(parent, type))
    }
}
