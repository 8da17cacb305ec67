/*
 * Factory that builds a new HomeSelectDialog on every call.
 */
package com.car.lanrovia.module.main.fragment

import app.home.dialog.HomeSelectDialog

internal object HomeSelectDialogFactory : () -> HomeSelectDialog {
    override fun invoke(): HomeSelectDialog = HomeSelectDialog()
}
