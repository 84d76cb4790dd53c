/*
 * Receives an event type together with the latest satellite status.
 */
package com.tencent.wecarnavi.navisdk.api.location.nmea;

public interface GnssStatusListener {
    void onGnssStatusChanged(int eventType, GnssStatus status);
}
