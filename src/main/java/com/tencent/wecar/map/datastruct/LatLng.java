/*
 * Holds a latitude and longitude pair that can be compared within a tolerance, printed, and passed
 * between Android components as a Parcel. Values come from the constructors, the plain setters, or
 * the E6 setters, which divide an integer by one million. writeToParcel and the private Parcel
 * constructor must use the same field order, latitude then longitude, or the two coordinates come
 * back swapped.
 */
package com.tencent.wecar.map.datastruct;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLng implements Parcelable {
    private double latitude;

    private double longitude;

    /**
     * 构造函数
     */
    public LatLng() {
        // Double.MIN_VALUE is the smallest positive double (about 4.9e-324), not a negative
        // sentinel. Under equals' 1e-6 tolerance an unset point therefore matches (0, 0).
        latitude = Double.MIN_VALUE;
        longitude = Double.MIN_VALUE;
    }

    /**
     * 构造函数
     *
     * @param another
     */
    public LatLng(LatLng another) {
        // Copies both fields; a null argument throws NullPointerException.
        this.latitude = another.latitude;
        this.longitude = another.longitude;
    }

    /**
     * 构造函数
     *
     * @param latitude
     * @param longitude
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 通过微米经纬度设置经纬度
     *
     * @param latitudeE6
     */
    public void setLatitudeE6(int latitudeE6) {
        // Example: 39906000 becomes 39906000 / 1E6 = 39.906.
        latitude = (double) latitudeE6 / 1E6;
    }

    /**
     * 通过微米经纬度设置经纬度
     *
     * @param longitudeE6
     */
    public void setLongitudeE6(int longitudeE6) {
        longitude = (double) longitudeE6 / 1E6;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object object) {
        if (object != null) {
            // Both the runtime class and each coordinate must match, with each coordinate allowed
            // to differ by up to 1e-6. For example, 39.9060004 equals 39.906.
            return (object.getClass() == this.getClass()
                    && Math.abs(latitude - ((LatLng) object).latitude) <= 1e-6 && Math
                    .abs(longitude - ((LatLng) object).longitude) <= 1e-6);
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Example: for latitude 39.9 and longitude 116.4, 31 * (31 + 39.9) = 2197.9, then + 116.4
        // = 2314.3, which truncates to 2314.
        double result = 1;
        result = 31 * result + latitude;
        result = 31 * result + longitude;
        return (int) result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Longitude comes first, so (39.9, 116.4) prints as "116.4,39.9".
        return longitude + "," + latitude;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }

    /**
     * Rebuilds instances through the private Parcel constructor, which reads the doubles in the
     * order writeToParcel wrote them.
     */
    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        public LatLng createFromParcel(Parcel parcel) {

            return new LatLng(parcel);
        }

        // This method returns an array of exactly size number of Parcels
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    private LatLng(Parcel parcel) {
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
    }

}
