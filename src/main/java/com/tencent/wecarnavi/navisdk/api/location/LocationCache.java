/*
 * Caches the last known location and district in memory and restores both once from the private
 * preference file "location_cache". ensureInit must run before the fields are read, as
 * getLastValidDistrict does, because they stay null until then. New fixes enter through update,
 * which sends a copy to LocationCacheHandler as a message. parseDistrict rebuilds a search result
 * into a District with its province, city and county fields filled. Registered district listeners
 * are called on the main thread through notifyDistrictChanged.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.wecar.map.datastruct.LatLng;
import com.tencent.wecarnavi.NaviApplication;
import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;
import com.tencent.wecarnavi.navisdk.utils.common.DistanceUtils;
import com.tencent.wecarnavi.navisdk.utils.task.MainThreadHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The last location and district, kept in preferences; LocationCacheHandler updates them.
 */
class LocationCache {

    static final String PREF_NAME = "location_cache";

    /**
     * A move further than this, in metres, looks the district up again.
     */
    static final double REFRESH_DISTANCE = 1000;

    /**
     * Stays null until ensureInit finds a saved "latitude" key or a value is assigned from
     * elsewhere.
     */
    TNLocation mLocation;

    District mDistrict;

    /**
     * Null before ensureInit runs; it is created once there and kept in this field.
     */
    SharedPreferences.Editor mEditor;

    /**
     * Together with the synchronized ensureInit, this flag makes the preference load happen at
     * most once per instance.
     */
    private boolean mInited = false;

    private final LocationCacheHandler mHandler = new LocationCacheHandler(this);

    /**
     * A copy-on-write list lets the main-thread loop in notifyDistrictChanged iterate while other
     * threads add listeners, without locking.
     */
    private final List<DistrictListener> mDistrictListeners = new CopyOnWriteArrayList<DistrictListener>();

    synchronized void ensureInit() {
        if (mInited) {
            return;
        }
        // The flag is set before any preference is read, so if a read throws, later calls still
        // return early and the load is not retried.
        mInited = true;
        SharedPreferences prefs = NaviApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mEditor = prefs.edit();
        // Only the "latitude" key decides whether a location is restored. Other keys that are
        // missing read as 0. Values come back through getFloat, so coordinates carry only float
        // precision.
        if (prefs.contains("latitude")) {
            TNLocation location = new TNLocation();
            location.latitude = prefs.getFloat("latitude", 0);
            location.longitude = prefs.getFloat("longitude", 0);
            location.speed = prefs.getFloat("speed", 0);
            location.direction = prefs.getFloat("direction", 0);
            location.accuracy = prefs.getFloat("accuracy", 0);
            location.altitude = prefs.getFloat("altitude", 0);
            location.type = prefs.getInt("type", 0);
            location.satellitesNum = prefs.getInt("satellitesNum", 0);
            location.time = prefs.getLong("time", 0);
            mLocation = location;
        }
        // A district is restored only when "ID" is present. A missing TYPE becomes
        // DISTRICT_TYPE_INVALID, and missing IDs become DISTRICT_INVALID_VALUE.
        if (prefs.contains("ID")) {
            District district = new District();
            district.type = prefs.getInt("TYPE", District.DISTRICT_TYPE_INVALID);
            district.cityID = prefs.getInt("CITY_ID", District.DISTRICT_INVALID_VALUE);
            district.districtID = prefs.getInt("ID", District.DISTRICT_INVALID_VALUE);
            district.provinceID = prefs.getInt("PROVINCE_ID", District.DISTRICT_INVALID_VALUE);
            district.name = prefs.getString("NAME", null);
            district.districtName = prefs.getString("DISTRICT_NAME", null);
            district.cityName = prefs.getString("CITY_NAME", null);
            district.provinceName = prefs.getString("PROVINCE_NAME", null);
            // A missing centre reads as latitude 0 and longitude 0.
            district.centerPoint = new LatLng(prefs.getFloat("CENTER_LAT", 0), prefs.getFloat("CENTER_LON", 0));
            mDistrict = district;
        }
    }

    /**
     * The test is strict, so a move of exactly REFRESH_DISTANCE does not refresh. Both locations
     * must be non-null.
     */
    static boolean isFarNeedToRefresh(TNLocation old, TNLocation cur) {
        return DistanceUtils.calculateDistance(old.latitude, old.longitude, cur.latitude, cur.longitude) > REFRESH_DISTANCE;
    }

    /**
     * Fills province, city and district of a new District from the search result by its level: a
     * province, a city (a municipality is its own city) or a county inside a city.
     */
    District parseDistrict(District src) {
        // A new object is filled and src is left unmodified.
        District district = new District();
        district.type = src.type;
        district.districtID = src.districtID;
        district.name = src.name;
        district.provinceID = src.provinceID;
        district.provinceName = src.provinceName;
        // A null centre is replaced with a new LatLng, so the result never has a null centre.
        district.centerPoint = src.centerPoint != null ? src.centerPoint : new LatLng();
        switch (src.type) {
            case District.DISTRICT_TYPE_PROVINCE:
                // For a province, its own ID and name become the province fields. For example, src
                // with districtID 11, cityID 0 and an empty cityName gets provinceID 11, cityID 11
                // and cityName equal to name.
                district.provinceID = src.districtID;
                district.provinceName = src.name;
                // a municipality is a province and its own city
                district.cityID = src.cityID > 0 ? src.cityID : src.districtID;
                district.cityName = src.cityName != null && src.cityName.length() > 0 ? src.cityName : src.name;
                break;
            case District.DISTRICT_TYPE_CITY:
                // Uses the same fallback as a province: a cityID of 0 or less takes the district's
                // own ID. provinceID and provinceName stay as copied from src.
                district.cityID = src.cityID > 0 ? src.cityID : src.districtID;
                district.cityName = src.cityName != null && src.cityName.length() > 0 ? src.cityName : src.name;
                break;
            case District.DISTRICT_TYPE_COUNTY:
                // For a county, the result's name doubles as districtName. The city fields are
                // copied as they are, even when zero or null.
                district.cityID = src.cityID;
                district.cityName = src.cityName;
                district.districtName = src.name;
                break;
            default:
                // Any other type keeps src's own districtName instead of using name.
                district.cityID = src.cityID;
                district.cityName = src.cityName;
                district.districtName = src.districtName;
                break;
        }
        return district;
    }

    /**
     * Null and duplicate listeners, judged by equals, are ignored. No method in this file removes
     * a listener.
     */
    void addDistrictListener(DistrictListener listener) {
        if (listener != null && !mDistrictListeners.contains(listener)) {
            mDistrictListeners.add(listener);
        }
    }

    /**
     * Each call posts a new runnable. The list is read when the runnable runs, so a listener added
     * between the post and the run is also called.
     */
    void notifyDistrictChanged(final District district) {
        new MainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (DistrictListener listener : mDistrictListeners) {
                    listener.onDistrict(district);
                }
            }
        });
    }

    void update(TNLocation location) {
        // A clone is queued so that later changes by the caller do not alter the queued message. A
        // null location throws here.
        mHandler.obtainMessage(LocationCacheHandler.MSG_TYPE_LOCATION, location.clone()).sendToTarget();
    }
}
