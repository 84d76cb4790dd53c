package com.tencent.wecarnavi.navisdk.api.offlinedata;

/**
 * Posted when the native download request fails. Status 1 becomes 0 and 4 becomes 3.
 */
class RequestFailRunnable implements Runnable {
    final DownloadRequestTask requestTask;

    RequestFailRunnable(DownloadRequestTask downloadRequestTask) {
        this.requestTask = downloadRequestTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.requestTask.item.getStatus() == 1) {
            this.requestTask.item.setStatus(0);
        } else if (this.requestTask.item.getStatus() == 4) {
            this.requestTask.item.setStatus(3);
        }
        // Listeners get a request failure, not a download failure, and the item leaves the stack
        // at any status.
        this.requestTask.api.mDownloadItemStack.remove(this.requestTask.item);
        this.requestTask.api.notifyRequestFail(this.requestTask.item);
    }
}
