/*
 * Supplier that returns the ObdSelectDialog object each time it is invoked.
 */
package com.car.lanrovia.module.main.fragment

import app.dialog3.ObdSelectDialog

object HomeFragmentObdSelectDialog2:(()->ObdSelectDialog){
    override fun invoke(): ObdSelectDialog {
        return ObdSelectDialog
    }
}
