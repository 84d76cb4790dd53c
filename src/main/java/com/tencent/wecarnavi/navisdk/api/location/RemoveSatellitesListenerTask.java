/*
 * Runnable that removes a listener from the manager's mSatellitesListeners so it hears no further
 * satellite-count changes.
 */
package com.tencent.wecarnavi.navisdk.api.location;

class RemoveSatellitesListenerTask implements Runnable {
    final SatellitesListener listener;
    final TNSysLocationManager manager;

    RemoveSatellitesListenerTask(TNSysLocationManager manager, SatellitesListener satellitesListener) {
        this.manager = manager;
        this.listener = satellitesListener;
    }

    @Override
    public void run() {
        this.manager.mSatellitesListeners.remove(this.listener);
    }
}
