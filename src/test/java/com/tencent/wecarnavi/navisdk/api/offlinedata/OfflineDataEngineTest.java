package com.tencent.wecarnavi.navisdk.api.offlinedata;

import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.download;
import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.freshApi;
import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.idleUntil;
import static com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataTestSupport.packageFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.wecarnavi.navisdk.api.settings.TNSettingManager;
import com.tencent.wecarnavi.navisdk.utils.common.SDCardUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The offline-data jobs through OfflineDataApiImp on the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDataEngineTest {
    private OfflineDataApiImp api;
    private final List<String> messages = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        api = freshApi();
        api.addDownloadListener(new OfflineDataCallback() {
            public void onItemStarted(OfflineDataItem item) { }
            public void onItemFinished(OfflineDataItem item) { }
            public void onAllItemsChanged() { }
            public void onItemChanged(OfflineDataItem item) { }
            public void onMessage(String msg) { messages.add(msg); }
        });
    }

    private OfflineDataItem item(int id) {
        return api.getItemByDownloadId(id);
    }

    @Test
    public void initSortsTheTableByPriority() {
        List<OfflineDataItem> all = api.getAllDataItem();
        assertEquals(0, all.get(0).getDownloadId());
        assertEquals(3, all.get(1).getSortPriority());
        assertEquals(1, all.get(all.size() - 1).getSortPriority());
        assertTrue(item(19).getCityList().get(0).isProvinceBaseItem());
        assertFalse(api.hasCountryBaseDownloaded());
    }

    @Test
    public void downloadTakesTheCountryBaseFirstThenTheQueue() throws Exception {
        api.download(1901);
        api.download(1902);
        assertEquals(1, item(0).getStatus());
        assertEquals(5, item(1901).getStatus());
        idleUntil(() -> item(0).getStatus() == 2);
        idleUntil(() -> item(1901).getStatus() == 2);
        idleUntil(() -> item(1902).getStatus() == 2);
        assertEquals(2, item(19).getStatus());
        assertEquals(item(1901).getSize(), packageFile(1901).length());
        assertTrue(api.hasCountryBaseDownloaded());
    }

    @Test
    public void pauseKeepsThePartialFileAndResumeContinuesFromIt() throws Exception {
        download(api, 0);
        api.download(1);
        idleUntil(() -> item(1).getHasDownloadSize() > 0);
        api.pauseDownload(1);
        assertEquals(6, item(1).getStatus());
        long partial = packageFile(1).length();
        Thread.sleep(100);
        assertEquals(partial, packageFile(1).length());
        assertTrue(partial > 0 && partial < item(1).getSize());
        api.resumeDownload(1);
        idleUntil(() -> item(1).getStatus() == 2);
        assertEquals(item(1).getSize(), packageFile(1).length());
    }

    @Test
    public void removeDeletesThePackageAndTheCountryWaitsForTheRest() throws Exception {
        download(api, 0);
        download(api, 2);
        assertFalse(api.removeDownload(0));
        assertEquals("您有正在下载的任务或其他城市数据未删除", messages.get(messages.size() - 1));
        assertTrue(api.removeDownload(2));
        idleUntil(() -> !packageFile(2).exists());
        assertEquals(0, item(2).getStatus());
        api.removeAllDownload();
        assertEquals(2, item(0).getStatus());
        assertTrue(api.removeDownload(0));
        assertFalse(api.isDownloaded());
    }

    @Test
    public void newerTableVersionIsDetectedAndApplied() throws Exception {
        download(api, 0);
        OfflineDataTestSupport.newVersion(api, "quanguo,204800");
        assertEquals(3, item(0).getStatus());
        api.download(0);
        assertEquals(4, item(0).getStatus());
        idleUntil(() -> item(0).getHasUpdateSize() > 0);
        // removing an update in progress keeps the installed package
        assertTrue(api.removeDownload(0));
        assertEquals(3, item(0).getStatus());
        idleUntil(() -> !new File(SDCardUtils.getSDcardPath() + "data/0.dat.upd").exists());
        assertEquals(item(0).getSize(), packageFile(0).length());
        api.download(0);
        idleUntil(() -> item(0).getStatus() == 2);
        assertEquals("2", new String(Files.readAllBytes(new File(SDCardUtils.getSDcardPath() + "data/0.ver").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void savedQueueIsResumedAfterARestart() throws Exception {
        download(api, 0);
        TNSettingManager.getSettingApi().setDownloadId("2");
        api = freshApiKeepingFiles();
        idleUntil(() -> item(2).getStatus() == 2);
    }

    private OfflineDataApiImp freshApiKeepingFiles() {
        ReflectionHelpers.setStaticField(TNOfflineDataManager.class, "mOfflineDataApi", null);
        com.tencent.wecar.cross.TMsg.removeHandler(api.mMsgHandler);
        OfflineDataApiImp restarted = (OfflineDataApiImp) TNOfflineDataManager.getOfflineApi();
        restarted.init();
        return restarted;
    }

    @Test
    public void networkLossPausesAndWifiResumes() throws Exception {
        download(api, 0);
        api.download(1);
        idleUntil(() -> item(1).getHasDownloadSize() > 0);
        new NetworkChangeListener(api).onResult(false, -1);
        idleUntil(() -> item(1).getStatus() == 9);
        assertEquals("网络已断开，下载已暂停", messages.get(messages.size() - 1));
        new NetworkChangeListener(api).onResult(true, 1);
        idleUntil(() -> item(1).getStatus() == 2);
    }

    @Test
    public void failureMessagesPauseTheItems() throws Exception {
        download(api, 0);
        api.download(1900);
        api.download(1901);
        assertEquals(5, item(1901).getStatus());
        // delivered as the looper does, before the engine's later messages
        api.mMsgHandler.dispatchMessage(api.mMsgHandler.obtainMessage(8236, 1900, 0));
        assertEquals(6, item(1900).getStatus());
        assertEquals(6, item(1901).getStatus());
        api.resumeDownload(1900);
        idleUntil(() -> item(1900).getStatus() == 1);
        api.mMsgHandler.obtainMessage(8229, 1900, 0).sendToTarget();
        idleUntil(() -> item(1900).getStatus() == 6);
    }
}
