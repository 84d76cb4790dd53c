package com.tencent.wecarnavi.navisdk.api.offlinedata;

import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.download;
import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.freshApi;
import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.idleUntil;
import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.packageFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.tencent.libwecarlink.entity.PhoneInfo;
import com.tencent.wecarnavi.car.CarExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone app's sync to the car example's end, both in this JVM over the loopback link.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncToCarTest {

    static class Car extends CarExample.Callback {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        final List<PhoneInfo> phones = Collections.synchronizedList(new ArrayList<PhoneInfo>());

        Car(File folder) {
            super(folder);
        }

        @Override
        public void onPhoneInfoReceived(PhoneInfo info) {
            phones.add(info);
        }

        @Override
        public void onDataReceived(String data) {
            events.add("1001 " + data);
        }

        @Override
        public void onFileTransmitRequested(String fileSessionId, String taskId) {
            events.add("1002 " + fileSessionId + " " + taskId);
        }
    }

    @Test
    public void downloadedPackageReachesTheCarAndLeavesThePhone() throws Exception {
        System.setProperty("wecarlink.port", "0");
        File folder = RuntimeEnvironment.getApplication().getFilesDir();
        Car car = new Car(folder);
        CarExample.start(RuntimeEnvironment.getApplication(), car, car);
        OfflineDataApiImp api = freshApi();
        idleUntil(() -> api.getLinkServer().getStatus() == 1);
        idleUntil(() -> car.phones.size() == 1);
        assertEquals(Build.MODEL, car.phones.get(0).phoneName);

        download(api, 0);
        download(api, 2);
        byte[] sent = Files.readAllBytes(packageFile(2).toPath());
        api.sendDataSets(Collections.singletonList(api.getItemByDownloadId(2)));
        idleUntil(() -> api.getItemByDownloadId(2).getStatus() == 0);
        idleUntil(() -> !packageFile(2).exists());
        assertArrayEquals(sent, Files.readAllBytes(new File(folder, "wecarnavi/data/2.dat").toPath()));
        idleUntil(() -> car.events.size() >= 2);
        assertEquals("[1002 wecarnavi 2, 1001 wecarnavi]", car.events.toString());
        assertEquals(1, car.phones.size());
    }
}
