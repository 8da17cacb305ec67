/*
 * Turns the backup-order response into rows for the backup list. On success, it wraps each
 * BackupOrderInfo in a BackupOrderItem that carries its own RecoverClickListener. It then sorts
 * the items newest first and puts a tip row on top when there is at least one backup. Failures end
 * the load through DataCallback.onLoadFailed and show the error message as a toast. The activity
 * field is how the click and confirm listeners reach CarTechBackupGroupActivity.
 */
package com.car.lanrovia.cartech.module.backup;

import app.api.RestApiAccessor;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.response.YSResponse;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.bmwmodel.model.BackupModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import entity.BackupOrderItem;

import entity.BackupTipItem;

import base.ListItem;

class BackupListCallback implements RestApiAccessor.ResponseCallback<BackupModel.GetBackupOrderModel> {
    final CarTechBackupGroupActivity activity;
    final DataCallback callback;

    BackupListCallback(CarTechBackupGroupActivity activity, DataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public boolean isCancelled() {
        // Always reports not cancelled.
        return false;
    }

    @Override
    public void onFailure(int errcode, String errmsg) {
        // The load is always ended first, even for codes whose message is hidden.
        callback.onLoadFailed();
        // Error code 1001 is not shown to the user
        if (errcode == 1001) {
            return;
        }
        ToastUtil.toastText(errmsg);
    }

    @Override
    public void onSuccess(YSResponse<BackupModel.GetBackupOrderModel> response) {
        if (!response.isSuccess()) {
            // A response that arrives but is not successful goes through the same failure path as
            // a transport error.
            onFailure(response.errcode, response.message);
            return;
        }

        List<ListItem> result = new ArrayList<>();

        for (BackupModel.BackupOrderInfo orderInfo : response.result.backup_group.values()) {
            result.add(new BackupOrderItem()
                    .setOrderInfo(orderInfo)
                    .setClickListener(new RecoverClickListener(this, orderInfo))
            );
        }

        // The sort must run before the tip is inserted. CreateTimeComparator casts every element
        // to BackupOrderItem, so a BackupTipItem in the list would throw ClassCastException.
        Collections.sort(result, new CreateTimeComparator(this));
        // An empty result stays empty, so the adapter gets no rows rather than a lone tip.
        if (!result.isEmpty()) {
            result.add(0, new BackupTipItem().setTip(activity.getString(R.string.backup_tip)));
        }

        callback.onDataLoaded(result);
    }
}
