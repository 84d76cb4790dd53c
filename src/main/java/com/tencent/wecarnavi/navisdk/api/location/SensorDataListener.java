/*
 * Callback that receives sensor readings packaged as TNSensorData.
 */
package com.tencent.wecarnavi.navisdk.api.location;

public interface SensorDataListener {
    public void onSensorDataChanged(TNSensorData pSensorData);
}
