// Stand-in for the maker's location SDK (com.tencent.a.a): one fix, read from an Android Location.
package com.tencent.a.a;

import android.location.Location;

public class c {
    private final Location location;

    c(Location location) {
        this.location = location;
    }

    public double b() {
        return location.getLatitude();
    }

    public double c() {
        return location.getLongitude();
    }

    public double d() {
        return location.getAltitude();
    }

    public float e() {
        return location.getAccuracy();
    }

    public float f() {
        return location.getBearing();
    }

    public float g() {
        return location.getSpeed();
    }

    public long h() {
        return location.getTime();
    }
}
