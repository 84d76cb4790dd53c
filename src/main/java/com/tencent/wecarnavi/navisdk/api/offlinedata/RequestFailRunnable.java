/*
 * Runs on mMsgHandler when the native request for a download fails. The item goes back to not
 * downloaded, or to having an update, rather than to a paused state. It then leaves the download
 * stack, and request-fail listeners are told.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class RequestFailRunnable implements Runnable {
    final DownloadRequestTask requestTask;

    RequestFailRunnable(DownloadRequestTask downloadRequestTask) {
        this.requestTask = downloadRequestTask;
    }

    @Override
    public void run() {
        if (this.requestTask.item.getStatus() == OfflineDataItem.STATUS_DOWNLOADING) {
            this.requestTask.item.setStatus(OfflineDataItem.STATUS_UNDOWNLOAD);
        } else if (this.requestTask.item.getStatus() == OfflineDataItem.STATUS_UPDATING) {
            this.requestTask.item.setStatus(OfflineDataItem.STATUS_HAS_UPDATE);
        }
        this.requestTask.api.mDownloadItemStack.remove(this.requestTask.item);
        this.requestTask.api.notifyRequestFail(this.requestTask.item);
    }
}
