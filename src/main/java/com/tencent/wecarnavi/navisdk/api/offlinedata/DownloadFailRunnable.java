/*
 * Runs on mMsgHandler after the native resume of a newly requested download fails. A downloading
 * or updating item moves to the matching paused state, and any other status stays. The item then
 * leaves the download stack, and download-fail listeners are told.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class DownloadFailRunnable implements Runnable {
    final DownloadRequestTask requestTask;

    DownloadFailRunnable(DownloadRequestTask downloadRequestTask) {
        this.requestTask = downloadRequestTask;
    }

    @Override
    public void run() {
        if (this.requestTask.item.getStatus() == OfflineDataItem.STATUS_DOWNLOADING) {
            this.requestTask.item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
        } else if (this.requestTask.item.getStatus() == OfflineDataItem.STATUS_UPDATING) {
            this.requestTask.item.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
        }
        this.requestTask.api.mDownloadItemStack.remove(this.requestTask.item);
        this.requestTask.api.notifyDownloadFail(this.requestTask.item);
    }
}
