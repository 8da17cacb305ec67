/*
 * Inflates a home function tile binding from the parent's inflater without attaching it; the view
 * type is ignored, so every tile shares one layout.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup

import com.car.lanrovia.databinding.ItemHomeFunctionBinding
import com.talmedex.base.extend.layoutInflater

internal object HomeFunctionItemInflater : (ViewGroup, Int) -> ItemHomeFunctionBinding {
    override fun invoke(parent: ViewGroup, type: Int) =
        ItemHomeFunctionBinding.inflate(parent.layoutInflater(), parent, false)
}
