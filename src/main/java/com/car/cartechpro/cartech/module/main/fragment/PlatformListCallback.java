/*
 * Turns a platform list result into the fragment's items: contained platforms go to the front with
 * PlatformClickListener, the rest to the back with ConfirmClickListener. The list is then passed
 * to loadMore's a, and permission is requested after every load.
 */
package com.car.cartechpro.cartech.module.main.fragment;

import com.car.cartechpro.cartech.module.main.model.PlatformItem;
import com.talmedex.core.bmwmodel.model.CommonModel;
import com.talmedex.core.car.CarDataManager;
import com.talmedex.core.feature.base.data.DataCallback;

import java.util.List;

class PlatformListCallback implements DataCallback<List<CommonModel.VehiclePlatformInfo>> {
    final PlatformLoadCallback loadCallback;

    PlatformListCallback(PlatformLoadCallback loadCallback_) {
        loadCallback = loadCallback_;
    }

    @Override
    public void onResult(List<CommonModel.VehiclePlatformInfo> list) {
        // Clearing items and resetting needConfirm first makes each result replace the previous
        // list, so needConfirm ends true only if this list holds a contained platform.
        loadCallback.fragment.items.clear();
        loadCallback.fragment.needConfirm = false;
        for (CommonModel.VehiclePlatformInfo info : list) {
            if (CarDataManager.getInstance().containsPlatform(info.name)) {
                loadCallback.fragment.needConfirm = true;
                PlatformItem item = new PlatformItem();
                item.setPlatformInfo(info);
                item.setMatched(true);
                item.setOnClickListener(new PlatformClickListener(this, info));
                // Inserting at index 0 reverses matched platforms: matched input A then B yields
                // B, A, while unmatched ones keep input order after them.
                loadCallback.fragment.items.add(0, item);
            } else {
                PlatformItem item = new PlatformItem();
                item.setPlatformInfo(info);
                item.setMatched(false);
                item.setOnClickListener(new ConfirmClickListener(this, info));
                loadCallback.fragment.items.add(item);
            }
        }
        loadCallback.loadMore.a(loadCallback.fragment.items);

        // 请求权限
        loadCallback.fragment.requestPermission();
    }
}
