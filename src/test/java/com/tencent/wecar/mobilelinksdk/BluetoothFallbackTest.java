/*
 * Drives the phone-side Bluetooth link through Robolectric's shadow sockets in one sequence. A
 * probe on the discovery server socket gets the phone's reply and is then closed. A car on the
 * main server socket sends data and hangs up, and a second car replaces it. The listener records
 * each callback in order, and waitFor polls the SDK's socket and thread fields because the SDK
 * opens the sockets and reads from them on its own threads.
 */
package com.tencent.wecar.mobilelinksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone's Bluetooth fallback link on Robolectric's Bluetooth: a car probing the discovery
 * service, connecting to the server thread, sending data, hanging up and being replaced.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothFallbackTest {

    /**
     * Polls the condition every 10 ms and fails with "timed out" once 5 seconds have passed.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void carOverBluetoothIsFoundConnectsSendsHangsUpAndIsReplaced() throws Exception {
        // Synchronized because the callbacks add events from the SDK's threads while the test
        // thread polls the list.
        List<String> events = Collections.synchronizedList(new ArrayList<String>());
        JNIWeCarLinkSDK sdk = WeCarLinkSDK.getInstance();
        sdk.setLinkListener(new BluetoothDataListener() {
            public void onConnected() { events.add("connected"); }
            public void onDisconnected() { events.add("disconnected"); }
            public void onDataReceived(byte[] data) { events.add(new String(data, StandardCharsets.UTF_8)); }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.configBluetooth(activity);
        TCBluetoothManager bluetooth = TCBluetoothManager.getInstance();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

        // the car's probe is answered and its connection closed
        waitFor(() -> bluetooth.mDiscoveryServerSocket != null);
        BluetoothSocket probe = shadowOf(bluetooth.mDiscoveryServerSocket).deviceConnected(device);
        shadowOf(probe).getInputStreamFeeder().write("I AM FROM BLUETOOTH CAR".getBytes(StandardCharsets.UTF_8));
        // 25 is the byte length of "I AM FROM BLUETOOTH PHONE", so readFully blocks until the
        // whole reply has been written.
        byte[] reply = new byte[25];
        new DataInputStream(shadowOf(probe).getOutputStreamSink()).readFully(reply);
        assertEquals("I AM FROM BLUETOOTH PHONE", new String(reply, StandardCharsets.UTF_8));
        waitFor(() -> !probe.isConnected());

        waitFor(() -> bluetooth.mServerSocket != null);
        BluetoothSocket car = shadowOf(bluetooth.mServerSocket).deviceConnected(device);
        waitFor(() -> events.contains("connected"));
        shadowOf(car).getInputStreamFeeder().write("{\"cmd\":\"0001\"}".getBytes(StandardCharsets.UTF_8));
        // Two events: connected, then the JSON payload delivered as one chunk.
        waitFor(() -> events.size() == 2);
        assertEquals("[connected, {\"cmd\":\"0001\"}]", events.toString());

        // the car hangs up: the end of its stream is reported
        shadowOf(car).getInputStreamFeeder().close();
        waitFor(() -> events.contains("disconnected"));

        // another car connects: only the new reader is left
        ReadThread first = bluetooth.mReadThread;
        // A new car connects on the same server socket. The events go from three to four, adding
        // connected after disconnected.
        BluetoothSocket next = shadowOf(bluetooth.mServerSocket).deviceConnected(device);
        waitFor(() -> events.size() == 4);
        // Waits up to 5 seconds for the earlier ReadThread, which must have ended so that only the
        // new reader remains.
        first.join(5000);
        assertFalse(first.isAlive());
        shadowOf(next).getInputStreamFeeder().write("next".getBytes(StandardCharsets.UTF_8));
        waitFor(() -> events.size() == 5);
        assertEquals("[connected, {\"cmd\":\"0001\"}, disconnected, connected, next]", events.toString());
    }
}
