/*
 * Bridges a LocationChangeListener into TNGeoLocationManager. Locations whose type is 0 are
 * converted with Trans2GCJ and re-broadcast, other types are dropped, and GPS status changes pass
 * through unchanged.
 */
package com.tencent.wecarnavi.navisdk.api.location;

class GeoLocationChangeAdapter implements LocationChangeListener {
    final TNGeoLocationManager geoManager;

    GeoLocationChangeAdapter(TNGeoLocationManager geoManager) {
        this.geoManager = geoManager;
    }

    @Override
    public void onLocationChange(TNLocation location) {
        if (location.type == 0) {
            geoManager.notifyLocationChanged(geoManager.Trans2GCJ(location));
        }
    }

    @Override
    public void onGpsStatusChange(boolean pGpsOpened, boolean pGpsAvailable) {
        geoManager.notifyGpsStatusChanged(pGpsOpened, pGpsAvailable);
    }
}
