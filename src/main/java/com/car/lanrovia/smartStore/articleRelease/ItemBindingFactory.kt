/*
 * Inflates the selected-project row binding for the adapter, passing the parent for layout params
 * but with attachToRoot false, so the list attaches the row itself.
 */
package com.car.lanrovia.smartStore.articleRelease

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.talmedex.base.extend.layoutInflater

internal object ItemBindingFactory : (ViewGroup, Int) -> ItemPopElsectedProjectBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemPopElsectedProjectBinding =
        ItemPopElsectedProjectBinding.inflate(parent.layoutInflater(), parent, false)
}
