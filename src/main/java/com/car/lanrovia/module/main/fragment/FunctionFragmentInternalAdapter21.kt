/*
 * Builds a row binding for the car model list by inflating ItemFunctionFunctionBinding with the
 * parent's inflater and attachToRoot false, so the parent is used only for layout params; the view
 * type index is ignored.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemFunctionFunctionBinding
import com.talmedex.base.extend.layoutInflater

internal object FunctionFragmentInternalAdapter21 : Function2<ViewGroup, Int, ItemFunctionFunctionBinding> {
    override fun invoke(parent: ViewGroup, i: Int): ItemFunctionFunctionBinding {
        return ItemFunctionFunctionBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
