/*
 * Platform LocationListener that turns each accepted fix into a TNLocation for the manager, and
 * relays provider enable and disable events as GPS status changes. It refreshes mGPSUpdateTime for
 * GpsTimeoutChecker and fills fields the fix lacks from mNmeaSpeed, set by NmeaForwarder, and
 * mSatellitesNum, set by the status callbacks.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class LocationUpdateListener implements LocationListener {
    final TNSysLocationManager manager;

    LocationUpdateListener(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are dropped. While GPS is flagged unavailable, handleLocationWhenGpsLost
        // decides first: true means the manager consumed the fix and it is not reported here,
        // false lets it through as a normal fix.
        if (location != null && (this.manager.mGpsAvailable || !this.manager.handleLocationWhenGpsLost(location))) {
            this.manager.mGPSUpdateTime = System.currentTimeMillis();
            TNLocation tnLocation = new TNLocation();
            tnLocation.latitude = location.getLatitude();
            tnLocation.longitude = location.getLongitude();
            tnLocation.speed = location.getSpeed();
            // Example: a fix with speed 0 after an RMC speed of 10 knots reports 10 × 0.5144445 ≈
            // 5.14 m/s; after a timeout cleared mNmeaSpeed it stays 0.
            if (tnLocation.speed <= 0.0f) {
                // NMEA speed is in knots; convert to m/s
                tnLocation.speed = this.manager.mNmeaSpeed * 0.5144445f;
            }
            // Accuracy is capped at 2000, so a fix claiming 3500 is reported as 2000.
            tnLocation.accuracy = Math.min(2000.0f, location.getAccuracy());
            tnLocation.direction = location.getBearing();
            tnLocation.satellitesNum = this.manager.mSatellitesNum;
            tnLocation.altitude = location.getAltitude();
            tnLocation.time = location.getTime();
            // Every fix passed on here is tagged type 0 and provider gps, including fixes fed in
            // from the NMEA parser.
            tnLocation.type = 0;
            tnLocation.provider = "gps";
            this.manager.notifyLocationChanged(tnLocation);
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        // svs stays 0 when no extras bundle arrives; the count is only logged.
        int svs = 0;
        if (bundle != null) {
            svs = bundle.getInt("satellites");
        }
        TNLogUtil.i(TNSysLocationManager.TAG, "onStatusChanged: " + s + ", status " + i + ", satellites " + svs);
    }

    @Override
    public void onProviderEnabled(String s) {
        TNLogUtil.i(TNSysLocationManager.TAG, "onProviderEnabled: " + s);
        this.manager.notifyGpsStatusChanged(true, false);
    }

    @Override
    public void onProviderDisabled(String s) {
        TNLogUtil.i(TNSysLocationManager.TAG, "onProviderDisabled: " + s);
        // The flag is cleared before notifying, so following fixes go through
        // handleLocationWhenGpsLost until it is set again.
        this.manager.mGpsAvailable = false;
        this.manager.notifyGpsStatusChanged(false, false);
    }
}
