/*
 * Abandons all file work on the worker thread. The file in transfer is cancelled over the link,
 * every pending item is marked cancelled and removed, and the queue is marked finished.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataExportItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.util.Iterator;

class ResetTask extends AbsTask {
    final FileSyncManager manager;

    ResetTask(FileSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", "reset() called with: currentItem:" + String.valueOf(manager.currentItem)
                + "; queue.size: " + manager.queue.size());
        if (manager.currentItem != null) {
            manager.linkManager.canncelFile(manager.currentItem.getLocalPath(), manager.currentItem.getRemotePath());
            manager.currentItem.setState(OfflineDataItem.STATUS_SYNC_CANCELED);
            manager.currentItem = null;
        }

        // Marks and removes each item in a single pass through the iterator.
        for (Iterator<OfflineDataExportItem> iterator = manager.queue.iterator(); iterator.hasNext(); ) {
            iterator.next().setState(OfflineDataItem.STATUS_SYNC_CANCELED);
            iterator.remove();
        }

        // The car hears of the cancel only if the queue was running; resetting an idle manager
        // sends nothing.
        if (manager.updateQueueStatus(FileSyncManager.STATUS_QUEUE_FINISH)) {
            manager.notifyTransmitCancel();
        }
    }
}
