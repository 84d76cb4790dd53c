/*
 * Retries the file in transfer after a pause or error. Giving up shows a toast and marks the
 * current file as errored. If the queue was running, it also tells the car the transmission was
 * cancelled.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.naviui.common.ToastHelper;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataExportItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

import java.util.Iterator;

class ResumeFileTask extends AbsTask {
    final FileSyncManager manager;

    ResumeFileTask(FileSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void doTask() {
        // retryCount is reset by each new file and each progress event. For example, counts 0, 1
        // and 2 each resume, and the fourth failure in a row gives up.
        if (manager.retryCount < 3) {
            manager.linkManager.resumeFile(manager.currentItem.getLocalPath(), manager.currentItem.getRemotePath());
            manager.retryCount++;
        } else {
            // give up after three resume attempts and cancel the rest of the queue
            ToastHelper.showToast("文件传输异常,请检查连接.");
            manager.currentItem.setState(OfflineDataItem.STATUS_SYNC_ERROR);
            manager.currentItem = null;
            for (Iterator<OfflineDataExportItem> iterator = manager.queue.iterator(); iterator.hasNext(); ) {
                OfflineDataExportItem itemWillCancel = iterator.next();
                itemWillCancel.setState(OfflineDataItem.STATUS_SYNC_CANCELED);
            }
            manager.queue.clear();
            if (manager.updateQueueStatus(FileSyncManager.STATUS_QUEUE_FINISH)) {
                manager.notifyTransmitCancel();
            }
        }
    }
}
