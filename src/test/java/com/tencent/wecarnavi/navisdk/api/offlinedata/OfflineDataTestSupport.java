package com.tencent.wecarnavi.navisdk.api.offlinedata;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.wecar.common.jasmine.task.TaskHandler;
import com.tencent.wecar.cross.TMsg;
import com.tencent.wecarnavi.navisdk.api.settings.TNSettingManager;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Gives each test the offline-data API as the app builds it, on a clean data folder: the
 * singletons of an earlier test in this JVM are dropped first.
 */
public final class OfflineDataTestSupport {

    public static void awaitIo() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        TaskHandler.getInstance().postIo(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    public static OfflineDataApiImp freshApi() throws Exception {
        awaitIo();
        OfflineDataApiImp old = ReflectionHelpers.getStaticField(TNOfflineDataManager.class, "mOfflineDataApi");
        if (old != null) {
            TMsg.removeHandler(old.mMsgHandler);
            for (OfflineDataItem province : old.getAllDataItem()) {
                old.mJniOfflineDataIF.pauseDownload(province.getDownloadId());
                if (province.getCityList() != null) {
                    for (OfflineDataItem city : province.getCityList()) {
                        old.mJniOfflineDataIF.pauseDownload(city.getDownloadId());
                    }
                }
            }
        }
        ReflectionHelpers.setStaticField(TNOfflineDataManager.class, "mOfflineDataApi", null);
        ReflectionHelpers.setStaticField(TNSettingManager.class, "sInstance", null);
        File[] files = new File(SDCardUtils.getSDcardPath() + "data").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        ReflectionHelpers.callStaticMethod(Class.forName("com.tencent.wecarnavi.enginestub.DataTable"), "reload");
        OfflineDataApiImp api = (OfflineDataApiImp) TNOfflineDataManager.getOfflineApi();
        api.init();
        return api;
    }

    /**
     * Runs the main looper, with the clock moving as it does, until the condition holds (10 s at
     * most).
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    static void download(OfflineDataApiImp api, int id) throws Exception {
        api.download(id);
        idleUntil(() -> api.getItemByDownloadId(id).getStatus() == 2);
    }

    /**
     * Raises the version of the item with this "pinyin,size" in the engine's table and checks for
     * updates.
     */
    public static void newVersion(OfflineDataApiImp api, String pinyinAndSize) throws Exception {
        Path table = Paths.get(SDCardUtils.getSDcardTempPath() + "/datacfg.dat");
        String text = new String(Files.readAllBytes(table), StandardCharsets.UTF_8);
        Files.write(table, text.replace(pinyinAndSize + ",1,", pinyinAndSize + ",2,").getBytes(StandardCharsets.UTF_8));
        api.checkNewVer();
    }

    static File packageFile(int id) {
        return new File(SDCardUtils.getSDcardPath() + "data/" + id + ".dat");
    }
}
