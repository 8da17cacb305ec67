/*
 * Inflates a counterparts row binding from the parent's inflater without attaching it to the
 * parent; the view type argument is ignored.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup

import com.car.lanrovia.databinding.ItemHomeCounterpartsBinding
import com.talmedex.base.extend.layoutInflater

internal object CounterpartsItemInflater : (ViewGroup, Int) -> ItemHomeCounterpartsBinding {
    override fun invoke(parent: ViewGroup, type: Int) =
        ItemHomeCounterpartsBinding.inflate(parent.layoutInflater(), parent, false)
}
