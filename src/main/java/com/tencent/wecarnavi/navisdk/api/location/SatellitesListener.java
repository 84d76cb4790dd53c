/*
 * Callback receiving a new satellite count, as sent by TNSysLocationManager.
 */
package com.tencent.wecarnavi.navisdk.api.location;

public interface SatellitesListener {
    public void onSatellitesChanged(int num);
}
