/*
 * Appends an export item to the tail of the shared queue on the worker thread. It then posts the
 * queue task, which starts the file once the link is connected and no other file is in transfer.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataExportItem;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class EnqueueFileTask extends AbsTask {
    final FileSyncManager manager;

    final OfflineDataExportItem item;

    EnqueueFileTask(FileSyncManager manager, OfflineDataExportItem item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", "sendFile " + item.getFilename());
        manager.queue.addLast(item);
        manager.processQueue();
    }
}
