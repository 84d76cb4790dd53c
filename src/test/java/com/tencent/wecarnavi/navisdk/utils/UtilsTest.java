package com.tencent.wecarnavi.navisdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.tencent.feedback.proguard.EncodedDataMap;
import com.tencent.wecarnavi.navisdk.api.location.TNSensorData;
import com.tencent.wecarnavi.navisdk.api.location.TNSysSensorManager;
import com.tencent.wecarnavi.navisdk.utils.common.NetworkUtils;
import com.tencent.wecarnavi.navisdk.utils.common.PackageUtils;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;
import com.tencent.wecarnavi.navisdk.utils.common.SdkResourcesUtils;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.TNAsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's helpers: codec, background tasks, sensors, logs, network events, device id, resources.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void encodedDataMapRoundTripsTypedValuesInBothForms() {
        EncodedDataMap map = new EncodedDataMap();
        map.put("n", 42);
        map.put("s", "离线");
        map.put("l", new ArrayList<String>(Arrays.asList("a", "b")));
        EncodedDataMap copy = new EncodedDataMap();
        copy.decode(map.encode());
        assertEquals(Integer.valueOf(42), copy.get("n", 0));
        assertEquals("离线", copy.get("s", ""));
        assertEquals(Arrays.asList("a", "b"), copy.get("l", new ArrayList<String>()));

        EncodedDataMap encoded = new EncodedDataMap();
        encoded.reset();
        Map<String, Long> times = new HashMap<String, Long>();
        times.put("t", 7L);
        encoded.put("m", times);
        encoded.put("d", 1.5d);
        EncodedDataMap back = new EncodedDataMap();
        back.decode(encoded.encode());
        assertEquals(times, back.get("m", new HashMap<String, Long>()));
        assertEquals(Double.valueOf(1.5), back.get("d", 0d));
        back.put("d", 2.5d);
        assertEquals(Double.valueOf(2.5), back.get("d", 0d));
    }

    @Test
    public void asyncTaskRunsInTheBackgroundAndPostsItsResult() throws Exception {
        List<Object> results = new ArrayList<Object>();
        TNAsyncTask task = new TNAsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
                return Thread.currentThread().getName() + params[0];
            }

            @Override
            protected void onPostExecute(Object result) {
                results.add(result);
            }
        }.execute("!");
        Object result = task.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(String.valueOf(result).startsWith("main"));
        assertEquals(Arrays.asList(result), results);
        assertEquals(TNAsyncTask.Status.FINISHED, task.getStatus());
    }

    @Test
    public void sensorEventsBecomeHeadingPitchRollAndAcceleration() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sm).addSensor(accelerometer);
        shadowOf(sm).addSensor(orientation);
        List<TNSensorData> data = new ArrayList<TNSensorData>();
        TNSysSensorManager.destory();
        TNSysSensorManager sensors = TNSysSensorManager.getInstance();
        sensors.addSensorDataChangeListener(data::add);
        sensors.initSensor(RuntimeEnvironment.getApplication());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {1, 2, 3}).build());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[] {90, 10, 20}).build());
        TNSensorData last = data.get(data.size() - 1);
        assertEquals(90f, last.heading, 0f);
        assertEquals(-20f, last.pitch, 0f);
        assertEquals(-10f, last.roll, 0f);
        assertEquals(1f, last.accx, 0f);
    }

    @Test
    public void appLogIsAppendedToTheLogFolder() throws Exception {
        // the writer is opened once a process: this test's app folder gets a new one
        ReflectionHelpers.setStaticField(TNLogUtil.class, "mFileWriter", null);
        TNLogUtil.logApp("Test", "fix %d", 7);
        String log = new String(Files.readAllBytes(new File(SDCardUtils.getSDcardLogPath(), "app.txt").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(log.contains("[Test]"));
        assertTrue(log.contains("fix 7"));
    }

    @Test
    public void connectivityChangesReachTheListeners() {
        List<String> events = new ArrayList<String>();
        NetworkUtils.getInstance().addNetworkChangedListener((ok, type) -> events.add(ok + " " + type));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true 0", events.get(events.size() - 1));
        assertTrue(NetworkUtils.isMobileConnected());
    }

    @Test
    public void deviceIdIsKeptAndResourcesAreRead() {
        String id = PackageUtils.getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, PackageUtils.getDeviceId());
        assertEquals("网络已断开，下载已暂停", SdkResourcesUtils.getString(2131230940));
        assertEquals("", SdkResourcesUtils.getString(0x7f08ffff));
    }
}
