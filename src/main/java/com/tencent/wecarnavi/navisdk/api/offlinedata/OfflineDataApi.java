/*
 * Public contract of the offline data service. It registers download, init and sync listeners, and
 * starts, pauses, resumes and removes downloads by integer id. It also lists all and downloaded
 * items and reports initialisation and download state. Data sets are sent for synchronisation
 * through a FileSyncManager, and the contract exposes that sync's progress, status and synced
 * size.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.filesync.FileSyncManager;

import java.util.Collection;
import java.util.List;

public interface OfflineDataApi {
    void addDownloadListener(OfflineDataCallback offlineDataCallback);

    void addOnInitListener(OnInitListener onInitListener);

    void addSyncListener(SynchronizeListener synchronizeListener);

    void cancelAllDataSet();

    boolean download(int i);

    void downloadAll(OfflineDataItem offlineDataItem, boolean z);

    boolean downloadAllCitys(int i);

    List<OfflineDataItem> getAllDataItem();

    List<OfflineDataItem> getDownloadedItem();

    FileSyncManager getLinkServer();

    SyncProgress getSynProgressAll();

    long getSyncSize();

    int getSyncStatus();

    boolean hasCountryBaseDownloaded();

    void init();

    boolean isAlertChooseDialog(OfflineDataItem offlineDataItem);

    boolean isDownloaded();

    boolean isInited();

    boolean pauseDownload(int i);

    void removeAllDownload();

    boolean removeDownload(int i);

    void removeDownloadListener(OfflineDataCallback offlineDataCallback);

    void removeOnInitListener(OnInitListener onInitListener);

    void removeSyncListener(SynchronizeListener synchronizeListener);

    boolean resumeDownload(int i);

    void sendAllDataSet();

    void sendDataSets(Collection<OfflineDataItem> collection);
}
