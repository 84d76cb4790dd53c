package com.tencent.wecar.mobilelinksdk;

import java.io.EOFException;
import java.io.IOException;

/**
 * Forwards each chunk read from the data stream to the listener. Reads are not framed, so one
 * message may arrive split or merged. It ends once the manager no longer holds it as its reader.
 */
class ReadThread extends Thread {
    final TCBluetoothManager bluetoothManager;

    ReadThread(TCBluetoothManager manager) {
        this.bluetoothManager = manager;
    }

    public void run() {
        byte[] buffer = new byte[1024];

        byte[] received;
        while(this.bluetoothManager.mReadThread == this) {
            try {
                while(true) {
                    int read;
                    if ((read = this.bluetoothManager.mClientDataReadStream.read(buffer)) <= 0) {
                        // The peer closed the connection.
                        throw new EOFException();
                    }

                    // The copy is sized to the read count, e.g. 37 bytes read gives a 37-byte
                    // array without leftover buffer bytes.
                    received = new byte[read];

                    for(int i = 0; i < received.length; ++i) {
                        received[i] = buffer[i];
                    }

                    if (this.bluetoothManager.mDataListener != null) {
                        this.bluetoothManager.mDataListener.onDataReceived(received);
                    }
                }
            } catch (IOException e) {
                // Only a change away from connected reports onDisconnected, so repeated read
                // errors and the end of the stream notify once.
                if (this.bluetoothManager.mConnectedState) {
                    this.bluetoothManager.mConnectedState = false;
                    if (this.bluetoothManager.mDataListener != null) {
                        this.bluetoothManager.mDataListener.onDisconnected();
                    }
                }

                try {
                    sleep(10L, 0);
                } catch (Exception e1) {
                }
            }
        }
    }
}
