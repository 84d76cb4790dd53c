/*
 * Tears down the server side on its own thread, in this order: the accept thread, the read thread,
 * the accepted client socket, the listening server socket, and then both streams. Each field is
 * nulled after it is handled. An IOException from any close skips every later step, so, for
 * example, a failing client socket close leaves mServerSocket open and set.
 */
package com.tencent.wecar.mobilelinksdk;

import java.io.IOException;

class CloseServerThread extends Thread {
    final TCBluetoothManager manager;

    CloseServerThread(TCBluetoothManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.mServerThread != null) {
            manager.mServerThread.interrupt();
            manager.mServerThread = null;
        }
        if (manager.mReadThread != null) {
            manager.mReadThread.interrupt();
            manager.mReadThread = null;
        }
        try {
            if (manager.mClientDataStreamSocket != null) {
                manager.mClientDataStreamSocket.close();
                manager.mClientDataStreamSocket = null;
            }
            if (manager.mServerSocket != null) {
                manager.mServerSocket.close();
                manager.mServerSocket = null;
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
