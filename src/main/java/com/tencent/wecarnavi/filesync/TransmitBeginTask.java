/*
 * Marks the file in transfer as synchronizing when the link reports that it has begun; this runs
 * only while the queue is running. The reported path is only logged, never matched against
 * currentItem.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class TransmitBeginTask extends AbsTask {
    final FileSyncListener listener;

    final String localPath;

    TransmitBeginTask(FileSyncListener listener, String localPath) {
        this.listener = listener;
        this.localPath = localPath;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", "mobile onFileTransmitBegin " + localPath);
        listener.manager.currentItem.setState(OfflineDataItem.STATUS_SYNCHRONIZING);
    }
}
