/*
 * Tells the car over the link that file transmission was cancelled. It runs on the worker thread
 * after a cancel, a reset or a failed retry.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class NotifyTransmitCancelTask extends AbsTask {
    final FileSyncManager manager;

    NotifyTransmitCancelTask(FileSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void doTask() {
        TNLogUtil.i("Link", "notifyCarTransmitCancel");
        manager.linkManager.notifyCarTransmitCancel("wecarnavi");
    }
}
