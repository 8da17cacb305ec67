/*
 * Handles the dialog shown by ConfirmClickListener, opening that listener's platform through the
 * fragment only when isSet is false and dismissing the dialog in both cases.
 */
package com.car.cartechpro.cartech.module.main.fragment;

import androidx.appcompat.app.AlertDialog;

import com.car.cartechpro.dialog.CommonDialogs;

class ConfirmDialogCallback implements CommonDialogs.ConfirmCallback {
    final ConfirmClickListener confirmClickListener;

    ConfirmDialogCallback(ConfirmClickListener confirmClickListener_) {
        confirmClickListener = confirmClickListener_;
    }

    @Override
    public void onConfirm(AlertDialog dialog, boolean isSet) {
        if (!isSet) {
            confirmClickListener.listCallback.loadCallback.fragment.openPlatform(confirmClickListener.info);
        }
        dialog.dismiss();
    }
}
