/*
 * Watchdog for a TCBluetoothManager that works directly on the manager's fields without locking.
 * It shares mConnectedState, mReadThread and the stream fields with ServerAcceptThread and
 * ReadThread. Each pass first checks whether mConnectedDevice has lost its bond, then idles while
 * connected or retries discovery(). After a successful discovery it swaps in the data socket's
 * streams and a new reader.
 */
package com.tencent.wecar.mobilelinksdk;

import java.io.IOException;

/**
 * Polls the bond state and, while not connected, retries discovery(). On success it replaces the
 * data streams and starts a fresh ReadThread. An interrupt ends it.
 */
class ConnectionMonitorThread extends Thread {
    final TCBluetoothManager bluetoothManager;

    ConnectionMonitorThread(TCBluetoothManager manager) {
        this.bluetoothManager = manager;
    }

    public void run() {
        while(!isInterrupted()) {
            while(!isInterrupted()) {
                try {
                    // 10 == BluetoothDevice.BOND_NONE
                    if (this.bluetoothManager.mConnectedDevice.getBondState() == 10) {
                        // The unbonded check has no state guard, so onDisconnected is reported on
                        // each pass while the device stays unbonded.
                        this.bluetoothManager.mConnectedState = false;
                        if (this.bluetoothManager.mDataListener != null) {
                            this.bluetoothManager.mDataListener.onDisconnected();
                        }
                    }

                    if (this.bluetoothManager.mConnectedState) {
                        try {
                            sleep(100L, 0);
                        } catch (Exception e) {
                            // A thrown sleep clears the interrupt flag, so the loop checks would
                            // miss it; returning here ends the thread.
                            return;
                        }
                    } else if (this.bluetoothManager.discovery()) {
                        this.bluetoothManager.mConnectedState = true;
                        if (this.bluetoothManager.mDataListener != null) {
                            this.bluetoothManager.mDataListener.onConnected();
                        }

                        // ReadThread runs only while mReadThread refers to it, so nulling the
                        // field stops the old reader; the new reader is created after the streams
                        // are replaced.
                        if (this.bluetoothManager.mReadThread != null) {
                            this.bluetoothManager.mReadThread.interrupt();
                            this.bluetoothManager.mReadThread = null;
                        }

                        try {
                            if (this.bluetoothManager.mClientDataReadStream != null) {
                                this.bluetoothManager.mClientDataReadStream.close();
                            }

                            this.bluetoothManager.mClientDataReadStream = this.bluetoothManager.mClientDataStreamSocket.getInputStream();
                            if (this.bluetoothManager.mClientDataWriteStream != null) {
                                this.bluetoothManager.mClientDataWriteStream.close();
                            }

                            this.bluetoothManager.mClientDataWriteStream = this.bluetoothManager.mClientDataStreamSocket.getOutputStream();
                        } catch (IOException e) {
                        }

                        this.bluetoothManager.mReadThread = new ReadThread(this.bluetoothManager);
                        this.bluetoothManager.mReadThread.start();
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
