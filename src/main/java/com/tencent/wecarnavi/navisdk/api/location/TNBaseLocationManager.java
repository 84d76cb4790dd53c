/*
 * Base for location managers. It holds the latest fix in a volatile field and fans out location
 * and GPS-status events to a copy-on-write listener list. Subclasses supply init, unInit and the
 * GPS queries, and they push fixes in through notifyLocationChanged. startNaviLocate and
 * stopNaviLocate only toggle a volatile flag.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the current location and hands every change to the location listeners.
 */
public abstract class TNBaseLocationManager {

    private final List<LocationChangeListener> mLocationChangeListeners = new CopyOnWriteArrayList<LocationChangeListener>();

    /**
     * Null until the first notifyLocationChanged. The field is volatile, so readers on any thread
     * see the newest reference.
     */
    private volatile TNLocation mCurLocation;

    private volatile boolean mIsNavigating = false;

    public abstract void init(Context context);

    public abstract void unInit();

    public abstract boolean isGpsEnabled();

    public abstract boolean isGpsAvailable();

    public void startNaviLocate(Context ctx) {
        mIsNavigating = true;
    }

    public void stopNaviLocate() {
        mIsNavigating = false;
    }

    public TNLocation getCurLocation() {
        return mCurLocation;
    }

    /**
     * Null and duplicate listeners, judged by equals, are ignored.
     */
    public void addLocationChangeListener(LocationChangeListener listener) {
        if (listener != null && !mLocationChangeListeners.contains(listener)) {
            mLocationChangeListeners.add(listener);
        }
    }

    public void removeLocationChangeListener(LocationChangeListener listener) {
        mLocationChangeListeners.remove(listener);
    }

    public void notifyLocationChanged(TNLocation location) {
        // The location is stored before listeners run, so a listener that calls getCurLocation
        // already sees this fix.
        mCurLocation = location;
        for (LocationChangeListener listener : mLocationChangeListeners) {
            listener.onLocationChange(location);
        }
    }

    /**
     * GPS state is only forwarded to listeners, not stored.
     */
    public void notifyGpsStatusChanged(boolean opened, boolean available) {
        for (LocationChangeListener listener : mLocationChangeListeners) {
            listener.onGpsStatusChange(opened, available);
        }
    }
}
