package com.tencent.wecarnavi.navisdk.api.location;

import android.location.OnNmeaMessageListener;

/**
 * Hands each NMEA message from the system to the manager's NMEA listener.
 */
class NmeaMessageAdapter implements OnNmeaMessageListener {
    final TNSysLocationManager manager;

    NmeaMessageAdapter(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNmeaMessage(String message, long timestamp) {
        manager.mNmeaListener.onNmeaReceived(timestamp, message);
    }
}
