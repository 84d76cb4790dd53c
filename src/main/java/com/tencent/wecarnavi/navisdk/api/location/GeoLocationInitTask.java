/*
 * Runnable that lazily creates the geo location manager from the stored context, calls a(1) on it
 * and starts locating. It does nothing when a manager already exists, and any Throwable during
 * setup is logged rather than propagated.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class GeoLocationInitTask implements Runnable {
    final TNGeoLocationManager geoManager;

    GeoLocationInitTask(TNGeoLocationManager geoManager) {
        this.geoManager = geoManager;
    }

    @Override
    public void run() {
        try {
            if (geoManager.mLocationManager == null) {
                geoManager.mLocationManager = com.tencent.a.a.e.a(geoManager.mContext);
                geoManager.mLocationManager.a(1);
                geoManager.startLocate();
                TNLogUtil.logApp(TNGeoLocationManager.TAG, "geo init done:");
            }
        } catch (Throwable e) {
            TNLogUtil.logApp(TNGeoLocationManager.TAG, "geo init fail:" + e.toString());
        }

    }
}
