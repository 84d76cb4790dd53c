/*
 * Platform GnssStatus callback that saves each status on the manager as mLastGnssStatus, then asks
 * the manager for the used-in-fix count and pushes it to mSatellitesNum and the listeners when it
 * differs.
 */
package com.tencent.wecarnavi.navisdk.api.location;


class GpsStatusListener extends android.location.GnssStatus.Callback {
    final TNSysLocationManager manager;

    GpsStatusListener(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSatelliteStatusChanged(android.location.GnssStatus status) {
        this.manager.mLastGnssStatus = status;
        // Listeners are notified only when the used-in-fix count
        // differs from the stored value.
        int newsatellites = this.manager.getUsedInFixSatellitesNum();
        if (newsatellites != this.manager.mSatellitesNum) {
            this.manager.mSatellitesNum = newsatellites;
            this.manager.notifyGpsStatusWithSatellitesChanged(this.manager.mSatellitesNum);
        }
    }
}
