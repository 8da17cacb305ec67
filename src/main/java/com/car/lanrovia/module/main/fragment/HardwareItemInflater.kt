/*
 * Inflates the shared function row layout for hardware rows, ignoring viewType. Passing false
 * leaves the attach to the list, not the inflater.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemFunctionFunctionBinding
import com.talmedex.base.extend.layoutInflater

internal object HardwareItemInflater : (ViewGroup, Int) -> ItemFunctionFunctionBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemFunctionFunctionBinding {
        return ItemFunctionFunctionBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
