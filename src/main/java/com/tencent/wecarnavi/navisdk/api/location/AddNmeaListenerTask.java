/*
 * Runnable that adds one NMEA listener to the manager's shared mNmeaListenerListeners list, which
 * NmeaForwarder walks to pass each raw sentence to every registered listener.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.location.GpsStatus;

class AddNmeaListenerTask implements Runnable {
    final GpsStatus.NmeaListener listener;
    final TNSysLocationManager manager;

    AddNmeaListenerTask(TNSysLocationManager manager, GpsStatus.NmeaListener nmeaListener) {
        this.manager = manager;
        this.listener = nmeaListener;
    }

    @Override
    public void run() {
        // A null listener is ignored, and a listener already in the list is not added again, so
        // repeated adds leave a single entry.
        if (this.listener != null && !this.manager.mNmeaListenerListeners.contains(this.listener)) {
            this.manager.mNmeaListenerListeners.add(this.listener);
        }
    }
}
