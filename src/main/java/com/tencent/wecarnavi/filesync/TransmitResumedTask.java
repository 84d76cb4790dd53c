/*
 * Runs after the link resumes a paused file. It stores the progress reported at resume time on the
 * file in transfer and sets the file back to synchronizing. Unlike a progress event, it leaves
 * retryCount untouched, so resumes alone do not reset the retry limit.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.api.offlinedata.OfflineDataItem;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class TransmitResumedTask extends AbsTask {
    final FileSyncListener listener;

    final String localPath;

    final float progress;

    TransmitResumedTask(FileSyncListener listener, String localPath, float progress) {
        this.listener = listener;
        this.localPath = localPath;
        this.progress = progress;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", "mobile onFileTransmitBegin " + localPath);
        listener.manager.currentItem.setProgress(progress);
        listener.manager.currentItem.setState(OfflineDataItem.STATUS_SYNCHRONIZING);
    }
}
