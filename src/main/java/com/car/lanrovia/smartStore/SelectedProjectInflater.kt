/*
 * Creates the view binding for one selected project row, inflated into the parent without
 * attaching it to the parent.
 */
package com.car.lanrovia.smartStore

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.talmedex.base.extend.layoutInflater

object SelectedProjectInflater : (ViewGroup, Int) -> ItemPopElsectedProjectBinding {
    override fun invoke(parent: ViewGroup, viewType: Int)= ItemPopElsectedProjectBinding.inflate(parent.layoutInflater(), parent, false)
}
