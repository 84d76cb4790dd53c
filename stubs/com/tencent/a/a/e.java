// Stand-in for the maker's location SDK (com.tencent.a.a): listens to Android's network provider
// and hands each fix to its d listeners.
package com.tencent.a.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class e {
    private static e instance;
    private final LocationManager locationManager;
    private final Map<d, LocationListener> listeners = new HashMap<>();
    private int coordType;

    private e(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e(context.getApplicationContext());
        }
        return instance;
    }

    public void a(int coordType) {
        this.coordType = coordType;
    }

    public int a() {
        return coordType;
    }

    public synchronized int a(final d listener) {
        LocationListener wrapper = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.a(new c(location), 0, "");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.a(provider, status, "");
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, wrapper,
                    Looper.getMainLooper());
        } catch (RuntimeException ex) {
            return -1;
        }
        listeners.put(listener, wrapper);
        return 0;
    }

    public synchronized void b(d listener) {
        LocationListener wrapper = listeners.remove(listener);
        if (wrapper != null) {
            locationManager.removeUpdates(wrapper);
        }
    }
}
