/*
 * Implements the com.tencent.a.a.d callback for TNGeoLocationManager. When the first callback
 * reports method 0 and system GPS is not valid, fields of the result are copied into a new
 * TNLocation marked with provider "network". That location is forwarded through
 * notifyLocationChanged, and then locating is stopped. While TNSysLocationManager reports a valid
 * location, results are dropped.
 */
package com.tencent.wecarnavi.navisdk.api.location;

class GeoLocationCallbackAdapter implements com.tencent.a.a.d {
    final TNGeoLocationManager geoManager;

    GeoLocationCallbackAdapter(TNGeoLocationManager geoManager) {
        this.geoManager = geoManager;
    }

    @Override
    public void a(com.tencent.a.a.c geoLocationResult, int method, String exceptionDesc) {
        // 调用成功
        if (method == 0) {
            // get location, do callback
            if (TNSysLocationManager.getInstance().isSysLocationValid()) {
                // sys available, ignore geo
            }
            else {
                TNLocation loc = new TNLocation();
                loc.latitude = geoLocationResult.b();
                loc.longitude = geoLocationResult.c();
                loc.speed = geoLocationResult.g();
                // Accuracy is capped at 2000, so a reported 5000 is stored as 2000 while 30 stays
                // 30.
                loc.accuracy = Math.min(2000f, geoLocationResult.e());
                loc.direction = geoLocationResult.f();
                loc.altitude = geoLocationResult.d();
                loc.type = geoManager.mLocationManager.a();
                loc.time = geoLocationResult.h();
                loc.provider = "network";

                geoManager.notifyLocationChanged(loc);
                // do one shot
                geoManager.stopLocate();
            }
        }
    }

    /**
     * Status changes are ignored; only the result callback above produces locations.
     */
    @Override
    public void a(String providerName, int status, String reason) {

    }

}
