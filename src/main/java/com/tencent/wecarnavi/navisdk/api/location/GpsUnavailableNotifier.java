/*
 * Main-thread step posted by GpsTimeoutChecker after a timeout, reporting GPS status with the same
 * (true, false) arguments onProviderEnabled uses.
 */
package com.tencent.wecarnavi.navisdk.api.location;

class GpsUnavailableNotifier implements Runnable {
    final GpsTimeoutChecker checker;

    GpsUnavailableNotifier(GpsTimeoutChecker gpsTimeoutChecker) {
        this.checker = gpsTimeoutChecker;
    }

    @Override
    public void run() {
        this.checker.manager.notifyGpsStatusChanged(true, false);
    }
}
