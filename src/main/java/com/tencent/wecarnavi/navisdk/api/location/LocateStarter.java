/*
 * Runnable that starts location delivery once, picking the source by mGeoMode. In SYS mode it asks
 * the platform LocationManager for gps updates and GNSS status on the main looper; in NMEA mode it
 * wires mNmeaParser to the same location listener and a GNSS status listener and starts it.
 * Whatever the mode, raw NMEA sentences are then subscribed on the main looper, and mIsStarted
 * makes later runs do nothing.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.os.Handler;
import android.os.Looper;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class LocateStarter implements Runnable {
    final TNSysLocationManager manager;

    LocateStarter(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Nothing happens without a system LocationManager, when already started, or without GPS
        // permission.
        if (this.manager.mSysLocManager != null && !this.manager.mIsStarted && this.manager.hasGPSPermission(this.manager.mContext)) {
            try {
                TNLogUtil.logApp(TNSysLocationManager.TAG, "startLocate >>>>>>>>>>");
                if (this.manager.mGeoMode == TNSysLocationManager.GeoMode.SYS) {
                    this.manager.mSysLocManager.requestLocationUpdates("gps", 0L, 0.0f, this.manager.mLocationListener);
                    this.manager.mSysLocManager.registerGnssStatusCallback(this.manager.mGpsStatusListener, new Handler(Looper.getMainLooper()));
                } else if (this.manager.mGeoMode == TNSysLocationManager.GeoMode.NMEA && this.manager.mNmeaParser != null) {
                    this.manager.mNmeaParser.setParseStatellite(false);
                    // The parser is fully configured before start() so its first output already
                    // reaches the listeners.
                    this.manager.mNmeaParser.setLocationListener(this.manager.mLocationListener);
                    this.manager.mNmeaParser.setGnssStatusListener(this.manager.mGnssStatusListener);
                    this.manager.mNmeaParser.start();
                }
                // Runs for any mode, including one matching neither branch, so NMEA forwarding is
                // registered even when no location source was started.
                this.manager.mSysLocManager.addNmeaListener(this.manager.mNmeaMessageListener, new Handler(Looper.getMainLooper()));
                // Set only after every registration returned; if any call throws, the Throwable is
                // just printed, mIsStarted stays false and a later run attempts the whole start
                // again.
                this.manager.mIsStarted = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
