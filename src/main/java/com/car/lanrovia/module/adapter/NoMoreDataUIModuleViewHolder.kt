package com.car.lanrovia.module.adapter

import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.car.lanrovia.databinding.ItemNoMoreDataBinding
import com.talmedex.base.extend.layoutInflater

/**
 * View type -1 shows the "no more data" footer instead of the given binding.
 */
@Keep
class NoMoreDataUIModuleViewHolder<out VB : ViewBinding>(
    var parent: ViewGroup,
    var type: Int,
    val binding: @UnsafeVariance VB
) : RecyclerView.ViewHolder(
    if (type == -1) ItemNoMoreDataBinding.inflate(
        parent.layoutInflater(),
        parent,
        false
    ).root else binding.root
)
