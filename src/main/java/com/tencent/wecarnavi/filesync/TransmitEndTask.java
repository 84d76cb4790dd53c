/*
 * Handles a completed transfer. It marks the current file synchronized, then frees the slot and
 * posts the queue task, which starts the next file or, if none is left, finishes the queue.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class TransmitEndTask extends AbsTask {
    final FileSyncListener listener;

    final String localPath;

    TransmitEndTask(FileSyncListener listener, String localPath) {
        this.listener = listener;
        this.localPath = localPath;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", "mobile onFileTransmitEnd " + localPath);
        listener.manager.currentItem.setState(OfflineDataItem.STATUS_SYNCHRONIZED);
        listener.manager.finishCurrentItem();
    }
}
