/*
 * Single SensorEventListener that fans platform sensor events out to the TNSysSensorManager's
 * observers. Accelerometer events cache their values on the manager; orientation events combine
 * those cached values with heading, pitch and roll in the shared mTmpSensor, publish a clone as
 * mCurSensor and pass it to each data observer. Every event, of any type, then goes raw to each
 * change observer.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.Iterator;

/**
 * 传感器事件分发器
 */
class SensorEventDispatcher implements SensorEventListener {
    final TNSysSensorManager manager;

    SensorEventDispatcher(TNSysSensorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The values are copied so what the manager stores does not share the event's array.
        float[] v = event.values.clone();
        int type = event.sensor.getType();

        // Orientation pairs with the last accelerometer reading received, not one from the same
        // instant; accelerometerValues must already hold at least three entries when the first
        // orientation event arrives.
        if (type == Sensor.TYPE_ORIENTATION) {
            // The lock keeps the field writes, the clone and the data-observer calls together, so
            // two orientation events cannot interleave their fields.
            synchronized (manager.mTmpSensor) {
                manager.mTmpSensor.accx = manager.accelerometerValues[0];
                manager.mTmpSensor.accy = manager.accelerometerValues[1];
                manager.mTmpSensor.accz = manager.accelerometerValues[2];
                manager.mTmpSensor.heading = v[0];
                manager.mTmpSensor.accuracy = event.accuracy;
                // Pitch and roll take values[2] and values[1] with the sign flipped; values [90,
                // 10, -5] give heading 90, pitch 5 and roll -10.
                manager.mTmpSensor.pitch = -v[2];
                manager.mTmpSensor.roll = -v[1];

                // Observers receive a fresh object from clone(), so later writes to mTmpSensor do
                // not land in the object they were handed.
                manager.mCurSensor = manager.mTmpSensor.clone();
                for (Iterator<SensorDataListener> iterator = manager.mSensorDataObservers.iterator(); iterator.hasNext();) {
                    SensorDataListener listener = iterator.next();
                    listener.onSensorDataChanged(manager.mCurSensor);
                }
            }
        }

        // Checked after the orientation block, so an accelerometer event only affects the next
        // orientation event.
        if (type == Sensor.TYPE_ACCELEROMETER) {
            manager.accelerometerValues = v.clone();
        }

        // Change observers get the raw event after any data-observer update, for every sensor
        // type.
        for (Iterator<SensorChangeListener> iterator = manager.mSensorObservers.iterator(); iterator.hasNext();) {
            SensorChangeListener listener = iterator.next();
            listener.onSensorChanged(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
