/*
 * Manages an RFCOMM Bluetooth link through a lazily created singleton. init enables the adapter
 * and then, depending on mIsServerSide, starts either a client discovery monitor with a broadcast
 * receiver, or a discovery server thread plus an accept thread. On the client side, discovery
 * walks the bonded devices, connects to each on the discovery UUID, sends a fixed greeting and
 * waits for a fixed reply. The first device that replies becomes mConnectedDevice. The
 * package-private socket, stream and thread fields are shared with the helper and close threads,
 * which null them on teardown.
 */
package com.tencent.wecar.mobilelinksdk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class TCBluetoothManager {
    private static final String LOG_TAG = "TCBluetoothManager";

    private static TCBluetoothManager mInstance = null;

    // Discovery相关
    private static final String BLUETOOTH_DISCOVERY_SEND_DATA = "I AM FROM BLUETOOTH CAR";
    private static final String BLUETOOTH_DISCOVERY_RESPONSE_DATA = "I AM FROM BLUETOOTH PHONE";
    /**
     * The discovery UUID differs from the data-link UUID only in its last digit, so the two
     * services are told apart by that digit.
     */
    private static final String BLUETOOTH_DISCOVERY_SERVER_UUID = "00003101"
            + "-0000-1000-8000-00805F9B44CB";
    /**
     * Size of each read while waiting for the discovery reply.
     */
    private static final int BLUETOOTH_DATA_BUFFER_SIZE = 1024;

    // 链接相关
    private static final String BLUETOOTH_SERVER_UUID = "00003101" + "-0000-1000-8000-00805F9B44CA";
    private static final String BLUETOOTH_PROTOCOL_SCHEME_RFCOMM = "btspp";
    private static final String CharSet = "UTF-8";

    BluetoothAdapter mBluetoothAdapter = null;
    BluetoothSocket mClientDiscoverySocket = null;
    /**
     * The close threads set this to null from another thread, and volatile makes that write
     * visible to other readers.
     */
    volatile ReadThread mReadThread = null;
    BluetoothDevice mConnectedDevice = null;
    private ConnectionMonitorThread mDiscoveryThread = null;

    // 释放相关
    BluetoothSocket mClientDataStreamSocket = null;
    InputStream mClientDataReadStream = null;
    OutputStream mClientDataWriteStream = null;

    // Server端Listener
    BluetoothServerSocket mServerSocket = null;
    ServerAcceptThread mServerThread = null;

    BluetoothServerSocket mDiscoveryServerSocket = null;
    private DiscoveryServerThread mDiscoveryServerThread = null;

    private Context mContext = null;

    BluetoothDataListener mDataListener = null;
    private Activity mActivity = null;

    // The indicator which indicate that the bluetooth client/server has been
    // connected.
    boolean mConnectedState = false;

    private boolean mIsServerSide = true;

    /**
     * Lazily created on the first call.
     */
    public static TCBluetoothManager getInstance() {
        if (mInstance == null) {
            mInstance = new TCBluetoothManager();
        }
        return mInstance;
    }

    /**
     * Must run before the other methods, because it sets the adapter and context they use.
     * mActivity is assigned before openBluetooth so that openBluetooth can start the request
     * intents.
     */
    public void init(Activity activity) {
        mContext = activity.getApplicationContext();
        mActivity = activity;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        openBluetooth();

        if (!mIsServerSide) {
            // Register the BroadcastReceiver
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            mContext.registerReceiver(mReceiver, filter);
            mDiscoveryThread = new ConnectionMonitorThread(this);
            mDiscoveryThread.start();
        } else {
            // Startup the discovery server thread.
            mDiscoveryServerThread = new DiscoveryServerThread(this);
            mDiscoveryServerThread.start();

            // Startup the bluetooth server thread.
            mServerThread = new ServerAcceptThread(this);
            mServerThread.start();
        }
    }

    /**
     * Closing runs on a separate thread, so the adapter may be disabled before the sockets are
     * actually closed. The receiver is unregistered only on the side where init registered it.
     */
    public void uninit() {
        if (!mIsServerSide) {
            mDiscoveryThread.interrupt();
            closeClient();
        } else {
            closeServer();
        }

        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothAdapter.disable();
        }
        // Unregister broadcast listeners (only registered on the client side)
        if (!mIsServerSide) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    /**
     * Works as a toggle. If a scan is already running, it cancels the scan and returns false.
     * Otherwise it runs the blocking bonded-device probe, then starts an Android scan, and returns
     * the probe result. Any exception gives false.
     */
    public boolean discovery() {
        boolean result = false;
        try {
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            } else {
                boolean discovered = discoveryProcess();
                mBluetoothAdapter.startDiscovery();
                result = discovered;
            }
        } catch (Exception e) {
        }
        return result;

    }

    public String getDeviceId() {
        String result = null;
        // Throws NullPointerException if discovery has not yet found a device.
        result = mConnectedDevice.getAddress();
        return result;
    }

    /**
     * Always returns true, whether or not the write succeeded.
     */
    public boolean sendData(byte[] outputData) {
        sendAsyncData(outputData);
        return true;
    }

    /**
     * Reads straight from the socket's input stream into the caller's array.
     */
    public boolean receiveData(byte[] inputData) {
        try {
            // True when bytes were read; false before a connection, at the end of the stream or
            // on an error.
            return mClientDataStreamSocket != null && mClientDataStreamSocket.getInputStream().read(inputData) > 0;
        } catch (IOException e) {

        }
        return false;
    }

    public boolean isDeviceAvailable() {
        return mConnectedDevice != null;
    }

    /**
     * deviceId is parsed as a service UUID string. The result is 0 on success and -1 on any
     * failure, such as no discovered device, an invalid UUID or a failed connect.
     */
    public long connect(String deviceId) {
        long result = -1L;
        try {
            mClientDataStreamSocket = mConnectedDevice.createRfcommSocketToServiceRecord(UUID
                    .fromString(deviceId));
            mClientDataStreamSocket.connect();
            result = 0L;
        } catch (Exception e) {

        }
        return result;
    }

    public boolean disconnect(long connectionId) {
        // connectionId is ignored, and the close finishes asynchronously.
        closeClient();
        return true;
    }

    public String getDeviceType() {
        return "BT";
    }

    public void setDataListener(BluetoothDataListener listener) {
        mDataListener = listener;

    }

    private final BroadcastReceiver mReceiver = new DiscoveryReceiver(this);

    public void sendAsyncData(byte[] data) {
        // Writes are dropped silently before a connection exists or when an IOException occurs.
        if (mClientDataWriteStream != null) {
            try {
                mClientDataWriteStream.write(data);
            } catch (IOException e) {

            }
        }
    }

    public void sendAsyncData(String jsonString) {
        try {
            byte[] bytes;

            bytes = jsonString.getBytes(CharSet);

            sendAsyncData(bytes);
        } catch (Exception e) {

        }
    }

    /**
     * Probes bonded devices one by one. A failure at any step moves on to the next device, and the
     * method returns false if no device replies.
     */
    private boolean discoveryProcess() {
        // Query paired devices
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

        if (pairedDevices.size() > 0) {
            // Loop through paired devices
            for (BluetoothDevice device : pairedDevices) {
                Log.d(LOG_TAG, "Bluetooth device address " + device.getAddress() + ", name "
                        + device.getName());

                BluetoothDevice remoteDevice;
                // Looks the device up again by address to get the object used for the socket.
                remoteDevice = mBluetoothAdapter.getRemoteDevice(device.getAddress());
                try {
                    mClientDiscoverySocket = remoteDevice
                            .createRfcommSocketToServiceRecord(UUID
                                    .fromString(BLUETOOTH_DISCOVERY_SERVER_UUID));
                    mClientDiscoverySocket.connect();
                    OutputStream writeStream = null;
                    try {
                        writeStream = mClientDiscoverySocket.getOutputStream();
                        // The greeting is encoded with the platform default charset.
                        writeStream.write(BLUETOOTH_DISCOVERY_SEND_DATA.getBytes());
                    } catch (IOException e) {
                        if (writeStream != null) {
                            writeStream.close();
                        }
                        continue;
                    }

                    InputStream inputStream = null;
                    byte[] buffer = new byte[BLUETOOTH_DATA_BUFFER_SIZE];

                    try {
                        inputStream = mClientDiscoverySocket.getInputStream();
                    } catch (IOException e) {
                        if (writeStream != null) {
                            writeStream.close();
                        }
                        continue;
                    }
                    try {
                        // Loops until a read matches the reply or an IOException occurs; reads
                        // that return no bytes just loop again.
                        while (true) {
                            int readNum = inputStream.read(buffer);
                            if (readNum > 0) {
                                byte[] realData = new byte[readNum];
                                for (int i = 0; i < realData.length; i++) {
                                    realData[i] = buffer[i];
                                }
                                // Each read is compared on its own, so the reply must arrive
                                // complete in a single read to match.
                                String recvData = new String(realData);
                                if (recvData.compareTo(BLUETOOTH_DISCOVERY_RESPONSE_DATA) == 0) {
                                    mConnectedDevice = remoteDevice;
                                    return true;
                                }
                            }
                        }
                    } catch (IOException e) {
                        // On a read error the stream is closed and the probe moves on to the next
                        // bonded device.
                        inputStream.close();
                    }
                } catch (Exception e) {
                    Log.d(LOG_TAG, "Bluetooth connect execption " + e.getLocalizedMessage());
                }
            }
        }

        return false;
    }

    /**
     * If the adapter is off and an activity is known, asks the user to enable Bluetooth (request
     * code 1) and to make the device discoverable. It then also calls enable directly. The method
     * does nothing on a device with no adapter.
     */
    private void openBluetooth() {
        if (mBluetoothAdapter != null) {
            boolean flag = mBluetoothAdapter.isEnabled();
            if (!flag) {
                if (mActivity != null) {
                    Intent intent = new Intent();
                    intent.setAction(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mActivity.startActivityForResult(intent, 1);
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                    enableBtIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0);
                    mActivity.startActivity(enableBtIntent);
                }
                mBluetoothAdapter.enable();
            }
        }
    }

    /**
     * Teardown runs on a new thread, so the caller returns before the sockets are closed.
     */
    private void closeClient() {
        new CloseClientThread(this).start();
    }

    private void closeServer() {
        new CloseServerThread(this).start();
    }

}
