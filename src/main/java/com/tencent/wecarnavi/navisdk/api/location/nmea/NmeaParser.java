/*
 * Registers on the main looper for raw NMEA sentences once start is called, and stays registered
 * until close. RMC sentences with status A become GPS-provider Locations for the location
 * listener, using the altitude from the last GGA. Both GGA and GSA set the used-in-fix satellite
 * count, and only a change in that count reaches the GNSS status listener.
 */
package com.tencent.wecarnavi.navisdk.api.location.nmea;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Handler;
import android.os.Looper;

/**
 * Reads the system's NMEA sentences and turns RMC, GGA and GSA into fixes and a used-in-fix
 * satellite count.
 */
public class NmeaParser implements OnNmeaMessageListener {

    /**
     * Event type passed with each satellite status change.
     */
    public static final int EVENT_SATELLITE_STATUS = 4;

    private final LocationManager mLocationManager;

    private final NmeaFieldParser mParser = new NmeaFieldParser();

    private LocationListener mLocationListener;

    private GnssStatusListener mGnssStatusListener;

    private boolean mParseSatellite = true;

    /**
     * Volatile so that getGnssStatus on another thread sees the newest object. It is null until
     * the first GGA or GSA.
     */
    private volatile GnssStatus mGnssStatus;

    /**
     * Stays 0 until a GGA carries an altitude.
     */
    private double mAltitude;

    private boolean mStarted = false;

    public NmeaParser(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Whether satellites-in-view sentences (GSV) are read; used-in-fix counts come from GGA and GSA
     * either way.
     */
    public void setParseStatellite(boolean parse) {
        mParseSatellite = parse;
    }

    public void setLocationListener(LocationListener listener) {
        mLocationListener = listener;
    }

    public void setGnssStatusListener(GnssStatusListener listener) {
        mGnssStatusListener = listener;
    }

    public GnssStatus getGnssStatus() {
        return mGnssStatus;
    }

    public synchronized void start() {
        if (!mStarted && mLocationManager != null) {
            // mStarted keeps the result of addNmeaListener, so a failed registration can be
            // retried by calling start again. Messages arrive on the main thread.
            mStarted = mLocationManager.addNmeaListener(this, new Handler(Looper.getMainLooper()));
        }
    }

    public synchronized void close() {
        if (mStarted) {
            mLocationManager.removeNmeaListener(this);
            mStarted = false;
        }
    }

    @Override
    public void onNmeaMessage(String message, long timestamp) {
        // Catches runtime errors such as NumberFormatException from the field parsers, so one
        // broken sentence does not stop later ones.
        try {
            parse(message);
        } catch (RuntimeException e) {
            // a broken sentence is skipped
        }
    }

    void parse(String sentence) {
        // Requires a leading '$' and at least six characters.
        if (sentence == null || sentence.length() < 6 || sentence.charAt(0) != '$') {
            return;
        }
        int star = sentence.indexOf('*');
        // Any checksum after '*' is dropped without being checked. The -1 limit keeps trailing
        // empty fields, so field indices stay fixed.
        String[] f = sentence.substring(1, star > 0 ? star : sentence.length()).trim().split(",", -1);
        // Takes the last three letters of the address field, so both GPRMC and GNRMC give RMC. A
        // field shorter than five characters matches no type.
        String type = f[0].length() >= 5 ? f[0].substring(f[0].length() - 3) : "";
        if ("RMC".equals(type) && f.length > 9) {
            // time, status, lat, N/S, lon, E/W, speed in knots, course
            if ("A".equals(f[2]) && mLocationListener != null) {
                // Only status A produces a fix. Any other status sends nothing to the listener.
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(mParser.parseLatitude(f[3], f[4]));
                location.setLongitude(mParser.parseLongitude(f[5], f[6]));
                // RMC speed is in knots, so "N" is passed. For example, 10 knots becomes about
                // 5.14 m/s.
                location.setSpeed(mParser.parseSpeed(f[7], "N"));
                float course = mParser.parseFloat(f[8]);
                if (!Float.isNaN(course)) {
                    location.setBearing(course);
                }
                location.setAltitude(mAltitude);
                long time = mParser.parseTime(f[1]);
                // parseTime returns 0 when it fails, and the system clock is used instead.
                location.setTime(time != 0 ? time : System.currentTimeMillis());
                mLocationListener.onLocationChanged(location);
            }
        } else if ("GGA".equals(type) && f.length > 9) {
            // time, lat, N/S, lon, E/W, fix quality, satellites used, hdop, altitude
            float altitude = mParser.parseFloat(f[9]);
            if (!Float.isNaN(altitude)) {
                mAltitude = altitude;
            }
            // A fix quality of 0 means no fix, so the count is 0. For example, quality 1 with "08"
            // satellites gives 8.
            updateFixCount(mParser.parseInt(f[6]) > 0 ? mParser.parseInt(f[7]) : 0);
        } else if ("GSA".equals(type) && f.length > 14) {
            // mode, fix type, then the PRNs of up to twelve satellites used in the fix
            int count = 0;
            // Fields 3 to 14 are the twelve PRN slots, and each non-empty slot counts once.
            for (int i = 3; i < 15; i++) {
                if (f[i].length() > 0) {
                    count++;
                }
            }
            // A fix type of 1 means no fix. For example, a fix type of 3 with five filled slots
            // gives 5.
            updateFixCount(mParser.parseInt(f[2]) > 1 ? count : 0);
        }
    }

    private void updateFixCount(int count) {
        GnssStatus old = mGnssStatus;
        // The listener is called only when the count differs from the last one. A GGA and a GSA
        // that disagree can therefore trigger it on each sentence.
        if (old == null || old.getFixSatelliteCount() != count) {
            mGnssStatus = new GnssStatus(count);
            if (mGnssStatusListener != null) {
                mGnssStatusListener.onGnssStatusChanged(EVENT_SATELLITE_STATUS, mGnssStatus);
            }
        }
    }
}
