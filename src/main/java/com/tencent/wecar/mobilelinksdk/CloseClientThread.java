/*
 * Tears down the Bluetooth manager's client-side read thread, data socket and streams on its own
 * thread, nulling each field so later calls see no connection. The read thread is interrupted
 * first. If any close throws IOException, the remaining steps are skipped and those fields keep
 * their values.
 */
package com.tencent.wecar.mobilelinksdk;

import java.io.IOException;

class CloseClientThread extends Thread {
    final TCBluetoothManager manager;

    CloseClientThread(TCBluetoothManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.mReadThread != null) {
            manager.mReadThread.interrupt();
            manager.mReadThread = null;
        }
        try {
            if (manager.mClientDataStreamSocket != null) {
                manager.mClientDataStreamSocket.close();
                manager.mClientDataStreamSocket = null;
            }
            if (manager.mClientDataReadStream != null) {
                manager.mClientDataReadStream.close();
            }
            manager.mClientDataReadStream = null;

            if (manager.mClientDataWriteStream != null) {
                manager.mClientDataWriteStream.close();
            }
            manager.mClientDataWriteStream = null;
        } catch (IOException e) {

        }
    }
}
