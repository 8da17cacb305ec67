package com.car.lanrovia.module.main

/**
 * Opens the contact dialogs that the Mine tab's contact entry offers; the host activity implements it.
 */
interface MainDialogListener {
    fun onShowVideoDialog(from: String)

    fun onShowCustomerDialog(from: String)
}
