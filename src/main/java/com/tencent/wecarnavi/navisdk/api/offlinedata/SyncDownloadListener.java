/*
 * Download listener that forwards single-item changes to notifySync and whole-list changes to
 * notifySyncAll, so sync listeners follow download updates. Start, finish and message events are
 * ignored.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class SyncDownloadListener implements OfflineDataCallback {
    final OfflineDataApiImp api;

    @Override
    public void onItemFinished(OfflineDataItem offlineDataItem) {
    }

    SyncDownloadListener(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
    }

    @Override
    public void onItemStarted(OfflineDataItem offlineDataItem) {
    }

    @Override
    public void onItemChanged(OfflineDataItem offlineDataItem) {
        this.api.notifySync(offlineDataItem);
    }

    @Override
    public void onAllItemsChanged() {
        this.api.notifySyncAll();
    }

    @Override
    public void onMessage(String msg) {
    }
}
