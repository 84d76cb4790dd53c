/*
 * Same flow as the request task, but it only resumes an existing native download, and a zero
 * result counts as success. A cancel or pause that came in meanwhile is then applied natively,
 * cancel first. A failure is posted as ResumeFailRunnable, and onPostExecute drops the task from
 * mDownloadTasks.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.TNAsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;

class ResumeTask extends TNAsyncTask {
    final OfflineDataApiImp api;
    OfflineDataItem item;
    private AtomicBoolean active = new AtomicBoolean(true);
    private AtomicBoolean cancelled = new AtomicBoolean(false);

    public ResumeTask(OfflineDataApiImp offlineDataApiImp, OfflineDataItem offlineDataItem) {
        this.api = offlineDataApiImp;
        this.item = offlineDataItem;
    }

    @Override
    protected Object doInBackground(Object... params) {
        boolean resumed = this.api.mJniOfflineDataIF.resumeDownload(this.item.getDownloadId()) == 0;
        TNLogUtil.d(this.api.TAG, this.item.getName() + " get resumeDownload, result " + resumed);
        if (resumed) {
            if (this.cancelled.get()) {
                this.api.mJniOfflineDataIF.removeDownload(this.item.getDownloadId());
            } else if (!this.active.get()) {
                this.api.mJniOfflineDataIF.pauseDownload(this.item.getDownloadId());
            }
        } else if (!this.cancelled.get() && this.active.get()) {
            this.api.mMsgHandler.post(new ResumeFailRunnable(this));
        }
        return true;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.api.mDownloadTasks.remove(this.item.getDownloadId());
    }

    public void resetFlags() {
        this.active.set(true);
        this.cancelled.set(false);
    }

    public void requestCancel() {
        this.cancelled.set(true);
    }

    public void requestPause() {
        this.active.set(false);
    }
}
