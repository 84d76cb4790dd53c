/*
 * Applies a link status on the worker thread. Connecting and connected only update the manager's
 * link status. A disconnect also cancels every pending file and the file in transfer, then marks
 * the queue finished.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.libwecarlink.utils.Constants.LINK_STATUS;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataExportItem;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;

import java.util.Iterator;

class LinkStatusTask extends AbsTask {
    final LinkEventListener listener;

    final LINK_STATUS status;

    LinkStatusTask(LinkEventListener listener, LINK_STATUS status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public void doTask() {
        switch (status) {
            case LINK_STATE_CONNECTTING:
                listener.manager.setStatus(FileSyncManager.STATUS_LINK_CONNECTING);
                break;
            case LINK_STATE_CONNECTTED:
                listener.manager.setStatus(FileSyncManager.STATUS_LINK_CONNECTED);
                break;
            case LINK_STATE_DISCONNECTTED:
                listener.manager.setStatus(FileSyncManager.STATUS_LINK_DISCONNECTED);
                // Marks each pending item cancelled before the queue is cleared. Unlike ResetTask,
                // it sends no cancel request over the link.
                for (Iterator<OfflineDataExportItem> iterator = listener.manager.queue.iterator(); iterator.hasNext(); ) {
                    OfflineDataExportItem item = iterator.next();
                    item.setState(OfflineDataItem.STATUS_SYNC_CANCELED);
                }
                listener.manager.queue.clear();
                if (listener.manager.currentItem != null) {
                    listener.manager.currentItem.setState(OfflineDataItem.STATUS_SYNC_CANCELED);
                    listener.manager.currentItem = null;
                }
                // Finishing here bypasses QueueProcessTask, so no delayed file-finished message is
                // sent for this transition.
                listener.manager.updateQueueStatus(FileSyncManager.STATUS_QUEUE_FINISH);
                break;
            default:
                break;
        }
    }
}
