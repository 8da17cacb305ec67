/*
 * Click handler for the brand background view that only writes a log line.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import logger.Logger2

internal object BrandBackgroundClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        Logger2.log("FunctionFragment", "binding.brandBackground")
    }
}
