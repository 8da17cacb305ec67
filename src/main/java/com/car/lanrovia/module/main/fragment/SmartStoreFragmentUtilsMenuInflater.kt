/*
 * Creates the utilities menu cell binding with the container's inflater and does not attach it to
 * the container. The same layout is used for every view type.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemSmartStoreMenuBinding
import com.talmedex.base.extend.layoutInflater

internal object SmartStoreFragmentUtilsMenuInflater : (ViewGroup, Int) -> ItemSmartStoreMenuBinding {
    override fun invoke(container: ViewGroup, viewType: Int): ItemSmartStoreMenuBinding {
        return ItemSmartStoreMenuBinding.inflate(container.layoutInflater(), container, false)
    }
}
