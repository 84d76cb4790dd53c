/*
 * Callback that receives each raw Android SensorEvent it is registered for.
 */
package com.tencent.wecarnavi.navisdk.api.location;

import android.hardware.SensorEvent;

public interface SensorChangeListener {
    public void onSensorChanged(SensorEvent pSensorEvent);
}
