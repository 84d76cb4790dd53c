/*
 * Copies the reported progress into the file in transfer. Resetting retryCount here means only
 * failures with no progress between them count toward ResumeFileTask's limit.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class TransmitProgressTask extends AbsTask {
    final FileSyncListener listener;

    final String localPath;

    final float progress;

    TransmitProgressTask(FileSyncListener listener, String localPath, float progress) {
        this.listener = listener;
        this.localPath = localPath;
        this.progress = progress;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", "mobile onFileTransmitProgress: " + localPath + " progress: " + progress);
        listener.manager.retryCount = 0;
        listener.manager.currentItem.setProgress(progress);
    }
}
