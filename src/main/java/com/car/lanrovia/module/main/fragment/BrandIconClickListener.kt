/*
 * Logs a brand icon click, then posts the "BRAND_DID_SELECT" event on RxBus with
 * DefaultHolder.INSTANCE as the payload for subscribers of that tag.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import app.data.DefaultHolder
import com.hwangjr.rxbus.RxBus
import logger.Logger2

internal object BrandIconClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        Logger2.log("FunctionFragment", "binding.brandIcon")
        RxBus.get().post("BRAND_DID_SELECT", DefaultHolder.INSTANCE)
    }
}
