/*
 * Click handler for one backup row's recover button. It does nothing when the row has no order
 * info. Otherwise it opens a confirm dialog on the activity reached through the BackupListCallback
 * and hands it a RecoverConfirmListener that refers back to this listener.
 */
package com.car.lanrovia.cartech.module.backup;

import android.view.View;

import com.car.lanrovia.utils.DialogUtils;
import com.talmedex.core.bmwmodel.model.BackupModel;

class RecoverClickListener implements View.OnClickListener {
    final BackupListCallback listCallback;
    final BackupModel.BackupOrderInfo info;

    RecoverClickListener(BackupListCallback listCallback, BackupModel.BackupOrderInfo info) {
        this.listCallback = listCallback;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (info == null) {
            return;
        }
        // The confirm listener keeps this object so it can later read info and the activity.
        DialogUtils.showSimpleConfirm(listCallback.activity, new RecoverConfirmListener(this));
    }
}
