/*
 * Holds one immutable fix-satellite count. Only code in this package can build it, and others can
 * only read it.
 */
package com.tencent.wecarnavi.navisdk.api.location.nmea;

/**
 * Satellite state read from NMEA sentences.
 */
public class GnssStatus {
    private final int fixSatelliteCount;

    GnssStatus(int fixSatelliteCount) {
        this.fixSatelliteCount = fixSatelliteCount;
    }

    public int getFixSatelliteCount() {
        return fixSatelliteCount;
    }
}
