/*
 * Background step that asks the native layer to request a download and then resume it, honouring
 * pause and cancel requests made while those calls run. The owner sets the atomic flags through
 * requestPause and requestCancel. doInBackground checks them after each native call and undoes a
 * started download by removing or pausing it. Failures are posted to mMsgHandler as
 * RequestFailRunnable or DownloadFailRunnable. onPostExecute drops the task from
 * mDownloadRequestTasks by download id.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;
import com.tencent.wecarnavi.navisdk.utils.task.TNAsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;

class DownloadRequestTask extends TNAsyncTask {
    final OfflineDataApiImp api;
    OfflineDataItem item;
    private AtomicBoolean active = new AtomicBoolean(true);
    private AtomicBoolean cancelled = new AtomicBoolean(false);

    public DownloadRequestTask(OfflineDataApiImp offlineDataApiImp, OfflineDataItem offlineDataItem) {
        this.api = offlineDataApiImp;
        this.item = offlineDataItem;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Native calls report success as 0, so requested is true only for a zero result.
        boolean requested = this.api.mJniOfflineDataIF.requestDownload(this.item.getDownloadId()) == 0;
        TNLogUtil.d(this.api.TAG, this.item.getName() + " get JNI requestDownload, result " + requested);
        if (!this.cancelled.get()) {
            if (requested) {
                if (this.active.get()) {
                    if (this.api.mJniOfflineDataIF.resumeDownload(this.item.getDownloadId()) != 0) {
                        TNLogUtil.d(this.api.TAG, this.item.getName() + " get JNI resumeDownload, result fail.");
                        if (!this.cancelled.get() && this.active.get()) {
                            this.api.mMsgHandler.post(new DownloadFailRunnable(this));
                        }
                    } else {
                        TNLogUtil.d(this.api.TAG, this.item.getName() + " get JNI resumeDownload, result success.");
                        // A cancel or pause that arrived during resumeDownload is applied
                        // afterwards, and cancel is checked first.
                        if (this.cancelled.get()) {
                            this.api.mJniOfflineDataIF.removeDownload(this.item.getDownloadId());
                        } else if (!this.active.get()) {
                            this.api.mJniOfflineDataIF.pauseDownload(this.item.getDownloadId());
                        }
                    }
                }
            } else {
                this.api.mMsgHandler.post(new RequestFailRunnable(this));
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.api.mDownloadRequestTasks.remove(this.item.getDownloadId());
    }

    /**
     * Clears both requests so the task counts as active and not cancelled again.
     */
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
