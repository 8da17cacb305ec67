/*
 * Generic RecyclerView holder that keeps the view binding whose root view it holds.
 */
package com.car.lanrovia.smartStore.storeConsumer.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class StoreConsumerViewHolder<VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root)
