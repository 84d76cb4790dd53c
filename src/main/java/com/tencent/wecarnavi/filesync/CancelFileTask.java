/*
 * Cancels one export item on the worker thread. If it is the file in transfer, it is cancelled
 * over the link and its slot is cleared; if it is only pending, it is removed from the queue.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataExportItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class CancelFileTask extends AbsTask {
    final FileSyncManager manager;

    final OfflineDataExportItem item;

    CancelFileTask(FileSyncManager manager, OfflineDataExportItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", "cancelFile item.getName(): " + item.getFilename());
        // Matching uses equals. An item that is neither current nor queued gets no new state.
        if (item.equals(manager.currentItem)) {
            manager.linkManager.canncelFile(item.getLocalPath(), item.getRemotePath());
            manager.currentItem.setState(OfflineDataItem.STATUS_SYNC_CANCELED);
            manager.currentItem = null;
        } else if (manager.queue.remove(item)) {
            item.setState(OfflineDataItem.STATUS_SYNC_CANCELED);
        }

        // Only the queue is checked here. Cancelling the last file in transfer, with nothing
        // pending, marks the queue finished and tells the car.
        if (manager.queue.isEmpty()) {
            manager.updateQueueStatus(FileSyncManager.STATUS_QUEUE_FINISH);
            manager.notifyTransmitCancel();
        }

        TNLogUtil.d("AbsTask", "queue.size: " + manager.queue.size());
    }
}
