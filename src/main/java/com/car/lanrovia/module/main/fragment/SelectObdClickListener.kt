/*
 * Handles a tap on the OBD selector. A logged-in user with an empty OBD list gets DialogUtils'
 * index prompt. Anyone else, including logged-out users, gets a GPS and permission check, and then
 * the OBD selection dialog opens.
 */
package com.car.lanrovia.module.main.fragment

import android.view.View
import app.bluetooth.BluetoothService
import app.dialog3.ObdSelectDialog
import app.login.model.LoginModel
import com.car.lanrovia.utils.DialogUtils
import logger.Logger2

internal object SelectObdClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        Logger2.log("FunctionFragment", "binding.selectObdBg")
        if (LoginModel.getInstance().isLoggedIn() && LoginModel.getInstance().getObdInfoList().isEmpty()) {
            DialogUtils.showIndexPrompt("")
        } else {
            BluetoothService.getInstance().checkGpsAndPermissions()
            ObdSelectDialog.show()
        }
    }
}
