/*
 * NMEA listener that copies the speed from valid RMC sentences into the manager's mNmeaSpeed and
 * then passes every non-null sentence, RMC or not, to each listener in mNmeaListenerListeners in
 * list order.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.location.GpsStatus;

import com.tencent.wecarnavi.navisdk.api.location.nmea.NmeaFieldParser;

class NmeaForwarder implements GpsStatus.NmeaListener {
    final TNSysLocationManager manager;
    private final NmeaFieldParser mParser = new NmeaFieldParser();

    NmeaForwarder(TNSysLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNmeaReceived(long timestamp, String nmea) {
        if (nmea != null) {
            // A valid RMC sentence gives the speed in knots (field 7).
            String[] f = nmea.split(",", -1);
            // f.length > 7 ensures f[7] exists; a status other than A or an empty speed field
            // leaves the previous mNmeaSpeed untouched.
            if (f[0].endsWith("RMC") && f.length > 7 && "A".equals(f[2]) && !f[7].isEmpty()) {
                this.manager.mNmeaSpeed = mParser.parseFloat(f[7]);
            }
            for (int i = 0; i < this.manager.mNmeaListenerListeners.size(); i++) {
                ((GpsStatus.NmeaListener) this.manager.mNmeaListenerListeners.get(i)).onNmeaReceived(timestamp, nmea);
            }
        }
    }
}
