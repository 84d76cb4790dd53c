package com.tencent.wecarnavi.navisdk.api.offlinedata;

/**
 * Restarts a list of downloads by id. Ids with no matching item are skipped.
 */
class ResumeItemsRunnable implements Runnable {
    final OfflineDataApiImp api;
    final int[] downloadIds;

    ResumeItemsRunnable(OfflineDataApiImp offlineDataApiImp, int[] iArr) {
        this.api = offlineDataApiImp;
        this.downloadIds = iArr;
    }

    @Override // java.lang.Runnable
    public void run() {
        for (int i : this.downloadIds) {
            OfflineDataItem byDownloadId = this.api.getItemByDownloadId(i);
            if (byDownloadId != null) {
                int status = byDownloadId.getStatus();
                // Items at status 4 or 1 are left alone. Items at 3 and 0 get a fresh download
                // request, and all others are resumed.
                if (status != 4 && status != 1) {
                    if (status == 3 || status == 0) {
                        this.api.download(byDownloadId.getDownloadId());
                    } else {
                        this.api.resumeDownload(byDownloadId.getDownloadId());
                    }
                }
            }
        }
    }
}
