/*
 * Holds mutable orientation and acceleration readings, with a field-by-field clone.
 */
package com.tencent.wecarnavi.navisdk.api.location;

/**
 * Heading, pitch and roll with the latest acceleration.
 */
public class TNSensorData implements Cloneable {
    public float accx;
    public float accy;
    public float accz;
    public float heading;
    public float pitch;
    public float roll;
    public int accuracy;

    @Override
    public TNSensorData clone() {
        try {
            return (TNSensorData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
