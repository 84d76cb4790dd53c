/*
 * Tells the car over the link that file transmission has finished. It is posted 2000 ms after the
 * queue goes from running to finished.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class SendFileFinishedTask extends AbsTask {
    final FileSyncManager manager;

    SendFileFinishedTask(FileSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void doTask() {
        TNLogUtil.i("Link", "sendFileTransmitFinished");
        manager.linkManager.sendFileTransmitFinished("wecarnavi");
    }
}
