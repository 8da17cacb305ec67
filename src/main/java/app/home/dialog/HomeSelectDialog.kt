/*
 * Builds a cancelable full-width dialog over the current top activity and wires three tap targets.
 * Each handler logs, then dismisses the dialog. The brand target posts an event on RxBus, the OBD
 * target opens a prompt or the OBD selector, and the background only closes. Because init reads
 * the binding, the layout is inflated when the object is constructed.
 */
package app.home.dialog

import app.data.DefaultHolder
import app.dialog3.ObdSelectDialog
import app.log2.LogUtils
import app.login.model.LoginModel
import com.car.lanrovia.R
import com.car.lanrovia.databinding.DialogHomeSelectBinding
import com.car.lanrovia.utils.DialogUtils
import com.hwangjr.rxbus.RxBus
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ApplicationUtils

class HomeSelectDialog {

    /**
     * Uses the top activity's inflater, so a top activity must exist at construction.
     */
    private val bindingLazy = lazy {
        DialogHomeSelectBinding.inflate(
            ApplicationUtils.instance.topActivity.layoutInflater()
        )
    }
    private val binding by bindingLazy

    /**
     * Wraps binding.root, so it depends on the binding above.
     */
    private val dialogLazy = lazy {
        ApplicationUtils.instance.topActivity.createDialog(
            binding.root,
            cancelable = true,
            themeResId = R.style.FullWidthNoTitle
        )
    }

    private val dialog by dialogLazy

    init {
        binding.changeBrand.onClick(0L) {
            LogUtils.info("HomeSelectDialog", "binding.changeBrand")
            dialog.dismiss()
            // Posts under the BRAND_DID_SELECT tag with the shared DefaultHolder instance as
            // payload.
            RxBus.get().post("BRAND_DID_SELECT", DefaultHolder.instance)
        }

        binding.changeObd.onClick(0L) {
            LogUtils.info("HomeSelectDialog", "binding.changeObd")
            dialog.dismiss()
            // Only a logged-in user with no OBD entries sees the prompt. Logged-out users and
            // users with entries go to the selector.
            if (LoginModel.instance.isLoggedIn() && LoginModel.instance.getObdInfoList().isEmpty()) {
                DialogUtils.showIndexPrompt("")
            } else {
                ObdSelectDialog.show()
            }
        }

        binding.background.onClick(0L) {
            LogUtils.info("HomeSelectDialog", "binding.background")
            dialog.dismiss()
        }
    }

    companion object
}
