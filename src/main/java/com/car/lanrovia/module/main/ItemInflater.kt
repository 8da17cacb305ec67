/*
 * Creates the function-grid card binding from the parent's inflater, passing false so the
 * RecyclerView attaches the view itself.
 */
package com.car.lanrovia.module.main

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemFunctionBinding
import com.talmedex.base.extend.layoutInflater

internal object ItemInflater : (ViewGroup, Int) -> ItemFunctionBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemFunctionBinding {
        return ItemFunctionBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
