package com.tencent.wecarnavi.navisdk.api.location;

import android.location.GpsStatus;

class GpsStatusListener implements GpsStatus.Listener {
    final TNSysLocationManager manager;

    GpsStatusListener(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        // The event type is ignored. Listeners are notified only when the used-in-fix count
        // differs from the stored value.
        int newsatellites = this.manager.getUsedInFixSatellitesNum();
        if (newsatellites != this.manager.mSatellitesNum) {
            this.manager.mSatellitesNum = newsatellites;
            this.manager.notifyGpsStatusWithSatellitesChanged(this.manager.mSatellitesNum);
        }
    }
}
