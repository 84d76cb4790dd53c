/*
 * Accepts the data connection on its own RFCOMM service record and makes each accepted socket the
 * manager's data socket. On every accept it retires the current ReadThread, replaces the shared
 * read and write streams from the new socket, starts a new reader and reports onConnected. The
 * loop never exits once listening starts; a failed accept waits 100 ms and tries again.
 */
package com.tencent.wecar.mobilelinksdk;

import java.io.IOException;
import java.util.UUID;

class ServerAcceptThread extends Thread {
    final TCBluetoothManager bluetoothManager;

    ServerAcceptThread(TCBluetoothManager manager) {
        this.bluetoothManager = manager;
    }

    public void run() {
        try {
            this.bluetoothManager.mServerSocket = this.bluetoothManager.mBluetoothAdapter.listenUsingRfcommWithServiceRecord("btspp", UUID.fromString("00003101-0000-1000-8000-00805F9B44CA"));
        } catch (Exception e) {
            return;
        }

        while(true) {
            try {
                // accept() below blocks, so this check runs only between accepts. If the state
                // still says connected but the socket is missing or not connected, the state is
                // flipped and onDisconnected is reported once.
                if (this.bluetoothManager.mConnectedState && (this.bluetoothManager.mClientDataStreamSocket == null || this.bluetoothManager.mClientDataStreamSocket != null && !this.bluetoothManager.mClientDataStreamSocket.isConnected())) {
                    this.bluetoothManager.mConnectedState = false;
                    if (this.bluetoothManager.mDataListener != null) {
                        this.bluetoothManager.mDataListener.onDisconnected();
                    }
                }

                this.bluetoothManager.mClientDataStreamSocket = this.bluetoothManager.mServerSocket.accept();
                // Nulling mReadThread is what ends the old reader, whose loop runs only while the
                // field points to it.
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

                // The reader starts before mConnectedState becomes true, so a read failure in that
                // window does not report onDisconnected.
                this.bluetoothManager.mReadThread = new ReadThread(this.bluetoothManager);
                this.bluetoothManager.mReadThread.start();
                this.bluetoothManager.mConnectedState = true;
                if (this.bluetoothManager.mDataListener != null) {
                    this.bluetoothManager.mDataListener.onConnected();
                }
            } catch (IOException e) {
            }

            try {
                sleep(100L, 0);
            } catch (Exception e) {
            }
        }
    }
}
