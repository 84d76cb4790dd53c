package com.tencent.wecar.mobilelinksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone's Bluetooth fallback link on Robolectric's Bluetooth: a car connecting to the server
 * thread and sending data while Wi-Fi is down.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothFallbackTest {

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void carOverBluetoothConnectsAndItsDataArrives() throws Exception {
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
        waitFor(() -> bluetooth.mServerSocket != null);
        BluetoothSocket car = shadowOf(bluetooth.mServerSocket)
                .deviceConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        waitFor(() -> events.contains("connected"));
        shadowOf(car).getInputStreamFeeder().write("{\"cmd\":\"0001\"}".getBytes(StandardCharsets.UTF_8));
        waitFor(() -> events.size() == 2);
        assertEquals("[connected, {\"cmd\":\"0001\"}]", events.toString());
    }
}
