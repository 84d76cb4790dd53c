/*
 * Acts as a lazily created singleton. init runs once and keeps the application context. It creates
 * the LocationCache, registers a GeoLocationChangeAdapter with TNSysLocationManager, and posts
 * GeoLocationInitTask to the geo SDK handler. startLocate and stopLocate hold at most one
 * GeoLocationCallbackAdapter at a time. Every fix passed to notifyLocationChanged reaches the
 * listeners and then the cache. Trans2GCJ turns a WGS84 copy into GCJ-02 through the native
 * coordinate call.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.content.Context;
import android.os.Bundle;

import com.tencent.wecarnavi.navisdk.api.poisearch.struct.District;
import com.tencent.wecarnavi.navisdk.jni.utils.JNIToolIF;
import com.tencent.wecarnavi.navisdk.utils.task.GeoSdkHandler;

/**
 * Merges the geo SDK's network fixes with the system GPS fixes (converted to GCJ-02) and keeps the
 * current district.
 */
public class TNGeoLocationManager extends TNBaseLocationManager {

    static final String TAG = TNGeoLocationManager.class.getSimpleName();

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile TNGeoLocationManager mInstance = null;

    Context mContext;

    com.tencent.a.a.e mLocationManager;

    private LocationCache mLocationCache;

    private GeoLocationCallbackAdapter mGeoCallback;

    private TNGeoLocationManager() {
    }

    public static TNGeoLocationManager getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check stops
        // two racing threads from each creating one.
        if (mInstance == null) {
            synchronized (TNGeoLocationManager.class) {
                if (mInstance == null) {
                    mInstance = new TNGeoLocationManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public synchronized void init(Context context) {
        // A non-null context marks init as done, so later calls are ignored even when they pass a
        // different context.
        if (mContext != null) {
            return;
        }
        // The application context is kept rather than the caller's, so no Activity is held.
        mContext = context.getApplicationContext();
        getLocationCache();
        TNSysLocationManager.getInstance().addLocationChangeListener(new GeoLocationChangeAdapter(this));
        // The init task runs later on the geo SDK handler, so init returns before that setup
        // happens.
        new GeoSdkHandler().post(new GeoLocationInitTask(this));
    }

    @Override
    public void unInit() {
        // Only the callback is removed. mContext stays set, so a later init call still returns
        // early.
        stopLocate();
    }

    private synchronized LocationCache getLocationCache() {
        if (mLocationCache == null) {
            mLocationCache = new LocationCache();
        }
        return mLocationCache;
    }

    synchronized void startLocate() {
        // Does nothing when mLocationManager is still null or a callback is already registered, so
        // repeated calls never register twice.
        if (mLocationManager != null && mGeoCallback == null) {
            mGeoCallback = new GeoLocationCallbackAdapter(this);
            mLocationManager.a(mGeoCallback);
        }
    }

    synchronized void stopLocate() {
        if (mLocationManager != null && mGeoCallback != null) {
            mLocationManager.b(mGeoCallback);
            // Clearing the field lets a later startLocate register a fresh callback.
            mGeoCallback = null;
        }
    }

    @Override
    public void notifyLocationChanged(TNLocation location) {
        // Listeners and the stored current location are updated first. The cache then receives its
        // own clone.
        super.notifyLocationChanged(location);
        getLocationCache().update(location);
    }

    /**
     * Converts a copy of a WGS84 fix to GCJ-02; if conversion fails the copy stays WGS84.
     */
    TNLocation Trans2GCJ(TNLocation location) {
        // Works on a clone, so the caller's fix is never changed.
        TNLocation loc = location.clone();
        Bundle bundle = new Bundle();
        bundle.putString("src_coor_type", "wgs84");
        bundle.putString("dst_coor_type", "gcj02");
        bundle.putDouble("src_coor_lat", loc.latitude);
        bundle.putDouble("src_coor_lng", loc.longitude);
        // A result of 0 means success. On any other result the clone keeps the input's coordinates
        // and type.
        if (JNIToolIF.coordtrans(bundle) == 0) {
            loc.latitude = bundle.getDouble("dst_coor_lat");
            loc.longitude = bundle.getDouble("dst_coor_lng");
            // Type 1 marks GCJ-02, as TNLocation defines.
            loc.type = 1;
        }
        return loc;
    }

    /**
     * The last district found for the current position, or the one saved before; null if none.
     */
    public District getLastValidDistrict() {
        LocationCache cache = getLocationCache();
        // The first call loads the district saved in preferences. After that, the in-memory value
        // is returned.
        cache.ensureInit();
        return cache.mDistrict;
    }

    public void addDistrictChangedListener(DistrictListener listener) {
        getLocationCache().addDistrictListener(listener);
    }

    @Override
    public boolean isGpsEnabled() {
        // GPS state is delegated to the system location manager singleton.
        return TNSysLocationManager.getInstance().isGpsEnabled();
    }

    @Override
    public boolean isGpsAvailable() {
        return TNSysLocationManager.getInstance().isGpsAvailable();
    }
}
