/*
 * Delivers one link status transition to every status listener. It iterates a copy of the set, so
 * listeners may add or remove themselves during the callback. The task is dispatched through
 * TaskDispatcher, not the worker handler.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;

import java.util.HashSet;

class StatusNotifyTask extends AbsTask {
    final FileSyncManager manager;

    final int oldStatus;

    final int newStatus;

    StatusNotifyTask(FileSyncManager manager, int oldStatus, int newStatus) {
        this.manager = manager;
        this.oldStatus = oldStatus;
        this.newStatus = newStatus;
    }

    @Override
    public void doTask() {
        for (StatusChangeListener listener : (HashSet<StatusChangeListener>) manager.statusListeners.clone()) {
            listener.onStatusChanged(oldStatus, newStatus);
        }
    }
}
