/*
 * Inflates the store company row binding the same way for every view type, using the parent for
 * layout but not attaching the view to it.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemStoreCompanyBinding
import com.talmedex.base.extend.layoutInflater

internal object SmartStoreFragmentCompanyInflater : (ViewGroup, Int) -> ItemStoreCompanyBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemStoreCompanyBinding {
        return ItemStoreCompanyBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
