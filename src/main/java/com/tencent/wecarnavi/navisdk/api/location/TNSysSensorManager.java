/*
 * Singleton that registers one SensorEventListener for the default accelerometer and orientation
 * sensors. It keeps two observer lists, one for raw sensor events and one for TNSensorData, plus
 * sensor data fields visible to the package. initSensor and uninitSensor are guarded by a flag, so
 * repeated calls register or unregister once. destory unregisters before dropping the instance.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.util.ArrayList;

public class TNSysSensorManager {

    private static final String TAG = TNSysSensorManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile TNSysSensorManager mInstance = null;

    private SensorManager mSensorManager = null;

    ArrayList<SensorChangeListener> mSensorObservers = new ArrayList<SensorChangeListener>();

    ArrayList<SensorDataListener> mSensorDataObservers = new ArrayList<SensorDataListener>();

    TNSensorData mCurSensor = new TNSensorData();

    TNSensorData mTmpSensor = new TNSensorData();

    private boolean isSensorInitialized = false;

    float accelerometerValues[] = new float[3];

    private boolean hasSensor = false;

    private TNSysSensorManager() {

    }

    public static TNSysSensorManager getInstance() {
        if (mInstance == null) {
            synchronized (TNSysSensorManager.class) {
                if (mInstance == null) {
                    mInstance = new TNSysSensorManager();
                }
            }
        }
        return mInstance;
    }

    public static void destory() {
        if (mInstance != null) {
            mInstance.uninitSensor();
        }
        mInstance = null;
    }

    /**
     * Obtains the SensorManager once; if getSystemService throws, it returns without registering.
     * After a successful init, later calls return early. hasSensor is set only when both sensors
     * exist, while registration is attempted for each regardless.
     */
    public synchronized void initSensor(Context context) {
        try {
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            }
        } catch (Exception e) {
            return;
        }

        if (isSensorInitialized) {
            return;
        }

        TNLogUtil.i(TAG, "[system] initSensor");
        Sensor sensor;
        sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI);
        Sensor mgsneor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null && mgsneor != null) {
            hasSensor = true;
        }

        mSensorManager.registerListener(mSensorEventListener, mgsneor, SensorManager.SENSOR_DELAY_UI);
        isSensorInitialized = true;
    }

    /**
     * Unregisters the shared listener from every sensor it was registered for and clears the flag
     * so initSensor can register again. Does nothing if never initialised.
     */
    public synchronized void uninitSensor() {
        if (mSensorManager == null || !isSensorInitialized) {
            return;
        }

        TNLogUtil.i(TAG, "[system] uninitSensor");
        mSensorManager.unregisterListener(mSensorEventListener);
        isSensorInitialized = false;
    }

    /**
     * Unlike addSensorChangeListener, this is neither synchronized nor checked for duplicates, so
     * adding the same listener twice stores two entries.
     */
    public void addSensorDataChangeListener(SensorDataListener listener) {
        mSensorDataObservers.add(listener);
    }

    public void removeSensorDataChangeListener(SensorDataListener listener) {
        mSensorDataObservers.remove(listener);
    }

    /**
     * Locks the list itself and skips duplicates, so each listener appears at most once.
     */
    public void addSensorChangeListener(SensorChangeListener l) {
        synchronized (mSensorObservers) {
            if (!mSensorObservers.contains(l)) {
                mSensorObservers.add(l);
            }
        }
    }

    public void removeSensorChangeListener(SensorChangeListener l) {
        synchronized (mSensorObservers) {
            mSensorObservers.remove(l);
        }
    }

    public boolean hasSensor() {
        return this.hasSensor;
    }

    private SensorEventListener mSensorEventListener = new SensorEventDispatcher(this);

}
