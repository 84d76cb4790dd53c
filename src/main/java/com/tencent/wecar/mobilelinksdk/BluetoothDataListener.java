/*
 * Callbacks the Bluetooth worker threads fire on connect, disconnect and incoming data.
 */
package com.tencent.wecar.mobilelinksdk;

public interface BluetoothDataListener {
    void onConnected();

    void onDisconnected();

    void onDataReceived(byte[] data);
}
