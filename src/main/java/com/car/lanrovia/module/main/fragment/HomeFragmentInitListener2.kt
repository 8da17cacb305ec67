/*
 * Click handler that logs the tap and posts the shared DefaultHolder instance on RxBus under the
 * BRAND_DID_SELECT tag.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import app.data.DefaultHolder
import app.log2.LogUtils
import com.hwangjr.rxbus.RxBus

object HomeFragmentInitListener2:((View)->Unit){
    override fun invoke(view: View) {
        LogUtils.info("HomeFragment","binding.brandIcon")
        RxBus.get().post("BRAND_DID_SELECT", DefaultHolder.instance)
    }
}
