/*
 * Row holder whose item view is the binding's root, so bind callbacks reach typed views.
 */
package com.car.lanrovia.module.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ca.Keep2 as n_2

@n_2
class AddCarModuleViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
