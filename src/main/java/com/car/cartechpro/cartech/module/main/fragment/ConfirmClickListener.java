/*
 * Click handler for platforms CarDataManager does not contain. It tracks the click, then opens the
 * platform through the fragment. If needConfirm is set it shows a confirm dialog first and opens
 * the platform from there.
 */
package com.car.cartechpro.cartech.module.main.fragment;

import android.view.View;

import com.car.cartechpro.dialog.CommonDialogs;
import com.talmedex.base.util.tracker.EventTracker;
import com.talmedex.core.bmwmodel.model.CommonModel;

class ConfirmClickListener implements View.OnClickListener {
    final CommonModel.VehiclePlatformInfo info;

    final PlatformListCallback listCallback;

    ConfirmClickListener(PlatformListCallback listCallback_, CommonModel.VehiclePlatformInfo info_) {
        listCallback = listCallback_;
        info = info_;
    }

    @Override
    public void onClick(View v) {
        EventTracker.track();
        // needConfirm is read at click time, so it reflects the most recent load, not the one that
        // created this listener.
        if (listCallback.loadCallback.fragment.needConfirm) {
            CommonDialogs.showConfirmDialog(listCallback.loadCallback.fragment.getActivity(), new ConfirmDialogCallback(this));
            return;
        }
        listCallback.loadCallback.fragment.openPlatform(info);
    }
}
