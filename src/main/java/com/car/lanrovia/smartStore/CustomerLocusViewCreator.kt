/*
 * Inflates the trajectory row unattached, for either of the fragment's trajectory adapters.
 */
package com.car.lanrovia.smartStore

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemCustomerLocusBinding
import com.talmedex.base.extend.layoutInflater

object CustomerLocusViewCreator {
    fun createBinding(parent: ViewGroup, type: Int): ItemCustomerLocusBinding {

        return ItemCustomerLocusBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
