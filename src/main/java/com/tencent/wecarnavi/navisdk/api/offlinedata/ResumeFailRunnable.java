package com.tencent.wecarnavi.navisdk.api.offlinedata;

/**
 * Same mapping as DownloadFailRunnable: 1 becomes 6 and 4 becomes 8, other statuses stay. The item
 * is then dropped and failure reported.
 */
class ResumeFailRunnable implements Runnable {
    final ResumeTask resumeTask;

    ResumeFailRunnable(ResumeTask resumeTask) {
        this.resumeTask = resumeTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.resumeTask.item.getStatus() == 1) {
            this.resumeTask.item.setStatus(6);
        } else if (this.resumeTask.item.getStatus() == 4) {
            this.resumeTask.item.setStatus(8);
        }
        this.resumeTask.api.mDownloadItemStack.remove(this.resumeTask.item);
        this.resumeTask.api.notifyDownloadFail(this.resumeTask.item);
    }
}
