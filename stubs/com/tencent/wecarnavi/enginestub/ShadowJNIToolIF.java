// Stand-in for the navigation engine's native library ("wecarnavi"): a Robolectric shadow of the
// coordinate tools (WGS84 to GCJ-02 by the public formula, great-circle distance).
package com.tencent.wecarnavi.enginestub;

import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.jni.utils.JNIToolIF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNIToolIF.class)
public class ShadowJNIToolIF {
    private static final double EARTH_RADIUS = 6378137.0;
    private static final double ECCENTRICITY_SQUARED = 0.00669342162296594323;

    @Implementation
    protected static int coordtrans(Bundle config) {
        String src = config.getString("src_coor_type");
        String dst = config.getString("dst_coor_type", "gcj02");
        if (!"wgs84".equals(src) || !"gcj02".equals(dst)) {
            return 1;
        }
        double lat = config.getDouble("src_coor_lat");
        double lng = config.getDouble("src_coor_lng");
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = Math.toRadians(lat);
        double magic = 1 - ECCENTRICITY_SQUARED * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((EARTH_RADIUS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * Math.PI);
        config.putDouble("dst_coor_lat", lat + dLat);
        config.putDouble("dst_coor_lng", lng + dLng);
        return 0;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Great-circle distance in metres between two points given as longitude, latitude.
     */
    @Implementation
    protected static double geoSphereDistance(double startX, double startY, double endX, double endY) {
        double lat1 = Math.toRadians(startY);
        double lat2 = Math.toRadians(endY);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(endX - startX);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
