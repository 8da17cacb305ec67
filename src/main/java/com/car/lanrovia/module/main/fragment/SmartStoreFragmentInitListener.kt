/*
 * Handles a click by calling ActivityJumper.openAddNewAppointment when LoginModel reports the
 * store expired, and otherwise opens the store management page with a fixed label.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import app.login.model.LoginModel
import com.car.lanrovia.utils.ActivityJumper

internal object SmartStoreFragmentInitListener : (View) -> Unit {
    override fun invoke(it: View) {
        if (LoginModel.getInstance().isStoreExpired()) {
            ActivityJumper.openAddNewAppointment()
        } else {
            ActivityJumper.openStoreManagementPre("接车记录")
        }
    }
}
