/*
 * Answers a discovery probe on its own RFCOMM service record, apart from the data service that
 * ServerAcceptThread listens on. It handles one connection at a time: accept, read, compare,
 * reply, close, then wait one second before the next accept. If the listening socket cannot be
 * created, the thread ends and no probe is answered.
 */
package com.tencent.wecar.mobilelinksdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

class DiscoveryServerThread extends Thread {
    final TCBluetoothManager bluetoothManager;

    DiscoveryServerThread(TCBluetoothManager manager) {
        this.bluetoothManager = manager;
    }

    public void run() {
        try {
            this.bluetoothManager.mDiscoveryServerSocket = this.bluetoothManager.mBluetoothAdapter.listenUsingRfcommWithServiceRecord("btspp", UUID.fromString("00003101-0000-1000-8000-00805F9B44CB"));
        } catch (Exception e) {
            return;
        }

        while (true) {
            handleClient:
            {
                byte[] buffer;
                InputStream inputStream;
                try {
                    // Keep accepting until a client socket yields an input stream
                    while (true) {
                        this.bluetoothManager.mClientDiscoverySocket = this.bluetoothManager.mDiscoveryServerSocket.accept();
                        buffer = new byte[1024];

                        try {
                            inputStream = this.bluetoothManager.mClientDiscoverySocket.getInputStream();
                            break;
                        } catch (IOException e) {
                            this.bluetoothManager.mClientDiscoverySocket.close();
                        }
                    }
                } catch (IOException e) {
                    // An accept failure skips the close and goes straight to the one-second wait
                    // before accept is retried.
                    break handleClient;
                }

                try {
                    while (true) {
                        int read;
                        // A read of zero or less ends this connection.
                        if ((read = inputStream.read(buffer)) <= 0) {
                            break;
                        }

                        byte[] received = new byte[read];

                        for (int i = 0; i < received.length; ++i) {
                            received[i] = buffer[i];
                        }

                        // The probe must arrive whole in one read: a 23-byte chunk holding exactly
                        // the probe text passes, while a split or longer message fails and the
                        // connection is dropped.
                        if (new String(received, "UTF-8").compareTo("I AM FROM BLUETOOTH CAR") != 0) {
                            break;
                        }

                        try {
                            // One successful reply ends the loop; a failed write waits for the
                            // next read instead.
                            this.bluetoothManager.mClientDiscoverySocket.getOutputStream().write("I AM FROM BLUETOOTH PHONE".getBytes());
                            break;
                        } catch (IOException e) {
                        }
                    }
                } catch (IOException e) {
                }

                // Each probe connection is closed once answered or abandoned.
                try {
                    this.bluetoothManager.mClientDiscoverySocket.close();
                } catch (IOException e) {
                }
            }

            try {
                sleep(1000L, 0);
            } catch (Exception e) {
            }
        }
    }
}
