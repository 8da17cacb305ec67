/*
 * Click handler for platforms CarDataManager already contains: after tracking the click it opens
 * the platform through the fragment with no dialog, though openPlatform may request permission
 * instead.
 */
package com.car.cartechpro.cartech.module.main.fragment;

import android.view.View;

import com.talmedex.base.util.tracker.EventTracker;
import com.talmedex.core.bmwmodel.model.CommonModel;

class PlatformClickListener implements View.OnClickListener {
    final CommonModel.VehiclePlatformInfo info;

    final PlatformListCallback listCallback;

    PlatformClickListener(PlatformListCallback listCallback_, CommonModel.VehiclePlatformInfo info_) {
        listCallback = listCallback_;
        info = info_;
    }

    @Override
    public void onClick(View v) {
        EventTracker.track();
        listCallback.loadCallback.fragment.openPlatform(info);
    }
}
