/*
 * Listens for Bluetooth broadcasts and, when discovery reports a device, writes its hardware
 * address to the debug log under the TCBluetoothManager tag.
 */
package com.tencent.wecar.mobilelinksdk;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Logs each Bluetooth device that discovery finds.
 */
class DiscoveryReceiver extends BroadcastReceiver {
    final TCBluetoothManager manager;

    DiscoveryReceiver(TCBluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // An ACTION_FOUND intent without a device extra logs nothing.
            if (device != null) {
                Log.d("TCBluetoothManager", "Bluetooth device found " + device.getAddress());
            }
        }
    }
}
