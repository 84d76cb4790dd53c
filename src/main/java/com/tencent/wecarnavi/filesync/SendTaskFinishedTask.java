/*
 * Sends a task-finished message over the link, on the worker thread. The caller's result code is
 * passed as a decimal string, so 0 becomes "0".
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class SendTaskFinishedTask extends AbsTask {
    final FileSyncManager manager;

    final int code;

    SendTaskFinishedTask(FileSyncManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public void doTask() {
        TNLogUtil.i("Link", "sendTaskTransmitFinished: " + code);
        manager.linkManager.sendTaskTransmitFinished("wecarnavi", String.valueOf(code));
    }
}
