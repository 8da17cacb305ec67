/*
 * Receives the availability answer started by loadPlatforms. On false it calls loadMore's a and
 * shows a toast, ending this load. On true it looks up the brand id for the current brand. It then
 * requests the platform list for that brand, funcTypeId and operationData's project_tag, and
 * PlatformListCallback handles the result.
 */
package com.car.cartechpro.cartech.module.main.fragment;

import com.car.cartechpro.module.user_center.login.manager.CarBrandManager;
import com.chad.library.adapter.base.a_2;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.feature.base.data.DataCallback;
import com.talmedex.core.feature.base.data.DataManager;

class PlatformLoadCallback implements DataCallback<Boolean> {
    final a_2 loadMore;

    final CarTechIndexFragment fragment;

    PlatformLoadCallback(CarTechIndexFragment fragment_, a_2 loadMore_) {
        fragment = fragment_;
        loadMore = loadMore_;
    }

    @Override
    public void onResult(Boolean result) {
        if (!result) {
            loadMore.a();
            ToastUtil.show(2131559113);
            return;
        }

        Integer brandId = DataManager.getInstance().getBrandId(CarBrandManager.getInstance().getBrand());
        DataManager.getInstance().requestPlatformList(brandId, fragment.funcTypeId, fragment.operationData.project_tag, new PlatformListCallback(this));
    }
}
