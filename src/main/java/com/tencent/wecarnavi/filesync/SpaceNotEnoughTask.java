/*
 * Delivers a not-enough-space code to all space listeners, but only if the link is connected when
 * the task runs; otherwise it just logs. It iterates a copy of the listener set, so listeners can
 * be added or removed during a callback.
 */
package com.tencent.wecarnavi.filesync;

import com.tencent.common.task.base.AbsTask;
import com.tencent.wecarnavi.navisdk.utils.common.TNLogUtil;

import java.util.HashSet;

class SpaceNotEnoughTask extends AbsTask {
    final FileSyncManager manager;

    final int code;

    SpaceNotEnoughTask(FileSyncManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public void doTask() {
        if (manager.status == FileSyncManager.STATUS_LINK_CONNECTED) {
            for (SpaceNotEnoughListener listener : (HashSet<SpaceNotEnoughListener>) manager.spaceListeners.clone()) {
                listener.onSpaceNotEnough(code);
            }

        } else {
            TNLogUtil.d("AbsTask", "abort notifySpaceNotEnough, link disconnected.");
        }

    }
}
