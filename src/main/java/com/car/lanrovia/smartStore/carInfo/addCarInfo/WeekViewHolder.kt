/*
 * Holds one row's view binding and uses its root as the row's view.
 */
package com.car.lanrovia.smartStore.carInfo.addCarInfo

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ca.Keep2 as n_2

@n_2
class WeekViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
