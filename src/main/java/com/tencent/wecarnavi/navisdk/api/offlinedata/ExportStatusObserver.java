/*
 * Records the latest observed item and hands it to ExportStatusRunnable on mMsgHandler. When the
 * item is synchronized, it finishes the native export at once.
 */
package com.tencent.wecarnavi.navisdk.api.offlinedata;

import java.util.Observable;
import java.util.Observer;

class ExportStatusObserver implements Observer {
    final OfflineDataApiImp api;
    Object data;
    Observable observable;
    com.tencent.common.thread.task.HandlerTask updateTask;

    ExportStatusObserver(OfflineDataApiImp offlineDataApiImp) {
        this.api = offlineDataApiImp;
        this.updateTask = new ExportStatusRunnable(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        this.observable = observable;
        this.data = arg;
        // Removing the pending task before posting folds a burst of updates into one run, which
        // reads whatever data holds by then.
        this.api.mMsgHandler.removeCallbacks(this.updateTask);
        this.api.mMsgHandler.post(this.updateTask);
        if (((OfflineDataItem) arg).getStatus() == OfflineDataItem.STATUS_SYNCHRONIZED) {
            this.api.mJniOfflineDataIF.exportDataFinished(((OfflineDataItem) arg).getDownloadId());
        }
    }
}
