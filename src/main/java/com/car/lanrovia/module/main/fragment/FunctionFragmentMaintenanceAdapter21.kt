/*
 * Builds a row binding for the maintenance function list by inflating ItemFunctionDiagnosisBinding
 * without attaching it to the parent; the view type index is ignored.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemFunctionDiagnosisBinding
import com.talmedex.base.extend.layoutInflater

internal object FunctionFragmentMaintenanceAdapter21 : Function2<ViewGroup, Int, ItemFunctionDiagnosisBinding> {
    override fun invoke(parent: ViewGroup, i: Int): ItemFunctionDiagnosisBinding {
        return ItemFunctionDiagnosisBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
