/*
 * Runs a wrapped transfer-callback action on the worker thread only while the queue is running.
 * Otherwise the action is dropped, so callbacks arriving after a reset or disconnect are ignored.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;

class RunWhenQueueReadyTask extends AbsTask {
    final FileSyncManager manager;

    final Runnable runnable;

    RunWhenQueueReadyTask(FileSyncManager manager, Runnable runnable) {
        this.manager = manager;
        this.runnable = runnable;
    }

    @Override
    public void doTask() {
        if (manager.queueStatus == FileSyncManager.STATUS_QUEUE_RUNNING) {
            runnable.run();
        }
    }
}
