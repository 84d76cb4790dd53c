/*
 * Runnable that takes one NMEA listener out of the manager's mNmeaListenerListeners so
 * NmeaForwarder stops passing sentences to it; a null listener is ignored.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.location.GpsStatus;

class RemoveNmeaListenerTask implements Runnable {
    final GpsStatus.NmeaListener listener;
    final TNSysLocationManager manager;

    RemoveNmeaListenerTask(TNSysLocationManager manager, GpsStatus.NmeaListener nmeaListener) {
        this.manager = manager;
        this.listener = nmeaListener;
    }

    @Override
    public void run() {
        if (this.listener != null) {
            this.manager.mNmeaListenerListeners.remove(this.listener);
        }
    }
}
