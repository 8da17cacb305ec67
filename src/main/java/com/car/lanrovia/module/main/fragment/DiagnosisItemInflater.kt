/*
 * Inflates a diagnosis row for any viewType. The parent supplies layout params, and false leaves
 * attaching the view to the list.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemFunctionDiagnosisBinding
import com.talmedex.base.extend.layoutInflater

internal object DiagnosisItemInflater : (ViewGroup, Int) -> ItemFunctionDiagnosisBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemFunctionDiagnosisBinding {
        return ItemFunctionDiagnosisBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
