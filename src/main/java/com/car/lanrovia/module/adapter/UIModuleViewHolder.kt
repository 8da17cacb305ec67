package com.car.lanrovia.module.adapter

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 文件名：UIModuleViewHolder
 */
@Keep
class UIModuleViewHolder<out VB : ViewBinding>(
    val binding: @UnsafeVariance VB
) : RecyclerView.ViewHolder(binding.root)
