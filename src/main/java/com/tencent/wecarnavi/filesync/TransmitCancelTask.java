/*
 * Handles the link's cancel event for a file. It clears the current slot and posts the queue task,
 * so the next pending file starts. The item's state is left unchanged, and the paths are only
 * logged.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class TransmitCancelTask extends AbsTask {
    final FileSyncListener listener;

    final String remotePath;

    final String localPath;

    TransmitCancelTask(FileSyncListener listener, String remotePath, String localPath) {
        this.listener = listener;
        this.remotePath = remotePath;
        this.localPath = localPath;
    }

    @Override
    public void doTask() {
        TNLogUtil.d("AbsTask", " mobile onFileTransmitCancel: remoteFilePath = ["
                + remotePath + "], localFilePath = [" + localPath + "]");
        listener.manager.finishCurrentItem();
    }
}
