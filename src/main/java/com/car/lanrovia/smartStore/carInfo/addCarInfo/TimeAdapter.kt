/*
 * Generic RecyclerView adapter: onCreateViewHolder wraps the binding built by the caller's create
 * lambda in a TimeViewHolder, and onBindViewHolder passes the adapter, holder, position and that
 * position's list item to the caller's bind lambda.
 */
package com.car.lanrovia.smartStore.carInfo.addCarInfo

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.talmedex.base.extend.safeInvoke

open class TimeAdapter<VB : ViewBinding, T>(
    var list: List<T> = mutableListOf<T>(),
    private val create: (ViewGroup, Int) -> VB,
    private val bind: (TimeAdapter<VB, T>, TimeViewHolder<VB>, Int, T) -> Unit = { _, _, _, _ -> },
) : RecyclerView.Adapter<TimeViewHolder<VB>>() {
    var viewType: ((Int) -> Int)? = null

    override fun getItemCount(): Int = list.size

    // Its own JVM name: the setter of `list` is setList on the JVM.

    @JvmName("setListShared")

    fun setList(newList: List<T>) {
        list = newList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Without a viewType mapper each position is its own view type, so row 3 reports type 3,
        // create receives 3, and a holder is reused only at its own position.
        return viewType?.invoke(position) ?: position
    }

    override fun onBindViewHolder(holder: TimeViewHolder<VB>, position: Int) {
        safeInvoke {
            bind(this, holder, position, list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder<VB> {
        return TimeViewHolder<VB>(create(parent, viewType))
    }
}
