/*
 * Tells the car over the link, from the worker thread, that its free storage is not enough. It
 * passes the same fixed tag string as the other notify tasks.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

class NotifyStorageNotEnoughTask extends AbsTask {
    final FileSyncManager manager;

    NotifyStorageNotEnoughTask(FileSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void doTask() {
        TNLogUtil.i("Link", "notifyCarFreeStorageSpaceNotEnough");
        manager.linkManager.notifyCarFreeStorageSpaceNotEnough("wecarnavi");
    }
}
