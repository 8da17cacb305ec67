/*
 * Click handler that does nothing but write a log entry for the brand background view.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import app.log2.LogUtils

object HomeFragmentInitListener4:((View)->Unit){
    override fun invoke(view: View) {
        LogUtils.info("HomeFragment", "binding.brandBackground")
    }
}
