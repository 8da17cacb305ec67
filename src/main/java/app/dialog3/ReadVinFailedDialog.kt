/*
 * Shows a dialog that reports that VIN reading failed and offers three exits. Close only
 * dismisses. Select-car opens the car information screen. Confirm hands the caller's Runnable to
 * BluetoothService to run once it is idle.
 */
package app.dialog3

import app.bluetooth.BluetoothService
import app.config.AppConfig

import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.core.databinding.DialogReadVinFailedBinding

class ReadVinFailedDialog{
    private val binding by lazy { DialogReadVinFailedBinding.inflate(ApplicationUtils.instance.topActivity.layoutInflater()) }
    private val dialog by lazy { ApplicationUtils.instance.topActivity.createDialog(binding.root, false) }

    fun show5(c: Runnable){
        binding.viewClose.onClick { dialog.dismiss() }
        // This path dismisses without ever running the caller's callback.
        binding.tvSelectCar.onClick {
            AppConfig.getAppSession().openCarInformation()
            dialog.dismiss()
        }
        // Passes the caller's callback and dismisses right away, without waiting on Bluetooth.
        binding.tvConfirm.onClick {
            BluetoothService.getInstance().sendCurrentObdIdIfIdleThen { c.run() }
            dialog.dismiss()
        }
        dialog.show()
    }
}
