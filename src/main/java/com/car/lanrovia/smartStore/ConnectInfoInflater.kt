/*
 * Creates the view binding for one contact suggestion row, inflated into the parent without
 * attaching it to the parent.
 */
package com.car.lanrovia.smartStore

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemConnectInfoBinding
import com.talmedex.base.extend.layoutInflater

object ConnectInfoInflater : (ViewGroup, Int) -> ItemConnectInfoBinding {
    override fun invoke(parent: ViewGroup, viewType: Int)= ItemConnectInfoBinding.inflate(parent.layoutInflater(), parent, false)
}
