/*
 * Row holder where type -1 uses a new no-more-data layout, inflated against parent without
 * attaching, as item view; other types use binding's root.
 */
package com.car.lanrovia.module.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ca.Keep2 as n_2
import com.car.lanrovia.databinding.ItemNoMoreDataBinding
import com.talmedex.base.extend.layoutInflater

@n_2
class NoMoreDataThisViewHolder<VB : ViewBinding>(
    var parent: ViewGroup, var type: Int,
    val binding: VB) :
    RecyclerView.ViewHolder(
        when (type) {
            -1   -> ItemNoMoreDataBinding.inflate(parent.layoutInflater(), parent, false).root
            else -> binding.root
        }
    )
