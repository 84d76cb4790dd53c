package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class QueueProcessTask extends AbsTask {
    final FileSyncManager manager;

    QueueProcessTask(FileSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", "status: " + manager.status + "; currentItem: " + String.valueOf(manager.currentItem)
                + "; queue.size: " + manager.queue.size());
        // An empty queue with no file in transfer marks it finished. File-finished is sent only on
        // a RUNNING to FINISH transition, even while the link is down.
        if (manager.queue.isEmpty() && manager.currentItem == null) {
            if (manager.updateQueueStatus(FileSyncManager.STATUS_QUEUE_FINISH)) {
                manager.sendFileFinishedDelayed();
            }
            return;
        } else if (manager.status != FileSyncManager.STATUS_LINK_CONNECTED) {
            return;
        }
        // One file at a time: a pass does nothing while a file is current. retryCount starts at 0
        // for each file.
        if (manager.currentItem == null) {
            manager.updateQueueStatus(FileSyncManager.STATUS_QUEUE_RUNNING);
            manager.retryCount = 0;
            manager.currentItem = manager.queue.removeFirst();
            TNLogUtil.d("AbsTask", "开始处理:" + manager.currentItem.getFilename());
            manager.linkManager.syncFile(manager.currentItem.getLocalPath(), manager.currentItem.getRemotePath());
        }
    }
}
