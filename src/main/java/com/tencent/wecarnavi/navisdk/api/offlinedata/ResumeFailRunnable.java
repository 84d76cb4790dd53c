/*
 * Runs on mMsgHandler after ResumeTask's native resume fails. A downloading or updating item moves
 * to the matching paused state, and any other status stays. The item then leaves the download
 * stack, and download-fail listeners are told.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

class ResumeFailRunnable implements Runnable {
    final ResumeTask resumeTask;

    ResumeFailRunnable(ResumeTask resumeTask) {
        this.resumeTask = resumeTask;
    }

    @Override
    public void run() {
        if (this.resumeTask.item.getStatus() == OfflineDataItem.STATUS_DOWNLOADING) {
            this.resumeTask.item.setStatus(OfflineDataItem.STATUS_DOWNLOAD_PAUSE);
        } else if (this.resumeTask.item.getStatus() == OfflineDataItem.STATUS_UPDATING) {
            this.resumeTask.item.setStatus(OfflineDataItem.STATUS_UPDATE_PAUSE);
        }
        this.resumeTask.api.mDownloadItemStack.remove(this.resumeTask.item);
        this.resumeTask.api.notifyDownloadFail(this.resumeTask.item);
    }
}
