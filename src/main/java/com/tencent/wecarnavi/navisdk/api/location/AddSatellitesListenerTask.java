/*
 * Runnable that registers a satellites listener with the manager and at once reports the current
 * used-in-fix satellite count to it.
 */
package com.tencent.wecarnavi.navisdk.api.location;

class AddSatellitesListenerTask implements Runnable {
    final SatellitesListener listener;
    final TNSysLocationManager manager;

    AddSatellitesListenerTask(TNSysLocationManager manager, SatellitesListener satellitesListener) {
        this.manager = manager;
        this.listener = satellitesListener;
    }

    @Override
    public void run() {
        // Only a listener not yet in the list is added and called back, so a duplicate add is a
        // no-op and gets no extra callback.
        if (!this.manager.mSatellitesListeners.contains(this.listener)) {
            this.manager.mSatellitesListeners.add(this.listener);
            this.listener.onSatellitesChanged(this.manager.getUsedInFixSatellitesNum());
        }
    }
}
