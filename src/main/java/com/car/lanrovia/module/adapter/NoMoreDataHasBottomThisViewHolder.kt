/*
 * Builds a row holder whose item view is binding's root, or for type -1 a new
 * no-more-data-and-bottom layout inflated unattached; binding still holds the caller's views.
 */
package com.car.lanrovia.module.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ca.Keep2 as n_2
import com.car.lanrovia.databinding.ItemNoMoreDataAndBottomBinding
import com.talmedex.base.extend.layoutInflater

@n_2
class NoMoreDataHasBottomThisViewHolder<VB : ViewBinding>(
    var parent: ViewGroup, var type: Int,
    val binding: VB) :
    RecyclerView.ViewHolder(
        when (type) {
            -1   -> ItemNoMoreDataAndBottomBinding.inflate(parent.layoutInflater(), parent, false).root
            else -> binding.root
        }
    )
