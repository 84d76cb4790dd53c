/*
 * Restarts a batch of items by download id, skipping unknown ids and items already downloading or
 * updating.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class ResumeItemsRunnable implements Runnable {
    final OfflineDataApiImp api;
    final int[] downloadIds;

    ResumeItemsRunnable(OfflineDataApiImp offlineDataApiImp, int[] downloadIds) {
        this.api = offlineDataApiImp;
        this.downloadIds = downloadIds;
    }

    @Override
    public void run() {
        for (int downloadId : this.downloadIds) {
            OfflineDataItem item = this.api.getItemByDownloadId(downloadId);
            if (item != null) {
                int status = item.getStatus();
                if (status != OfflineDataItem.STATUS_UPDATING && status != OfflineDataItem.STATUS_DOWNLOADING) {
                    // Items not yet downloaded or marked as having an update go through download.
                    // Every other status, such as a pause, goes through resumeDownload.
                    if (status == OfflineDataItem.STATUS_HAS_UPDATE || status == OfflineDataItem.STATUS_UNDOWNLOAD) {
                        this.api.download(item.getDownloadId());
                    } else {
                        this.api.resumeDownload(item.getDownloadId());
                    }
                }
            }
        }
    }
}
