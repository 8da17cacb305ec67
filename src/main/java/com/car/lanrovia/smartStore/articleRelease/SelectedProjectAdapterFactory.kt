/*
 * Supplies the selected-project adapter as a no-argument function, so the activity can pass it
 * straight to lazy; rows are inflated by ItemBindingFactory and filled by ItemBindingBinder,
 * starting from an empty list.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.smartStore.project.ProjectItem

internal object SelectedProjectAdapterFactory : () -> AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem> {
    override fun invoke(): AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem> = AddCarModuleAdapter(
        arrayListOf(),
        ItemBindingFactory,
        ItemBindingBinder,
    )
}
