/*
 * Handles the answer from the recover confirm dialog. The dialog is dismissed whatever the answer
 * is, and the isConfirm flag decides whether recoveryData runs with the clicked row's order info.
 */
package com.car.lanrovia.cartech.module.backup;

import androidx.appcompat.app.AlertDialog;

import com.car.lanrovia.utils.DialogUtils;

class RecoverConfirmListener implements DialogUtils.ConfirmCallback {
    final RecoverClickListener clickListener;

    RecoverConfirmListener(RecoverClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(AlertDialog dialog, boolean isConfirm) {
        dialog.dismiss();
        if (!isConfirm) {
            // Reaches the activity through the chain from the click listener to the
            // BackupListCallback.
            clickListener.listCallback.activity.recoveryData(clickListener.info);
        }
    }
}
