/*
 * Shows a dialog that reports that car-model parsing failed. Close and cancel only dismiss it.
 * Confirm opens the car information screen through the app session and then dismisses.
 */
package app.dialog3

import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.core.databinding.DialogReadParserCarFailedBinding

import app.config.AppConfig

class ReadParserCarFailedDialog {
    private val binding by lazy { DialogReadParserCarFailedBinding.inflate(ApplicationUtils.instance.topActivity.layoutInflater()) }
    private val dialog by lazy { ApplicationUtils.instance.topActivity.createDialog(binding.root, false) }

    fun show4(){
        binding.ivClose.onClick {
            dialog.dismiss()
        }
        binding.tvCancel.onClick {
            dialog.dismiss()
        }
        // The screen is opened before dismissing, so it starts while the dialog's activity is
        // still on top.
        binding.tvConfirm.onClick {
            AppConfig.getAppSession().openCarInformation()
            dialog.dismiss()
        }
        dialog.show()
    }
}
