package com.tencent.wecarnavi.navisdk.api.location;

import android.location.GpsStatus;

class NmeaForwarder implements GpsStatus.NmeaListener {
    final TNSysLocationManager manager;

    NmeaForwarder(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNmeaReceived(long timestamp, String nmea) {
        // Null sentences are dropped. Other sentences go to the listeners in registration order.
        if (nmea != null) {
            for (int i = 0; i < this.manager.mNmeaListenerListeners.size(); i++) {
                ((GpsStatus.NmeaListener) this.manager.mNmeaListenerListeners.get(i)).onNmeaReceived(timestamp, nmea);
            }
        }
    }
}
