/*
 * Satellite-count tracker for the parsed NMEA status path, copying the fix-satellite count from
 * each GnssStatus into the manager's shared mSatellitesNum.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import com.tencent.wecarnavi.navisdk.api.location.nmea.GnssStatus;
import com.tencent.wecarnavi.navisdk.api.location.nmea.GnssStatusListener;

class GnssStatusCallback implements GnssStatusListener {
    final TNSysLocationManager manager;

    GnssStatusCallback(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGnssStatusChanged(int eventType, GnssStatus status) {
        int newsatellites = status.getFixSatelliteCount();
        // eventType is ignored and listeners hear only of changes: a status with 7 satellites
        // after a stored 7 notifies nobody, while 8 stores the new count and notifies once.
        if (newsatellites != this.manager.mSatellitesNum) {
            this.manager.mSatellitesNum = newsatellites;
            this.manager.notifyGpsStatusWithSatellitesChanged(this.manager.mSatellitesNum);
        }
    }
}
