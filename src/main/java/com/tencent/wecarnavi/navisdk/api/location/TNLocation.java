/*
 * Describes one mutable position fix with public fields. It also offers a clone, a conversion to a
 * map LatLng and a short debug string.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import com.tencent.wecar.map.datastruct.LatLng;

/**
 * One position fix. type 0 is WGS84 (GPS), 1 is GCJ-02.
 */
public class TNLocation implements Cloneable {
    public double latitude;
    public double longitude;
    public double altitude;
    public float speed;
    public float direction;
    public float accuracy;
    public int type;
    public long time;
    public int satellitesNum;
    public String provider;

    public TNLocation() {
    }

    @Override
    public TNLocation clone() {
        try {
            return (TNLocation) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public LatLng toGeoPoint() {
        // Only latitude and longitude carry over. The coordinate type is not recorded in the
        // LatLng.
        return new LatLng(latitude, longitude);
    }

    @Override
    public String toString() {
        return "TNLocation{" + provider + " type=" + type + " lat=" + latitude + " lng=" + longitude + " time=" + time + "}";
    }
}
