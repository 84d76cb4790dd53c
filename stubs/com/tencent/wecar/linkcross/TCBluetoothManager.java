// Stand-in for the car's Bluetooth link helper (com.tencent.wecar.linkcross), which has no source:
// a device link, not rebuilt; it keeps its listener and sends nothing.
package com.tencent.wecar.linkcross;

import android.app.Activity;

import com.tencent.wecar.carlinksdk.WeCarLinkSDKListener;

public class TCBluetoothManager {
    private static final TCBluetoothManager INSTANCE = new TCBluetoothManager();
    private WeCarLinkSDKListener listener;
    private Activity activity;

    public static TCBluetoothManager getInstance() {
        return INSTANCE;
    }

    public void setDataListener(WeCarLinkSDKListener listener) {
        this.listener = listener;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void sendAsyncData(byte[] data) {
    }
}
