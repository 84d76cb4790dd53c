package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.api.location.DistrictListener;
import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;

/**
 * Passes each reported district to updateCurrentDistrict; when that re-sorted the list, the
 * listeners are told.
 */
class DistrictChangeListener implements DistrictListener {
    final OfflineDataApiImp api;

    DistrictChangeListener(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
    }

    @Override
    public void onDistrict(District district) {
        if (this.api.updateCurrentDistrict(district)) {
            this.api.notifyUpdateAll();
        }
    }
}
